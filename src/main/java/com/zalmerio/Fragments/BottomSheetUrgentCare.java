/*
 * Bottom sheet driven by an AppActionModel that shows an HTML detail text and, on send, starts a
 * fast-response pre-consultation. setData supplies the model and the context before showing. The
 * send handler builds the PreConsultActivity intent from the model's values and records the start
 * through AppActionsUtils. It then launches the activity and closes the sheet.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Activities.PreConsultActivity;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BottomSheetUrgentCare extends BottomSheetDialogFragment {

    Context mContext;
    View view;
    AppActionModel actionModel;
    LinearLayoutCompat closeLayout;
    DrappBottomButtons sendBottomButton;
    AppCompatTextView detailTextView;

    /**
     * Must be called before the sheet is shown; the send handler uses both fields directly.
     */
    public void setData(Context mContext, AppActionModel actionModel) {
        this.actionModel = actionModel;
        this.mContext = mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates never had setData called, so it has no action and closes.
        if (savedInstanceState != null && actionModel == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_bottom_sheet_urgent_care, container, false);
        closeLayout = view.findViewById(R.id.CloseLayout);
        detailTextView = view.findViewById(R.id.DetailTextView);
        sendBottomButton = view.findViewById(R.id.SendBottomButton);
        initializeControls();

        // With no model or no third value, the detail text keeps its layout default.
        if (actionModel != null)
            if (actionModel.getActionValue3() != null)
                detailTextView.setText(Html.fromHtml(actionModel.getActionValue3(), Html.FROM_HTML_MODE_COMPACT));

        return view;
    }


    void initializeControls() {

        closeLayout.setOnClickListener(v -> dismiss());

        sendBottomButton.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {

                // The context from setData both builds and starts the intent.
                Intent preConsultIntent = new Intent(mContext, PreConsultActivity.class);

                ArrayList<FastResponseSpecialities> fastResponseSpecialities = new ArrayList<>();
                // actionValue1 holds comma-separated integer ids: "4,12" gives two entries, 4 and
                // 12. A space or an empty piece makes Integer.parseInt throw
                // NumberFormatException.
                String[] split = actionModel.getActionValue1().split(",");
                for (String s : split) {
                    fastResponseSpecialities.add(new FastResponseSpecialities(Integer.parseInt(s)));
                }

                preConsultIntent.putExtra("isFastResponse", true);
                preConsultIntent.putParcelableArrayListExtra("ListSpecialities", fastResponseSpecialities);
                preConsultIntent.putExtra("networkId", actionModel.getActionValue());
                preConsultIntent.putExtra("promocode", actionModel.getActionValue2());

                preConsultIntent.putExtra("isFromBanner", true);

                // Receives the intent with all its extras already set, before the activity starts.
                AppActionsUtils.getInstance().fireStartConsultation(mContext, preConsultIntent);

                mContext.startActivity(preConsultIntent);
                dismiss();
            }

            @Override
            public void OnCancelClick() {

            }
        });
    }
}
