/*
 * Inflates a layout of two main-page buttons, each with an image and a text button. Only the first
 * container gets a click handler.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.R;

public class DrappMainScreenButtons extends LinearLayoutCompat
{
    Context mContext;

    View mView;

    /**
     * This constructor neither stores the context nor inflates the layout.
     */
    public DrappMainScreenButtons(Context context) {
        super(context);

    }

    public DrappMainScreenButtons(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.main_screen_buttons, this);

        // All six views are looked up, but in this constructor only firstButton receives a
        // listener.
        RelativeLayout firstButton = mView.findViewById(R.id.MainPageFirstButton);
        RelativeLayout secondButton = mView.findViewById(R.id.MainPageSecondButton);

        AppCompatImageView FirstButtonImageView = mView.findViewById(R.id.FirstButtonImageView);
        AppCompatImageView SecondButtonImageView = mView.findViewById(R.id.SecondButtonImageView);
        AppCompatButton SecondTextButton = mView.findViewById(R.id.MainPageSecondTextButton);
        AppCompatButton FirstTextButton = mView.findViewById(R.id.MainPageFirstTextButton);

        firstButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the first container shows a short toast with empty text.
                Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface IDrappMainScreenButtons
    {
        void OnFastResponseClick();

        void OnIKnowMySpecialistClicked();
    }
}
