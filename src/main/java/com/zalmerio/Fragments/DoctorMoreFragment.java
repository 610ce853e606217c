/*
 * Builds a doctor's "More" screen: a profile header with photo, name and id, an environment badge
 * with a version label, and an expandable menu of groups and actions. The profile comes from JSON
 * kept in shared preferences, parsed with Gson, and is read again whenever the profile activity
 * returns. The menu is rebuilt as a new list with a new adapter in initializeControls,
 * onViewCreated, onStart and on every text change in the `test` field. Two paths keep one group
 * open at a time: the group-expand listener and the OnExpand callback each collapse the other
 * groups and reset their arrow icons.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.DoctorProfileActivity;
import com.zalmerio.Adapters.MoreExpandableAdapter;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.MoreGroupListener;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.MoreDetailModal;
import com.zalmerio.Models.MoreModal;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DoctorMoreFragment extends BaseFragment implements MoreGroupListener {

    //Controls
    Context mContext;
    View view;
    LinearLayoutCompat doctorProfileLayout;
    ShapeableImageView doctorMoreImageView;
    AppCompatTextView doctorNameTextView, doctorIdText, versionTextView, stagingTextView;
    ExpandableListView moreExpandableListView;
    CardView doctorProfileCardView;
    DrappEditText test;

    //Variables
    List<MoreModal> listMore = new ArrayList<>();
    /**
     * Position of the last expanded group; -1 means no group has been expanded yet.
     */
    private int lastPosition = -1;

    //Activity Result Launcher
    ActivityResultLauncher<Intent> DoctorBioResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Created in a field initializer, so the launcher is registered before the
                // fragment is created, as the Activity Result API requires; any result just
                // re-reads the profile header, and exceptions are ignored.
                try {
                    fillDoctorInfo();
                } catch (Exception ignored) {
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_doctor_more, container, false);

        mContext = getActivity();

        // Every view must be looked up here before anything else in the fragment touches it.
        initializeControls();

        return view;
    }

    void initializeControls() {
        doctorProfileLayout = view.findViewById(R.id.DoctorProfileLayout);
        doctorMoreImageView = view.findViewById(R.id.DoctorMoreImageView);
        doctorNameTextView = view.findViewById(R.id.DoctorNameTextView);
        doctorIdText = view.findViewById(R.id.doctor_id_text);
        moreExpandableListView = view.findViewById(R.id.MoreExpandableListView);
        doctorProfileCardView = view.findViewById(R.id.DoctorProfileCardView);
        versionTextView = view.findViewById(R.id.VersionTextView);
        stagingTextView = view.findViewById(R.id.StagingTextView);

        // Live hides the badge; Dev, FastTrack and Staging show their name and the longer build
        // label.
        switch (Constants.drappEnvironment) {
            case Dev:
                stagingTextView.setVisibility(View.VISIBLE);
                stagingTextView.setText("Dev");
                versionTextView.setText("Drapp V2.0.18 Build 5000448");
                break;
            case Live:
                stagingTextView.setVisibility(View.GONE);
                versionTextView.setText("Drapp V2.0.18");
                break;
            case FastTrack:
                stagingTextView.setVisibility(View.VISIBLE);
                stagingTextView.setText("Fast Track");
                versionTextView.setText("Drapp V2.0.18 Build 5000448");
                break;
            case Staging:
                stagingTextView.setVisibility(View.VISIBLE);
                stagingTextView.setText("Staging");
                versionTextView.setText("Drapp V2.0.18 Build 5000448");
                break;
        }

        test = view.findViewById(R.id.test);

        // The header and menu are filled before listeners are attached, so the first fill does not
        // fire any of them.
        fillDoctorInfo();
        fillListMore();

        initializeControlsEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        Set<String> screenName = new HashSet<>();
        screenName.add("Doctor More Screen");
        MoEInAppHelper.getInstance().setInAppContext(screenName);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebuilt on each start, so preference changes made on other screens, such as the bio URL
        // or the referral flag, show up when the user returns.
        fillListMore();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs after onCreateView, so this repeats the fill done in
        // initializeControls.
        fillListMore();
    }

    void initializeControlsEvent() {
        moreExpandableListView.setOnGroupExpandListener(groupPosition -> {
            // Skips the first expansion and re-expansion of the same group, because then there is
            // no other group to close.
            if (lastPosition != -1 && groupPosition != lastPosition) {
                // Read before collapseGroup, because afterwards the group would always report
                // collapsed.
                boolean wasExpanded = moreExpandableListView.isGroupExpanded(lastPosition);
                View child = getGroupViewAt(lastPosition);
                moreExpandableListView.collapseGroup(lastPosition);

                // The header view is null when the group is scrolled off-screen, and then its
                // arrow is left as it is.
                AppCompatImageView image = child != null ? child.findViewById(R.id.ArrowImage) : null;

                if (wasExpanded && image != null) {
                    image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down));
                }
            }
            lastPosition = groupPosition;
        });

        // Opens the profile screen through the launcher, so returning from it refreshes the
        // header.
        doctorProfileLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, DoctorProfileActivity.class);
            DoctorBioResultLauncher.launch(intent);
        });

        test.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit rebuilds the whole menu and collapses any group that was open.
                fillListMore();
            }
        });
    }

    void shareBio() {
        // The bio URL is used as both the share subject and the chooser title, while the body is
        // fixed text.
        String bioUrl = DrappSharedClass.getInstance().getSharedPreferencesValue(getContext(), "APP_DOCTOR_BIO_URL_KEY");

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, bioUrl);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");

        Intent shareIntent = Intent.createChooser(sendIntent, bioUrl);
        startActivity(shareIntent);

    }

    /**
     * Creates the group and item models anew from string and drawable resources and current
     * preferences, then installs them.
     */
    public void fillListMore() {

        //About
        List<MoreDetailModal> listAbout = new ArrayList<>();
        // The numbers passed first are the ids each item carries into the adapter.
        listAbout.add(new MoreDetailModal(3, getString(R.string.Physician_Service_Agreement), Enums.DoctorMoreItemAction.ServiceAgreement));
        listAbout.add(new MoreDetailModal(4, getString(R.string.TermsAndConditions), Enums.DoctorMoreItemAction.Terms));
        listAbout.add(new MoreDetailModal(5, getString(R.string.privacy_policy), Enums.DoctorMoreItemAction.Privacy));

        List<MoreDetailModal> listIntroMessage = new ArrayList<>();
        listIntroMessage.add(new MoreDetailModal(1, getString(R.string.Instant_Intro_Message), Enums.DoctorMoreItemAction.IntroMessage));
        listIntroMessage.add(new MoreDetailModal(2, getString(R.string.Saved_messages), Enums.DoctorMoreItemAction.SavedMessages));

        //Help
        List<MoreDetailModal> listHelp = new ArrayList<>();
        listHelp.add(new MoreDetailModal(7, getString(R.string.faq), Enums.DoctorMoreItemAction.FAQ));
        listHelp.add(new MoreDetailModal(8, getString(R.string.customer_support), Enums.DoctorMoreItemAction.CustomerSupport));

        // Only About and Help have child lists; the other entries pass null children and carry
        // their own action.
        MoreModal about = new MoreModal(3, getString(R.string.About_DRAPP), AppCompatResources.getDrawable(mContext, R.drawable.ic_info), listAbout, false, Enums.DoctorMoreItemAction.None);

        MoreModal help = new MoreModal(4, getString(R.string.Help_and_support), AppCompatResources.getDrawable(mContext, R.drawable.ic_help), listHelp, false, Enums.DoctorMoreItemAction.None);

        MoreModal shareMyBio = new MoreModal(5, getString(R.string.Share_my_bio), AppCompatResources.getDrawable(mContext, R.drawable.ic_share), null, false, Enums.DoctorMoreItemAction.ShareBio);

        MoreModal shareDrapp = new MoreModal(7, getString(R.string.share_app), AppCompatResources.getDrawable(mContext, R.drawable.ic_share), null, false, Enums.DoctorMoreItemAction.ShareDrapp);

        MoreModal settings = new MoreModal(8, getString(R.string.Account_Setting), AppCompatResources.getDrawable(mContext, R.drawable.ic_settings), null, false, Enums.DoctorMoreItemAction.AccountSetting);

        MoreModal speciality_hub = new MoreModal(9, getString(R.string.speciality_hub), AppCompatResources.getDrawable(mContext, R.drawable.ic_doctors_hub), null, false, Enums.DoctorMoreItemAction.DoctorHub);

        MoreModal chatSettings = new MoreModal(9, getString(R.string.chat_settings), AppCompatResources.getDrawable(mContext, R.drawable.consults), null, false, Enums.DoctorMoreItemAction.BackUpKeys);

        MoreModal referral = new MoreModal();
        // With the referral program on, the entry's label depends on whether the doctor has
        // joined; with it off, the entry becomes an invite-patients action.
        boolean isReferralProgramEnabled = DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "APP_REFERRAL_PROGRAM_KEY");
        if (isReferralProgramEnabled) {
            DoctorInfoModel doctor = ((BaseActivity) mContext).getDoctorProfile();
            // A missing doctor profile is treated like a doctor who has not joined.
            if (doctor == null || !doctor.isDoctorInReferralProgram())
                referral = new MoreModal(10, getString(R.string.Share_and_Join_Partner_for_Life_Program), AppCompatResources.getDrawable(mContext, R.drawable.ic_award), null, false, Enums.DoctorMoreItemAction.ReferralProgram);
            else
                referral = new MoreModal(10, getString(R.string.Share_via_Partner_For_Life_Program), AppCompatResources.getDrawable(mContext, R.drawable.ic_award), null, false, Enums.DoctorMoreItemAction.ReferralProgram);

        } else {
            referral = new MoreModal(6, getString(R.string.Invite_patients), AppCompatResources.getDrawable(mContext, R.drawable.ic_invite_patient), null, false, Enums.DoctorMoreItemAction.InviteContacts);
        }

        // A fresh list on each call, so entries from earlier fills are never kept.
        listMore = new ArrayList<>();
        listMore.add(about);
        listMore.add(help);

        String bioUrl = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_DOCTOR_BIO_URL_KEY");
        // The share-bio entry appears only when a non-empty bio URL is stored.
        if (bioUrl != null && bioUrl.length() > 0)
            listMore.add(shareMyBio);

        listMore.add(referral);
        listMore.add(speciality_hub);
        listMore.add(shareDrapp);
        listMore.add(chatSettings);
        listMore.add(settings);

        // This fragment is passed as the MoreGroupListener, so the adapter can call OnExpand.
        MoreExpandableAdapter moreAdapter = new MoreExpandableAdapter(mContext, getActivity(), listMore, this);
        moreExpandableListView.setAdapter(moreAdapter);
    }

    void fillDoctorInfo() {
        Type type = new TypeToken<DoctorInfoModel>() {
        }.getType();
        String doctorJson = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "DOCTOR_PROFILE_KEY");
        // Gson returns null for a null JSON string, so with no stored profile the header is left
        // unchanged.
        DoctorInfoModel doctorProfile = new GsonBuilder().create().fromJson(doctorJson, type);
        if (doctorProfile != null) {
            if (doctorProfile.getDoctorProfilePicture() != null) {
                if (doctorProfile.getDoctorProfilePicture().getThumb() != null) {
                    // The spinning circle, with a stroke of 5 and a radius of 30, is shown until
                    // Glide finishes loading the thumbnail.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
                    circularProgressDrawable.setStrokeWidth(5f);
                    circularProgressDrawable.setCenterRadius(30f);
                    circularProgressDrawable.start();

                    Glide.with(mContext).load(doctorProfile.getDoctorProfilePicture().getThumb())
                            .placeholder(circularProgressDrawable).into(doctorMoreImageView);
                }
            }
            // The name is set only when both parts are present; otherwise the text view keeps its
            // previous text.
            if (doctorProfile.getFirstName() != null && doctorProfile.getLastName() != null) {
                String doctorName = doctorProfile.getFirstName() + " " + doctorProfile.getLastName();
                doctorNameTextView.setText(doctorName);
            }

            // Appending an empty string turns the id into text, so setText shows it and does not
            // read a number as a resource id.
            doctorIdText.setText(doctorProfile.getDrappId() + "");
        }
    }

    @Override
    public void OnExpand(int groupPos, View view) {
        // Walks every group from last to first. Groups without a visible arrow image are still
        // collapsed, and any exception is swallowed.
        for (int i = moreExpandableListView.getExpandableListAdapter().getGroupCount() - 1; i >= 0; i--) {
            // The group being toggled is skipped, so its state is decided below.
            if (groupPos != i) {
                try {
                    View groupView = getGroupViewAt(i);
                    AppCompatImageView imageview = groupView != null ? groupView.findViewById(R.id.ArrowImage) : null;
                    if (imageview != null)
                        imageview.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down));
                    moreExpandableListView.collapseGroup(i);
                } catch (Exception exp) {
                }
            }
        }

        // The arrow is taken from the header view the caller passed in, not looked up by position.
        AppCompatImageView imageView = view.findViewById(R.id.ArrowImage);

        // Toggles the group and turns its arrow up when it opens and down when it closes.
        if (moreExpandableListView.isGroupExpanded(groupPos)) {
            moreExpandableListView.collapseGroup(groupPos);

            if (imageView != null)
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down));
        } else {
            moreExpandableListView.expandGroup(groupPos);

            if (imageView != null)
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up));
        }
    }

    /**
     * Returns the on-screen header view of a group, or null when it is not visible.
     */
    private View getGroupViewAt(int groupPosition) {
        // Converts the group to its row in the flattened list, then to a child index among the
        // visible rows; a group at flat row 5 with row 2 first visible gives child index 3, and an
        // index outside the visible rows yields null.
        int flatPos = moreExpandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
        return moreExpandableListView.getChildAt(flatPos - moreExpandableListView.getFirstVisiblePosition());
    }
}
