/*
 * Shows a list of doctors, where each row shows a picture, name, specialty, trt text and price.
 * Tapping a row opens the doctor's bio, and the action button either starts a pre-consultation or
 * opens the chat for an existing case. On each bind, update stores the doctor and context in the
 * holder, and changeStartConsultationText then drops any earlier Firestore listener. For a
 * logged-in user it then listens to the cases between this doctor and the stored profile id,
 * setting both the button label and the holder's caseItem as snapshots arrive. The button's click
 * handler reads that same caseItem, so what a tap does follows the latest snapshot.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Activities.PreConsultActivity;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

public class AlternativeDoctorsAdapter extends RecyclerView.Adapter {

    List<ExploreDoctorDataModel> doctors;
    Context mContext;
    LayoutInflater mInflater;

    public AlternativeDoctorsAdapter(Context context, List<ExploreDoctorDataModel> doctors) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.doctors = doctors;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_alternative_doctor, parent, false);
        return new AlternativeDoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AlternativeDoctorViewHolder) holder).update(doctors.get(position), mContext);
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    /**
     * Each holder keeps its own context, doctor and case state, all of which are replaced on every
     * bind through update.
     */
    public class AlternativeDoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DoctorBioListener {
        AppCompatImageView profilePicture;
        AppCompatTextView doctorName, specialties, trt, price;
        Context mContext;
        ExploreDoctorDataModel doctor;
        AppCompatButton actionButton;
        CaseModel caseItem;
        /**
         * The live query for this row's cases; it is removed before registering a new one so a
         * recycled holder stops reacting to the previous doctor's cases.
         */
        ListenerRegistration caseRegistration;

        public AlternativeDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            profilePicture = itemView.findViewById(R.id.profile_pic);
            doctorName = itemView.findViewById(R.id.name_text);
            specialties = itemView.findViewById(R.id.specialties_text);
            trt = itemView.findViewById(R.id.trt_text);
            price = itemView.findViewById(R.id.consultation_fees_text);
            actionButton = itemView.findViewById(R.id.action_button);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ((FragmentActivity) mContext).getSupportFragmentManager();
            // The doctor is read by the holder's current adapter position when tapped, not taken
            // from the doctor field set in update.
            String latestSelectedDoctorId = doctors.get(this.getAdapterPosition()).getDoctorId();
            Intent intent = new Intent(mContext, DoctorBioActivity.class);
            intent.putExtra("DoctorId", latestSelectedDoctorId);
            mContext.startActivity(intent);
        }

        /**
         * This must run before any tap, since the click handlers depend on mContext and doctor.
         * Both are assigned before changeStartConsultationText, which needs them to build its
         * query.
         */
        public void update(ExploreDoctorDataModel model, Context mContext) {
            this.doctor = model;
            this.mContext = mContext;
            changeStartConsultationText();
            doctorName.setText(model.getName());
            specialties.setText(model.getSpecialty());
            trt.setText(model.getTrt());
            price.setText(model.getPriceStr());
            // A spinner placeholder is shown while the picture URL loads; without an original URL
            // the bundled avatar is loaded instead.
            if (model.getProfilePicture() != null && model.getProfilePicture().getOriginal() != null) {
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this.mContext);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                Glide.with(this.mContext).load(model.getProfilePicture().getOriginal())
                        .placeholder(circularProgressDrawable)
                        .into(profilePicture);
            } else {
                Glide.with(this.mContext).load(R.drawable.ic_avatar).into(profilePicture);
            }

            actionButton.setOnClickListener(view -> {
                // caseItem stays null when the user is logged out, when no snapshot has arrived
                // yet, or when no case exists, and all of these lead to pre-consultation.
                if (caseItem == null) {
                    openPreConsult();
                } else {
                    // A Requested case does nothing on tap, and any status not listed also falls
                    // through with no action because there is no default branch.
                    switch (caseItem.getCaseStatus()) {
                        case Requested:
                            break;
                        case StoppedByPatient:
                        case Paid:
                        case Active:
                        case Billed:
                            if (caseItem.getRateStatus() == Enums.RateStatus.Pending) {
                                openChat();
                            } else {
                                openPreConsult();
                            }
                            break;
                        case Cancelled:
                            openPreConsult();
                            break;
                    }

                }
            });

        }

        @Override
        public void onButtonClick(int action) {

        }

        @Override
        public void onMoreClick(String doctorId) {

        }

        void changeStartConsultationText() {
            String patientId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
            if (caseRegistration != null) {
                caseRegistration.remove();
                caseRegistration = null;
            }
            // Resetting the case makes the button behave as if no case exists until the first
            // snapshot for the new doctor arrives.
            caseItem = null;

            if (DrappSharedClass.getInstance().isLoggedIn(mContext)) {
                caseRegistration = FirebaseFirestore.getInstance().collection("cases")
                        .whereEqualTo("doctorId", doctor.getDoctorId())
                        .whereEqualTo("patientId", patientId)
                        .addSnapshotListener((value, error) -> {
                            // Each document in turn overwrites caseItem. The loop stops at the
                            // first Requested case or the first case with a pending rating in one
                            // of the four grouped statuses; otherwise caseItem ends as the last
                            // document. For example, with [Active with rating done, Cancelled] the
                            // label becomes StartConsultation from the first document, while
                            // caseItem is the Cancelled one, so a tap opens pre-consultation. With
                            // [Billed with rating pending, Requested] the loop stops at the first,
                            // showing GoToChat.
                            if (value != null && value.getDocuments().size() > 0) {
                                boolean isFound = false;
                                for (int i = 0, len = value.getDocuments().size(); i < len; i++) {
                                    caseItem = new CaseModel(value.getDocuments().get(i));
                                    switch (caseItem.getCaseStatus()) {
                                        case Requested:
                                            actionButton.setText(mContext.getString(R.string.request_pending_answer));
                                            isFound = true;
                                            break;
                                        case StoppedByPatient:
                                        case Paid:
                                        case Active:
                                        case Billed:
                                            if (caseItem.getRateStatus() == Enums.RateStatus.Pending) {
                                                actionButton.setText(mContext.getString(R.string.GoToChat));
                                                isFound = true;
                                            } else {
                                                actionButton.setText(mContext.getString(R.string.StartConsultation));
                                            }
                                            break;
                                    }
                                    if (isFound)
                                        break;
                                }

                            } else {
                                // Reached when there are no matching cases, and also when the
                                // snapshot is null, as happens with an error.
                                actionButton.setText(mContext.getString(R.string.StartConsultation));
                            }
                        });
                // The snapshot callback fires later, so this check sees the label from before it.
                // A fresh row's empty text gets the default, while a recycled row shows its
                // previous label until the first snapshot arrives.
                if (actionButton.getText().toString().equals("")) {
                    actionButton.setText(mContext.getString(R.string.StartConsultation));
                }
            } else {
                // A logged-out user sees a join label, but a tap still goes through openPreConsult
                // because caseItem is null.
                actionButton.setText(mContext.getString(R.string.Join_the_community));
            }
        }

        private void openChat() {
            if (caseItem != null) {
                Intent intent = new Intent(mContext, ConsultActivity.class);
                intent.putExtra("doctorId", caseItem.getDoctorId());
                intent.putExtra("doctorName", caseItem.getDoctorName());
                intent.putExtra("patientName", caseItem.getPatientName());
                intent.putExtra("caseId", caseItem.getCaseId());
                // The stored profile id is compared with the case's doctor id to decide who is
                // sending. A doctor viewing the case sends with the doctor thumbnail, and anyone
                // else sends with the patient thumbnail.
                if (DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,
                        "APP_PROFILE_ID_KEY").equals(caseItem.getDoctorId())) {
                    intent.putExtra("senderThumb", caseItem.getDoctorThumb());
                    intent.putExtra("receiverThumb", caseItem.getPatientThumb());
                } else {
                    intent.putExtra("senderThumb", caseItem.getPatientThumb());
                    intent.putExtra("receiverThumb", caseItem.getDoctorThumb());
                }
                mContext.startActivity(intent);
            }
        }

        private void openPreConsult() {
            Intent intent = new Intent(mContext, PreConsultActivity.class);
            intent.putExtra("doctorId", doctor.getDoctorId());
            intent.putExtra("data", doctor);
            // The doctor model travels as the "data" extra, and starting the screen is handed to
            // AppActionsUtils rather than calling startActivity directly.
            AppActionsUtils.getInstance().fireStartConsultation(mContext, intent);
        }
    }


}
