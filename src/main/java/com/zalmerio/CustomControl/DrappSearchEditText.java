package com.zalmerio.CustomControl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zalmerio.R;

/**
 * Single-line search field with a search icon at the start. The lists that use it filter while
 * the user types, so the keyboard's search key only closes the keyboard.
 */
public class DrappSearchEditText extends AppCompatEditText {

    public DrappSearchEditText(Context context) {
        super(context);
    }

    public DrappSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setHintTextColor(ContextCompat.getColor(context, R.color.Gray_Three));

        // A start icon given in the layout is kept.
        if (getCompoundDrawablesRelative()[0] == null) {
            Drawable searchIcon = ContextCompat.getDrawable(context, R.drawable.ic_search);
            setCompoundDrawablesRelativeWithIntrinsicBounds(searchIcon, null, null, null);
            setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density + 0.5f));
        }

        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                clearFocus();
                return true;
            }
            return false;
        });
    }
}
