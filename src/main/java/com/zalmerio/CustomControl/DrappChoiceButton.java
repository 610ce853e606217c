/*
 * A two-option toggle view that inflates one of two layouts from a custom XML attribute and
 * restyles its two buttons so that the most recently clicked one looks selected. The attribute
 * constructor reads the layout type and button labels, finds the child views, then attaches click
 * listeners. Each listener restyles both buttons according to the stored type and then notifies an
 * optional handler. Two badge counters can be shown or hidden when the inflated layout contains
 * them.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.zalmerio.R;

public class DrappChoiceButton extends LinearLayoutCompat {

    Context myContext;
    View mView;
    /**
     * May stay null; both click listeners check it before calling back, so clicks still restyle
     * the buttons with no handler set.
     */
    IDrappChoiceButton iDrappChoiceButton;
    AppCompatButton firstButton;
    AppCompatButton secondButton;
    /**
     * Holds the layout-type attribute; the value "1" selects the alternate layout and the matching
     * styling branch in both click listeners.
     */
    String Type;
    /**
     * These badge views come from findViewById and are null when the inflated layout has no such
     * ids, which is why the badge setters check them.
     */
    RelativeLayout activeBadgeContainer;
    RelativeLayout waitingRoomBadgeContainer;
    AppCompatTextView activeBadgeTextView;
    AppCompatTextView waitingRoomBadgeTextView;

    public interface IDrappChoiceButton {
        void FirstButtonClick();

        void SecondButtonClick();
    }

    public DrappChoiceButton(Context context) {
        super(context);
    }

    /**
     * Only the attribute constructor assigns the button fields, so this needs a view built from
     * XML.
     */
    public void setFirstButtonEnabled(boolean enabled)
    {
        firstButton.setEnabled(enabled);
    }

    public void setSecondButtonEnabled(boolean enabled)
    {
        secondButton.setEnabled(enabled);
    }
    public DrappChoiceButton(Context context, final AttributeSet attrs) {
        super(context, attrs);
        myContext = context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray myCustomAttribute = context.obtainStyledAttributes(attrs, R.styleable.DrappChoiceButton);
        // attribute 0: layout type, 1: first button text, 2: second button text
        Type = myCustomAttribute.getString(0);
        // Any value other than "1" falls back to the default layout.
        if (Type.equals("1"))
            mView = inflater.inflate(R.layout.choice_button_layout1, this);
        else mView = inflater.inflate(R.layout.choice_button_layout, this);

        firstButton = mView.findViewById(R.id.FirstButton);
        secondButton = mView.findViewById(R.id.SecondButton);
        activeBadgeContainer = mView.findViewById(R.id.active_badge_container);
        waitingRoomBadgeContainer = mView.findViewById(R.id.waiting_room_badge_container);
        activeBadgeTextView = mView.findViewById(R.id.active_badge_text);
        waitingRoomBadgeTextView = mView.findViewById(R.id.waiting_room_badge_text);
        firstButton.setText(myCustomAttribute.getString(1));
        secondButton.setText(myCustomAttribute.getString(2));
        // Recycling must come after all three attribute reads above, because the TypedArray cannot
        // be read once recycled.
        myCustomAttribute.recycle();

        // Listeners are attached last because they reference both buttons found above.
        setControlEvent();
    }

    void setControlEvent() {
        // Marks the first button as selected: green text and medium font on it, light font on the
        // second, with backgrounds chosen by type.
        firstButton.setOnClickListener(v -> {
            if (Type.equals("1")) {
                firstButton.setBackground(ContextCompat.getDrawable(myContext, R.drawable.choice_button_green_corner));
                firstButton.setTextColor(ContextCompat.getColor(myContext, R.color.Primary_Green));
                firstButton.setTextAppearance(R.style.FontStyleMedium);
                firstButton.setElevation(0);
                secondButton.setBackgroundColor(Color.TRANSPARENT);
                secondButton.setBackground(ContextCompat.getDrawable(myContext, R.drawable.button_white_rounded_corner));
                secondButton.setTextColor(ContextCompat.getColor(myContext, R.color.Gray_Two));
                secondButton.setTextAppearance(R.style.FontStyleLight);
            } else {
                firstButton.setBackground(ContextCompat.getDrawable(myContext, R.drawable.button_white_rounded_corner));
                firstButton.setTextColor(ContextCompat.getColor(myContext, R.color.Primary_Green));
                firstButton.setTextAppearance(R.style.FontStyleMedium);
                secondButton.setBackgroundColor(Color.TRANSPARENT);
                secondButton.setTextColor(ContextCompat.getColor(myContext, R.color.white));
                secondButton.setTextAppearance(R.style.FontStyleLight);
            }
            // The handler runs after restyling, so it sees the new selection already drawn.
            if (iDrappChoiceButton != null)
                iDrappChoiceButton.FirstButtonClick();
        });
        // The first three lines reset the first button to a transparent, white-text look; for type
        // "1" they are then overridden with a rounded white background, Gray_Two text and
        // elevation 10.
        secondButton.setOnClickListener(v -> {
            firstButton.setBackgroundColor(Color.TRANSPARENT);
            firstButton.setTextColor(ContextCompat.getColor(myContext, R.color.white));
            firstButton.setTextAppearance(R.style.FontStyleLight);
            if (Type.equals("1")) {
                secondButton.setBackground(ContextCompat.getDrawable(myContext, R.drawable.choice_button_green_corner));
                secondButton.setTextColor(ContextCompat.getColor(myContext, R.color.Primary_Green));
                secondButton.setElevation(0);
                firstButton.setBackgroundColor(Color.TRANSPARENT);
                firstButton.setBackground(ContextCompat.getDrawable(myContext, R.drawable.button_white_rounded_corner));
                firstButton.setTextColor(ContextCompat.getColor(myContext, R.color.Gray_Two));
                firstButton.setTextAppearance(R.style.FontStyleLight);
                firstButton.setElevation(10);
            } else {
                secondButton.setBackground(ContextCompat.getDrawable(myContext, R.drawable.button_white_rounded_corner));
                secondButton.setTextColor(ContextCompat.getColor(myContext, R.color.Primary_Green));
            }
            // Applied in both branches, so the second button always gets the medium font once
            // selected.
            secondButton.setTextAppearance(R.style.FontStyleMedium);
            if (iDrappChoiceButton != null)
                iDrappChoiceButton.SecondButtonClick();
        });
    }

    /**
     * Replaces any earlier handler; passing null stops callbacks without removing the restyling.
     */
    public void setEventHandler(IDrappChoiceButton EventHandler) {
        iDrappChoiceButton = EventHandler;
    }

    public void SetButtonName(String name1, String name2) {
        firstButton.setText(name1);
        secondButton.setText(name2);
    }

    /**
     * performClick runs the same listener as a tap, so it both restyles the buttons and fires
     * FirstButtonClick, useful for setting an initial selection.
     */
    public void setFirstButtonClick(){
        firstButton.performClick();
    }

    public void setSecondButtonClick(){
        secondButton.performClick();
    }

    /**
     * A count of 0 hides the badge; any other value, such as 3, shows it with the text "3". Does
     * nothing when the layout has no active badge.
     */
    public void setActiveBadge(int count){
        if(activeBadgeContainer != null && activeBadgeTextView != null) {
            activeBadgeTextView.setText(count + "");
            activeBadgeContainer.setVisibility(count == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Same rule as the active badge, applied to the waiting-room badge views.
     */
    public void setWaitingRoomBadge(int count){
        if(waitingRoomBadgeContainer != null && waitingRoomBadgeTextView != null) {
            waitingRoomBadgeTextView.setText(count + "");
            waitingRoomBadgeContainer.setVisibility(count == 0 ? GONE : VISIBLE);
        }
    }
}
