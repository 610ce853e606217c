/*
 * Composite of a DrappEditText and a counter label that shows "typed / limit". The limit comes
 * from the first styleable attribute and defaults to 500. Each text change rewrites the label from
 * the current length.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.R;

public class DrappEditTextWithLimit extends LinearLayoutCompat
{

    /**
     * Maximum length. It is shown in the label and, in the two-argument constructor, enforced by a
     * length filter.
     */
    int limit;
    Context mContext;

    View mView;

    DrappEditText editText;

    AppCompatTextView limitLabel;


    /**
     * This constructor inflates nothing, so editText and limitLabel stay null.
     */
    public DrappEditTextWithLimit(Context context)
    {
        super(context);
        mContext = context;

    }

    public DrappEditTextWithLimit(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,  R.styleable.DrappEditTextWithLimit);

        mView = inflater.inflate(R.layout.edit_text_with_limit_layout, this);

        editText = mView.findViewById(R.id.EditText);
        limitLabel = mView.findViewById(R.id.LimitLabel);

        // The limit is read before the typed array is recycled, since recycle must come after the
        // last read.
        limit = typedArray.getInt(0, 500);
        typedArray.recycle();

        // Seeds the label before any typing, because the watcher runs only on changes; for
        // example, limit 200 shows "0 / 200".
        limitLabel.setText("0" + " / " + limit);

        // cap the input length at the limit
        InputFilter[] FilterArray = new InputFilter[1];
        // setFilters replaces any filters the layout set on the edit text, so this length cap is
        // the only filter. LengthFilter counts chars, the same unit as the label's length.
        FilterArray[0] = new InputFilter.LengthFilter(limit);
        editText.setFilters(FilterArray);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Counts the whole current text, not just the change; with limit 500, twelve typed
                // characters show "12 / 500".
                limitLabel.setText(charSequence.length() + " / " + limit);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }



    /**
     * Builds the same view and label but installs no length filter, so input length is not capped
     * by the limit attribute here.
     */
    public DrappEditTextWithLimit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,  R.styleable.DrappEditTextWithLimit);

        mView = inflater.inflate(R.layout.edit_text_with_limit_layout, this);

        editText = mView.findViewById(R.id.EditText);
        limitLabel = mView.findViewById(R.id.LimitLabel);

        limit = typedArray.getInt(0, 500);
        typedArray.recycle();

        limitLabel.setText("0" + " / " + limit);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                limitLabel.setText(charSequence.length() + " / " + limit);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

}
