/*
 * Lists past consultation cases with a request time, a billing or status label, a fast-response
 * icon and an e-prescription button. Binding picks the label from the case status and charge type,
 * and shows the button only when the e-prescription is filled, wiring it to open
 * ViewEPrescriptionActivity with the case id. Tapping elsewhere on a row opens ConsultActivity for
 * that case through openChat, passing doctor, patient and case identifiers plus both thumbnails.
 * getItemViewType returns the position, so holders are reused only for the same row.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.ViewEPrescriptionActivity;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CasesHistoryAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<CaseModel> cases;

    public CasesHistoryAdapter(Context context, ArrayList<CaseModel> caseArrayList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        cases = caseArrayList;
    }

    /**
     * The input is in seconds and is scaled to milliseconds, so 90 becomes 90000; the hh and a
     * pattern letters give a 12-hour clock with an AM/PM marker.
     */
    private String getDate(long seconds) {
        // Convert the timestamp in seconds to a calendar date.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // seconds is a long, so the multiplication is done in long arithmetic and large timestamps
        // do not overflow as an int would.
        calendar.setTimeInMillis(seconds * 1000);
        return DateFormat.format("dd/MM/yyyy hh:mm a", calendar).toString();
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_history_case, parent, false);
        return new HistoryCaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CaseModel caseModel = cases.get(position);

        HistoryCaseViewHolder cvh = (HistoryCaseViewHolder) holder;
        // getRequestedDate is dereferenced without a check, so every case needs a requested date.
        cvh.caseDate.setText(getDate(caseModel.getRequestedDate().getSeconds()));

        // The checks run in order: an active case always gets the active label, so the second
        // branch only sees statuses whose value is above Active's, and only while the charge type
        // is still pending.
        if (caseModel.getCaseStatus() == Enums.ConsultCaseStatus.Active) {
            cvh.caseBillingStatus.setText(mContext.getString(R.string.active_case));
            cvh.caseBillingStatus.setTextAppearance(R.style.TextViewGreen);
            // The second style is applied on top of the first, so its attributes win wherever both
            // set the same one.
            cvh.caseBillingStatus.setTextAppearance(R.style.TextViewGreenRegular);
        } else if (caseModel.getCaseStatus().getValue() >= Enums.ConsultCaseStatus.Active.getValue() && caseModel.getCaseChargeType() == Enums.CaseChargeType.Pending) {
            cvh.caseBillingStatus.setText(mContext.getString(R.string.pending_billing));
            cvh.caseBillingStatus.setTextAppearance(R.style.TextViewGreen);
        } else {
            // Both remaining outcomes use the gray style; the text depends only on whether the
            // doctor price string is non-null and non-empty.
            if (caseModel.getDoctorPriceStr() != null && !caseModel.getDoctorPriceStr().isEmpty()) {
                cvh.caseBillingStatus.setText(caseModel.getCasePrice());
            } else {
                cvh.caseBillingStatus.setText(caseModel.getCasePriceAndCurrency());
            }
            cvh.caseBillingStatus.setTextAppearance(R.style.TextViewGray);
        }

        cvh.fastResponseIcon.setVisibility(caseModel.getIsFastResponse() ? View.VISIBLE : View.GONE);

        // The click listener is set only in the visible branch; a hidden button receives no taps,
        // so an older listener left on it is never triggered.
        if (caseModel.getePrescriptionStatus() == Enums.EPrescriptionStatus.Filled) {
            cvh.eprescriptionButton.setVisibility(View.VISIBLE);
            cvh.eprescriptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEPrescription(caseModel);
                }
            });
        } else {
            cvh.eprescriptionButton.setVisibility(View.GONE);
        }
    }

    private void openEPrescription(CaseModel caseModel) {
        Intent intent = new Intent(mContext, ViewEPrescriptionActivity.class);
        intent.putExtra("caseId", caseModel.getCaseId());
        mContext.startActivity(intent);
    }

    /**
     * The doctor's thumbnail is sent as the sender image and the patient's as the receiver image,
     * alongside the ids and names under matching keys.
     */
    void openChat(CaseModel caseModel) {
        Intent chatIntent = new Intent(mContext, ConsultActivity.class);

        chatIntent.putExtra("doctorId", caseModel.getDoctorId());
        chatIntent.putExtra("doctorName", caseModel.getDoctorName());
        chatIntent.putExtra("patientName", caseModel.getPatientName());
        chatIntent.putExtra("caseId", caseModel.getCaseId());

        chatIntent.putExtra("senderThumb", caseModel.getDoctorThumb());
        chatIntent.putExtra("receiverThumb", caseModel.getPatientThumb());

        mContext.startActivity(chatIntent);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type; onCreateViewHolder ignores it and always inflates the
        // same layout.
        return position;
    }

    class HistoryCaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView fastResponseIcon;
        AppCompatTextView caseDate, caseBillingStatus;
        AppCompatButton eprescriptionButton;

        public HistoryCaseViewHolder(View view) {
            super(view);

            fastResponseIcon = view.findViewById(R.id.fastresponse_icon);
            caseDate = view.findViewById(R.id.case_date);
            caseBillingStatus = view.findViewById(R.id.case_billing_status);
            eprescriptionButton = view.findViewById(R.id.eprescription_button);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, and the model found there decides which chat
            // opens.
            final CaseModel caseModel = cases.get(getAdapterPosition());
            openChat(caseModel);
        }
    }

}
