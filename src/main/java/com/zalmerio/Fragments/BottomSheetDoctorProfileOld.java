/*
 * Shows one doctor's profile in a bottom sheet that opens fully expanded, and lets the user read
 * the bio, start a consultation, go back to an open chat, or go to registration. The constructor
 * stores the doctor, promo code and listener, and onCreateView binds the views, fills them from
 * the doctor model and wires the clicks. It then queries the Firestore "cases" collection for this
 * doctor and patient. That result sets the start button's label and caseItem, and the click
 * handler picks its action by comparing that label, so labels and actions must stay in step.
 */
package com.zalmerio.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Activities.PreConsultActivity;
import com.zalmerio.Activities.RegisterActivity;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BottomSheetDoctorProfileOld extends BottomSheetDialogFragment {
    ExploreDoctorDataModel doctorInfoModel;
    /**
     * When false, a logged-in user gets no start button at all; a logged-out user still gets the
     * button, which leads to registration whatever this flag says.
     */
    boolean withStartConsultation;
    ShapeableImageView DoctorImageView,DoctorThmubImageView;
    AppCompatImageView CloseButton;
    AppCompatTextView ViewBioTextView,DoctorNameTextView,DoctorSpecialityTextView
            ,ResponseTimeTextView,PriceTextView,DescriptionTextView,RecommendedTextView,
            countryNameTextView;
    DrappButton startConsultationButton;
    LinearLayoutCompat CloseLayout,countryLayout;
    BottomSheetBehavior bottomSheetBehavior;
    BottomSheetDialog dialog;
    DoctorBioListener doctorBioListener;
    Context mContext;
    /**
     * Set only inside the cases query callback; openChat reads it, and openChat is reachable only
     * after that callback has labelled the button GoToChat with this same case.
     */
    CaseModel caseItem;
    String patientId,promoCode;
    public BottomSheetDoctorProfileOld(ExploreDoctorDataModel Model,boolean withStartConsultation,
                                       String promoCode,DoctorBioListener doctorBioListener){
        doctorInfoModel=Model;
        this.withStartConsultation=withStartConsultation;
        this.doctorBioListener=doctorBioListener;
        this.promoCode=promoCode;
    }
    public BottomSheetDoctorProfileOld(){
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor, without the
        // caller's doctor and listener, so it closes.
        if (savedInstanceState != null && doctorInfoModel == null) {
            dismissAllowingStateLoss();
        }
    }
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_doctor_profile, container, false);
        mContext=getActivity();
        InitializeControls(view);
        FillDoctorInfo(view);
        InitializeEvents();
        // Must be read before changeStartConsultationText below, because the cases query filters
        // on this id.
        patientId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,
                "APP_PROFILE_ID_KEY");

        changeStartConsultationText();
        // Runs after the label is chosen, and the async query may still change the text of the
        // hidden button later without effect.
        if (DrappSharedClass.getInstance().currentUserIsDoctor(mContext))
            startConsultationButton.setVisibility(View.GONE);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View parent = (View) view.getParent();
        bottomSheetBehavior = BottomSheetBehavior.from(parent);
        // The parent of the inflated view is the sheet container created by the dialog, and
        // forcing EXPANDED shows the whole profile without the user dragging it up.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; the
        // reference is kept in a field.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }
    void InitializeControls(View view) {
        DoctorImageView=view.findViewById(R.id.DoctorImageView);
        DoctorThmubImageView =view.findViewById(R.id.DoctorThmubImageView);
        CloseButton=view.findViewById(R.id.CloseButton);
        ViewBioTextView=view.findViewById(R.id.ViewBioTextView);
        DoctorNameTextView=view.findViewById(R.id.DoctorNameTextView);
        DoctorSpecialityTextView=view.findViewById(R.id.DoctorSpecialityTextView);
        startConsultationButton =view.findViewById(R.id.StartConsultationButton);
        CloseLayout=view.findViewById(R.id.CloseLayout);
        ResponseTimeTextView=view.findViewById(R.id.ResponseTimeTextView);
        PriceTextView=view.findViewById(R.id.PriceTextView);
        DescriptionTextView=view.findViewById(R.id.DescriptionTextView);
        RecommendedTextView=view.findViewById(R.id.RecommendedTextView);
        countryNameTextView =view.findViewById(R.id.CountryNameTextView);
        countryLayout=view.findViewById(R.id.CountryLayout);
    }
    /**
     * The start button's behaviour depends on login state first and on withStartConsultation
     * second; the close and bio actions are the same for everyone.
     */
    void InitializeEvents() {
        CloseLayout.setOnClickListener(v -> {
            dismiss();
        });
        ViewBioTextView.setOnClickListener(v -> {
            // The sheet closes before the bio screen opens, which gets the doctor id under the key
            // "DoctorId".
            dismiss();
            Intent viewBioIntent=new Intent(getActivity(), DoctorBioActivity.class);
            viewBioIntent.putExtra("DoctorId",doctorInfoModel.getDoctorId());
            startActivity(viewBioIntent);
        });
        if (DrappSharedClass.getInstance().isLoggedIn(mContext)) {
            if (withStartConsultation) {
                startConsultationButton.setOnClickListener(v -> {
                    // The action follows the current label: GoToChat opens the existing chat,
                    // request_pending_answer closes the sheet and reports 3 to the listener, and
                    // any other label, including a StartConsultation label set before the query
                    // returns, starts a new consultation.
                    if (startConsultationButton.getText().toString().equals(getString(R.string.GoToChat))) {
                        openChat();
                    } else if (startConsultationButton.getText().toString().equals(getString(R.string.request_pending_answer))) {
                        dismiss();
                        doctorBioListener.onButtonClick(3);
                    } else {
                        startConsultation();
                    }

                });
            }
            else {
                startConsultationButton.setVisibility(View.GONE);
            }
        }
        else{
            // Logged-out users see the Join_the_community label set in
            // changeStartConsultationText, and a tap opens registration without closing the sheet.
            startConsultationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent myIntent = new Intent(mContext, RegisterActivity.class);
                    startActivity(myIntent);
                }
            });
        }
    }

    void FillDoctorInfo(View view) {
        ResponseTimeTextView.setText(doctorInfoModel.getTrt());
        PriceTextView.setText(doctorInfoModel.getPriceStr());
        DoctorNameTextView.setText(doctorInfoModel.getName());
        DoctorSpecialityTextView.setText(doctorInfoModel.getSpecialty());

        // The recommendation line is written only when the count is non-empty; otherwise the
        // layout's own text stays.
        if(doctorInfoModel.getRecommendedBy()!=null && !doctorInfoModel.getRecommendedBy().equals("")) {
            RecommendedTextView.setText("Recommended by "+doctorInfoModel.getRecommendedBy()+" Patients");
        }
        // A null or empty description hides the view and clears it, so no earlier text can show.
        if(doctorInfoModel.getDescription()!=null && doctorInfoModel.getDescription().length()>0) {
            DescriptionTextView.setVisibility(View.VISIBLE);
            DescriptionTextView.setText(doctorInfoModel.getDescription());
        }
        else {
            DescriptionTextView.setVisibility(View.GONE);
            DescriptionTextView.setText("");
        }
        if(doctorInfoModel.getProfilePicture()!=null) {


            // The thumbnail is loaded as a bitmap with a blur transform to fill the backdrop,
            // while the full-size picture goes into the main image; with no profile picture both
            // views keep their layout defaults.
            Glide.with(view).asBitmap().load(doctorInfoModel.getProfilePicture().getThumb()).transform(new BlurTransformation()).into(DoctorThmubImageView);

            DoctorThmubImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(view).load(doctorInfoModel.getProfilePicture().getOriginal()).into(DoctorImageView);

        }
        if (doctorInfoModel.getCountryName()!=null && doctorInfoModel.getCountryName().length()>0){
            countryNameTextView.setText(" "+doctorInfoModel.getCountryName());
            countryLayout.setVisibility(View.VISIBLE);
        }
        else
            countryLayout.setVisibility(View.GONE);

    }

    /**
     * The doctor id, the whole doctor model and the promo code go into the intent, and
     * AppActionsUtils launches it instead of startActivity, before the sheet closes.
     */
    void startConsultation() {
        Intent intent = new Intent(mContext, PreConsultActivity.class);
        intent.putExtra("doctorId", doctorInfoModel.getDoctorId());
        intent.putExtra("data", doctorInfoModel);
        intent.putExtra("promocode", promoCode);
        AppActionsUtils.getInstance().fireStartConsultation(mContext, intent);
        dismiss();
    }


    /**
     * Opens the chat for caseItem, passing its doctor, patient and case ids and names so the chat
     * screen needs no further lookup.
     */
    void openChat() {
        dismiss();
        Intent intent = new Intent(mContext, ConsultActivity.class);
        intent.putExtra("doctorId", caseItem.getDoctorId());
        intent.putExtra("doctorName", caseItem.getDoctorName());
        intent.putExtra("patientName", caseItem.getPatientName());
        intent.putExtra("caseId", caseItem.getCaseId());

        // The sender is whoever is signed in: if the stored profile id equals the case's doctor
        // id, for example both "d1", the doctor's thumb is sent as senderThumb and the patient's
        // as receiverThumb, otherwise the other way round.
        if (DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,
                "APP_PROFILE_ID_KEY").equals(caseItem.getDoctorId())) {
            intent.putExtra("senderThumb", caseItem.getDoctorThumb());
            intent.putExtra("receiverThumb", caseItem.getPatientThumb());
        }else  {
            intent.putExtra("senderThumb", caseItem.getPatientThumb());
            intent.putExtra("receiverThumb", caseItem.getDoctorThumb());
        }

        // Uses the activity context captured in onCreateView, since the sheet has already been
        // dismissed above.
        mContext.startActivity(intent);
    }
    void changeStartConsultationText() {
        if (DrappSharedClass.getInstance().isLoggedIn(mContext)) {
            // Logged-in users get a label from their cases with this doctor, matched on both
            // doctorId and patientId.
            FirebaseFirestore.getInstance().collection("cases")
                    .whereEqualTo("doctorId", doctorInfoModel.getDoctorId())
                    .whereEqualTo("patientId", patientId)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot snapshot) {
                    boolean sameDoctor = false;
                    if (snapshot != null) {
                        if (snapshot.getDocuments().size() > 0) {
                            for (int i = 0; i < snapshot.getDocuments().size(); i++) {
                                // caseItem is overwritten for each document until one sets
                                // sameDoctor; for example, with documents [Active rated,
                                // Requested], the first sets StartConsultation and the second sets
                                // request_pending_answer and stops the loop.
                                caseItem = new CaseModel(snapshot.getDocuments().get(i));
                                switch (caseItem.getCaseStatus()) {
                                    case Requested:
                                        startConsultationButton.setText(mContext.getString(R.string.request_pending_answer));
                                        sameDoctor = true;
                                        break;
                                    case Active:
                                    case StoppedByPatient:
                                    case Paid:
                                    case Billed:
                                        // An Active, StoppedByPatient, Paid or Billed case still
                                        // waiting for a rating means the chat can be reopened;
                                        // once rated, a new consultation is offered and the loop
                                        // keeps looking.
                                        if (caseItem.getRateStatus() == Enums.RateStatus.Pending) {
                                            startConsultationButton.setText(mContext.getString(R.string.GoToChat));
                                            sameDoctor = true;
                                        } else
                                            startConsultationButton.setText(mContext.getString(R.string.StartConsultation));
                                        break;
                                    // Any other status leaves the label as it was and moves on to
                                    // the next document.
                                    default:
                                        break;

                                }
                                if (sameDoctor)
                                    break;
                            }
                        } else {
                            // no case with this doctor yet
                            startConsultationButton.setText(mContext.getString(R.string.StartConsultation));
                        }
                    }
                }
            });
            // This runs right after get() is issued, before the result arrives, so an empty label
            // gets StartConsultation at once and the success callback may replace it later.
            if (startConsultationButton.getText().toString().equals("")) {
                startConsultationButton.setText(mContext.getString(R.string.StartConsultation));
            }
        } else {
            // Logged-out users always see the join label, which InitializeEvents maps to
            // registration.
            startConsultationButton.setText(mContext.getString(R.string.Join_the_community));
        }
    }
}
