/*
 * Screen where a doctor edits their profile. It fetches the doctor's current data with
 * GetDoctorBusinessInfoAsyncTask and copies it into an UpdateDoctorProfileModel. That one model is
 * handed to four page fragments (intro, personal, biography, business), which are shown in a
 * ViewPager2 driven by a horizontal header strip. When Confirm is pressed, a filtered copy of the
 * model is sent through UpdateDoctorProfileAsyncTask, and the screen finishes on success. The
 * business page reports edits back through IDoctorEditProfile, so the Confirm button is enabled
 * only while the prices are valid.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.Adapters.DoctorEditProfileHeaderAdapter;
import com.zalmerio.Adapters.EditDoctorProfileViewPagerAdapter;
import com.zalmerio.Asynctasks.GetDoctorBusinessInfoAsyncTask;
import com.zalmerio.Asynctasks.UpdateDoctorProfileAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Fragments.DoctorEditBiography;
import com.zalmerio.Fragments.DoctorEditBusiness;
import com.zalmerio.Fragments.DoctorEditIntro;
import com.zalmerio.Fragments.DoctorEditPersonal;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ClinicsModel;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.EducationModel;
import com.zalmerio.Models.EmailSummaryModel;
import com.zalmerio.Models.HeaderModel;
import com.zalmerio.Models.UpdateDoctorProfileModel;
import com.zalmerio.Models.idNameModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DoctorEditProfileActivity extends BaseActivity {

    DrappActionBar doctorEditProfileActionBar;
    ViewPager2 doctorEditProfileViewPager;
    DrappBottomButtons doctorEditProfileBottomButtons;
    LinearLayoutCompat dataLayout;
    RecyclerView pagerRecyclerView;
    /**
     * Filled by the fetch in getBusinessInfo before fillData runs; fillData reads it to seed the
     * editable model and passes it to every fragment.
     */
    DoctorInfoModel doctorInfoModel;
    /**
     * Header strip adapter; kept as a field so the page-select callback can refresh it after
     * changing which header is checked.
     */
    DoctorEditProfileHeaderAdapter adapter;
    ShimmerFrameLayout shimmerLayout;
    /**
     * The single editable model built in fillData and shared by all four fragments and the
     * business-page callback; saveDataAsyncTask reads it when building the request.
     */
    UpdateDoctorProfileModel updateDoctorProfileModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_edit_profile);
        // Asks for external storage read and write with request code 123 before the views are
        // wired up.
        requestPermissions(
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 123);
        // Binds views, attaches handlers and starts the data fetch, in that order, so handlers
        // exist before any data or pages appear.
        initializeControls();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The MoEngage in-app context is set to this single label each time the screen starts, so
        // in-app messages can be matched to this screen.
        Set<String> inappContext = new HashSet<>();
        inappContext.add("Edit Doctor Profile");
        MoEInAppHelper.getInstance().setInAppContext(inappContext);
    }
    void initializeControls() {
        doctorEditProfileActionBar = findViewById(R.id.DoctorEditProfileActionBar);
        doctorEditProfileViewPager = findViewById(R.id.DoctorEditProfileViewPager);
        // Swiping is turned off, so pages change only through the header strip callback in
        // fillData.
        doctorEditProfileViewPager.setUserInputEnabled(false);
        // The pages are built again from a fresh fetch after a recreation, and the recreated old
        // ones leave, so the pager keeps no saved state that would bring them back.
        doctorEditProfileViewPager.setSaveFromParentEnabled(false);
        doctorEditProfileBottomButtons = findViewById(R.id.DoctorEditProfileBottomButtons);
        pagerRecyclerView = findViewById(R.id.PagerRecyclerView);
        dataLayout = findViewById(R.id.DataLayout);
        shimmerLayout = findViewById(R.id.ShimmerLayout);

        // Handlers are attached before getBusinessInfo so Confirm and Cancel already work once the
        // pages show.
        initializeEvents();
        getBusinessInfo();
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks for confirmation first; the action bar back button and the bottom
        // Cancel button both come through here as well.
        showDrappAlert(getString(R.string.warning_title),
                getString(R.string.cancel_save), getString(R.string.Go_back), getString(R.string.stay_here), new AlertResult() {
                    @Override
                    public void onOkClicked() {
                        // Only the Go back choice calls the superclass handler, which closes the
                        // screen; choosing stay here does nothing, so the user stays.
                        DoctorEditProfileActivity.super.onBackPressed();
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });

    }

    void initializeEvents() {
        // Only the back click is handled; the other action bar callbacks are required by the
        // interface and left empty.
        doctorEditProfileActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void onFilterClick() {

            }
        });

        doctorEditProfileBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Confirm sends the save request; the business page callback keeps this button
                // disabled while prices are missing or a discount is above its regular price.
                saveDataAsyncTask();
            }

            @Override
            public void OnCancelClick() {
                onBackPressed();
            }
        });
    }


    /**
     * Called once per successful fetch on the main thread. It rebuilds the editable model from
     * doctorInfoModel, creates fresh fragments and a new pager adapter, and rebuilds the header
     * strip with the first header checked.
     */
    void fillData() {
        List<Fragment> fragments = new ArrayList<>();
        updateDoctorProfileModel = new UpdateDoctorProfileModel();
        updateDoctorProfileModel.setDescription(doctorInfoModel.getDoctorDescription());
        updateDoctorProfileModel.setDob(doctorInfoModel.getDob());
        updateDoctorProfileModel.setGender(doctorInfoModel.getGender().getValue());
        updateDoctorProfileModel.setNationalityISO(doctorInfoModel.getNationalityISO());
        updateDoctorProfileModel.setDoctorProcedures(doctorInfoModel.getDoctorServicesAndProcedures());
        updateDoctorProfileModel.setClinics(doctorInfoModel.getDoctorClinics());
        updateDoctorProfileModel.setHospitalAffiliations(doctorInfoModel.getDoctorHospitalAffiliations());
        updateDoctorProfileModel.setEducations(doctorInfoModel.getDoctorEducations());
        updateDoctorProfileModel.setDoctorMemberShips(doctorInfoModel.getDoctorMemberShips());
        // Starts empty; saveDataAsyncTask builds the summary email list from the single additional
        // email when the request is sent.
        updateDoctorProfileModel.setSummaryEmails(new ArrayList<EmailSummaryModel>());
        updateDoctorProfileModel.setProfileVisibility(doctorInfoModel.getDoctorProfileVisibility());
        // Only the first additional email is carried into the editable model; an absent or empty
        // list gives an unverified blank email with a blank id.
        if (doctorInfoModel.getDoctorAdditionalEmails() != null && doctorInfoModel.getDoctorAdditionalEmails().size() > 0) {
            updateDoctorProfileModel.setAdditionalEmailVerified(doctorInfoModel.getDoctorAdditionalEmails().get(0).isConfirmed());
            updateDoctorProfileModel.setAdditionalEmail(doctorInfoModel.getDoctorAdditionalEmails().get(0).getEmail());
            updateDoctorProfileModel.setAdditionalEmailId(doctorInfoModel.getDoctorAdditionalEmails().get(0).getId());
        } else {
            updateDoctorProfileModel.setAdditionalEmailVerified(false);
            updateDoctorProfileModel.setAdditionalEmail("");
            updateDoctorProfileModel.setAdditionalEmailId("");
        }
        if (doctorInfoModel.getTypicalResponseTime() != null) {
            updateDoctorProfileModel.setTypicalResponseTimeId(doctorInfoModel.getTypicalResponseTime().getId());
        } else {
            // When the server sends no typical response time, the first entry of getTrtList()
            // becomes the default, so that list must hold at least one item.
            updateDoctorProfileModel.setTypicalResponseTimeId(doctorInfoModel.getTrtList().get(0).getId());
        }


        // Uses the first bracket marked selected. For example, with brackets [unselected,
        // selected, selected], index 1 supplies the currency and prices and the break stops the
        // scan. If nothing is selected, the local price fields keep the model's defaults.
        if (doctorInfoModel.getLocalPricing() != null
                && doctorInfoModel.getLocalPricing().getBrackets() != null
                && doctorInfoModel.getLocalPricing().getBrackets().size() > 0) {
            for (int i = 0; i < doctorInfoModel.getLocalPricing().getBrackets().size(); i++) {
                if (doctorInfoModel.getLocalPricing().getBrackets().get(i).isSelected()) {
                    updateDoctorProfileModel.setLocalCurrencyId(doctorInfoModel.getLocalPricing().getCurrencyId());
                    updateDoctorProfileModel.setLocalRegular(doctorInfoModel.getLocalPricing().getBrackets().get(i).getRegular());
                    updateDoctorProfileModel.setLocalDiscounted(doctorInfoModel.getLocalPricing().getBrackets().get(i).getDiscounted());
                    break;
                }
            }
        }
        // Same first-selected-bracket rule as the local pricing, applied to the international
        // currency and prices.
        if (doctorInfoModel.getInternationalPricing() != null
                && doctorInfoModel.getInternationalPricing().getBrackets() != null
                && doctorInfoModel.getInternationalPricing().getBrackets().size() > 0) {
            for (int i = 0; i < doctorInfoModel.getInternationalPricing().getBrackets().size(); i++) {
                if (doctorInfoModel.getInternationalPricing().getBrackets().get(i).isSelected()) {
                    updateDoctorProfileModel.setInternationalCurrencyId(doctorInfoModel.getInternationalPricing().getCurrencyId());
                    updateDoctorProfileModel.setInternationalRegular(doctorInfoModel.getInternationalPricing().getBrackets().get(i).getRegular());
                    updateDoctorProfileModel.setInternationalDiscounted(doctorInfoModel.getInternationalPricing().getBrackets().get(i).getDiscounted());
                    updateDoctorProfileModel.setJoinFastResponseInternational(doctorInfoModel.isJoinFastResponseLocal());
                    break;
                }
            }
        }
        // These run after both pricing blocks, so each fast-response flag ends up as its matching
        // source field whether or not a bracket was found.
        updateDoctorProfileModel.setJoinFastResponseLocal(doctorInfoModel.isJoinFastResponseLocal());
        updateDoctorProfileModel.setJoinFastResponseInternational(doctorInfoModel.isJoinFastResponseInternational());

        if (doctorInfoModel.getDoctorAdditionalEmails() != null && doctorInfoModel.getDoctorAdditionalEmails().size() > 0) {
            updateDoctorProfileModel.setAdditionalEmail(doctorInfoModel.getDoctorAdditionalEmails().get(0).getEmail());
            updateDoctorProfileModel.setAdditionalEmailVerified(doctorInfoModel.getDoctorAdditionalEmails().get(0).isConfirmed());
            updateDoctorProfileModel.setAdditionalEmailId(doctorInfoModel.getDoctorAdditionalEmails().get(0).getId());
        } else {
            updateDoctorProfileModel.setAdditionalEmail("");
        }


        // All four pages get the same two model objects, so edits made on any page are what
        // saveDataAsyncTask later reads.
        DoctorEditIntro doctorEditIntro = new DoctorEditIntro(doctorInfoModel, updateDoctorProfileModel);
        DoctorEditPersonal doctorEditPersonal = new DoctorEditPersonal(doctorInfoModel, updateDoctorProfileModel);
        DoctorEditBiography doctorEditBiography = new DoctorEditBiography(doctorInfoModel, updateDoctorProfileModel);
        DoctorEditBusiness doctorEditBusiness = new DoctorEditBusiness(doctorInfoModel, updateDoctorProfileModel, new IDoctorEditProfile() {
            @Override
            public void onEditData() {
                // Confirm only when all prices are set and no discount exceeds its regular price
                if (updateDoctorProfileModel.getLocalRegular() > 0 &&
                        updateDoctorProfileModel.getLocalDiscounted() > 0 &&
                        updateDoctorProfileModel.getInternationalDiscounted() > 0 &&
                        updateDoctorProfileModel.getInternationalRegular() > 0) {
                    // Example with all four prices above zero: local regular 100 and local
                    // discounted 120 disables Confirm; with local discounted 80 and international
                    // discounted 50 against international regular 60, it is enabled.
                    if (updateDoctorProfileModel.getLocalDiscounted() > updateDoctorProfileModel.getLocalRegular()) {
                        doctorEditProfileBottomButtons.setConfirmEnabled(false);
                    } else if (updateDoctorProfileModel.getInternationalDiscounted() > updateDoctorProfileModel.getInternationalRegular()) {
                        doctorEditProfileBottomButtons.setConfirmEnabled(false);
                    } else {
                        doctorEditProfileBottomButtons.setConfirmEnabled(true);
                    }
                } else {
                    doctorEditProfileBottomButtons.setConfirmEnabled(false);
                }
            }
        });
        // The order the fragments are added fixes pager positions 0 to 3, which must match the
        // header ids 0 to 3 below.
        fragments.add(doctorEditIntro);
        fragments.add(doctorEditPersonal);
        fragments.add(doctorEditBiography);
        fragments.add(doctorEditBusiness);
        EditDoctorProfileViewPagerAdapter adapter = new EditDoctorProfileViewPagerAdapter(this, fragments);
        doctorEditProfileViewPager.setAdapter(adapter);


        // Each header's id is the pager position it opens; only the intro header starts checked,
        // matching the pager's first page.
        ArrayList<HeaderModel> listHeaders = new ArrayList<>();
        listHeaders.add(new HeaderModel(0, getString(R.string.intro), true));
        listHeaders.add(new HeaderModel(1, getString(R.string.personal), false));
        listHeaders.add(new HeaderModel(2, getString(R.string.biography), false));
        listHeaders.add(new HeaderModel(3, getString(R.string.business), false));
        // Assigns the field, not the local pager adapter of the same name above; the callback
        // reaches it through DoctorEditProfileActivity.this.adapter.
        this.adapter = new DoctorEditProfileHeaderAdapter(this, listHeaders, new DoctorEditProfileHeaderAdapter.IDoctorEditProfileHeaderAdapter() {
            @Override
            public void onPageSelect(int position) {
                // Exactly one header ends up checked: the one whose id equals the tapped position.
                // For example, tapping position 2 checks biography and unchecks the other three.
                for (HeaderModel headerModel : listHeaders) {
                    if (headerModel.getId() == position) {
                        headerModel.setChecked(true);
                    } else {
                        headerModel.setChecked(false);
                    }
                }
                // The whole list is refreshed because two headers change state: the old one is
                // unchecked and the new one is checked.
                DoctorEditProfileActivity.this.adapter.notifyDataSetChanged();
                doctorEditProfileViewPager.setCurrentItem(position);
            }
        });
        pagerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pagerRecyclerView.setAdapter(this.adapter);

    }

    void getBusinessInfo() {
        // A shimmer placeholder covers the content until the fetch answers; on an error it stays
        // visible and only a toast is shown.
        shimmerLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        GetDoctorBusinessInfoAsyncTask getDoctorBusinessInfoAsyncTask = new GetDoctorBusinessInfoAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                // The model is stored before the UI block runs, because fillData reads it.
                doctorInfoModel = (DoctorInfoModel) response;
                // runOnUiThread makes sure the view changes and fragment setup happen on the main
                // thread.
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                    fillData();
                });
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(() -> {
                    // The error map is expected to hold a MessageBody entry, and its string form
                    // is shown to the user.
                    Toast.makeText(DoctorEditProfileActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        // Starts the fetch with a single null Void argument; results come back only through the
        // callbacks above.
        getDoctorBusinessInfoAsyncTask.execute((Void) null);


    }

    /**
     * Builds a separate request model so that dropping blank rows does not change the lists the
     * fragments are still showing. Rows are filtered by these rules: educations need a name and
     * country, procedures, memberships and affiliations need a name, and clinics need an address
     * and phone.
     */
    void saveDataAsyncTask() {
        // Starts the Confirm button's busy animation; both the success and error paths turn it off
        // again.
        doctorEditProfileBottomButtons.ConfirmButtonAnimation(true);
        UpdateDoctorProfileModel temp = new UpdateDoctorProfileModel();
        temp.setDescription(updateDoctorProfileModel.getDescription());
        temp.setDob(updateDoctorProfileModel.getDob());
        temp.setGender(updateDoctorProfileModel.getGender());
        temp.setNationalityISO(updateDoctorProfileModel.getNationalityISO());
        // These list references are replaced further down by newly built filtered lists.
        temp.setDoctorProcedures(updateDoctorProfileModel.getDoctorProcedures());
        temp.setClinics(updateDoctorProfileModel.getClinics());
        temp.setHospitalAffiliations(updateDoctorProfileModel.getHospitalAffiliations());
        temp.setEducations(updateDoctorProfileModel.getEducations());
        temp.setDoctorMemberShips(updateDoctorProfileModel.getDoctorMemberShips());
        temp.setProfileVisibility(updateDoctorProfileModel.isProfileVisibility());
        temp.setTypicalResponseTimeId(updateDoctorProfileModel.getTypicalResponseTimeId());
        temp.setLocalCurrencyId(updateDoctorProfileModel.getLocalCurrencyId());
        temp.setLocalRegular(updateDoctorProfileModel.getLocalRegular());
        temp.setLocalDiscounted(updateDoctorProfileModel.getLocalDiscounted());
        temp.setJoinFastResponseLocal(updateDoctorProfileModel.isJoinFastResponseLocal());
        temp.setInternationalCurrencyId(updateDoctorProfileModel.getInternationalCurrencyId());
        temp.setInternationalRegular(updateDoctorProfileModel.getInternationalRegular());
        temp.setInternationalDiscounted(updateDoctorProfileModel.getInternationalDiscounted());
        temp.setJoinFastResponseInternational(updateDoctorProfileModel.isJoinFastResponseInternational());

        temp.setSummaryEmails(new ArrayList<EmailSummaryModel>());
        // A non-empty additional email becomes the only summary email, keeping its id and verified
        // flag; otherwise the request carries an empty summary list.
        if (updateDoctorProfileModel.getAdditionalEmail() != null && updateDoctorProfileModel.getAdditionalEmail().length() > 0) {
            EmailSummaryModel emailSummaryModel = new EmailSummaryModel();
            emailSummaryModel.setEmail(updateDoctorProfileModel.getAdditionalEmail());
            emailSummaryModel.setId(updateDoctorProfileModel.getAdditionalEmailId());
            emailSummaryModel.setConfirmed(updateDoctorProfileModel.isAdditionalEmailVerified());
            ArrayList<EmailSummaryModel> summaryEmails = new ArrayList<>();
            summaryEmails.add(emailSummaryModel);
            temp.setSummaryEmails(summaryEmails);
        } else {
            temp.setSummaryEmails(new ArrayList<EmailSummaryModel>());
        }

        // Example: educations [{name X, country blank}, {name Y, country Z}] send only the second
        // entry, because both fields must be non-empty.
        temp.setEducations(new ArrayList<EducationModel>());
        for (EducationModel educationModel : updateDoctorProfileModel.getEducations()) {
            if (educationModel.getName().length() > 0 && educationModel.getCountry().length() > 0) {
                temp.getEducations().add(educationModel);
            }
        }
        temp.setDoctorProcedures(new ArrayList<idNameModel>());
        for (idNameModel model : updateDoctorProfileModel.getDoctorProcedures()) {
            if (model.getName().length() > 0) {
                temp.getDoctorProcedures().add(model);
            }
        }
        temp.setDoctorMemberShips(new ArrayList<idNameModel>());
        for (idNameModel model : updateDoctorProfileModel.getDoctorMemberShips()) {
            if (model.getName().length() > 0) {
                temp.getDoctorMemberShips().add(model);
            }
        }
        temp.setHospitalAffiliations(new ArrayList<idNameModel>());
        for (idNameModel model : updateDoctorProfileModel.getHospitalAffiliations()) {
            if (model.getName().length() > 0) {
                temp.getHospitalAffiliations().add(model);
            }
        }
        // A clinic is kept only when both its address and its phone number are non-empty; a clinic
        // with only an address is dropped.
        temp.setClinics(new ArrayList<ClinicsModel>());
        for (ClinicsModel model : updateDoctorProfileModel.getClinics()) {
            if (model.getClinicAdress().length() > 0 && model.getClinicPhoneNumber().length() > 0) {
                temp.getClinics().add(model);
            }
        }


        UpdateDoctorProfileAsyncTask updateDoctorProfileAsyncTask = new UpdateDoctorProfileAsyncTask(this, temp, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                doctorEditProfileBottomButtons.ConfirmButtonAnimation(false);
                // Logs success to the profile-edit log; the second argument is false here and true
                // in the failure path.
                FireStoreManager.getInstance().logEvents(DoctorEditProfileActivity.this, false, "save doctor profile successful ", Enums.FireStoreLogTag.editProfile);
                // Result code 100 tells whoever launched this screen for a result that the profile
                // was saved, before the screen closes.
                setResult(100);
                finish();
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // On failure the screen stays open with the user's edits intact, so Confirm can be
                // pressed again after the toast.
                runOnUiThread(() -> {
                    doctorEditProfileBottomButtons.ConfirmButtonAnimation(false);
                    Toast.makeText(DoctorEditProfileActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    FireStoreManager.getInstance().logEvents(DoctorEditProfileActivity.this, true, "save doctor profile failure : " + error.get("MessageBody").toString(), Enums.FireStoreLogTag.editProfile);
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        updateDoctorProfileAsyncTask.execute((Void) null);
    }

    /**
     * Callback given to DoctorEditBusiness; the activity's implementation in fillData checks the
     * shared model's prices and turns the Confirm button on or off.
     */
    public interface IDoctorEditProfile {
        void onEditData();
    }
}
