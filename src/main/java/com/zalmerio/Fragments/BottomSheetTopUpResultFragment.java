/*
 * Shows the outcome of a wallet top-up in a bottom sheet and, on success, tells the caller once
 * the sheet goes away. The success flag from the constructor decides the look. On failure the
 * progress bar is hidden and the failure image and text are swapped in. On success the layout
 * stays as inflated.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetTopUpResultFragment extends BottomSheetDialogFragment {

    View view;
    Context mContext;
    AppCompatImageView closeButton, topUpResultImageView;
    ProgressBar topUpProgressBar;
    AppCompatTextView topUpResultTextView;
    LinearLayoutCompat closeLayout;
    RequestResult requestResult;

    /**
     * Fixed at construction; a failed top-up never calls requestResult.
     */
    boolean success;
    /**
     * Starts false and is set just before the single onSuccess call.
     */
    boolean successReported;

    /**
     * The context supplies the failure drawable, so it must still be usable when the view is
     * built.
     */
    public BottomSheetTopUpResultFragment(Context mContext, boolean success, RequestResult requestResult) {
        this.mContext = mContext;
        this.success = success;
        this.requestResult = requestResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_bottom_sheet_top_up_result, container, false);
        initializeControls();
        return view;
    }

    void initializeControls() {

        closeButton = view.findViewById(R.id.CloseButton);
        topUpProgressBar = view.findViewById(R.id.TopUpProgressBar);
        topUpResultImageView = view.findViewById(R.id.TopUpResultImageView);
        topUpResultTextView = view.findViewById(R.id.TopUpResultTextView);
        closeLayout = view.findViewById(R.id.CloseLayout);


        if (!success)
        {
            topUpProgressBar.setVisibility(View.GONE);
            topUpResultImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_failure_request));
            topUpResultTextView.setText("Wallet Top up\nFailure!");
        }

        initializeEvents();
    }

    void initializeEvents()
    {
        // Closing goes through dismiss(), which reports success.
        closeLayout.setOnClickListener(v ->
        {
            dismiss();
        });
    }

    /**
     * Success is also reported from onDestroyView; successReported keeps onSuccess to a single
     * call per sheet.
     */
    @Override
    public void dismiss() {
        // The sheet is dismissed first and the caller is notified afterwards.
        super.dismiss();

        if(success && !successReported) {
            successReported = true;
            requestResult.onSuccess();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Covers closings that skip dismiss(), such as the back button or dragging the sheet away.
        if(success && !successReported) {
            successReported = true;
            requestResult.onSuccess();
        }

    }
}
