/*
 * Shows one page of a promoted-doctor pager: the doctor's picture, name, specialty, response time
 * label and price from a PromotionInfoModel. Tapping the card opens the doctor's bio. The action
 * button opens a web page or the bio, or starts a consultation, depending on the promotion's
 * action type. For consultation actions, a Firestore listener on this patient's cases with the
 * doctor relabels the button and records caseItem, which the click handler uses to choose between
 * the chat and a new consultation. The listener is removed in onDestroyView.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Activities.PreConsultActivity;
import com.zalmerio.Activities.SendRequestActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.DoctorPricingModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.PriceModel;
import com.zalmerio.Models.PromotionInfoModel;
import com.zalmerio.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PromotionFragment extends BaseFragment implements DoctorBioListener {
    PromotionInfoModel item;
    AppCompatImageView profilePicture;
    AppCompatTextView doctorName, specialties, trt, price;
    AppCompatButton actionButton;
    /**
     * Set by the Firestore listener to the open case it stops at, or else to the last case
     * document examined. It stays null until a snapshot arrives, and stays null for logged-out
     * users.
     */
    CaseModel caseItem;
    /**
     * Kept so that onDestroyView can detach the listener.
     */
    ListenerRegistration casesListener;

    Context mContext;

    /**
     * onCreateView reads item fields with no null check, so pages are built through this
     * constructor.
     */
    public PromotionFragment(PromotionInfoModel item) {
        this.item = item;
    }

    /**
     * Leaves item null; onCreate removes a page recreated this way.
     */
    public PromotionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page the system recreates comes back through the empty constructor, without its
        // promotion. Home builds its pages again from the promotions it loads, so this one is
        // removed.
        if (savedInstanceState != null && item == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_promotion_view_pager_item, container, false);
        profilePicture = v.findViewById(R.id.profile_pic);
        doctorName = v.findViewById(R.id.name_text);
        specialties = v.findViewById(R.id.specialties_text);
        trt = v.findViewById(R.id.trt_text);
        price = v.findViewById(R.id.consultation_fees_text);
        actionButton = v.findViewById(R.id.action_button);
        mContext = getActivity();
        doctorName.setText(item.name);
        specialties.setText(item.specialty);
        trt.setText(item.trt);
        price.setText(item.getPriceStr());

        // A spinning placeholder with stroke width 5 and center radius 30, started so it animates
        // while Glide fetches the picture.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);

        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();


        // Only a non-empty original URL is loaded; otherwise the image view shows what the layout
        // provides.
        if(item.profilePicture != null && item.profilePicture.getOriginal() != null && item.profilePicture.getOriginal().length() > 0)
            Glide
                    .with(mContext)
                    .load(item.profilePicture.getOriginal())
                    .placeholder(circularProgressDrawable)
                    .into(profilePicture);


        // The whole card opens the bio whatever the action type.
        v.setOnClickListener(view -> {
            openDoctorBrief();
        });


        // Consultation actions get their label from the case lookup. All other types show the
        // promotion's own action title.
        if (item.getAppActionType() == Enums.AppActionType.StartCase || item.getAppActionType() == Enums.AppActionType.StartCaseWithDoctor) {

            changeStartConsultationText();
        }
        else
            actionButton.setText(item.actionTitle);


        actionButton.setOnClickListener(view -> {

            if(item.getAppActionType() == Enums.AppActionType.URL)
            {
                Intent i = new Intent(getActivity(), WebViewActivity.class);
                i.putExtra("Title", item.name);
                // actionValue holds the web address for URL actions and the doctor id for
                // DoctorProfile actions. Case creation and the case query also use it as the
                // doctor's id.
                i.putExtra("Url", item.actionValue);
                i.putExtra("WithButton", false);
                getActivity().startActivity(i);
            }

            if(item.getAppActionType() == Enums.AppActionType.DoctorProfile)
            {
                Intent intent = new Intent(getActivity(), DoctorBioActivity.class);
                intent.putExtra("DoctorId", item.actionValue);
                getActivity().startActivity(intent);
            }

            if(item.getAppActionType() == Enums.AppActionType.StartCase || item.getAppActionType() == Enums.AppActionType.StartCaseWithDoctor){

                // With no case known, including when the lookup has not yet returned, the tap
                // starts a new consultation.
                if (caseItem == null) {

                    openPreConsult();

                }
                else
                    switch (caseItem.getCaseStatus()) {

                        case Active:
                        case StoppedByPatient:
                        case Billed:
                        case Paid:

                            // An open case whose rating is still pending goes back to its chat. An
                            // open case already rated starts a new consultation.
                            if (caseItem.getRateStatus() == Enums.RateStatus.Pending) {
                                openChat();
                            }
                            else {
                                openPreConsult();
                            }
                            break;

                        // Statuses not listed here, including Requested, match no case and the tap
                        // does nothing.
                        case Rejected:
                        case Cancelled:
                            openPreConsult();
                            break;
                    }
            }
        });

        return v;
    }

    private void openDoctorBrief() {
        ExploreDoctorDataModel data = new ExploreDoctorDataModel();
        data.setDoctorId(item.doctorId);
        data.setName(item.name);
        ArrayList<DoctorPricingModel> doctorPricings = new ArrayList<>();

        // Each PriceModel is wrapped in a DoctorPricingModel, one for one.
        for(PriceModel priceModel : item.doctorPricings) {
            DoctorPricingModel doctorPricingModel = new DoctorPricingModel(priceModel);
            doctorPricings.add(doctorPricingModel);
        }

        data.setDoctorPricings(doctorPricings);
        data.setProfilePicture(item.profilePicture);
        data.setTrt(item.trt);
        data.setSpecialty(item.specialty);
        data.setDescription(item.description);
        String doctorId = data.getDoctorId();

        // The bio screen is opened keyed only by the doctor id under the DoctorId extra, the same
        // extra the DoctorProfile action uses.
        Intent intent = new Intent(mContext, DoctorBioActivity.class);
        intent.putExtra("DoctorId", doctorId);
        mContext.startActivity(intent);
    }

    private void openChat() {

        // Only reachable with a case, but guarded in case caseItem is null.
        if (caseItem != null) {

            Intent intent = new Intent(mContext, ConsultActivity.class);

            intent.putExtra("doctorId", caseItem.getDoctorId());
            intent.putExtra("doctorName", caseItem.getDoctorName());
            intent.putExtra("patientName", caseItem.getPatientName());
            intent.putExtra("caseId", caseItem.getCaseId());

            String patientProfileId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");

            // The stored profile id decides which side is the sender. If the signed-in profile is
            // the case's doctor, the doctor's thumbnail is the sender and the patient's is the
            // receiver; otherwise the roles swap.
            if (patientProfileId.equals(caseItem.getDoctorId())) {
                intent.putExtra("senderThumb", caseItem.getDoctorThumb());
                intent.putExtra("receiverThumb", caseItem.getPatientThumb());

            } else {
                intent.putExtra("senderThumb", caseItem.getPatientThumb());
                intent.putExtra("receiverThumb", caseItem.getDoctorThumb());

            }

            startActivity(intent);

        }


    }

    private void openPreConsult() {

        // The stored flag is compared with the string "true"; any other value sends a confirmation
        // request instead of continuing.
        if(!DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_EMAIL_CONFIRMED").equals("true"))
        {
            ((BaseActivity) getActivity()).sendConfirmation();
        }
        else if(item.promoCodeAmount == 100){
            ExploreDoctorDataModel doctorDataModel = new ExploreDoctorDataModel();
            doctorDataModel.setName(item.name);
            doctorDataModel.setTrt(item.trt);
            doctorDataModel.setProfilePicture(item.profilePicture);
            doctorDataModel.setDoctorId(item.doctorId);
            HashMap<String,String> map = new HashMap<>();
            map.put("DoctorName", item.name);
            // The tap is recorded with the doctor's name before the request is built.
            DrappEventsTracker.getInstance().trackEvent(mContext, DrappEvents.FreeConsultationConnectNowClicked, map);

            CreateCaseModel model = new CreateCaseModel();
            // The request carries no card, payment provider or wallet, zero processing fees and no
            // reconnect, together with the promotion's promo code and doctor id.
            model.setPatientProfileId("");
            model.setDoctorProfileId(item.actionValue);
            model.setPromocodeId(item.promocode);
            model.setCreditCardId(null);
            model.setPaymentProviderId(null);
            model.setWalletId(null);
            model.setReconnect(false);
            model.setProcessingFees(0.0);

            /// Free Consultation
            Intent intent = new Intent(mContext, SendRequestActivity.class);
            intent.putExtra("data", doctorDataModel);
            intent.putExtra("createCaseModel", model);
            intent.putExtra("isFreeConsultation", true);
            // The request screen opens only when notifications are enabled for the app.
            checkBeforeSendRequest(intent, mContext);

        }else {

            Intent i = new Intent(mContext, PreConsultActivity.class);
            i.putExtra("doctorId", item.doctorId);
            i.putExtra("promocode", item.promocode);
            // Other consultations go through AppActionsUtils with the doctor id and promo code as
            // extras.
            AppActionsUtils.getInstance().fireStartConsultation(mContext, i);
        }

    }

    void checkBeforeSendRequest(Intent intent, Context context) {
        boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

        // The context must be a BaseActivity for the alert cast. On this path the request intent
        // is not started, so the user must tap again after enabling notifications.
        if (!notificationsEnabled) {
            ((BaseActivity) context).showDrappAlert(context.getString(R.string.allow_notifications), context.getString(R.string.enable_notification), context.getString(R.string.go_to_settings), context.getString(R.string.cancel), new AlertResult() {
                @Override
                public void onOkClicked() {

                    Intent settingsIntent = new Intent();
                    // Opens this app's details page in system settings, where notifications can be
                    // switched on. Cancel does nothing.
                    settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    settingsIntent.setData(uri);
                    context.startActivity(settingsIntent);
                }

                @Override
                public void onCancelClicked() {

                }
            });
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Required by DoctorBioListener; this page does not react to either callback.
     */
    @Override
    public void onButtonClick(int type) {

    }

    @Override
    public void onMoreClick(String data) {

    }

    void changeStartConsultationText() {
        String patientId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");

        if (DrappSharedClass.getInstance().isLoggedIn(mContext)) {
            // The listener fires on every change to the matching cases, so the label tracks status
            // changes live while the view exists.
            casesListener = FirebaseFirestore.getInstance().collection("cases")
                    .whereEqualTo("doctorId", item.actionValue)
                    .whereEqualTo("patientId", patientId)
                    .addSnapshotListener((snapshots, e) -> {

                        // Also covers an error delivery, where snapshots is null.
                        if (snapshots == null || snapshots.getDocuments().size() <= 0) {
                            actionButton.setText(getString(R.string.StartConsultation));
                            return;
                        }

                        // stop at the first case that is still open
                        boolean isCaseFound = false;
                        // Scans cases in snapshot order and stops at the first Requested case or
                        // open case with a pending rating. For example, documents Cancelled,
                        // Requested, Active first set Start Consultation, then set the pending
                        // label and stop, leaving caseItem on the Requested case.
                        for (int i = 0; i < snapshots.getDocuments().size(); i++) {
                            caseItem = new CaseModel(snapshots.getDocuments().get(i));

                            switch (caseItem.getCaseStatus()) {

                                case Active:
                                case StoppedByPatient:
                                case Billed:
                                case Paid:

                                    if (caseItem.getRateStatus() == Enums.RateStatus.Pending) {

                                        actionButton.setText(getString(R.string.GoToChat));
                                        isCaseFound = true;
                                    } else {

                                        actionButton.setText(getString(R.string.StartConsultation));
                                    }


                                    break;

                                case Requested:

                                    actionButton.setText(getString(R.string.request_pending_answer));

                                    isCaseFound = true;
                                    break;

                                default:
                                    actionButton.setText(getString(R.string.StartConsultation));
                                        break;

                            }

                            if (isCaseFound) {
                                break;
                            }
                        }
                    });

            // Runs right after registration. If the button is still blank, it gets the default
            // label until a snapshot relabels it.
            if (actionButton.getText().toString().equals("")) {
                actionButton.setText(getString(R.string.StartConsultation));
            }
        } else {
            // Logged-out users get no listener, so caseItem stays null and a tap goes to
            // openPreConsult.
            actionButton.setText(getString(R.string.Join_the_community));
        }
    }

    @Override
    public void onDestroyView() {
        // Detached here so that snapshots no longer write to a destroyed view. The field is
        // cleared so a second call does nothing.
        if (casesListener != null) {
            casesListener.remove();
            casesListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Set<String> set = new HashSet<>();
        // Tags this screen as "Promotion Screen" for MoEngage in-app message targeting.
        set.add("Promotion Screen");
        MoEInAppHelper.getInstance().setInAppContext(set);
    }
}
