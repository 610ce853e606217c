/*
 * Shows one tutorial page: the page index picks one of four layouts, and the stored user type
 * decides whether that layout's patient section or its doctor section is visible. The index is
 * saved in the arguments Bundle by the indexed constructor and read back in onCreateView. Each
 * time the page resumes, it gives the MoEngage in-app helper a single context, either the patient
 * or the doctor tutorial, so in-app messages can match the page.
 */
package com.zalmerio.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashSet;
import java.util.Set;

public class TutorialFragment extends BaseFragment {

    /**
     * Page position, 0 to 3. It is overwritten from the arguments in onCreateView whenever
     * arguments exist.
     */
    int index;

    /**
     * Empty constructor that the framework uses when it recreates the fragment. The page then
     * comes only from the arguments set by the other constructor.
     */
    public TutorialFragment() {
    }

    public TutorialFragment(int index) {
        this.index = index;
        // Kept in the arguments, so a page the system recreates shows the same template.
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        String AppUserTypeId = DrappSharedClass.getInstance().getSharedPreferencesValue(getContext(), "APP_USER_TYPE_KEY");
        View v = null;
        // The arguments take priority over the field, so an instance built with the empty
        // constructor still gets its page.
        if (getArguments() != null)
            index = getArguments().getInt("index");
        // Only indexes 0 to 3 have a layout. Any other index leaves v null, and the findViewById
        // calls below would then throw, so callers must stay in that range.
        switch (index) {
            case 0:
                v = inflater.inflate(R.layout.tutorials_template_one,container,false);
                break;
            case 1:
                v = inflater.inflate(R.layout.tutorials_template_two,container,false);
                break;
            case 2:
                v = inflater.inflate(R.layout.tutorial_template_three,container,false);
                break;
            case 3:
                v = inflater.inflate(R.layout.tutorials_template_four,container,false);
                break;
        }
        LinearLayoutCompat TutorialPatientLayout = v.findViewById(R.id.TutorialPatient);
        LinearLayoutCompat TutorialDoctorLayout = v.findViewById(R.id.TutorialDoctor);

        // Both sections must exist in the inflated layout. If either one is missing, their
        // visibility stays as the layout XML defines it.
        if (TutorialPatientLayout != null && TutorialDoctorLayout != null) {
            // User type "1" shows the patient section, and every other value shows the doctor
            // section.
            if (AppUserTypeId.equals("1")) {
                TutorialPatientLayout.setVisibility(View.VISIBLE);
                TutorialDoctorLayout.setVisibility(View.GONE);
            } else {
                TutorialPatientLayout.setVisibility(View.GONE);
                TutorialDoctorLayout.setVisibility(View.VISIBLE);
            }
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The set is rebuilt on every resume so the in-app context follows the current user type.
        // It uses the same "1" test as onCreateView.
        Set<String> ContextsToDisplay = new HashSet<>();
        String AppUserTypeId = DrappSharedClass.getInstance().getSharedPreferencesValue(getContext(), "APP_USER_TYPE_KEY");
        if (AppUserTypeId.equals("1")) {
            ContextsToDisplay.add("Patient Tutorial");
        }else {
            ContextsToDisplay.add("Doctor Tutorial");

        }
        MoEInAppHelper.getInstance().setInAppContext(ContextsToDisplay);
    }
}
