/*
 * Collects the doctor's syndicate registration number and requires the loaded agreement text to be
 * scrolled to its end before the step counts as valid. onCreateView reports index 3 as invalid,
 * then starts an async fetch of the agreement, showing a shimmer placeholder until a result or
 * error arrives. FireValidate copies the number into the shared model and reports index 4 as valid
 * only when the number is non-empty and SeeEnd is set. A scroll listener sets SeeEnd when the
 * bottom is reached, and a successful load clears it again.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Asynctasks.RegisterDoctorGetAgreementAsyncTask;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.DoctorAgreementModel;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.R;
import com.zalmerio.ViewModal.RegisterPatientLicenseViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class RegisterDoctorLicenseFragment extends BaseFragment {

    DrappEditText LicenseEditText;
    ShimmerFrameLayout shimmerLayout;
    ScrollView LicenseScrollView;
    AppCompatImageView licenseHintImageView;
    AppCompatTextView AgreementTitleTextview,AgreementMessageTextview,AgreementBodyTextview;
    LinearLayoutCompat detailLayout;
    Context mContext;
    Validate validate;
    /**
     * Once set to true, it stays true when the user scrolls back up; only a successful agreement
     * load resets it.
     */
    boolean SeeEnd=false;
    RegisterDoctorModel registerDoctorModel;

    private RegisterPatientLicenseViewModel mViewModel;

    /**
     * Keeps the shared registration model, which FireValidate updates in place for the caller.
     */
    public RegisterDoctorLicenseFragment(Validate validate, RegisterDoctorModel registerDoctorModel) {
        this.validate=validate;
        this.registerDoctorModel=registerDoctorModel;
    }

    public RegisterDoctorLicenseFragment() {
    }
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // A page the system recreates comes back through the empty constructor without the
        // registration model. The recreated wizard resumes at an earlier step and drops this
        // page, so it builds no view.
        if (registerDoctorModel == null) {
            return null;
        }
        View v=inflater.inflate(R.layout.register_patient_license_fragment, container, false);
        this.mContext=getActivity();
        ((BaseActivity)getActivity()).setupUI(v);
        LicenseEditText=v.findViewById(R.id.LicenseEditText);
        AgreementTitleTextview=v.findViewById(R.id.AgreementTitleTextview);
        AgreementMessageTextview=v.findViewById(R.id.AgreementMessageTextview);
        AgreementBodyTextview=v.findViewById(R.id.AgreementBodyTextview);
        licenseHintImageView=v.findViewById(R.id.LicenseHintImageView);
        detailLayout=v.findViewById(R.id.DetailLayout);
        shimmerLayout=v.findViewById(R.id.ShimmerLayout);
        LicenseScrollView=v.findViewById(R.id.LicenseScrollView);

        // Marks index 3 invalid as soon as the page is built; the page's own checks then report
        // under index 4.
        validate.OnValidate(3,false,registerDoctorModel);
        LicenseEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                FireValidate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The agreement counts as read once it has been scrolled to the very bottom
        LicenseScrollView.setOnScrollChangeListener((v1, scrollX, scrollY, oldScrollX, oldScrollY) -> {


            // Compares the bottom of the last child with the viewport's lower edge. For example,
            // child bottom 2400, height 1800 and scrollY 600 give 0. Only an exact 0 marks the
            // end.
            int diff = (LicenseScrollView.getChildAt(LicenseScrollView.getChildCount() - 1).getBottom()-(LicenseScrollView.getHeight()+LicenseScrollView.getScrollY()));

            if (diff == 0) {
                SeeEnd=true;
                FireValidate();
            }
        });
        // Tapping the hint does nothing until the agreement loads; onResponse then installs the
        // real handler.
        licenseHintImageView.setOnClickListener(v12 -> {
        });


        GetAgreement();
        return v;
    }

    void FireValidate(){


        // Stores the untrimmed number on every call, even when the step is not yet valid.
        registerDoctorModel.setSyndicateRegistrationNumber(LicenseEditText.getText().toString());

        // The length check uses untrimmed text, so a number made only of spaces passes it.
        if(LicenseEditText.getText().toString().length()>0 && SeeEnd) {
            validate.OnValidate(4, true, registerDoctorModel);

        }
        else {
            validate.OnValidate(4, false, registerDoctorModel);

        }

    }

    void ShowHint(String title,String body){

        BottomSheetInformation bottomSheetInformation=new BottomSheetInformation(title,body);
        bottomSheetInformation.show(getActivity().getSupportFragmentManager(),"");
    }
    /**
     * Hides the details and shows the shimmer, then runs the fetch; both result callbacks post
     * their UI work to the main thread.
     */
    void GetAgreement()
    {
        detailLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);


        RegisterDoctorGetAgreementAsyncTask registerDoctorGetAgreementAsyncTask=new RegisterDoctorGetAgreementAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object object) {
                // Relies on the task returning a DoctorAgreementModel on success.
                DoctorAgreementModel doctorAgreementModel= (DoctorAgreementModel) object;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears SeeEnd so that newly loaded text must be scrolled to its end
                        // again.
                        SeeEnd=false;
                        detailLayout.setVisibility(View.VISIBLE);
                        shimmerLayout.setVisibility(View.GONE);

                        // The title is replaced only when it is non-null and non-empty; otherwise
                        // the layout's existing title stays.
                        if(doctorAgreementModel.getAgreementTitle() != null &&doctorAgreementModel.getAgreementTitle().length()>0)
                        AgreementTitleTextview.setText(doctorAgreementModel.getAgreementTitle());
                        AgreementMessageTextview.setText(doctorAgreementModel.getAgreementMessage());
                        AgreementBodyTextview.setText(doctorAgreementModel.getAgreementBody());
                        // The body is parsed as HTML in compact mode, and this second setText is
                        // what stays on screen.
                        AgreementBodyTextview.setText(Html.fromHtml(doctorAgreementModel.getAgreementBody(),Html.FROM_HTML_MODE_COMPACT));
                        licenseHintImageView.setOnClickListener(view -> ShowHint("License",doctorAgreementModel.getDoctotAgreementTooltip()));

                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> result) {
                // Restores the details view and shows the "MessageBody" entry of the error map as
                // a toast; SeeEnd is left as it was.
                getActivity().runOnUiThread(() -> {

                    detailLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                    Toast.makeText(getContext(), result.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();


                });


            }

            @Override
            public void onCancelled() {

            }
        });
        // Starts the task with a single null Void argument.
        registerDoctorGetAgreementAsyncTask.execute((Void)null);

    }

    @Override
    public void onResume() {
        // Sets the in-app messaging context to this screen's fixed label each time the page
        // resumes.
        super.onResume();


        Set<String> contexts = new HashSet<>();
        contexts.add("Register Doctor Set License");

        MoEInAppHelper.getInstance().setInAppContext(contexts);
    }
}
