/*
 * Drives a settings-style expandable menu in which each MoreModal in the supplied list becomes a
 * group row and each of its MoreDetailModal entries becomes a child row. A group row uses one of
 * two layouts: a plain action row when isChildUI is set, or an expandable header otherwise, whose
 * taps go to the MoreGroupListener first. Every tap, on a group or a child, ends in
 * handleActionClicked. That method maps the item's DoctorMoreItemAction to starting a screen, a
 * share chooser, an email verification request, logout or a language switch. Several branches read
 * values saved through DrappSharedClass, and some cast the Context to BaseActivity, so those
 * actions need a BaseActivity context.
 */
package com.zalmerio.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zalmerio.Activities.AccountSettingActivity;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ChatSettingsActivity;
import com.zalmerio.Activities.CustomerSupportActivity;
import com.zalmerio.Activities.ExploreBeforeLoginActivity;
import com.zalmerio.Activities.FAQActivity;
import com.zalmerio.Activities.FavoriteDoctorActivity;
import com.zalmerio.Activities.InviteActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.MyPlanActivity;
import com.zalmerio.Activities.MyPlanChoiceActivity;
import com.zalmerio.Activities.OurSupportersActivity;
import com.zalmerio.Activities.PartnerForLifeJoinedActivity;
import com.zalmerio.Activities.PartnerForLifeNotJoinedActivity;
import com.zalmerio.Activities.PartnerForLifePatientActivity;
import com.zalmerio.Activities.PatientInsuranceActivity;
import com.zalmerio.Activities.PaymentMethodsActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Asynctasks.VerifyEmailAsyncTask;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.MoreGroupListener;
import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.MoreDetailModal;
import com.zalmerio.Models.MoreModal;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MoreExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, read and write shared preferences, and start every screen; some
     * actions cast it to BaseActivity.
     */
    Context context;
    MoreGroupListener moreGroupListener;
    /**
     * Held by reference and read on every adapter call, so the caller's list is the single source
     * of groups and children.
     */
    List<MoreModal> listMore;

    /**
     * Only passed on to the logout confirmation, alongside context.
     */
    Activity activity;

    /**
     * Stores the references as given; nothing is copied or validated here.
     */
    public MoreExpandableAdapter(Context context, Activity activity, List<MoreModal> listMore, MoreGroupListener moreGroupListener) {
        this.context = context;
        this.listMore = listMore;
        this.moreGroupListener = moreGroupListener;
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return this.listMore.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group whose detail list is null reports zero children, so expanding it shows nothing
        // instead of failing.
        int size = 0;
        if (listMore.get(i).getListDetail() != null) {
            size = this.listMore.get(i).getListDetail().size();
        }
        return size;
    }

    @Override
    public Object getGroup(int i) {
        return listMore.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Assumes a non-null detail list; the list view only asks for positions below
        // getChildrenCount, which is zero when the list is null.
        return listMore.get(i).getListDetail().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // The group id comes from the model, while child ids below are just positions, which is
        // why hasStableIds reports false.
        return listMore.get(i).getId();
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // A new layout is inflated on every call and the passed-in view is not reused, since a
        // group can take either of two layouts depending on isChildUI.
        MoreModal moreModal = (MoreModal) getGroup(i);
        // Action-style group, drawn with the child row layout: a tap runs the group's action
        // directly and never reaches the expand listener.
        if (moreModal.isChildUI()) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.more_detail_recycler_view_layout, viewGroup, false);
            AppCompatTextView MoreDetailTitleTextView = view.findViewById(R.id.MoreDetailTitleTextView);
            CardView ChildCardView = view.findViewById(R.id.ChildCardView);
            AppCompatButton LanguageButton = view.findViewById(R.id.LanguageButton);
            AppCompatImageView MoreDetailArrowImageView = view.findViewById(R.id.MoreDetailArrowImageView);
            MoreDetailTitleTextView.setText(moreModal.getTitle());
            CardView NotifyCardView = view.findViewById(R.id.NotifyCardView);
            AppCompatImageView ArrowImageView = view.findViewById(R.id.MoreDetailArrowImageView);
            // Reset the badge and arrow first, so the checks below start from the default state of
            // badge hidden and arrow shown.
            NotifyCardView.setVisibility(View.GONE);
            ArrowImageView.setVisibility(View.VISIBLE);
            // A non-empty button title swaps the trailing arrow for LanguageButton; a null or
            // empty title keeps the arrow.
            if (moreModal.getButtonTitle() != null && !moreModal.getButtonTitle().isEmpty()) {
                LanguageButton.setVisibility(View.VISIBLE);
                MoreDetailArrowImageView.setVisibility(View.GONE);
            } else {
                LanguageButton.setVisibility(View.GONE);
                MoreDetailArrowImageView.setVisibility(View.VISIBLE);
            }
            ChildCardView.setOnClickListener(view1 -> {
                handleGroupClicked(moreModal);
            });
            // For the VerifyEmail row, the notification badge replaces the arrow whenever the
            // stored APP_EMAIL_CONFIRMED value is anything other than the string "true".
            if (moreModal.getAction() == Enums.DoctorMoreItemAction.VerifyEmail) {
                if (!DrappSharedClass.getInstance().getSharedPreferencesValue(this.context, "APP_EMAIL_CONFIRMED").equals("true")) {
                    NotifyCardView.setVisibility(View.VISIBLE);
                    ArrowImageView.setVisibility(View.GONE);
                }
            }
        } else {
            // Header-style group: a tap reports the position and row view to the
            // MoreGroupListener, then runs the group's own action.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.more_recucler_view_layout, viewGroup, false);
            AppCompatTextView MoreTitleTextView = view.findViewById(R.id.MoreTitleTextView);
            AppCompatImageView LineImageView = view.findViewById(R.id.LineImageView);
            RelativeLayout ListenerRelativeLayout = view.findViewById(R.id.ListenerRelativeLayout);
            CardView NotifyCardView = view.findViewById(R.id.NotifyCardView);
            LinearLayoutCompat DetailLayout = view.findViewById(R.id.DetailLayout);
            // The lambda can only capture effectively final locals, and view was reassigned above,
            // so a final copy is made for OnExpand.
            View finalView = view;
            ListenerRelativeLayout.setOnClickListener(view12 -> {
                moreGroupListener.OnExpand(i, finalView);
                // Looks the model up again at click time by position. An action the switch does
                // not handle falls to the default case, so the tap only notifies the listener.
                handleGroupClicked(listMore.get(i));
            });
            NotifyCardView.setVisibility(View.GONE);
            // The AccountSetting header shows the same unconfirmed-email badge as the VerifyEmail
            // row, without hiding any arrow.
            if (moreModal.getAction() == Enums.DoctorMoreItemAction.AccountSetting) {
                if (!DrappSharedClass.getInstance().getSharedPreferencesValue(this.context, "APP_EMAIL_CONFIRMED").equals("true")) {
                    NotifyCardView.setVisibility(View.VISIBLE);
                }
            }
            // The detail area is shown only when the group has at least one child; a null or empty
            // list hides it.
            if (moreModal.getListDetail() != null && !moreModal.getListDetail().isEmpty() && moreModal.getListDetail().size() > 0) {
                DetailLayout.setVisibility(View.VISIBLE);
            } else {
                DetailLayout.setVisibility(View.GONE);
            }
            MoreTitleTextView.setText(moreModal.getTitle());
            // With no icon drawable, the image view keeps whatever the layout defines.
            if (moreModal.getIconDrawable() != null) {
                LineImageView.setImageDrawable(moreModal.getIconDrawable());
            }
            // Red titles mark items flagged by isRedColor; all others use Gray_One.
            if (moreModal.isRedColor()) {
                MoreTitleTextView.setTextColor(context.getColor(R.color.Red));
            } else {
                MoreTitleTextView.setTextColor(context.getColor(R.color.Gray_One));
            }
        }
        return view;
    }

    @Override
    public View getChildView(int parentPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            // Unlike groups, child rows reuse convertView because every child has the same layout.
            final MoreDetailModal moreDetailModal = (MoreDetailModal) getChild(parentPosition, childPosition);
            if (convertView == null) {
                convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.more_detail_recycler_view_layout, parent, false);
            }
            AppCompatTextView MoreDetailTitleTextView = convertView.findViewById(R.id.MoreDetailTitleTextView);
            CardView ChildCardView = convertView.findViewById(R.id.ChildCardView);
            MoreDetailTitleTextView.setText(moreDetailModal.getMoreDetailTitle());
            // The listener is replaced on every bind, so a recycled row always runs the action of
            // the child it currently shows.
            ChildCardView.setOnClickListener(view -> {
                handleItemClicked(moreDetailModal);
            });
        } catch (Exception ignored) {
            return null;
        }
        return convertView;
    }

    private void handleItemClicked(MoreDetailModal moreDetailModal) {
        handleActionClicked(moreDetailModal.getAction());
    }

    private void handleGroupClicked(MoreModal moreModal) {
        handleActionClicked(moreModal.getAction());
    }

    /**
     * Central dispatcher for group and child taps. The action must not be null, because a switch
     * on a null enum throws NullPointerException. Actions without a case are ignored.
     */
    private void handleActionClicked(Enums.DoctorMoreItemAction action) {
        Intent intent;
        String BioURL;
        String TheSubject;
        switch (action) {
            case ShareDrapp:
                shareDrapp();
                break;
            case InviteContacts:
                inviteContacts();
                break;
            case ChangeLanguage:
                changeLanguage();
                break;
            case Supporters:
                intent = new Intent(context, OurSupportersActivity.class);
                context.startActivity(intent);
                break;
            case ShareBio:
                // Shares the stored bio URL as plain text. The URL is the subject and the chooser
                // title, and the body is a sentence that ends with it.
                BioURL = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_DOCTOR_BIO_URL_KEY");
                intent = new Intent(Intent.ACTION_SEND);
                TheSubject = "You can find my bio at " + BioURL;
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, BioURL);
                intent.putExtra(Intent.EXTRA_TEXT, TheSubject);
                context.startActivity(Intent.createChooser(intent, BioURL));
                break;
            case Privacy:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("Title", context.getString(R.string.privacy_policy));
                intent.putExtra("Url", Constants.getPrivacyPolicyLink());
                // All three web pages (privacy, terms, service agreement) open WebViewActivity
                // with a title, a URL and WithButton set to false.
                intent.putExtra("WithButton", false);
                context.startActivity(intent);
                break;
            case Terms:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("Title", context.getString(R.string.TermsAndConditions));
                intent.putExtra("Url", Constants.getTermsAndConditionLink());
                intent.putExtra("WithButton", false);
                context.startActivity(intent);
                break;
            case ServiceAgreement:
                // The service agreement page is personalised by appending the stored
                // APP_USER_ID_KEY value as the doctorId query parameter.
                String doctorId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_USER_ID_KEY");
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("Title", context.getString(R.string.Physician_Service_Agreement));
                intent.putExtra("Url", "https://website.example/legal/psa?app=1&doctorId=" + doctorId);
                intent.putExtra("WithButton", false);
                context.startActivity(intent);
                break;
            case DoctorHub:
                doctorHub();
                break;
            case PaymentMethods:
                intent = new Intent(context, PaymentMethodsActivity.class);
                context.startActivity(intent);
                break;
            case FAQ:
                intent = new Intent(context, FAQActivity.class);
                context.startActivity(intent);
                break;
            case AccountSetting:
                intent = new Intent(context, AccountSettingActivity.class);
                context.startActivity(intent);
                break;
            case Logout:
                // Logout is delegated entirely to DrappSharedClass, which receives both the
                // context and the activity.
                DrappSharedClass.getInstance().logoutWithConfirmation(context, activity);
                break;
            case VerifyEmail:
                verifyEmail();
                break;
            case CustomerSupport:
                intent = new Intent(context, CustomerSupportActivity.class);
                context.startActivity(intent);
                break;
            case MyPlan:
                myPlan();
                break;
            case ReferralProgram:
                DoctorReferralProgram();
                break;
            case MyFavoriteDoctors:
                intent = new Intent(context, FavoriteDoctorActivity.class);
                context.startActivity(intent);
                break;
            case BackUpKeys:
                backUpKeys();
                break;
            default:
                break;
        }

    }

    private void backUpKeys() {
        Intent intent = new Intent(context, ChatSettingsActivity.class);
        context.startActivity(intent);
    }

    private void inviteContacts() {
        Intent intent;
        // Doctors always get InviteActivity. Patients get PartnerForLifePatientActivity only when
        // the stored APP_REFERRAL_PROGRAM_KEY flag is true, and InviteActivity otherwise.
        if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
            intent = new Intent(context, InviteActivity.class);
        } else {
            boolean IsInPartnerForLife = DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(context, "APP_REFERRAL_PROGRAM_KEY");
            if (!IsInPartnerForLife) {
                intent = new Intent(context, InviteActivity.class);
            } else {
                intent = new Intent(context, PartnerForLifePatientActivity.class);
            }
        }
        context.startActivity(intent);
    }

    private void myPlan() {
        Gson gson = new GsonBuilder().create();
        Type listType = new TypeToken<PatientInfoModel>() {
        }.getType();
        // Reads the patient profile JSON saved in preferences and parses it with Gson into a
        // PatientInfoModel.
        String patientProfile = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "PATIENT_PROFILE_KEY");

        PatientInfoModel patientInfoModel = gson.fromJson(patientProfile, listType);
        Intent intent;
        // The plan type is stored as an enum ordinal. A profile whose planType equals NotSet's
        // ordinal goes to plan choice, manual insurance goes to PatientInsuranceActivity, and
        // everything else, including a profile that parses to null, opens MyPlanActivity.
        if (patientInfoModel != null && patientInfoModel.getPlanType() == Enums.PatientPlanType.NotSet.ordinal()) {
            intent = new Intent(this.context, MyPlanChoiceActivity.class);
        } else if (patientInfoModel != null && patientInfoModel.getInsuranceInfo() != null && patientInfoModel.getInsuranceInfo().isManual()) {
            intent = new Intent(this.context, PatientInsuranceActivity.class);
        } else {
            intent = new Intent(this.context, MyPlanActivity.class);
        }
        context.startActivity(intent);
    }

    private void DoctorReferralProgram() {
        Intent intent;
        // Requires context to be a BaseActivity with a loaded doctor profile; the membership flag
        // picks the joined or not-joined screen.
        if (((BaseActivity) context).getDoctorProfile().isDoctorInReferralProgram()) {
            intent = new Intent(context, PartnerForLifeJoinedActivity.class);
        } else {
            intent = new Intent(context, PartnerForLifeNotJoinedActivity.class);
        }
        context.startActivity(intent);
    }

    private void doctorHub() {
        Intent intent = new Intent(context, ExploreBeforeLoginActivity.class);
        context.startActivity(intent);
    }

    private void verifyEmail() {
        // Runs the verification request as an AsyncTask and shows the outcome on the UI thread via
        // BaseActivity.runOnUiThread, because the callbacks may arrive on another thread.
        new VerifyEmailAsyncTask(context, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The success result is cast to String and shown in an invite-status bottom sheet
                // whose onSuccess does nothing.
                String message = (String) result;
                ((BaseActivity) context).runOnUiThread(() -> {
                    BottomSheetInviteStatus bottomSheetInviteStatus = new BottomSheetInviteStatus(context, true, message, new RequestResult() {
                        @Override
                        public void onSuccess() {

                        }
                    });
                    bottomSheetInviteStatus.show(((BaseActivity) context).getSupportFragmentManager(), null);
                });
            }

            // On error, the MessageBody entry of the error map is toasted; that entry must be
            // present, or calling toString on it throws.
            @Override
            public void onError(HashMap<String, Object> errorBody) {
                ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, errorBody.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Builds a plain-text share whose subject and chooser title are the app's store URL, and whose
     * body is a sentence ending with that URL.
     */
    private void shareDrapp() {
        String appURL = "https://play.google.com/store/apps/details?id=com.zalmerio";
        String shareBody = "Check out ClinicApp for online consultations at " + appURL;
        android.content.Intent sharingIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appURL);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, appURL));
    }

    private void changeLanguage() {
        // Toggles between Arabic and English
        String isArabic = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_LANGUAGE");
        // The language flips based on the stored value: a stored value containing "ar" becomes
        // "en", and any other value, for example "en", becomes "ar".
        String Language = "en";
        if (!isArabic.contains("ar"))
            Language = "ar";

        // The new value is saved before the remote update below, which reads it back from
        // preferences.
        DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_LANGUAGE", Language);

        Locale myLocale = new Locale(Language);
        // Sets the process default locale and updates the locale and layout direction on the
        // resources' Configuration object, so right-to-left applies for Arabic.
        Locale.setDefault(myLocale);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();

        config.setLocale(myLocale);
        config.setLayoutDirection(myLocale);

        // Syncs preferredLang to the signed-in user's document in the Firestore users collection;
        // the step is skipped when no user is signed in.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).update("preferredLang", DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_LANGUAGE"));
        }

        Intent intent = new Intent(context, MainActivity.class);
        // Clears the whole task and relaunches MainActivity, so every screen is rebuilt under the
        // new language; finishAffinity requires context to be a BaseActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ((BaseActivity) context).finishAffinity();
        context.startActivity(intent);

    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are never selectable through the list; their taps are handled by each row's own
        // card listener instead.
        return false;
    }
}
