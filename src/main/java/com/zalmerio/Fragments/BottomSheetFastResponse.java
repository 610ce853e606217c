/*
 * Lists the specialities that a fast-response request will cover, with its price, in a bottom
 * sheet whose send button returns the network id, icon and speciality list to the caller. The
 * constructor supplies all the data and the callback; onCreateView adds one bulleted text row per
 * speciality. Sending closes the sheet and then calls IBottomSheetFastResponse, which the caller
 * implements.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BottomSheetFastResponse extends BottomSheetDialogFragment {
    ArrayList<FastResponseSpecialities> listSpecialities;
    String PriceText;
    Context mContext;
    DrappButton fastResponseButton;
    LinearLayoutCompat SpecialitiesLayout, closeLayout;
    AppCompatTextView PriceTextView;
    AppCompatImageView CloseButton;
    View view;
    IBottomSheetFastResponse iBottomSheetFastResponse;
    String networkIcon, networkId;

    /**
     * The context builds the speciality rows and the list must be non-null, since onCreateView
     * reads both without checks.
     */
    public BottomSheetFastResponse(Context context, IBottomSheetFastResponse iBottomSheetFastResponse, ArrayList<FastResponseSpecialities> Data, String Price, String networkId,String networkIcon) {
        mContext = context;
        listSpecialities = Data;
        PriceText = Price;
        this.iBottomSheetFastResponse = iBottomSheetFastResponse;
        this.networkId=networkId;
        this.networkIcon=networkIcon;
    }

    public BottomSheetFastResponse() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor, without the
        // caller's specialities and listener, so it closes.
        if (savedInstanceState != null && iBottomSheetFastResponse == null) {
            dismissAllowingStateLoss();
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_fast_response, container, false);
        fastResponseButton = view.findViewById(R.id.FastResponseButton);
        SpecialitiesLayout = view.findViewById(R.id.SpecialitiesLayout);
        PriceTextView = view.findViewById(R.id.PriceTextView);
        CloseButton = view.findViewById(R.id.CloseButton);
        closeLayout = view.findViewById(R.id.CloseLayout);

        PriceTextView.setText(PriceText);

        // Each speciality becomes a row such as "• name" in the book 14 style; an empty list
        // leaves the layout with no rows.
        for (int i = 0; i < listSpecialities.size(); i++) {
            AppCompatTextView textView = new AppCompatTextView(mContext);
            textView.setText("\u2022 " + listSpecialities.get(i).getName());
            textView.setTextAppearance(mContext, R.style.Font_book_size_14);
            SpecialitiesLayout.addView(textView);
        }

        initializeEvents();
        return view;
    }

    void initializeEvents() {
        // The close icon and the close layout both just dismiss.
        CloseButton.setOnClickListener(v -> {
            dismiss();
        });
        closeLayout.setOnClickListener(v -> {
            dismiss();
        });
        fastResponseButton.setOnClickListener(v -> {
            // The sheet closes before the callback, which gets networkId, then networkIcon in the
            // iconId slot, then the same list that was shown.
            dismiss();
            iBottomSheetFastResponse.onSendClick(networkId,networkIcon, listSpecialities);
        });

    }

    /**
     * Implemented by the caller to receive the selection when the user taps send.
     */
    public interface IBottomSheetFastResponse {
        void onSendClick(String networkId, String iconId, ArrayList<FastResponseSpecialities> listSpecialities);
    }
}
