/*
 * Shows a doctor's consultation cases in two tabs, Active and Waiting Room, kept live by two
 * Firestore snapshot listeners. onStart goes through FireStoreManager.loginWithListener to attach
 * listeners on "cases" for this doctor and on "fastresponse" requests in Sent status sent to this
 * doctor, and onStop detaches them. Each case change updates the master list cases and is then
 * placed into activeCases or waitingRoomCases, the lists given to the two DoctorCasesAdapter
 * instances, while the choice button swaps which adapter the RecyclerView shows. Badges, the
 * empty-state layout and the banner list are recomputed from those lists after changes. On
 * creation it also loads banners and the doctor profile, and shows a one-time tutorial that leads
 * into a status card chosen by the stored profile status.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.DoctorPreApprovalActivity;
import com.zalmerio.Activities.InviteActivity;
import com.zalmerio.Activities.PartnerForLifeJoinedActivity;
import com.zalmerio.Activities.PartnerForLifeNotJoinedActivity;
import com.zalmerio.Adapters.DoctorCasesAdapter;
import com.zalmerio.Adapters.PatientHomeRecyclerViewAdapter;
import com.zalmerio.Adapters.RegisterTypeViewPagerAdapter;
import com.zalmerio.Asynctasks.AutoCompleteEPrescriptionAsyncTask;
import com.zalmerio.Asynctasks.BannerDoctorAsyncTask;
import com.zalmerio.Asynctasks.GetDoctorProfileDataAsyncTask;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.BadgeListener;
import com.zalmerio.Interfaces.CaseUnreadCountListener;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Interfaces.DoctorCasesAdapterListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AutoCompleteEPrescriptionModel;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.ExploreModel;
import com.zalmerio.Models.FastResponseCaseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Implements the tab callbacks of the choice button (FirstButtonClick, SecondButtonClick), the
 * unread-count callbacks raised by the adapters, case acceptance from the adapter listener, and
 * the explore callback of the banner adapter.
 */
public class DoctorHomeFragment extends BaseFragment implements DrappChoiceButton.IDrappChoiceButton, CaseUnreadCountListener, DoctorCasesAdapterListener, PatientHomeRecyclerViewAdapter.IPatientExplore {

    View view;
    Context mContext;
    public DrappChoiceButton doctorCasesChoiceButton;
    LinearLayoutCompat noResultFoundLayout;
    AppCompatTextView noResultTextView;
    AppCompatImageView noResultImageView;
    CardView doctorStatusCardView;
    LinearLayoutCompat approvedLayout, pendingLayout;
    AppCompatTextView approvedTextView, uploadDocumentTextView;
    RelativeLayout searchLayout, notActiveLayout;
    RecyclerView recyclerView, bannerRecyclerView;
    DrappEditText searchEditText;
    AppCompatImageView filterImageView;
    /**
     * Receives the total badge, unread active cases plus waiting items; it may stay null, and
     * every use checks for that.
     */
    BadgeListener badgeListener;

    /**
     * Must be called by the host for the total badge to be reported; without it only the choice
     * button's own badges update.
     */
    public void setListener(BadgeListener badgeListener) {
        this.badgeListener = badgeListener;
    }

    /**
     * Held so onStop can detach both Firestore listeners; each is null whenever it is not
     * attached.
     */
    ListenerRegistration casesListener, fastResponseListener;
    /**
     * activeAdapter gets an empty fast-response list, while waitingRoomAdapter shares
     * fastResponseCases, so fast-response requests only ever appear in the Waiting Room tab.
     */
    DoctorCasesAdapter activeAdapter;
    DoctorCasesAdapter waitingRoomAdapter;
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Every case document delivered for this doctor, whatever its status. The three lists below
     * are changed in place with add, set, remove, clear and addAll, never reassigned, so the
     * objects handed to the adapter constructors are the ones that keep changing.
     */
    ArrayList<CaseModel> cases = new ArrayList<>();
    ArrayList<FastResponseCaseModel> fastResponseCases = new ArrayList<>();
    ArrayList<CaseModel> waitingRoomCases = new ArrayList<>();
    ArrayList<CaseModel> activeCases = new ArrayList<>();
    DrappButton doctorDocument;

    /**
     * Starts as Active to match the adapter first set on the RecyclerView; it chooses which list
     * drives the empty state and banner and which adapter gets notified.
     */
    Enums.DoctorCasesFilter currentFilter = Enums.DoctorCasesFilter.Active;
    /**
     * Last value from onUnreadCasesCountChanged, kept so reloadBadges can add it to the waiting
     * count.
     */
    int unreadCasesCount = 0;

