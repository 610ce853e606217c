/*
 * Builds the patient's "More" screen: a profile header read from saved preferences, a build and
 * environment label, and an expandable menu of account, help and settings entries. onCreateView
 * finds the views, sets the label and click listeners, then fills the header and the menu, and
 * onResume fills both again. The fragment passes itself to the menu adapter as the
 * MoreGroupListener, and its OnExpand keeps at most one group open. Returning from the profile
 * screen re-reads the header.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.PatientProfileActivity;
import com.zalmerio.Adapters.MoreExpandableAdapter;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.MoreGroupListener;
import com.zalmerio.Models.MoreDetailModal;
import com.zalmerio.Models.MoreModal;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.R;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatientMoreFragment extends BaseFragment implements MoreGroupListener {

    View view;
    LinearLayoutCompat profileLayout;
    ExpandableListView listView;
    AppCompatImageView patientImageView;
    AppCompatTextView patientNameTextView,patientMobileNumber,versionTextView,stagingTextView;
    Context mContext;
    MoreExpandableAdapter moreExpandableAdapter;
    /**
     * Replaced with a fresh list on every fillListMore call, so the adapter always gets a newly
     * built list.
     */
    List<MoreModal> items = new ArrayList<>();
    private int lastPosition = -1;

    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires. On return, the result code and data are
     * ignored and the header is simply read again from preferences.
     */
    final ActivityResultLauncher<Intent> EditProfileResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                try {
                    fillPatientInfo();
                }catch (Exception e){}

            });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        view = inflater.inflate(R.layout.more_fragment,container,false);
        // The host activity serves as the Context for Glide, drawables and every preference read
        // below.
        mContext = getActivity();
        // This must run before the two fill calls, since they write into the view fields it
        // assigns.
        initializeControls();
        fillPatientInfo();
        fillListMore();
        return view;
    }

    void initializeControls()
    {
        profileLayout = view.findViewById(R.id.PatientProfileLayout);
        listView = view.findViewById(R.id.MoreExpandableListView);
        patientImageView = view.findViewById(R.id.PatientMoreImageView);
        patientNameTextView = view.findViewById(R.id.PatientNameTextView);
        patientMobileNumber = view.findViewById(R.id.PatientMobileNumber);
        versionTextView = view.findViewById(R.id.VersionTextView);
        stagingTextView = view.findViewById(R.id.StagingTextView);


        // Live hides the badge and shows the version alone. Staging, Dev and FastTrack show a
        // badge naming the environment and add the build number. A value outside these four leaves
        // the views as the layout defines them.
        switch (Constants.drappEnvironment)
        {
            case Live:

                stagingTextView.setVisibility(View.GONE);
                versionTextView.setText("Drapp V2.0.18");

                break;
            case Staging:
                stagingTextView.setVisibility(View.VISIBLE);
                stagingTextView.setText("Staging");
                versionTextView.setText("Drapp V2.0.18 Build 5000448");


                break;
            case Dev:
                stagingTextView.setVisibility(View.VISIBLE);
                stagingTextView.setText("Dev");
                versionTextView.setText("Drapp V2.0.18 Build 5000448");

                break;

            case FastTrack:
                stagingTextView.setVisibility(View.VISIBLE);
                stagingTextView.setText("FastTrack");
                versionTextView.setText("Drapp V2.0.18 Build 5000448");

                break;
        }



        // Listeners are attached only after every view has been looked up, because the click
        // handler uses profileLayout.
        initializeControlsEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fills run again here, so on first display the header and the adapter are built
        // twice (once in onCreateView and once here). Menu changes such as the insurance flag are
        // picked up each time the screen returns.
        fillPatientInfo();
        fillListMore();
        Set<String> set = new HashSet<>();
        // Tags this screen as "Patient More" for MoEngage in-app message targeting.
        set.add("Patient More");
        MoEInAppHelper.getInstance().setInAppContext(set);

    }

    void initializeControlsEvent()
    {
        profileLayout.setOnClickListener(view -> {

            // Started through the launcher, not startActivity, so that coming back triggers the
            // header refresh.
            Intent profileIntent = new Intent(getActivity(), PatientProfileActivity.class);
            EditProfileResultLauncher.launch(profileIntent);
        });
    }

    /*
    * This method is responsible to fill Patient information.
    * */
    void fillPatientInfo()
    {

        /*** Initialize PatientInfoModel model from Gson Shared Preferences. ****/
        Type type = new TypeToken<PatientInfoModel>(){}.getType();
        // If nothing is stored under the key, Gson's fromJson returns null for a null input, and
        // the whole header is left untouched.
        String patientJsonResponse = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"PATIENT_PROFILE_KEY");
        PatientInfoModel patientInfoModel = new GsonBuilder().create().fromJson(patientJsonResponse,type);

        // if model is not null
        // 1 - set image to image view
        // 2 - set patient name to text view
        // 3 - set phone number to text view

        if (patientInfoModel!=null)
        {

            // The image is loaded only when a thumbnail URL exists; otherwise the image view keeps
            // whatever it already shows.
            if (patientInfoModel.getPatientProfilePicture()!=null && patientInfoModel.getPatientProfilePicture().getThumb()!=null){
                Glide.with(mContext)
                        .load(patientInfoModel.getPatientProfilePicture().getThumb())
                        .into(patientImageView);
            }


            // The name is written only when both parts are present, joined by one space. A missing
            // part leaves the previous text.
            if (patientInfoModel.getFirstName()!=null && patientInfoModel.getLastName()!=null)
            {
              patientNameTextView.setText(patientInfoModel.getFirstName() + " " + patientInfoModel.getLastName());
            }

            // The phone number comes from its own preference key and is read only when a profile
            // model was parsed.
            String phoneNumber = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PHONE_KEY");
            if (phoneNumber != null) {
                patientMobileNumber.setText(phoneNumber);
            }
        }


    }

    /*
    * This method is responsible to fill doctor list more items.
    * */
    void fillListMore()
    {
        MoreModal moreModalMyPlan,moreModalMyPayment,moreModalMyRecommendedDoctors,moreModalAboutDRAPP,moreModalSupport,moreModalReferAndWin,moreModalAccountSetting,moreModalKeys;

        // Children of the About group, with ids 1 and 2. They open the terms and the privacy
        // policy.
        List<MoreDetailModal> moreModelDetailsList = new ArrayList<>();
        // Reset so that repeated calls from onCreateView and onResume do not append duplicate
        // groups.
        items = new ArrayList<>();

        moreModelDetailsList.add(new MoreDetailModal(1, getString(R.string.TermsAndConditions) , Enums.DoctorMoreItemAction.Terms));
        moreModelDetailsList.add(new MoreDetailModal(2, getString(R.string.privacy_policy), Enums.DoctorMoreItemAction.Privacy));


        // Children of the help group, with ids 4 and 5.
        List<MoreDetailModal> supportModel = new ArrayList<>();
        supportModel.add(new MoreDetailModal(4, getString(R.string.faq) , Enums.DoctorMoreItemAction.FAQ));
        supportModel.add(new MoreDetailModal(5, getString(R.string.customer_support), Enums.DoctorMoreItemAction.CustomerSupport));

        // Groups with a null child list act directly through their action. The About and help
        // groups carry child lists and have action None, so tapping them expands instead.
        moreModalMyPlan = new MoreModal(1, getString(R.string.my_plan), AppCompatResources.getDrawable(mContext,R.drawable.ic_crown),null,false,Enums.DoctorMoreItemAction.MyPlan);
        moreModalMyPayment = new MoreModal(2, getString(R.string.my_payment_methods), AppCompatResources.getDrawable(mContext,R.drawable.ic_money_gray), null,false,Enums.DoctorMoreItemAction.PaymentMethods);
        moreModalMyRecommendedDoctors = new MoreModal(3, getString(R.string.my_recommended_specialists), AppCompatResources.getDrawable(mContext,R.drawable.ic_like_gray),null,false,Enums.DoctorMoreItemAction.MyFavoriteDoctors);
        moreModalAboutDRAPP =  new MoreModal(4, getString(R.string.About_DRAPP), AppCompatResources.getDrawable(mContext,R.drawable.ic_info),moreModelDetailsList,false,Enums.DoctorMoreItemAction.None);
        moreModalSupport = new MoreModal(5, getString(R.string.Help_and_support), AppCompatResources.getDrawable(mContext,R.drawable.ic_help),supportModel,false,Enums.DoctorMoreItemAction.None);


        moreModalReferAndWin = new MoreModal(7, getString(R.string.Share_and_Win), AppCompatResources.getDrawable(mContext,R.drawable.ic_share),null,false,Enums.DoctorMoreItemAction.InviteContacts);
        moreModalAccountSetting =  new MoreModal(8, getString(R.string.Account_Setting), AppCompatResources.getDrawable(mContext,R.drawable.ic_settings), null,false,Enums.DoctorMoreItemAction.AccountSetting);

        moreModalKeys =  new MoreModal(9, getString(R.string.chat_settings), AppCompatResources.getDrawable(mContext, R.drawable.consults),null,false,Enums.DoctorMoreItemAction.BackUpKeys);

        // My plan is shown only when an insurance company is linked.
        if (DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "APP_HAS_INSURANCE_COMPANY_KEY")) {
            // With the insurance flag set there are 8 groups; without it there are 7, and every
            // later group moves up one position.
            items.add(moreModalMyPlan);
        }
        items.add(moreModalMyPayment);
        items.add(moreModalMyRecommendedDoctors);
        items.add(moreModalAboutDRAPP);
        items.add(moreModalSupport);
        items.add(moreModalReferAndWin);
        // The chat-settings entry (id 9) is added before account settings (id 8), so list order
        // follows insertion, not id.
        items.add(moreModalKeys);

        items.add(moreModalAccountSetting);


        // A new adapter replaces the previous one on each call.
        moreExpandableAdapter = new MoreExpandableAdapter(mContext,getActivity(),items,this);

        listView.setAdapter(moreExpandableAdapter);

    }


    /*
    * This method is responsible to expand and collapse row.
    * @param groupPosition -> requested group number
    * @param groupView -> requested group view to set selected image.
    * */
    @Override
    public void OnExpand(int groupPosition,View groupView)
    {

        // Every group other than the tapped one is collapsed and its visible arrow reset before the
        // tapped group is toggled. Each visible row index i is mapped to its group position.
        for (int i = 0; i < listView.getChildCount(); i++) {

            // Adds the first visible flat position to child index i to get the absolute flat
            // position, then converts it to a packed group/child position. Child rows of an
            // expanded group resolve to that group's number.
            long packedPosition = listView.getExpandableListPosition(listView.getFirstVisiblePosition() + i);
            int rowGroup = ExpandableListView.getPackedPositionGroup(packedPosition);

            if (groupPosition != rowGroup) {
                try {
                    //collapse all opened sub menu
                    AppCompatImageView appCompatImageView = listView.getChildAt(i).findViewById(R.id.ArrowImage);

                    // Child rows and other views without an ArrowImage return null and are
                    // skipped.
                    if (appCompatImageView!=null)
                        appCompatImageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_arrow_down));

                    // Any exception while resetting one row is swallowed, so the loop continues
                    // with the next row.
                    listView.collapseGroup(rowGroup);
                }catch (Exception ignored){}
            }
        }

        // The first loop only reaches rows that are on screen. This loop collapses every group by
        // index, including off-screen ones. For example, with 8 groups and a tap on group 2,
        // groups 0, 1 and 3 to 7 are collapsed.
        for (int i = 0; i < moreExpandableAdapter.getGroupCount(); i++) {
            if (groupPosition != i)
                listView.collapseGroup(i);
        }


        AppCompatImageView appCompatImageView = groupView.findViewById(R.id.ArrowImage);

        // Because every other group is already collapsed, this toggle leaves either no group or
        // only the tapped group open. The arrow points up when the group is open and down when it
        // is closed.
        if (listView.isGroupExpanded(groupPosition))
        {
            listView.collapseGroup(groupPosition);

            if (appCompatImageView!=null)
                appCompatImageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_arrow_down));
        }
        else
        {
            listView.expandGroup(groupPosition);

            if (appCompatImageView!=null)
                appCompatImageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_arrow_up));
        }
    }
}
