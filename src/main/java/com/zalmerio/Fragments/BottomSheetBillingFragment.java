/*
 * Bottom sheet for choosing how a follow-up case is billed: full price, discounted or no charge.
 * The constructor takes the context, case id, the bill type already allowed and the listener.
 * initializeControls then disables the options that type rules out and shows an explanation.
 * initializeEvent makes each option close the sheet and pass its charge type to the listener.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.CaseBillListener;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetBillingFragment extends BottomSheetDialogFragment {
    Context mContext;
    String caseId;
    View view;
    Enums.FollowUpBillType followUpBillType;
    AppCompatTextView followUpDescriptionTextView;
    //    Buttons
    LinearLayoutCompat CloseLayout;
    DrappButton FullPriceButton, DiscountedPriceButton, NoChargeButton;
    CaseBillListener caseBillListener;

    /**
     * mContext is needed for the drawables and colours in initializeControls. The listener is
     * called without a null check, so callers must pass one.
     */
    public BottomSheetBillingFragment(Context context, String CaseId, Enums.FollowUpBillType type, CaseBillListener listener) {
        mContext = context;
        caseId = CaseId;
        followUpBillType = type;
        caseBillListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_billng, container, false);
        initializeControls();
        return view;
    }

    void initializeControls() {
        CloseLayout = view.findViewById(R.id.CloseLayout);
        FullPriceButton = view.findViewById(R.id.FullPriceButton);
        DiscountedPriceButton = view.findViewById(R.id.DiscountedPriceButton);
        NoChargeButton = view.findViewById(R.id.NoChargeButton);

        followUpDescriptionTextView = view.findViewById(R.id.FollowUpDescriptionTextView);
        // Hidden by default; only the Discounted and NoCharge types below show it, each with its
        // own text.
        followUpDescriptionTextView.setVisibility(View.GONE);

        // For Discounted only the full-price option is turned off, leaving discounted and no
        // charge. Any type other than these two leaves all three buttons enabled and the
        // description hidden.
        if (followUpBillType == Enums.FollowUpBillType.Discounted) {
            FullPriceButton.setEnabled(false);
            FullPriceButton.setBackground(mContext.getDrawable(R.drawable.button_disabled));
            FullPriceButton.setTextColor(mContext.getColor(R.color.Gray_Seven));
            FullPriceButton.setElevation(0);

            followUpDescriptionTextView.setVisibility(View.VISIBLE);
            followUpDescriptionTextView.setText(getString(R.string.bill_type_description));
            // Alpha is set to fully opaque, so the disabled look comes only from the grey
            // background, grey text and zero elevation set above.
            FullPriceButton.setAlpha(1.0f);
        }

        // NoCharge turns off both paid options, leaving NoChargeButton as the only enabled option.
        // Its description string is parsed as HTML in compact mode, unlike the plain text used for
        // Discounted.
        if (followUpBillType == Enums.FollowUpBillType.NoCharge) {
            FullPriceButton.setEnabled(false);
            FullPriceButton.setBackground(mContext.getDrawable(R.drawable.button_disabled));
            FullPriceButton.setTextColor(mContext.getColor(R.color.Gray_Seven));
            FullPriceButton.setElevation(0);

            DiscountedPriceButton.setEnabled(false);
            DiscountedPriceButton.setBackground(mContext.getDrawable(R.drawable.button_disabled));
            DiscountedPriceButton.setTextColor(mContext.getColor(R.color.Gray_Seven));
            DiscountedPriceButton.setElevation(0);

            followUpDescriptionTextView.setVisibility(View.VISIBLE);
            followUpDescriptionTextView.setText(Html.fromHtml(getString(R.string.bill_type_description_no_charge), Html.FROM_HTML_MODE_COMPACT));
            FullPriceButton.setAlpha(1.0f);
            DiscountedPriceButton.setAlpha(1.0f);
        }

        initializeEvent();
    }

    void initializeEvent() {
        CloseLayout.setOnClickListener(view -> dismiss());
        // Each option dismisses first and then tells the listener. A disabled button does not
        // react to a tap, so a ruled-out charge type is not reported by tapping it.
        FullPriceButton.setOnClickListener(view -> {
            dismiss();
            caseBillListener.onBillClick(Enums.CaseChargeType.FullPrice);
        });

        DiscountedPriceButton.setOnClickListener(view -> {
            dismiss();
            caseBillListener.onBillClick(Enums.CaseChargeType.Discounted);
        });

        NoChargeButton.setOnClickListener(view -> {
            dismiss();
            caseBillListener.onBillClick(Enums.CaseChargeType.NoCharge);
        });
    }
}
