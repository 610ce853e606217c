package com.zalmerio.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Pages of the doctor profile editor (intro, personal, biography, business) in list order.
 */
public class EditDoctorProfileViewPagerAdapter extends IntroViewPagerAdapter {

    public EditDoctorProfileViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity, fragments);
    }
}
