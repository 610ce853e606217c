package com.zalmerio.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Steps of the doctor registration. The activity appends steps to the same list and then
 * notifies, so the page count follows the list.
 */
public class RegisterDoctorViewPagerAdapter extends FragmentStateAdapter {

    List<Fragment> fragments;

    public RegisterDoctorViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
