/*
 * Lists a patient's closed cases, with the doctor's name and avatar, the request date, the billed
 * price and a documents button. Binding and tapping share one rule: a case whose chat is encrypted
 * can only be opened when this device's public key matches the case's patient key. The arrow icon
 * shows whether a row can open. A tap that passes the rule starts ConsultActivity with case and
 * participant data. The documents button opens a bottom sheet, which requires the context to be a
 * BaseActivity.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.ViewEPrescriptionActivity;
import com.zalmerio.Fragments.BottomSheetDocuments;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PatientClosedCasesAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<CaseModel> listCases;

    public PatientClosedCasesAdapter(Context context, ArrayList<CaseModel> listCases) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.listCases = listCases;
    }

    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Converts a timestamp in seconds to milliseconds and formats it in the default time zone on a
     * 12-hour clock. For example, 1,000 seconds becomes 1,000,000 ms before formatting.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000L);
        return DateFormat.format("dd/MM/yyyy hh:mm aa", cal).toString();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.row_history_case_layout, parent, false);
        return new CaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CaseModel model = listCases.get(position);
        if (model != null) {
            CaseViewHolder vh = (CaseViewHolder) holder;

            // A chat cleared by the patient hides the arrow, but keeps its space in the layout.
            if(model.isClearChatByPatient()){
                vh.arrowImageView.setVisibility(View.INVISIBLE);
            }else {
                vh.arrowImageView.setVisibility(View.VISIBLE);

            }

            // Encrypted chats can only be opened on the device holding the patient's key
            String mine = EncryptionManager.Companion.getInstance(mContext).getMyPublicKeyString(mContext);
            // This runs after the cleared-chat check, so it can only hide the arrow and never show
            // it again.
            if(model.shouldEncrypt&&!model.patientPublicKey.trim().equals(mine.trim()))vh.arrowImageView.setVisibility(View.INVISIBLE);


            // The row shows the doctor's name and thumbnail, not the patient's.
            vh.patientName.setText(model.getDoctorName());

            if (model.getDoctorThumb() != null && !model.getDoctorThumb().isEmpty()) {
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.setStrokeWidth(3f);
                circularProgressDrawable.setTint(mContext.getColor(R.color.Primary_Green));
                circularProgressDrawable.setCenterRadius(20f);
                circularProgressDrawable.start();

                Glide.with(mContext).load(model.getDoctorThumb()).placeholder(circularProgressDrawable).into(vh.patientProfilePic);
            } else {
                Glide.with(mContext).load(R.drawable.ic_avatar).into(vh.patientProfilePic);
            }

            // With no requested date, the date text is left unchanged.
            if (model.getRequestedDate() != null) {
                vh.dateText.setText(getDate(model.getRequestedDate().getSeconds()));
            }

            vh.priceText.setText(model.getPatientCaseBilledPrice(mContext));

            // Each bind replaces the listener, so the button always opens documents for this row's
            // current model.
            vh.documentButton.setOnClickListener(view -> {
                openDocumentBottomSheet(model);
            });
        }

    }


    /**
     * Casts mContext to BaseActivity to reach its fragment manager, so this adapter must be built
     * with such an activity.
     */
    private void openDocumentBottomSheet(CaseModel model) {
        BottomSheetDocuments bottomSheetDocuments = new BottomSheetDocuments();
        bottomSheetDocuments.setData(mContext, model);
        bottomSheetDocuments.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
    }

    private void openEPrescription(CaseModel model) {
        Intent intent = new Intent(mContext, ViewEPrescriptionActivity.class);
        intent.putExtra("caseId", model.getCaseId());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listCases.size();
    }

    /**
     * Passes doctor, patient and case identifiers to the chat screen. The thumbnails are then
     * ordered by who is viewing.
     */
    void openChat(int position) {
        CaseModel model = listCases.get(position);
        Intent intent = new Intent(mContext, ConsultActivity.class);
        intent.putExtra("doctorId", model.getDoctorId());
        intent.putExtra("doctorName", model.getDoctorName());
        intent.putExtra("patientName", model.getPatientName());
        intent.putExtra("caseId", model.getCaseId());

        // If the stored profile id equals the case's doctor id, the viewer is the doctor: the
        // doctor's thumb is the sender and the patient's the receiver. Otherwise the two are
        // swapped.
        if (DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY").equals(listCases.get(position).getDoctorId())) {
            intent.putExtra("senderThumb", model.getDoctorThumb());
            intent.putExtra("receiverThumb", model.getPatientThumb());
        } else {
            intent.putExtra("senderThumb", model.getPatientThumb());
            intent.putExtra("receiverThumb", model.getDoctorThumb());
        }

        mContext.startActivity(intent);
    }

    /**
     * Every position has a distinct view type, so a holder is reused only for its own row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row views and routes taps on the whole row through the encryption check in
     * onClick.
     */
    class CaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ShapeableImageView patientProfilePic;
        AppCompatTextView patientName, dateText, priceText;
        AppCompatButton documentButton;
        AppCompatImageView arrowImageView;


        public CaseViewHolder(@NonNull View itemView) {
            super(itemView);
            patientProfilePic = itemView.findViewById(R.id.patient_profile_pic);
            patientName = itemView.findViewById(R.id.patient_name_text);
            dateText = itemView.findViewById(R.id.date_text);
            priceText = itemView.findViewById(R.id.price_text);
            documentButton = itemView.findViewById(R.id.DocumentButton);
            arrowImageView = itemView.findViewById(R.id.ArrowImageView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // Reads the case at the holder's current adapter position, not the one captured at
            // bind time.
            String mine = EncryptionManager.Companion.getInstance(mContext).getMyPublicKeyString(mContext);

            // Encrypted chats open only if not cleared and this device holds the patient's key
            if (listCases.get(getAdapterPosition()).shouldEncrypt && (listCases.get(getAdapterPosition()).isClearChatByPatient() || !listCases.get(getAdapterPosition()).patientPublicKey.trim().equals(mine.trim()))) {
                return;
            }
            openChat(getAdapterPosition());
        }
    }
}
