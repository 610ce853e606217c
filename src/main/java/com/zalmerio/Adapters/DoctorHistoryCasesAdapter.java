/*
 * Lists a doctor's past consultation cases as rows showing the patient's photo, name, request
 * time, billed price and an optional e-prescription button, and opens the case's chat when a row
 * is tapped. Binding and click handling both read the shared listCases list by adapter position,
 * and openChat builds the chat Intent from that entry. Two conditions block the chat. A case
 * cleared by the doctor ignores taps. An encrypted case whose stored doctor public key differs
 * from this device's own key shows an alert instead of the chat. onBindViewHolder applies the same
 * two conditions to hide the row's arrow icon, so the icon matches what a tap will do.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.ViewEPrescriptionActivity;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DoctorHistoryCasesAdapter extends RecyclerView.Adapter{
    ArrayList<CaseModel> listCases;
    LayoutInflater mInflater;
    Context mContext;
    FirebaseFirestore db;

    public DoctorHistoryCasesAdapter(Context mContext,ArrayList<CaseModel> listCases) {
        db = FirebaseFirestore.getInstance();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.listCases = listCases;
    }

    /**
     * Converts a timestamp in seconds to text by multiplying it by 1000 for Calendar's
     * milliseconds, so 90 becomes 90000 ms. The pattern gives day/month/year and a 12-hour clock
     * with an AM/PM marker.
     */
    private String getDate(long timeStamp){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeStamp * 1000);
        String date = DateFormat.format("dd/MM/yyyy hh:mm aa", cal).toString();
        return date;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for a
     * row at that same position. onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_history_case_layout, parent, false);
        return new CaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null entries are skipped without touching the holder.
        CaseModel caseModel = listCases.get(position);
        if (caseModel == null) {
            return;
        }
        CaseViewHolder caseHolder = (CaseViewHolder) holder;

        // The arrow marks a row that can be opened. A case cleared by the doctor hides it,
        // matching onClick, which ignores taps on such cases.
        if(caseModel.isClearChatByDoctor()){
            caseHolder.arrowImageView.setVisibility(View.INVISIBLE);
        }else{
            caseHolder.arrowImageView.setVisibility(View.VISIBLE);
        }

        // Independently of the clear flag, an encrypted case whose trimmed doctor key differs from
        // this device's trimmed public key also hides the arrow. openChat makes the same
        // comparison and shows an alert instead of the chat. Trimming both keys keeps surrounding
        // whitespace from causing a mismatch.
        if(caseModel.shouldEncrypt && !caseModel.doctorPublicKey.trim().equals(EncryptionManager.Companion.getInstance(mContext).getMyPublicKeyString(mContext).trim())){
            caseHolder.arrowImageView.setVisibility(View.INVISIBLE);
        }

        caseHolder.patientName.setText(caseModel.getPatientName());
        // A non-empty thumbnail URL loads with a spinning green placeholder while Glide fetches
        // it. A null or empty one shows the bundled avatar.
        if (caseModel.getPatientThumb() != null && !caseModel.getPatientThumb().isEmpty())
        {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
            circularProgressDrawable.setStrokeWidth(3.0f);
            circularProgressDrawable.setTint(mContext.getColor(R.color.Primary_Green));
            circularProgressDrawable.setCenterRadius(20.0f);
            circularProgressDrawable.start();
            Glide.with(mContext).load(caseModel.getPatientThumb()).placeholder(circularProgressDrawable).into(caseHolder.patientProfilePic);
        }else{
            Glide.with(mContext).load(R.drawable.ic_avatar).into(caseHolder.patientProfilePic);
        }

        // getRequestedDate holds seconds, which getDate turns into text. The date text is set only
        // when that value is present.
        if (caseModel.getRequestedDate() != null) {
            caseHolder.dateText.setText(getDate(caseModel.getRequestedDate().getSeconds()));
        }
        caseHolder.priceText.setText(caseModel.getCaseBilledPrice(mContext));

        // The e-prescription button appears only for a Filled status. Its listener is set on each
        // bind, so a tap opens the case bound most recently.
        if (caseModel.getePrescriptionStatus() == Enums.EPrescriptionStatus.Filled) {
            caseHolder.eprescriptionButton.setVisibility(View.VISIBLE);
            caseHolder.eprescriptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   openEPrescription(caseModel);
                }
            });
        } else {
            caseHolder.eprescriptionButton.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the e-prescription viewer, passing only the case id under the key caseId.
     */
    private void openEPrescription(CaseModel caseModel){
        Intent intent=new Intent(mContext, ViewEPrescriptionActivity.class);
        intent.putExtra("caseId", caseModel.getCaseId());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listCases.size();
    }

    /**
     * The whole row is the click target, and the button label is set once per holder rather than
     * on each bind.
     */
    class CaseViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ShapeableImageView patientProfilePic;
        AppCompatTextView patientName;
        AppCompatTextView dateText;
        AppCompatTextView priceText;
        AppCompatButton eprescriptionButton;
        AppCompatImageView arrowImageView;

        public CaseViewHolder(View itemView) {
            super(itemView);

            patientProfilePic = itemView.findViewById(R.id.patient_profile_pic);
            patientName = itemView.findViewById(R.id.patient_name_text);
            dateText = itemView.findViewById(R.id.date_text);
            priceText = itemView.findViewById(R.id.price_text);
            eprescriptionButton = itemView.findViewById(R.id.DocumentButton);
            arrowImageView = itemView.findViewById(R.id.ArrowImageView);

            eprescriptionButton.setText(mContext.getString(R.string.eprescription));

            itemView.setOnClickListener(this);
        }


        /**
         * Taps on cases cleared by the doctor do nothing. Other rows go to openChat with the
         * holder's current adapter position.
         */
        @Override
        public void onClick(View v) {
            if(!listCases.get(getAdapterPosition()).isClearChatByDoctor()){
                openChat(getAdapterPosition());
            }
        }
    }

    void openChat(int position){
        CaseModel caseModel = listCases.get(position);
        String doctorKey = caseModel.doctorPublicKey.trim();
        String myKey = EncryptionManager.Companion.getInstance(mContext).getMyPublicKeyString(mContext).trim();
        // This is the same key test as in onBindViewHolder: the chat cannot be opened here, so an
        // informational alert is shown whose callbacks do nothing. The context is cast to
        // BaseActivity for this, so the adapter must be built with such an activity for this
        // branch to work.
        if(caseModel.shouldEncrypt && !doctorKey.equals(myKey)){
            ((BaseActivity)mContext).showDrappAlert(mContext.getString(R.string.chat_is_encrypted), mContext.getString(R.string.chat_encrypted_description),mContext.getString(R.string.Ok),  "", new AlertResult() {
                @Override
                public void onCancelClicked() {

                }

                @Override
                public void onOkClicked() {

                }
            });
        }else{

            // The chat screen receives the doctor id, doctor name, patient name and case id, plus
            // the two thumbnails chosen below.
            Intent i = new Intent(mContext, ConsultActivity.class);
            i.putExtra("doctorId", caseModel.getDoctorId());
            i.putExtra("doctorName", caseModel.getDoctorName());
            i.putExtra("patientName", caseModel.getPatientName());
            i.putExtra("caseId", caseModel.getCaseId());


            // When the profile id saved in shared preferences equals the case's doctor id, the
            // signed-in user is the doctor. The doctor's photo is then sent as sender and the
            // patient's as receiver; otherwise the roles swap.
            if (DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY").equals(listCases.get(position).getDoctorId())) {
                i.putExtra("senderThumb", caseModel.getDoctorThumb()); //sender (doctor)
                i.putExtra("receiverThumb", caseModel.getPatientThumb());
            } else {
                i.putExtra("senderThumb", caseModel.getPatientThumb()); //sender (patient)
                i.putExtra("receiverThumb", caseModel.getDoctorThumb());
            }
            mContext.startActivity(i);
        }
    }
}