    /**
     * Views are bound before the adapters are set; the profile request then starts asynchronously
     * while the tutorial or status card is shown right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_doctor_home, container, false);
        // The hosting activity is kept as the context; showDoctorStatus and
        // showBottomSheetPartnerForLife cast it to BaseActivity, so the host must be a
        // BaseActivity.
        mContext = getActivity();
        initializeControls();

        // Both adapters start with the Active filter; the waiting room adapter's filter is
        // switched in SecondButtonClick.
        activeAdapter = new DoctorCasesAdapter(mContext, activeCases, new ArrayList<>(), currentFilter, this, this);
        waitingRoomAdapter = new DoctorCasesAdapter(mContext, waitingRoomCases, fastResponseCases, currentFilter, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(activeAdapter);
        getDoctorData();
        showTutorial();
        return view;
    }

    /**
     * The tutorial shows while the per-user flag is anything other than "false". Every way out of
     * it, Next on the last page, Skip, or the flag already being "false", ends in
     * showDoctorStatus.
     */
    public void showTutorial() {

        String appUserId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_USER_ID_KEY");

        // The preference key is the stored user id value itself, so each user signing in on the
        // device has a separate tutorial flag.
        String tutorialFlag = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, appUserId );
        if ( !tutorialFlag.equals("false")) {

            // The flag is written before the dialog is built and shown, so the tutorial is not
            // offered again even if showing it fails below.
            DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, appUserId, "false");

            AlertDialog dialog  = new AlertDialog.Builder(mContext).create();

            View viewChild = getLayoutInflater().inflate(R.layout.tutorial_layout, null);
            dialog.setView(viewChild);

            // A transparent window lets the tutorial layout's own shape show instead of the
            // default dialog background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            AppCompatTextView skipTutorialTextView = viewChild.findViewById(R.id.SkipTutorialTextView);
            ViewPager2 tutorialViewPager = viewChild.findViewById(R.id.TutorialViewPager);
            LinearLayoutCompat previousLayout = viewChild.findViewById(R.id.PreviousLayout);
            LinearLayoutCompat nextLayout = viewChild.findViewById(R.id.NextLayout);
            ProgressBar prbFirstPage = viewChild.findViewById(R.id.PrbFirstPage);
            ProgressBar prbSecondPage = viewChild.findViewById(R.id.PrbSecondPage);
            ProgressBar prbThird = viewChild.findViewById(R.id.Prb_third);
            ProgressBar prbForth = viewChild.findViewById(R.id.PrbForth);

            // Four pages with indexes 0 to 3; the literal 3 in the click handlers below is the
            // last page.
            List<Fragment> fragmentsList = new ArrayList<>();
            fragmentsList.add(new TutorialFragment(0));
            fragmentsList.add(new TutorialFragment(1));
            fragmentsList.add(new TutorialFragment(2));
            fragmentsList.add(new TutorialFragment(3));

            tutorialViewPager.setAdapter(new RegisterTypeViewPagerAdapter(getActivity(), fragmentsList));

            // Goes back one page unless already on page 0, then resets the skip label and the
            // progress bars for the page now showing.
            previousLayout.setOnClickListener(view -> {
                if (tutorialViewPager.getCurrentItem() > 0)
                    tutorialViewPager.setCurrentItem( tutorialViewPager.getCurrentItem()  - 1);

                // On the last page the skip label is blanked; on every other page it reads
                // skip_tutorial.
                if (tutorialViewPager.getCurrentItem() == 3) {
                    skipTutorialTextView.setText("");
                } else {
                    skipTutorialTextView.setText(getActivity().getString(R.string.skip_tutorial));
                }
                // prbFirstPage is never passed in, so the first bar keeps its layout value on
                // every page.
                tutorialProgress(tutorialViewPager.getCurrentItem(),
                        prbSecondPage,
                        prbThird,
                        prbForth);

            });

            // On pages 0 to 2 Next advances; on page 3 it closes the dialog and shows the status
            // card. Example: from page 2 Next moves to page 3, the label is blanked and all three
            // passed bars go to 100.
            nextLayout.setOnClickListener(view1 -> {
                if (tutorialViewPager.getCurrentItem() < 3)
                    tutorialViewPager.setCurrentItem(tutorialViewPager.getCurrentItem() + 1);
                else {
                    dialog.dismiss();
                    showDoctorStatus();
                }

                if (tutorialViewPager.getCurrentItem() == 3) {
                    skipTutorialTextView.setText("");
                } else {
                    skipTutorialTextView.setText(getActivity().getString(R.string.skip_tutorial));
                }
               tutorialProgress(tutorialViewPager.getCurrentItem(),
                       prbSecondPage,
                       prbThird,
                       prbForth);
            });

            // Skip closes the dialog in all cases, but the event sent depends on the page:
            // CompleteTutorial on the last page, SkipTutorial anywhere else.
            skipTutorialTextView.setOnClickListener(view12 -> {
                dialog.dismiss();
                showDoctorStatus();
                if (tutorialViewPager.getCurrentItem() == 3){
                    HashMap<String,String> additionalProperties = new HashMap<>();
                    DrappEventsTracker.getInstance().trackEvent(mContext,DrappEvents.CompleteTutorial,additionalProperties);
                }else {
                    HashMap<String,String> additionalProperties = new HashMap<>();
                    DrappEventsTracker.getInstance().trackEvent(mContext,DrappEvents.SkipTutorial,additionalProperties);
                }
            });

            // With cancel disabled, back and outside taps cannot close the dialog, leaving Next on
            // the last page and Skip as the only exits.
            dialog.setCancelable(false);

