package com.zalmerio.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Steps of the doctor registration. The activity appends steps to the same list and then
 * notifies, so the page count follows the list.
 */
public class RegisterDoctorViewPagerAdapter extends IntroViewPagerAdapter {

    public RegisterDoctorViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity, fragments);
    }
}
