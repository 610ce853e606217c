/*
 * App-compat image view that scales its drawable uniformly until it fills the padded content area,
 * so whatever does not fit is cropped on the right or at the bottom. Each constructor switches the
 * view to matrix scaling through init. The scale is recomputed on setFrame and again after layout,
 * so it keeps up with size changes.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends androidx.appcompat.widget.AppCompatImageView {

    public TopCropImageView(final Context context) {
        super(context);
        init();
    }

    public TopCropImageView(final Context context,
                            final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(final Context context,
                            final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onLayout(final boolean changed, final int left,
                            final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(final int l, final int t, final int r, final int b) {
        // At this point the view still reports its previous size. The call in onLayout, which runs
        // after the frame is updated, applies the current dimensions.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    // Scales the drawable to fill the view, anchored at the top-left corner.
    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        // Without a drawable the matrix is left untouched.
        if (d == null) {
            return;
        }
        final Matrix matrix = getImageMatrix();
        final float scaleFactor;

        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();

        // The aspect ratios are compared by cross-multiplication. For example, a 100x300 drawable
        // in a 200x200 area gives 20000 < 60000, so it scales by width (2.0) and becomes 200x600,
        // with 400 px cut off at the bottom.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scaleFactor = (float) viewHeight / (float) drawableHeight;
        } else {
            scaleFactor = (float) viewWidth / (float) drawableWidth;
        }

        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }

}
