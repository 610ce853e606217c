package com.zalmerio.CustomControl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The app's drop-down picker. It is the AppCompat spinner; the look comes from the layouts that
 * use it.
 */
public class DrappSpinner extends AppCompatSpinner {

    public DrappSpinner(Context context) {
        super(context);
    }

    public DrappSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
