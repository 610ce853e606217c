/*
 * Runs the patient home screen. An async task loads the explore sections, and a second one then
 * loads recent doctors; a shimmer shows until data arrives, and the rows are bound to the main
 * recycler view. Between onStart and onStop, a Firestore listener keeps a list of unseen
 * notifications for the stored profile id in a second recycler. After recent doctors load, a
 * four-page tutorial dialog may run first, and then the user's Firestore record decides which
 * follow-up sheets appear. Action bar search and fast-response events go to the host MainActivity
 * through result launchers or the MainSearchEvent callback.
 */
package com.zalmerio.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.FastResponseMainActivity;
import com.zalmerio.Activities.FilterActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Adapters.PatientHomeRecyclerViewAdapter;
import com.zalmerio.Adapters.RegisterTypeViewPagerAdapter;
import com.zalmerio.Adapters.UserNotificationAdapter;
import com.zalmerio.Asynctasks.ExploreHomeAsyncTask;
import com.zalmerio.Asynctasks.GetReferralProgramInfoAsyncTask;
import com.zalmerio.Asynctasks.RecentDoctorAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Interfaces.MainSearchEvent;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.Models.ReferralProgramUnJoinedModel;
import com.zalmerio.Models.SearchFilterOptionModel;
import com.zalmerio.Models.UserNotificationModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatientHomeFragment extends BaseFragment
        implements DrappActionBar.IDrappActionBar, PatientHomeRecyclerViewAdapter.IPatientExplore {

    Context mContext;
    /**
     * Receives non-blank action bar searches; it can stay null when the fragment is built without
     * newInstance, so every use is null-checked.
     */
    MainSearchEvent mainSearchEvent;
    /**
     * Explore rows shown by the main recycler. After loading, index 0 holds a placeholder entry
     * and recent-doctor sections are inserted after it. Because it lives on the fragment, a
     * recreated view can reuse it instead of loading again.
     */
    List<ExploreModel> ExploreHomeData = new ArrayList<>();
    /**
     * Unseen notifications for the current profile. addListeners replaces it with a new list on
     * each start, and the snapshot callback rebinds the adapter to that list.
     */
    ArrayList<UserNotificationModel> userNotifications = new ArrayList<>();
    /**
     * Keeps the recent-doctor request to one run per fragment instance, even if the explore load
     * succeeds more than once.
     */
    boolean isFiredRecentDoctor = false;

    RecyclerView patientMainRecyclerView;
    RecyclerView patientMessagesRecyclerView;
    DrappActionBar PatientHomeActionBar;
    ShimmerFrameLayout PatientMainShimmer;
    UserNotificationAdapter adapter;

    public void setEvent(MainSearchEvent mainSearchEvent) {
        this.mainSearchEvent = mainSearchEvent;
    }

    /**
     * Factory that attaches the search callback. Plain construction would leave mainSearchEvent
     * null, and OnSearchButtonClick would then drop non-blank searches.
     */
    public static PatientHomeFragment newInstance(MainSearchEvent mainSearchEvent) {
        PatientHomeFragment fragment = new PatientHomeFragment();
        fragment.setEvent(mainSearchEvent);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        // mContext is the host activity. Later code casts it to BaseActivity and MainActivity, so
        // the fragment must be hosted by a MainActivity.
        mContext = getActivity();
        patientMainRecyclerView = rootView.findViewById(R.id.PatientHomeRecyclerView);
        patientMessagesRecyclerView = rootView.findViewById(R.id.PatientMessagesRecyclerView);
        PatientHomeActionBar = rootView.findViewById(R.id.PatientHomeActionBar);
        PatientMainShimmer = rootView.findViewById(R.id.PatientMainShimmer);
        PatientHomeActionBar.setEventHandler(this);

        // A fresh fragment starts the network load. A recreated view whose rows are already held
        // rebinds them at once and does not fetch again.
        if (ExploreHomeData.size() == 0)
            FillPatientData();
        else
            FillAdapter();

        // Binds whatever is in the current list. The Firestore listener attached in onStart
        // replaces this adapter once its first snapshot arrives.
        adapter = new UserNotificationAdapter(getContext(), userNotifications);
        patientMessagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        patientMessagesRecyclerView.setAdapter(adapter);
        ((BaseActivity) getActivity()).hideKeyboard(getActivity());
        return rootView;
    }

    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Held only between onStart and onStop, so the snapshot listener does not keep running while
     * the screen is not visible.
     */
    ListenerRegistration notificationListener;

    /**
     * Attaches a Firestore snapshot listener on the notifications collection, filtered by the
     * profile id stored in preferences. Each change is turned into a model. Seen notifications are
     * always removed, whatever the change type. Unseen ones are appended, updated in place or
     * removed, following the change type. On the first snapshot, Firestore reports every existing
     * matching document as ADDED, which fills the list from empty.
     */
    void addListeners() {

        if (userNotifications != null) {
            userNotifications = new ArrayList<>();
        } else {
            userNotifications.clear();
        }

        String profileId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
        notificationListener = db.collection("notifications").whereEqualTo("profileId", profileId)
                .addSnapshotListener((queryDocumentSnapshots, e) -> {
                    // A null snapshot comes with an error; the callback then leaves the list and
                    // the view unchanged.
                    if (queryDocumentSnapshots != null) {
                        for (DocumentChange change : queryDocumentSnapshots.getDocumentChanges()) {
                            UserNotificationModel model = new UserNotificationModel(change.getDocument());
                            if (!model.isSeen()) {
                                switch (change.getType()) {
                                    case ADDED:
                                        userNotifications.add(model);
                                        break;
                                    case MODIFIED:
                                        updateUserNotification(model);
                                        break;
                                    case REMOVED:
                                        removeUserNotification(model);
                                        break;
                                }
                            } else {
                                removeUserNotification(model);
                            }
                        }
                        // A new adapter is built after each snapshot, so the recycler always shows
                        // the list that this callback has just changed.
                        adapter = new UserNotificationAdapter(getContext(), userNotifications);
                        patientMessagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        patientMessagesRecyclerView.setAdapter(adapter);
                    }
                });

    }

    private void addUserNotification(UserNotificationModel modle) {
        if (userNotifications.contains(modle)) {
            int index = userNotifications.indexOf(modle);
            userNotifications.set(index, modle);
        } else {
            userNotifications.add(modle);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Matching goes through the model's equals. A modified notification that is not already in the
     * list is ignored, not added.
     */
    private void updateUserNotification(UserNotificationModel modle) {
        if (userNotifications.contains(modle)) {
            int index = userNotifications.indexOf(modle);
            userNotifications.set(index, modle);
        }
    }

    /**
     * Removes every entry that matches the given model. Ordinary entries match when their action
     * value equals the model's action value. Follow-up reconnect entries match when the "CaseId"
     * in their action-value map equals the model's. Any exception stops the scan and is only
     * printed, so entries after that point stay in the list.
     */
    private void removeUserNotification(UserNotificationModel modle) {
        try {
            for (int i = 0; i < userNotifications.size(); i++) {
                if (userNotifications.get(i).getActionType() != Enums.AppActionType.FollowUpReconnect.getValue()) {
                    if (userNotifications.get(i).getActionValue().equals(modle.getActionValue())) {
                        userNotifications.remove(i);
                        // Steps back so that the element shifted into slot i is checked next. With
                        // [A,B,C], removing B at i=1 sets i to 0, the loop makes it 1, and C is
                        // tested.
                        i--;
                    }
                } else {
                    // Follow-up reconnect notifications are matched by their case id
                    String oldCaseId = userNotifications.get(i).getActionValueDic().get("CaseId");
                    String newCaseId = modle.getActionValueDic().get("CaseId");

                    String userNotificationCaseId = userNotifications.get(i).getActionValueDic().get("CaseId");

                    // Throws if either map lacks "CaseId"; the catch below then ends the whole
                    // removal pass.
                    if (userNotificationCaseId.equals(modle.getActionValueDic().get("CaseId"))) {
                        userNotifications.remove(i);
                        i--;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Starting the listener here and removing it in onStop pairs each attach with one detach
        // across visibility changes.
        addListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeListeners();
    }

    private void removeListeners() {
        if (notificationListener != null) {
            notificationListener.remove();
            notificationListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the in-app messaging context as the patient home while this screen is resumed.
        Set<String> contexts = new HashSet<>();
        contexts.add("Patient Home");
        MoEInAppHelper.getInstance().setInAppContext(contexts);
    }

    void FillPatientData() {
        returnAsyncTask().execute((Void) null);
    }

    /**
     * Builds a new task on each call, because an Android AsyncTask can be executed only once. The
     * offline retry below queues a fresh instance for that reason.
     */
    ExploreHomeAsyncTask returnAsyncTask() {
        return new ExploreHomeAsyncTask(mContext, false, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The result can come back after the fragment has left its activity. The activity
                // check skips the UI work in that case, and runOnUiThread moves the view changes
                // onto the main thread.
                if (PatientHomeFragment.this != null && PatientHomeFragment.this.getActivity() != null) {
                    PatientHomeFragment.this.getActivity().runOnUiThread(() -> {
                        // The list returned by the task becomes the backing list. Inserting the
                        // placeholder at index 0 then shifts every loaded section down by one.
                        ExploreHomeData = (List<ExploreModel>) result;
                        ExploreModel model = new ExploreModel();
                        model.setTemplate(0);
                        ExploreHomeData.add(0, new ExploreModel());
                        PatientMainShimmer.setVisibility(View.GONE);
                        PatientMainShimmer.stopShimmer();
                        patientMainRecyclerView.setVisibility(View.VISIBLE);
                        patientMessagesRecyclerView.setVisibility(View.VISIBLE);
                        // Rows are shown at once, before recent doctors arrive. getRecentDoctor
                        // rebinds them later with the extra sections.
                        FillAdapter();

                        if (!isFiredRecentDoctor) {
                            isFiredRecentDoctor = true;
                            getRecentDoctor();
                        }
                    });
                }
            }

            @Override
            public void onError(HashMap<String, Object> result) {
                if (PatientHomeFragment.this != null && PatientHomeFragment.this.getActivity() != null) {
                    // When the device is online, the server's "MessageBody" is shown as a toast.
                    // When it is offline, a new task is added to BaseActivity's shared queue, and
                    // no toast appears.
                    if (BaseActivity.getInternetConnectivity(mContext)) {
                        PatientHomeFragment.this.getActivity().runOnUiThread(() ->
                                Toast.makeText(mContext, result.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
                    } else {
                        BaseActivity.queueAsyncTask.add(returnAsyncTask());
                    }
                }
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Fetches recent-doctor sections and inserts them into the loaded explore rows. It then hides
     * the shimmer, rebinds the rows and moves on to the tutorial. The referral sheet is offered
     * only when recent doctors came back and the referral flag in preferences is still unset.
     * showReferralBottomSheet sets that flag, so the offer happens once.
     */
    void getRecentDoctor() {
        new RecentDoctorAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                List<ExploreModel> tempExploreHomeData = (List<ExploreModel>) result;
                if (tempExploreHomeData != null && tempExploreHomeData.size() > 0) {
                    for (int i = 0; i < tempExploreHomeData.size(); i++) {
                        if (tempExploreHomeData.get(i) != null && tempExploreHomeData.get(i).getDoctorsData() != null &&
                                tempExploreHomeData.get(i).getDoctorsData().size() > 0) {
                            // Each kept section goes to the slot after its own index, because
                            // index 0 is the placeholder. With rows [H,a,b] and results [X, Y
                            // without doctors, Z], X goes in at 1, Y is skipped and Z goes in at
                            // 3, which gives [H,X,a,Z,b]. Each insert needs the list to hold at
                            // least i+1 entries.
                            ExploreHomeData.add(i + 1, tempExploreHomeData.get(i));
                        }
                    }
                }
                PatientMainShimmer.setVisibility(View.GONE);
                PatientMainShimmer.stopShimmer();
                patientMainRecyclerView.setVisibility(View.VISIBLE);
                patientMessagesRecyclerView.setVisibility(View.VISIBLE);
                FillAdapter();
                if (tempExploreHomeData != null && tempExploreHomeData.size() > 0 && !DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "APP_BOTTOM_SHEET_REFERRAL_SHOWED_KEY")) {
                    showTutorial(true);
                } else {
                    showTutorial(false);
                }
            }

            // A failure still reveals the rows and continues to the health-profile checks, but
            // without the referral offer.
            @Override
            public void onError(HashMap<String, Object> result) {
                PatientMainShimmer.setVisibility(View.GONE);
                PatientMainShimmer.stopShimmer();
                patientMainRecyclerView.setVisibility(View.VISIBLE);
                patientMessagesRecyclerView.setVisibility(View.VISIBLE);
                FillAdapter();
                showTutorial(false);
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Shows the four-page tutorial dialog once per user id. The preference keyed by the user id is
     * set to "false" before the dialog opens, so later calls skip straight to ShowHealthProfile.
     * The dialog cannot be cancelled. Only the next button on the last page and the skip view
     * close it, and both go on to ShowHealthProfile with the same referral flag.
     */
    public void showTutorial(boolean showReferral) {

        // The preference stored under the user id marks whether the tutorial was already shown
        String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_USER_ID_KEY");
        if (!DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, userId).equals("false")) {

            DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, userId, "false");
            AlertDialog dialog = new AlertDialog.Builder(mContext).create();
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.tutorial_layout, null);
            dialog.setView(alertLayout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final AppCompatTextView skipTutorialView = alertLayout.findViewById(R.id.SkipTutorialTextView);
            final ViewPager2 tutorialPager = alertLayout.findViewById(R.id.TutorialViewPager);
            final LinearLayoutCompat previousLayout = alertLayout.findViewById(R.id.PreviousLayout);
            final LinearLayoutCompat nextLayout = alertLayout.findViewById(R.id.NextLayout);
            final ProgressBar firstPageBar = alertLayout.findViewById(R.id.PrbFirstPage);
            final ProgressBar secondPageBar = alertLayout.findViewById(R.id.PrbSecondPage);
            final ProgressBar thirdPageBar = alertLayout.findViewById(R.id.Prb_third);
            final ProgressBar fourthPageBar = alertLayout.findViewById(R.id.PrbForth);
            final AppCompatTextView skipTutorialText = alertLayout.findViewById(R.id.SkipTutorialTextView);

            final List<Fragment> fragments = new ArrayList<>();
            fragments.add(new TutorialFragment(0));
            fragments.add(new TutorialFragment(1));
            fragments.add(new TutorialFragment(2));
            fragments.add(new TutorialFragment(3));

            RegisterTypeViewPagerAdapter adapter =
                    new RegisterTypeViewPagerAdapter(getActivity(), fragments);
            tutorialPager.setAdapter(adapter);

            // Moves back one page when not on the first page. The skip text is blanked only on
            // page 3, the last one, and the progress bars are redrawn for the new page.
            previousLayout.setOnClickListener(v -> {
                if (tutorialPager.getCurrentItem() > 0) {
                    tutorialPager.setCurrentItem(tutorialPager.getCurrentItem() - 1);
                }
                if (tutorialPager.getCurrentItem() == 3)
                    skipTutorialText.setText("");
                else
                    skipTutorialText.setText(getActivity().getString(R.string.skip_tutorial));

                tutorialProgress(tutorialPager.getCurrentItem(), secondPageBar, thirdPageBar, fourthPageBar);
            });

            nextLayout.setOnClickListener(v1 -> {
                // Pages run from 0 to 3. Next advances until page 3; a further press closes the
                // dialog and continues the flow.
                if (tutorialPager.getCurrentItem() < 3) {
                    tutorialPager.setCurrentItem(tutorialPager.getCurrentItem() + 1);
                } else {
                    dialog.dismiss();
                    ShowHealthProfile(showReferral);
                }
                if (tutorialPager.getCurrentItem() == 3)
                    skipTutorialText.setText("");
                else
                    skipTutorialText.setText(getActivity().getString(R.string.skip_tutorial));

                tutorialProgress(tutorialPager.getCurrentItem(), secondPageBar, thirdPageBar, fourthPageBar);
            });
            skipTutorialView.setOnClickListener(v2 -> {
                dialog.dismiss();
                ShowHealthProfile(showReferral);
                // The skip view counts as completing the tutorial when it is pressed on the last
                // page. On any earlier page, it is recorded as a skip event.
                if (tutorialPager.getCurrentItem() == 3) {
                    HashMap<String, String> hash = new HashMap<>();
                    DrappEventsTracker.getInstance().trackEvent(mContext, DrappEvents.CompleteTutorial, hash);
                } else {
                    HashMap<String, String> hash = new HashMap<>();
                    DrappEventsTracker.getInstance().trackEvent(mContext, DrappEvents.SkipTutorial, hash);
                }
            });
            dialog.setCancelable(false);

            // An exception from show is only printed. The user then sees no tutorial and
            // ShowHealthProfile is not called from this path.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ShowHealthProfile(showReferral);
        }
    }

    /**
     * Reads the signed-in user's document from the users collection and acts only when it holds
     * "Id", "userBackupKeys" and "userBackupKeysFromDeviceId". If keys were backed up from a
     * device id other than the stored one, it shows the key-retrieval sheet. Otherwise the
     * follow-up sheets appear only when the activity intent carries showPatientHealthProfile=true.
     * A null current user throws here; the exception is caught and logged.
     */
    void ShowHealthProfile(Boolean showReferral) {
        try {
            db.collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get()
                    .addOnSuccessListener(task -> {
                        if (task != null && task.contains("Id") && task.getReference() != null && task.contains("userBackupKeys") && task.contains("userBackupKeysFromDeviceId")) {
                            // getBoolean returns a boxed Boolean, and unboxing it here throws if
                            // the stored field is null.
                            boolean keysBackup = task.getBoolean("userBackupKeys");
                            String backupKeysDeviceId = task.getString("userBackupKeysFromDeviceId");
                            String deviceId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_DEVICE_ID");
                            // On this branch the health-profile, insurance and referral sheets are
                            // all skipped.
                            if (keysBackup == true && !backupKeysDeviceId.equals(deviceId)) {
                                BottomSheetBackupType bottmSheet = new BottomSheetBackupType();
                                bottmSheet.setData(mContext, Enums.ChatSettingsType.RetrieveKeys, (settingsType, backupType) -> {
                                });
                                bottmSheet.show(getActivity().getSupportFragmentManager(), "");
                            } else {
                                boolean showPatientHealthProfile = getActivity().getIntent().getBooleanExtra("showPatientHealthProfile", false);
                                if (showPatientHealthProfile) {
                                    BottomSheetCompleteHeathProfile healthProfile = new BottomSheetCompleteHeathProfile(mContext);
                                    healthProfile.show(getActivity().getSupportFragmentManager(), "");
                                    PatientInfoModel patientInfoModel = ((BaseActivity) getActivity()).getPatientProfile();
                                    // The plan type is compared with the ordinal of the Insurance
                                    // enum constant, so it depends on the order of that enum's
                                    // constants.
                                    if (patientInfoModel != null && patientInfoModel.getPlanType() == Enums.PatientPlanType.Insurance.ordinal()) {
                                        BottomSheetInsurance bottomSheetInsurance = new BottomSheetInsurance();
                                        bottomSheetInsurance.setData(mContext);
                                        bottomSheetInsurance.show(getActivity().getSupportFragmentManager(), "");
                                    }

                                    if (showReferral) {
                                        showReferralBottomSheet();
                                    }
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                        }
                    });
        } catch (Exception e) {
            Log.d("Corvin", "Show health profile : " + e.getMessage());
        }
    }

    /**
     * Loads the referral program info and shows the partner sheet. Setting the preference flag on
     * success is what stops getRecentDoctor from offering the referral again. Errors are ignored
     * and leave the flag unset.
     */
    void showReferralBottomSheet() {
        new GetReferralProgramInfoAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                ReferralProgramUnJoinedModel referralProgramInfo = (ReferralProgramUnJoinedModel) result;
                DrappSharedClass.getInstance().setSharedPreferencesValue(mContext,
                        "APP_BOTTOM_SHEET_REFERRAL_SHOWED_KEY", true);
                BottomSheetPartnerForLifePatient partnerForLifePatient = new BottomSheetPartnerForLifePatient();
                partnerForLifePatient.setData(mContext, referralProgramInfo);
                partnerForLifePatient.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
            }

            @Override
            public void onError(HashMap<String, Object> result) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Fills the bars up to the current page and empties the rest; the first page's bar is never
     * changed. For example, currentItem 2 sets the second and third bars to 100 and the fourth to
     * 0. Values outside 0 to 3 leave all bars as they were.
     */
    void tutorialProgress(int currentItem, ProgressBar secondPageBar, ProgressBar thirdPageBar, ProgressBar fourthPageBar) {

        if (currentItem == 0) {
            secondPageBar.setProgress(0);
            thirdPageBar.setProgress(0);
            fourthPageBar.setProgress(0);
        }
        if (currentItem == 1) {
            secondPageBar.setProgress(100);
            thirdPageBar.setProgress(0);
            fourthPageBar.setProgress(0);
        }
        if (currentItem == 2) {
            secondPageBar.setProgress(100);
            thirdPageBar.setProgress(100);
            fourthPageBar.setProgress(0);
        }
        if (currentItem == 3) {
            secondPageBar.setProgress(100);
            thirdPageBar.setProgress(100);
            fourthPageBar.setProgress(100);
        }
    }

    /**
     * Builds a new adapter over ExploreHomeData on each call, so any insertions made since the
     * last bind are shown.
     */
    void FillAdapter() {
        PatientHomeRecyclerViewAdapter patientExploreAdapter =
                new PatientHomeRecyclerViewAdapter(getActivity(), mContext, false,
                        ExploreHomeData, this, new DoctorBioListener() {
                    @Override
                    public void onMoreClick(String moreType) {
                        ArrayList<String> specialties = new ArrayList<>();
                        specialties.add(moreType);
                        SearchFilterOptionModel specialtySearchFilterOptionModel =
                                new SearchFilterOptionModel(7, specialties, null);
                        Constants.searchFilterOptionModel.add(specialtySearchFilterOptionModel);
                        ((MainActivity)mContext).goToExploreWithFilter();
                    }

                    @Override
                    public void onButtonClick(int activityNumber) {
                        // Only action number 3 is handled; it opens chat in the host MainActivity.
                        // Every other action number is ignored.
                        if (activityNumber == 3) {
                            ((MainActivity)getActivity()).goToChat();
                        }
                    }
                });
        patientMainRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        patientMainRecyclerView.setAdapter(patientExploreAdapter);
        // The view cache is sized to the row count, so rows scrolled off screen keep their views
        // instead of being rebound.
        patientMainRecyclerView.setItemViewCacheSize(ExploreHomeData.size());
    }

    @Override
    public void onFilterClick() {
    }

    /**
     * Registered while the field is initialised, which meets the rule that result launchers are
     * registered before the fragment starts. The filter screen's result code 2 with data raises
     * the shared openFilters flag before switching to explore.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                if (result.getResultCode() == 2 && result.getData() != null) {
                    Constants.openFilters = true;
                    ((MainActivity)getActivity()).goToExplore();
                }
            });

    /**
     * A finished fast-response flow with RESULT_OK switches the host to the explore tab.
     */
    ActivityResultLauncher<Intent> fastResponseResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((MainActivity)getActivity()).goToExplore();
                }
            });

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void OnSearchTextChanged(String search) {
    }

    @Override
    public void OnSearchButtonClick(String search) {
        // Non-blank text goes to the search callback, if one is set. Blank or whitespace-only
        // input, such as "  ", trims to length 0 and opens the filter screen.
        if (search.trim().length() > 0) {
            if (mainSearchEvent != null)
                mainSearchEvent.OnActionBarSearchClicked(search);
        } else {
            OnSearchButtonClick();
        }
    }

    @Override
    public void OnSearchButtonClick() {
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        activityResultLauncher.launch(intent);
    }

    @Override
    public void OnBackClick() {

    }

    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void onStartFastResponse() {
        Intent intent = new Intent(mContext, FastResponseMainActivity.class);
        fastResponseResultLauncher.launch(intent);
    }

    /**
     * Both views are null before onCreateView has run, so calling this early does nothing.
     */
    public void clearSearch() {
        if (PatientHomeActionBar != null && PatientHomeActionBar.mainActionBarSearchEditText != null) {
            PatientHomeActionBar.mainActionBarSearchEditText.setText("");
        }
    }
}
