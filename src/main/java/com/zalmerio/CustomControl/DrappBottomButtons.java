/*
 * Builds a bottom bar from the bottom_next layout: a confirm button, a cancel text, and optional
 * original-price and total-amount rows. The constructor looks up every child view, applies the
 * cancel visibility and the two button texts from styled attributes, then wires both clicks to an
 * IBottomButton handler that may be set later or left null. The setters switch the price rows
 * between hidden and shown, and one of them also strikes out the original price.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.R;

public class DrappBottomButtons extends LinearLayoutCompat {

    Context myContext;
    View mView;
    DrappButton confirmButton;
    AppCompatTextView cancelTextView;

    AppCompatTextView originalPriceTextView;

    AppCompatTextView totalAmountTextView;
    AppCompatTextView originalTitleTextView;

    LinearLayoutCompat originalPriceLayout;
    LinearLayoutCompat totalAmountLayout;

    public interface IBottomButton {
        void OnConfirmClick();

        void OnCancelClick();
    }

    IBottomButton buttonsEvents;

    public DrappBottomButtons(Context context) {
        // Passing null attributes leaves the cancel text visible and both button texts null.
        this(context, null);
    }

    public DrappBottomButtons(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        myContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView =mInflater.inflate(R.layout.bottom_next, this);
        confirmButton = mView.findViewById(R.id.ConfirmButton);

        cancelTextView = mView.findViewById(R.id.CancelTextView);
        originalPriceTextView = mView.findViewById(R.id.OriginalPriceTextView);
        totalAmountTextView = mView.findViewById(R.id.TotalAmountTextView);
        originalTitleTextView = mView.findViewById(R.id.OriginalTitleTextView);
        originalPriceLayout = mView.findViewById(R.id.OriginalPriceLayout);
        totalAmountLayout = mView.findViewById(R.id.TotalAmountLayout);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrappBottomButtons);
        // Values are copied into locals before recycle, since the TypedArray must not be read
        // after that call.
        boolean isCancelVisible = a.getBoolean(2, true);
        String CancelButtonText = a.getString(0);
        String ConfirmButtonText = a.getString(1);
        a.recycle();
        if (!isCancelVisible)
            cancelTextView.setVisibility(GONE);
        cancelTextView.setText(CancelButtonText);
        confirmButton.setText(ConfirmButtonText);
        setControlEvent();
    }

    void setControlEvent() {
        confirmButton.setOnClickListener(v -> {
            if (buttonsEvents != null)
                buttonsEvents.OnConfirmClick();
        });

        cancelTextView.setOnClickListener(v -> {
            if (buttonsEvents != null)
                buttonsEvents.OnCancelClick();
        });


    }

    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public String getConfirmText() {
        return confirmButton.getText().toString();
    }

    public void setCancelEnabled(boolean enabled) {
        cancelTextView.setEnabled(enabled);
    }

    public void setCancelText(String text) {
        cancelTextView.setText(text);
    }

    /**
     * true starts the confirm button's animation and false reverts it; restoring without animation
     * is done separately by ReturnOldButtonLayout.
     */
    public void ConfirmButtonAnimation(boolean isSucceed) {
        if (isSucceed)
            confirmButton.startAnimation();
        else
            confirmButton.revertAnimation();
    }

    public void ReturnOldButtonLayout() {
        confirmButton.restoreWithoutAnimation();
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setCancelVisible(int visible) {
        cancelTextView.setVisibility(visible);
    }

    public void setEventHandler(IBottomButton buttonsEvents) {
        this.buttonsEvents = buttonsEvents;
    }

    /**
     * An empty string hides both the row and the text and clears the text. The strike-through flag
     * is only ever OR-ed on and never cleared, so after one call with true, later false calls
     * still show struck-out text. The title's visibility is not restored here after
     * setFreeOriginalAmount hides it.
     */
    public void setOriginalAmountText(String text, boolean isStrikeThrow) {
        if (text.toString().equals("")) {
            originalPriceLayout.setVisibility(GONE);
            originalPriceTextView.setVisibility(GONE);
            originalPriceTextView.setText("");
        } else {
            originalPriceLayout.setVisibility(VISIBLE);
            originalPriceTextView.setVisibility(VISIBLE);
            originalPriceTextView.setText(text);
        }
        if (isStrikeThrow) {
            originalPriceTextView.setPaintFlags(originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalTitleTextView.setPaintFlags(originalTitleTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Shows the row with the free-consultation text in green and hides the title; the green colour
     * stays on the price text for later calls.
     */
    public void setFreeOriginalAmount( ){
        originalPriceLayout.setVisibility(VISIBLE);
        originalPriceTextView.setVisibility(VISIBLE);
        originalPriceTextView.setTextColor(myContext.getColor(R.color.Primary_Green));

        originalTitleTextView.setVisibility(GONE);
        originalPriceTextView.setText(myContext.getString(R.string.this_consultation_is_free));

    }

    /**
     * Same empty-string rule as the original amount: "" hides the row and clears it, anything else
     * shows it.
     */
    public void setTotalAmountText(String text) {
        if (text.toString().equals("")) {
            totalAmountLayout.setVisibility(GONE);
            totalAmountTextView.setVisibility(GONE);
            totalAmountTextView.setText("");
        } else {
            totalAmountLayout.setVisibility(VISIBLE);
            totalAmountTextView.setVisibility(VISIBLE);
            totalAmountTextView.setText(text);
        }
    }


}
