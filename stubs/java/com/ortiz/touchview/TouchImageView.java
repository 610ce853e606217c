/*
 * Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView, not served by any registry). The app only
 * inflates it from a layout (ActivityPatientProfilePictureBinding), so it is a plain AppCompatImageView.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
