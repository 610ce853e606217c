/*
 * Material shapeable image view that scales its drawable uniformly until it covers the padded
 * content area, so any overflow is cut off on the right or at the bottom. Every constructor
 * switches the scale type to MATRIX through init. The scale is then recomputed both when the frame
 * is set and after layout, so it follows size changes.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class ShapeableTopCropImageView extends ShapeableImageView {

    public ShapeableTopCropImageView(final Context context) {
        super(context);
        init();
    }

    public ShapeableTopCropImageView(final Context context,
                              final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShapeableTopCropImageView(final Context context,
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
        // This runs before super.setFrame, so getWidth and getHeight still report the old size
        // here. The recompute in onLayout is what applies the new size.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    // Scales the drawable to fill the view, anchored at the top-left corner.
    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        // With no drawable there is nothing to scale, and the current matrix is left as it is.
        if (d == null) {
            return;
        }
        final Matrix matrix = getImageMatrix();
        final float scaleFactor;

        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();

        // Cross-multiplying compares aspect ratios without dividing. For example, a 200x100
        // drawable in a 100x100 area gives 20000 > 10000, so it scales by height (1.0): the height
        // fills the area and 100 px of width overflow.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scaleFactor = (float) viewHeight / (float) drawableHeight;
        } else {
            scaleFactor = (float) viewWidth / (float) drawableWidth;
        }

        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }

}