            // Any exception thrown by show is printed and swallowed.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showDoctorStatus();
        }

    }

    /**
     * Fills the bars cumulatively: the second, third and fourth bars are at 100 once position is
     * at least 1, 2 and 3, and 0 otherwise. Example: position 2 gives 100, 100, 0. A position
     * outside 0 to 3 leaves all bars unchanged.
     */
    void tutorialProgress(int position, ProgressBar prbSecondPage, ProgressBar prgThird, ProgressBar prbForth) {
        if (position == 0) {

            prbSecondPage.setProgress(0);
            prgThird.setProgress(0);
            prbForth.setProgress(0);
        }
        if (position == 1) {

            prbSecondPage.setProgress(100);
            prgThird.setProgress(0);
            prbForth.setProgress(0);
        }
        if (position == 2) {

            prbSecondPage.setProgress(100);
            prgThird.setProgress(100);
            prbForth.setProgress(0);

        }
        if (position == 3) {

            prbSecondPage.setProgress(100);
            prgThird.setProgress(100);
            prbForth.setProgress(100);
        }
    }

    /**
     * Every resume sets the MoEngage in-app context to the single screen name "Doctor Home
     * Screen".
     */
    @Override
    public void onResume() {
        super.onResume();
        Set<String> screenNames = new HashSet<>();
        screenNames.add("Doctor Home Screen");
        MoEInAppHelper.getInstance().setInAppContext(screenNames);

    }

    /**
     * Must run after view is inflated; it binds every view, attaches the search and tab events,
     * and starts the banner request.
     */
    void initializeControls() {
        recyclerView = view.findViewById(R.id.CasesRecyclerView);
        bannerRecyclerView = view.findViewById(R.id.BannerRecyclerView);
        doctorCasesChoiceButton = view.findViewById(R.id.DoctorCasesChoiceButton);
        noResultFoundLayout = view.findViewById(R.id.NoResultFoundLayout);
        noResultTextView = view.findViewById(R.id.NoResultTextView);
        noResultImageView = view.findViewById(R.id.NoResultImageView);
        doctorStatusCardView = view.findViewById(R.id.DoctorStatusCardView);
        approvedLayout = view.findViewById(R.id.ApprovedLayout);
        notActiveLayout = view.findViewById(R.id.NotActiveLayout);
        pendingLayout = view.findViewById(R.id.PendingLayout);
        uploadDocumentTextView = view.findViewById(R.id.UploadDocumentTextView);
        approvedTextView = view.findViewById(R.id.ApprovedTextView);
        searchLayout = view.findViewById(R.id.SearchLayout);
        searchEditText = view.findViewById(R.id.SearchEditText);
        filterImageView = view.findViewById(R.id.FilterImageView);
        initializeEvents();
        getBannerData();
    }

    /**
     * Switches to the Waiting Room tab through the choice button; a call before onCreateView has
     * bound the button does nothing.
     */
    public void setWaitingRoom() {
        if (doctorCasesChoiceButton != null) {
            doctorCasesChoiceButton.setSecondButtonClick();
        }
    }

    /**
     * Loads banners in the background. When the response holds at least one banner, the single
     * ExploreModel is wrapped in a one-item list for PatientHomeRecyclerViewAdapter; cancel and
     * error leave the banner list as it was.
     */
    void getBannerData() {
        BannerDoctorAsyncTask task = new BannerDoctorAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                ExploreModel exploreModel = (ExploreModel) result;

                if (exploreModel != null && exploreModel.getBannersData() != null && exploreModel.getBannersData().size() > 0) {

                    ArrayList<ExploreModel> exploreModelArrayList = new ArrayList<>();
                    exploreModelArrayList.add(exploreModel);

                    PatientHomeRecyclerViewAdapter patientHomeAdapter = new PatientHomeRecyclerViewAdapter(getActivity(),mContext, false, exploreModelArrayList,
                            DoctorHomeFragment.this, new DoctorBioListener() {
                        @Override
                        public void onButtonClick(int itemPosition) {
                        }

                        @Override
                        public void onMoreClick(String doctorId) {
                        }
                    });

                    bannerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    bannerRecyclerView.setAdapter(patientHomeAdapter);
                }
                // Runs after every response, including one with no banners, so visibility always
                // follows the current tab's item count.
                checkBannerVisibility();
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(HashMap<String, Object> errors) {

            }
        });
        task.execute((Void) null);
    }

    /**
     * Each keystroke filters both adapters, not only the visible one.
     */
    void initializeEvents() {
        doctorCasesChoiceButton.setEventHandler(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                activeAdapter.getFilter().filter(charSequence);
                waitingRoomAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The stored status string picks the layout: "1" not active, "2" approved, "3" pending, while
     * "4" hides all three layouts but leaves the card visible. A null or empty status skips the
     * card. Every call, whatever the status, ends with the partner-for-life check.
     */
    public void showDoctorStatus() {
        String doctorStatus = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_STATUS_KEY");
        if (doctorStatus != null && doctorStatus.length() > 0) {
            doctorStatusCardView.setVisibility(View.VISIBLE);
            switch (doctorStatus) {
                case "1":// Not Active
                    approvedLayout.setVisibility(View.GONE);
                    notActiveLayout.setVisibility(View.VISIBLE);
                    pendingLayout.setVisibility(View.GONE);
                    // Both the upload link and the one-time bottom sheet open
                    // DoctorPreApprovalActivity.
                    uploadDocumentTextView.setOnClickListener(view12 -> {
                        Intent intent = new Intent(mContext, DoctorPreApprovalActivity.class);
                        startActivity(intent);
                    });
                    showPreApprovalBottomSheet();
                    break;
                case "2":// Approved
                    notActiveLayout.setVisibility(View.GONE);
                    pendingLayout.setVisibility(View.GONE);
                    doctorStatusCardView.setVisibility(View.VISIBLE);
                    approvedLayout.setVisibility(View.VISIBLE);
                    // With the referral program off, the approved text is replaced by
                    // approved_layout_text on two lines; with it on, the text already in the
                    // layout is kept.
                    if (!DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "APP_REFERRAL_PROGRAM_KEY")) {
                        String approvedString = mContext.getString(R.string.approved_layout_text);
                        approvedTextView.setText(approvedString);
                        approvedTextView.setLines(2);
                    }

                    // For any language value containing "en", characters 0 to 29 get the regular
                    // green style and 29 to 45 the bold green one; these are fixed positions
                    // within the English text.
                    SpannableString approvedText = new SpannableString(approvedTextView.getText().toString());
                    String lang = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_LANGUAGE");
                    if(lang.contains("en")){
                        approvedText.setSpan(new TextAppearanceSpan(mContext, R.style.PricingGreenRegular), 0, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        approvedText.setSpan(new TextAppearanceSpan(mContext, R.style.TextGreenBold), 29, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    approvedTextView.setText(approvedText);

                    // Tapping hides the card, opens the joined or not-joined referral screen by
                    // the profile's referral flag when the program is on, or InviteActivity when
                    // off, then reruns showDoctorStatus; that rerun hides the card again because
                    // the approved flag below is "true" by then.
                    approvedLayout.setOnClickListener(view12 -> {
                        doctorStatusCardView.setVisibility(View.GONE);
                        if (DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "APP_REFERRAL_PROGRAM_KEY")) {
                            Intent intent;
                            DoctorInfoModel doctorInfoModel = ((BaseActivity) mContext).getDoctorProfile();

                            if (doctorInfoModel.isDoctorInReferralProgram()) {
                                intent = new Intent(mContext, PartnerForLifeJoinedActivity.class);
                            } else {
                                intent = new Intent(mContext, PartnerForLifeNotJoinedActivity.class);
                            }

                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(mContext, InviteActivity.class);
                            startActivity(intent);
                        }
                        showDoctorStatus();
                    });

                    String isDoctorApproved = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_DOCTOR_STATUS_APPROVED_KEY");
                    // The first time status "2" is shown the flag is not yet "true", so the card
                    // stays visible; the flag is then set, so every later call hides the card and
                    // the approved card appears just once per stored preferences.
                    if (DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_DOCTOR_STATUS_APPROVED_KEY").equals("true")) {
                        doctorStatusCardView.setVisibility(View.GONE);
                    }
                    DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, "APP_DOCTOR_STATUS_APPROVED_KEY", "true");
                    break;
                case "3":// Pending

                    approvedLayout.setVisibility(View.GONE);
                    notActiveLayout.setVisibility(View.GONE);
                    pendingLayout.setVisibility(View.VISIBLE);
                    break;
                case "4":

                    approvedLayout.setVisibility(View.GONE);
                    notActiveLayout.setVisibility(View.GONE);
                    pendingLayout.setVisibility(View.GONE);
                    break;
            }
        }
        showBottomSheetPartnerForLife();
    }

    /**
     * Shown once: the flag reads anything but "false" until it is set to "false" here, before the
     * sheet is shown. Upload opens DoctorPreApprovalActivity and Later does nothing.
     */
    void showPreApprovalBottomSheet() {
        if (!DrappSharedClass.getInstance().getSharedPreferencesValue(getContext(), "APP_DOCTOR_PRE_APPROVAL_SHOWED").equals("false")) {
            DrappSharedClass.getInstance().setSharedPreferencesValue(getContext(), "APP_DOCTOR_PRE_APPROVAL_SHOWED", "false");
            BottomSheetPreApproval bottomSheetPreApproval = new BottomSheetPreApproval(mContext, new BottomSheetPreApproval.IBottomSheetPreApproval() {
                @Override
                public void onUploadClick() {
                    Intent i = new Intent(mContext, DoctorPreApprovalActivity.class);
                    startActivity(i);
                }

                @Override
                public void onLaterClick() {
                }
            });
            bottomSheetPreApproval.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Fetches the profile; when its status differs from the stored one, the new value is stored
     * and the status card redrawn. Example: stored "3", server status 2 gives stored "2" and the
     * approved card. A non-empty profile URL is cached; cancel and error are ignored.
     */
    void getDoctorData() {
        GetDoctorProfileDataAsyncTask task = new GetDoctorProfileDataAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                DoctorInfoModel doctorInfoModel = (DoctorInfoModel) result;
                String currentStatus = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_STATUS_KEY");
                if (!String.valueOf(doctorInfoModel.getProfileStatus()).equals(currentStatus)) {
                    DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, "APP_PROFILE_STATUS_KEY", String.valueOf(doctorInfoModel.getProfileStatus()));
                    showDoctorStatus(); // status changed
                }
                if (doctorInfoModel.getProfileUrl() != null && doctorInfoModel.getProfileUrl().length() > 0) {
                    DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, "APP_DOCTOR_BIO_URL_KEY", doctorInfoModel.getProfileUrl());
                }
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(HashMap<String, Object> errors) {
            }
        });
        task.execute((Void) null);
    }

    /**
     * Listeners exist only between onStart and onStop; each start attaches a fresh pair, and
     * Firestore's first snapshot after attaching delivers every matching document as ADDED again.
     */
    @Override
    public void onStart() {
        super.onStart();
        checkLoginBeforeAddListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeListeners();
    }

    /**
     * Nulls each registration after removing it, so a second call is harmless.
     */
    private void removeListeners() {
        if (casesListener != null) {
            casesListener.remove();
            casesListener = null;
        }
        if (fastResponseListener != null) {
            fastResponseListener.remove();
            fastResponseListener = null;
        }
    }

    /**
     * addListeners is handed to FireStoreManager.loginWithListener as a callback rather than
     * called directly, so the Firestore listeners are attached from that callback.
     */
    void checkLoginBeforeAddListener() {
        FireStoreManager.getInstance().loginWithListener(getActivity(), this::addListeners);
    }

    /**
     * Shows the partner-for-life sheet only when the referral program is on, the doctor is not in
     * it and the sheet has not been shown. A one-off query then looks for this doctor's cases with
     * caseStatus above StoppedByPatient; with one or more results the sheet is shown and the shown
     * flag set to true, so the flag changes only when the sheet actually appears.
     */
    void showBottomSheetPartnerForLife() {
        DoctorInfoModel doctorInfoModel = ((BaseActivity) mContext).getDoctorProfile();
        if (DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "APP_REFERRAL_PROGRAM_KEY")) {
            if (!doctorInfoModel.isDoctorInReferralProgram()) {
                if (!DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "APP_BOTTOM_SHEET_REFERRAL_SHOWED_KEY")) {

                    String doctorId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
                    CollectionReference casesRef = FirebaseFirestore.getInstance().collection("cases");
                    casesRef
                            .whereEqualTo("doctorId", doctorId)
                            .whereGreaterThan("caseStatus", Enums.ConsultCaseStatus.StoppedByPatient.getValue())
                            .get()
                            .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                                @Override
                                public void onSuccess(QuerySnapshot documents) {
                                    if (documents != null && documents.getDocuments().size() > 0) {
                                        BottomSheetPartnerForLifeDoctor bottomSheetPartnerForLifeDoctor = new BottomSheetPartnerForLifeDoctor(mContext);
                                        bottomSheetPartnerForLifeDoctor.show(getActivity().getSupportFragmentManager(), "");
                                        DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, "APP_BOTTOM_SHEET_REFERRAL_SHOWED_KEY", true);
                                    }
                                }
                            });
                    DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "APP_BOTTOM_SHEET_REFERRAL_SHOWED_KEY");

                }
            }
        }
    }

    /**
     * Before attaching, every case already in cases has its unread chat count reset to 0 in
     * activeAdapter. Snapshot errors are ignored and only non-null snapshots are processed, one
     * change at a time.
     */
    void addListeners() {

        if (cases != null && cases.size() > 0 && activeAdapter != null) {
            for (CaseModel caseModel : cases) {
                activeAdapter.onUnreadChatsCountChanged(caseModel.getCaseId(),0);
            }
        }

        String doctorId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
        // All case documents for this doctor, whatever their status; tab placement happens locally
        // in handleDocumentWithCurrentCategory.
        casesListener = db.collection("cases")
                .whereEqualTo("doctorId", doctorId)
                .addSnapshotListener((snapshot, e) -> {

                    if (snapshot != null) {
                        for (DocumentChange documentChange : snapshot.getDocumentChanges()) {
                            handleDocumentChange(documentChange);
                        }
                    }
                });

        // Fast-response requests still in Sent status whose sentToDoctorIDs array contains this
        // doctor's id.
        fastResponseListener = db.collection("fastresponse")
                .whereEqualTo("status", Enums.FastResponseStatus.Sent.getValue())
                .whereArrayContains("sentToDoctorIDs", doctorId)
                .addSnapshotListener((snapshot, e) -> {

                    if (snapshot != null) {
                        for (DocumentChange documentChange : snapshot.getDocumentChanges()) {
                            handleFRDocumentChange(documentChange);
                        }
                    }
                });
    }

    /**
     * Builds a model from the changed document, applies the change to cases, then places the case
     * in the tab lists; REMOVED takes the shorter path of deleting from all three lists directly.
     */
    private void handleDocumentChange(DocumentChange documentChange) {
        final CaseModel caseModel = new CaseModel(documentChange.getDocument());

        if (caseModel.getCaseStatus() == Enums.ConsultCaseStatus.Requested ||
                caseModel.getCaseStatus() == Enums.ConsultCaseStatus.Active) {

            Log.v("DoctorHomeFragment", "CaseId: " + caseModel.getCaseId());

            // The public key is Base64 encoded with NO_WRAP, giving a single-line string; it is
            // computed for every Requested or Active change, even when the case already has a key.
            String pubKey = new String(Base64.encode(EncryptionManager.Companion.getInstance(mContext).getMyPublicKey(mContext).getEncoded(), Base64.NO_WRAP));
            if (caseModel.doctorPublicKey == null) {
                caseModel.doctorPublicKey = pubKey;
                HashMap<String, Object> map = new HashMap<>();
                map.put("doctorPublicKey", pubKey);
                // The model is filled in before the write, and the write raises a MODIFIED
                // snapshot for the same document; by then doctorPublicKey is set, so the update is
                // not repeated.
                caseModel.document.getReference().update(map);
            }
        }
        switch (documentChange.getType()) {
            case ADDED:
                addCase(caseModel);
                break;
            case MODIFIED:
                updateCase(caseModel);
                break;
            case REMOVED:
                removeCase(caseModel);
                // All list lookups here go through CaseModel.equals, so the freshly built model
                // must equal the stored entry for set, indexOf and remove to find it.
                activeCases.remove(caseModel);
                waitingRoomCases.remove(caseModel);
                break;
        }

        // A removal notifies both adapters whatever tab is showing; other changes leave
        // notification to handleDocumentWithCurrentCategory.
        if (documentChange.getType() != DocumentChange.Type.REMOVED) {
            handleDocumentWithCurrentCategory(caseModel);
        } else {
            notifyAdapterDataSetChanged();
            activeAdapter.notifyDataSetChanged();
            waitingRoomAdapter.notifyDataSetChanged();
        }

        checkBannerVisibility();
    }

    /**
     * Replaces an entry already present, as happens when listeners are reattached, or appends a
     * new one, then rebuilds the visible tab list from cases through its button handler.
     * handleDocumentWithCurrentCategory then finds the case already listed with the same
     * lastMsgSentOn and replaces it in place.
     */
    private void addCase(CaseModel caseModel) {
        if (cases.contains(caseModel)) {
            int index = cases.indexOf(caseModel);
            cases.set(index, caseModel);
        } else {
            cases.add(caseModel);
        }
        if (currentFilter == Enums.DoctorCasesFilter.Active) {
            this.FirstButtonClick();
        } else {
            this.SecondButtonClick();
        }
    }

    /**
     * Replaces only a case already in cases; a MODIFIED case that is missing is not added here,
     * though the tab lists may still take it afterwards.
     */
    private void updateCase(CaseModel caseModel) {
        if (cases.contains(caseModel)) {
            int index = cases.indexOf(caseModel);
            cases.set(index, caseModel);
        }
    }

    /**
     * Removal also resets the case's unread chat count to 0 in activeAdapter, but only when the
     * case was in cases.
     */
    private void removeCase(CaseModel caseModel) {
        if (cases.contains(caseModel)) {
            cases.remove(caseModel);
            if (activeAdapter != null) {
                activeAdapter.onUnreadChatsCountChanged(caseModel.getCaseId(),0);
            }
        }
    }

    /**
     * A case belongs to the Active tab while its status is Active, or past Active with its
     * e-prescription Pending. A case whose getLastMsgSentOn differs from the stored entry is
     * moved to index 0. Otherwise it is replaced in place.
     */
    private void handleDocumentWithCurrentCategory(CaseModel caseModel) {
        // Compares enum values, so a case whose status value is above Active's stays in the Active
        // tab while its e-prescription is Pending, and leaves it once that status changes. This
        // rule must match the filter in FirstButtonClick.
        if (caseModel.getCaseStatus() == Enums.ConsultCaseStatus.Active || (caseModel.getCaseStatus().getValue() >= Enums.ConsultCaseStatus.Active.getValue() && caseModel.getePrescriptionStatus() == Enums.EPrescriptionStatus.Pending)) {
            if (activeCases.contains(caseModel)) {
                int indx = activeCases.indexOf(caseModel);
                CaseModel activeCase = activeCases.get(indx);
                // The extra updateView after re-adding matters because the notify call ran while
                // the case was out of the list. Example: with one active case, the removal leaves
                // size 0 and the empty state shows; the add and updateView hide it again.
                if (!Objects.equals(activeCase.getLastMsgSentOn(), caseModel.getLastMsgSentOn())) {
                    activeCases.remove(activeCase);
                    notifyAdapterDataSetChanged();
                    activeCases.add(0, caseModel);
                    updateView();
                } else {
                    activeCases.set(indx, caseModel);
                    notifyAdapterDataSetChanged();
                }

            } else {
                activeCases.add(0, caseModel);
                notifyAdapterDataSetChanged();
            }
        } else {
            // A case leaving the Active tab has its unread count reset to 0 before removal.
            if (activeCases.contains(caseModel)) {
                if (activeAdapter != null) {
                    activeAdapter.onUnreadChatsCountChanged(caseModel.getCaseId(), 0);
                }
                activeCases.remove(caseModel);
                notifyAdapterDataSetChanged();
            }
        }

        // Only the visible adapter is notified; the hidden one gets its list rebuilt when its tab
        // is chosen and its adapter set again.
        if (activeAdapter != null && currentFilter == Enums.DoctorCasesFilter.Active) {
            activeAdapter.notifyDataSetChanged();
        }

        // The Waiting Room holds only Requested cases, with the same move-to-top rule on a changed
        // lastMsgSentOn.
        if (caseModel.getCaseStatus() == Enums.ConsultCaseStatus.Requested) {
            if (waitingRoomCases.contains(caseModel)) {
                int indx = waitingRoomCases.indexOf(caseModel);
                CaseModel waitingCase = waitingRoomCases.get(indx);
                if (!Objects.equals(waitingCase.getLastMsgSentOn(), caseModel.getLastMsgSentOn())) {
                    waitingRoomCases.remove(waitingCase);
                    notifyAdapterDataSetChanged();
                    waitingRoomCases.add(0, caseModel);
                } else {
                    waitingRoomCases.set(indx, caseModel);
                    notifyAdapterDataSetChanged();
                }
            } else {
                waitingRoomCases.add(0, caseModel);
                notifyAdapterDataSetChanged();
            }

        } else {
            if (waitingRoomCases.contains(caseModel)) {
                waitingRoomCases.remove(caseModel);
                notifyAdapterDataSetChanged();
            }
        }

        if (waitingRoomAdapter != null && currentFilter == Enums.DoctorCasesFilter.WaitingRoom) {
            waitingRoomAdapter.notifyDataSetChanged();
        }
        reloadBadges();
    }

    /**
     * The banner shows only when the visible tab is empty; for the Waiting Room, both Requested
     * cases and fast-response requests count.
     */
    void checkBannerVisibility() {
        if (currentFilter == Enums.DoctorCasesFilter.Active) {
            if (activeCases.size() > 0)
                bannerRecyclerView.setVisibility(View.GONE);
            else
                bannerRecyclerView.setVisibility(View.VISIBLE);
        } else {
            if (waitingRoomCases.size() > 0 || fastResponseCases.size() > 0)
                bannerRecyclerView.setVisibility(View.GONE);
            else
                bannerRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds activeCases from cases with the Active-tab rule and swaps in activeAdapter.
     */
    @Override
    public void FirstButtonClick() {
        currentFilter = Enums.DoctorCasesFilter.Active;
        activeAdapter.setCurrentFilter(currentFilter);
        List<CaseModel> collected = cases.stream().filter(caseModel -> caseModel.getCaseStatus() == Enums.ConsultCaseStatus.Active || (caseModel.getCaseStatus().getValue() >= Enums.ConsultCaseStatus.Active.getValue() && caseModel.getePrescriptionStatus() == Enums.EPrescriptionStatus.Pending)).collect(Collectors.toList());

        if (collected != null && collected.size() > 0) {
            // Sorts newest lastMsgSentOn first; Boolean.compare puts null dates last. Example: a
            // null against a set date gives compare(true, false) = 1, so the null case sorts
            // after; two nulls compare as 0.
            Collections.sort(collected, (caseModel, t1) -> {
                if (t1.getLastMsgSentOn() != null && caseModel.getLastMsgSentOn() != null)
                    return t1.getLastMsgSentOn().compareTo(caseModel.getLastMsgSentOn());
                else
                    return Boolean.compare(caseModel.getLastMsgSentOn() == null, t1.getLastMsgSentOn() == null);
            });
        }
        activeCases.clear();
        activeCases.addAll(collected);
        recyclerView.setAdapter(activeAdapter);

        notifyAdapterDataSetChanged();
        if (cases.size() > 0)
            bannerRecyclerView.setVisibility(View.GONE);
        else
            bannerRecyclerView.setVisibility(View.VISIBLE);
        // checkBannerVisibility decides the final banner state from activeCases.
        checkBannerVisibility();

    }

    /**
     * Rebuilds waitingRoomCases with Requested cases only, newest requestedDate first, and swaps
     * in waitingRoomAdapter; fastResponseCases is left as the listener keeps it.
     */
    @Override
    public void SecondButtonClick() {
        currentFilter = Enums.DoctorCasesFilter.WaitingRoom;
        recyclerView.setAdapter(waitingRoomAdapter);
        List<CaseModel> requestedCases = cases.stream().filter(caseModel -> caseModel.getCaseStatus() == Enums.ConsultCaseStatus.Requested).collect(Collectors.toList());

        Collections.sort(requestedCases, new Comparator<CaseModel>() {
            @Override
            public int compare(CaseModel caseModel, CaseModel t1) {
                // getRequestedDate must be non-null for every Requested case, since compareTo is
                // called on it with no null check.
                return t1.getRequestedDate().compareTo(caseModel.getRequestedDate());
            }
        });

        waitingRoomCases.clear();
        waitingRoomCases.addAll(requestedCases);
        waitingRoomAdapter.setCurrentFilter(currentFilter);
        notifyAdapterDataSetChanged();
        checkBannerVisibility();
    }

    /**
     * Waiting count is fast responses plus requested cases, and the total adds the unread count.
     * Example: 2 unread, 1 fast response and 3 requested give a waiting badge of 4 and a total of
     * 6.
     */
    private void reloadBadges() {
        int waitingCount = (fastResponseCases.size()) + (waitingRoomCases.size());
        if (badgeListener != null) {
            badgeListener.onChange(unreadCasesCount + waitingCount);
        }
        doctorCasesChoiceButton.setWaitingRoomBadge(waitingCount);
    }

    /**
     * Notifies no adapter; it posts the badge reload to the UI thread and runs updateView directly
     * on the calling thread. getActivity() must be non-null when this runs.
     */
    private void notifyAdapterDataSetChanged() {
        getActivity().runOnUiThread(() -> {
            reloadBadges();
        });
        updateView();
    }

    /**
     * Chooses between the list and the empty state for the visible tab; the search bar is hidden
     * whenever that tab is empty.
     */
    void updateView() {
        if (currentFilter == Enums.DoctorCasesFilter.Active) {
            if (activeCases.size() > 0) {
                noResultFoundLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
            } else {
                noResultFoundLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                noResultImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_no_cases));
                noResultTextView.setText(getString(R.string.not_have_active_case));
                searchLayout.setVisibility(View.GONE);
            }
        } else {
            if (waitingRoomCases.size() > 0 || fastResponseCases.size() > 0) {
                noResultFoundLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
            } else {
                noResultFoundLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                noResultImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_waiting_room_no_result));
                noResultTextView.setText(getString(R.string.not_have_pending_request));
                searchLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For a Sent request, a rejectedDoctors entry whose "doctorId" equals this doctor removes the
     * request whatever the change type, then returns after notifying only waitingRoomAdapter. A
     * request no longer in Sent status is removed regardless of change type.
     */
    private void handleFRDocumentChange(DocumentChange documentChange) {
        FastResponseCaseModel caseModel = new FastResponseCaseModel(documentChange.getDocument());
        if (caseModel.status == Enums.FastResponseStatus.Sent) {
            if (caseModel.rejectedDoctors != null && caseModel.rejectedDoctors.size() > 0) {
                String doctorId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");

                for (HashMap reject : caseModel.rejectedDoctors) {
                    if (reject.get("doctorId").equals(doctorId)) {
                        removeFRCaseFromTable(caseModel);
                        waitingRoomAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            switch (documentChange.getType()) {
                case ADDED:
                    addFRCaseToTable(caseModel);
                    break;
                case MODIFIED:
                    updateFRCaseInTable(caseModel);
                    break;
                case REMOVED:
                    removeFRCaseFromTable(caseModel);
                    break;
            }
        } else {
            removeFRCaseFromTable(caseModel);
        }

        waitingRoomAdapter.notifyDataSetChanged();
        notifyAdapterDataSetChanged();
        checkBannerVisibility();
    }

    /**
     * Adds only when absent, so redelivered ADDED events cause no duplicates.
     */
    private void addFRCaseToTable(FastResponseCaseModel caseModel) {
        if (fastResponseCases.contains(caseModel)) {
            return;
        }
        fastResponseCases.add(caseModel);
    }

    /**
     * Works as an upsert: replaces a known request or appends one not seen before.
     */
    private void updateFRCaseInTable(FastResponseCaseModel caseModel) {
        if (fastResponseCases.contains(caseModel)) {
            int index = fastResponseCases.indexOf(caseModel);
            fastResponseCases.set(index, caseModel);
        } else {
            fastResponseCases.add(caseModel);
        }
    }

    private void removeFRCaseFromTable(FastResponseCaseModel caseModel) {
        if (fastResponseCases.contains(caseModel)) {
            fastResponseCases.remove(caseModel);
        }
    }

    /* updates the active badge and the total badge with the new unread count */
    @Override
    public void onUnreadCasesCountChanged(int unreadCasesCount) {
        // The count is stored before the UI post, so later reloadBadges calls use it; waitingCount
        // is read when the runnable runs, and nothing is posted while detached or before the
        // button is bound.
        this.unreadCasesCount = unreadCasesCount;
        if (getActivity() != null && doctorCasesChoiceButton != null) {
            getActivity().runOnUiThread(() -> {

                doctorCasesChoiceButton.setActiveBadge(unreadCasesCount);
                if (badgeListener != null) {
                    int waitingCount = (fastResponseCases.size()) + (waitingRoomCases.size());
                    badgeListener.onChange(unreadCasesCount + waitingCount);
                }
            });
        }
    }

    @Override
    public void onWaitingCaseCountChanged(int waitingCasesCount) {
        // Sets the waiting badge straight from the adapter's value; the next reloadBadges replaces
        // it with this fragment's own count.
        doctorCasesChoiceButton.setWaitingRoomBadge(waitingCasesCount);
    }

    @Override
    public void onUnreadChatsCountChanged(String caseId, int unreadChatsCount) {

    }

    /**
     * Accepting a case switches to the Active tab and refreshes the e-prescription autocomplete
     * cache; both are skipped when the button is not bound.
     */
    @Override
    public void onCaseAccepted(String caseId) {
        if (doctorCasesChoiceButton != null) {
            doctorCasesChoiceButton.setFirstButtonClick();
            getEprescriptionAutoCompleteData();
        }
    }

    @Override
    public void onStartFastResponse() {

    }


    /**
     * Serializes the whole response to JSON with Gson and stores it under "Auto_Complete"; a null
     * response, an error or a cancel leaves the stored value unchanged.
     */
    void getEprescriptionAutoCompleteData() {
        AutoCompleteEPrescriptionAsyncTask task = new AutoCompleteEPrescriptionAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                AutoCompleteEPrescriptionModel completeEPrescriptionModel = (AutoCompleteEPrescriptionModel) result;

                if (completeEPrescriptionModel != null) {
                    String autoCompleteModel = new Gson().toJson(completeEPrescriptionModel);
                    DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, "Auto_Complete", autoCompleteModel);
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(HashMap<String, Object> errors) {

            }
        });
        task.execute((Void) null);
    }

}
