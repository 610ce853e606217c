package com.zalmerio.CustomControl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.zalmerio.R;

/**
 * App button with a loading state. startAnimation shrinks the button into a circle with a
 * spinning arc while a request runs; revertAnimation grows it back, and restoreWithoutAnimation puts the old layout
 * back at once. The text stays set while loading (it is only made transparent), so getText keeps
 * returning it.
 */
public class DrappButton extends AppCompatButton {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final long MORPH_DURATION = 250;

    private final Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF spinnerBounds = new RectF();
    private float spinnerAngle = 0;

    private boolean isLoading = false;
    private ColorStateList textColorsBeforeLoading;
    private int layoutWidthBeforeLoading;
    private int widthBeforeLoading;
    private ValueAnimator morphAnimator;
    private ValueAnimator spinAnimator;

    public DrappButton(Context context) {
        this(context, null);
    }

    public DrappButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Material theme tints button backgrounds with its primary colour; the app's
        // backgrounds carry their own colours, so the tint is removed.
        setBackgroundTintList(null);
        // Without a background in the layout the button takes style "1"; a text colour given in
        // the layout is kept.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            ColorStateList layoutTextColors = getTextColors();
            setButtonStyle("1");
            if (attrs != null && attrs.getAttributeValue(ANDROID_NS, "textColor") != null)
                setTextColor(layoutTextColors);
        }

        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeCap(Paint.Cap.ROUND);
        spinnerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * "1" filled green with white text, "2" white with green border and text, "3" white with red
     * border and text (cancel actions). Any other value gives "1". Disabled buttons turn gray.
     */
    public void setButtonStyle(String type) {
        Context context = getContext();
        int disabledColor = ContextCompat.getColor(context, R.color.Gray_Four);
        int white = ContextCompat.getColor(context, R.color.white);
        int[][] states = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}};

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        int strokeWidth = Math.round(getResources().getDisplayMetrics().density);

        int mainColor;
        switch (type == null ? "" : type) {
            case "2":
                mainColor = ContextCompat.getColor(context, R.color.Primary_Green);
                break;
            case "3":
                mainColor = ContextCompat.getColor(context, R.color.Red);
                break;
            default:
                mainColor = ContextCompat.getColor(context, R.color.Primary_Green);
                background.setColor(new ColorStateList(states, new int[]{disabledColor, mainColor}));
                setBackground(background);
                setTextColor(white);
                return;
        }
        background.setColor(white);
        background.setStroke(strokeWidth, new ColorStateList(states, new int[]{disabledColor, mainColor}));
        setBackground(background);
        setTextColor(new ColorStateList(states, new int[]{disabledColor, mainColor}));
    }

    /**
     * Does nothing while already loading. Clicks are ignored until the button is reverted.
     */
    public void startAnimation() {
        if (isLoading)
            return;
        isLoading = true;
        cancelAnimators();

        textColorsBeforeLoading = getTextColors();
        spinnerPaint.setColor(getCurrentTextColor());
        setTextColor(Color.TRANSPARENT);
        setClickable(false);

        ViewGroup.LayoutParams params = getLayoutParams();
        layoutWidthBeforeLoading = params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        widthBeforeLoading = getWidth();
        if (params != null && getWidth() > getHeight())
            morphWidth(getWidth(), getHeight(), null);

        spinAnimator = ValueAnimator.ofFloat(0, 360);
        spinAnimator.setDuration(900);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(animation -> {
            spinnerAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinAnimator.start();
    }

    /**
     * Grows the button back to its old width, then shows the text again.
     */
    public void revertAnimation() {
        if (!isLoading)
            return;
        cancelAnimators();
        if (getLayoutParams() != null && widthBeforeLoading > getWidth()) {
            morphWidth(getWidth(), widthBeforeLoading, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    restoreLayout();
                }
            });
        } else {
            restoreLayout();
        }
    }

    /**
     * Restores the layout from before startAnimation without animating.
     */
    public void restoreWithoutAnimation() {
        if (!isLoading)
            return;
        cancelAnimators();
        restoreLayout();
    }

    private void morphWidth(int from, int to, AnimatorListenerAdapter listener) {
        morphAnimator = ValueAnimator.ofInt(from, to);
        morphAnimator.setDuration(MORPH_DURATION);
        morphAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            setLayoutParams(params);
        });
        if (listener != null)
            morphAnimator.addListener(listener);
        morphAnimator.start();
    }

    private void restoreLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = layoutWidthBeforeLoading;
            setLayoutParams(params);
        }
        if (textColorsBeforeLoading != null)
            setTextColor(textColorsBeforeLoading);
        setClickable(true);
        isLoading = false;
        invalidate();
    }

    private void cancelAnimators() {
        if (morphAnimator != null) {
            morphAnimator.removeAllListeners();
            morphAnimator.cancel();
            morphAnimator = null;
        }
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spinAnimator != null)
            spinAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isLoading) {
            float size = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            spinnerBounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            canvas.drawArc(spinnerBounds, spinnerAngle, 270, false, spinnerPaint);
        }
    }
}
