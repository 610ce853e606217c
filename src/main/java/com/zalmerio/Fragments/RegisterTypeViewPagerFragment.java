/*
 * One page of the registration-type pager, showing a title and a description chosen by the page
 * position. Position 0 shows the patient texts, 1 the doctor texts and 2 the health specialist
 * texts. Any other position leaves the layout's own text. A page recreated through the empty
 * constructor gets position 0 and so shows the patient texts.
 */
package com.zalmerio.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashSet;
import java.util.Set;

public class RegisterTypeViewPagerFragment extends BaseFragment {
    int position;

    public RegisterTypeViewPagerFragment(int position) {
        this.position = position;
    }

    public RegisterTypeViewPagerFragment() {
        this.position = 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View RegisterType = inflater.inflate(R.layout.fragment_register_type_view_pager, container, false);
        AppCompatTextView RegisterTypeTextView = RegisterType.findViewById(R.id.RegisterTypeTextView);
        AppCompatTextView RegisterDetailTextView = RegisterType.findViewById(R.id.RegisterDetailTextView);
        // Only positions 0 to 2 have a case; there is no default branch.
        switch (position) {
            case 0:
                RegisterTypeTextView.setText(getString(R.string.Patient));
                RegisterDetailTextView.setText(getString(R.string.RegisterAsPatientDetail));
                break;
            case 1:
                RegisterTypeTextView.setText(getString(R.string.Doctor));
                RegisterDetailTextView.setText(getString(R.string.RegisterAsDoctorDetail));
                break;
            case 2:
                RegisterTypeTextView.setText(getString(R.string.HealthSpecialist));
                RegisterDetailTextView.setText(getString(R.string.RegisterAsHealthSpecialistDetail));
                break;
        }
        return RegisterType;
    }

    @Override
    public void onResume() {
        super.onResume();
        Set<String> context = new HashSet<>();
        context.add("Register Types");
        // Sets the MoEngage in-app context to the register-types screen while this page is
        // resumed.
        MoEInAppHelper.getInstance().setInAppContext(context);
    }
}
