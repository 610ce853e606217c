/*
 * Small chip view that shows a text label and, in its default layout, a delete icon. A tap on the
 * icon reports the view's position and id to an IDrappFilterLayout listener. A second constructor
 * inflates a service layout that has only the label and no delete handling.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.R;

public class DrappFilterLayout extends LinearLayoutCompat
{
    Context myContext;

    View mView;

    AppCompatImageView DeleteSelectedImageView;

    AppCompatTextView FilterDoneText;

    IDrappFilterLayout iDrappFilterLayout;

    public DrappFilterLayout(Context context) {
        super(context);
        myContext = context;


        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.filter_done_layout, this);

        InitializeControls();
    }

    /**
     * The int argument is never read; it only selects this overload, which inflates the service
     * layout.
     */
    public DrappFilterLayout(Context context, int test) {
        super(context);
        myContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.show_service_layout, this);

        InitializeControlsService();
    }

    void InitializeControls()
    {
        FilterDoneText = mView.findViewById(R.id.FilterDoneText);

        // inflate with this as root returns this, so searching this or mView finds the same views.
        DeleteSelectedImageView = findViewById(R.id.DeleteSelectedImageView);

        DeleteSelectedImageView.setOnClickListener(view -> {

            // Clicks are ignored until SetEvent supplies a listener. The tag must hold an integer
            // string or parseInt throws, and a missing tag makes toString throw. The view's own id
            // is sent as the second argument.
            if (iDrappFilterLayout != null)
                iDrappFilterLayout.OnDelete(Integer.parseInt(getTag().toString()), getId());
        });
    }

    void InitializeControlsService()
    {
        FilterDoneText = mView.findViewById(R.id.FilterDoneText);
    }

    public void setText(String Text)
    {
        FilterDoneText.setText(Text);
    }

    public DrappFilterLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        myContext = context;


        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.filter_done_layout, this);

        InitializeControls();
    }

    /**
     * This constructor inflates nothing, so setText has no label to write to.
     */
    public DrappFilterLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

    }

    public void SetEvent(IDrappFilterLayout IDrappFilterLayout) {
        iDrappFilterLayout = IDrappFilterLayout;
    }

    public interface IDrappFilterLayout
    {
        void OnSeekBarChanged();
        void OnDelete(int pos, int serviceID);
    }

}
