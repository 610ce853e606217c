package com.zalmerio.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Pages of the main screen's bottom tabs, one fragment per tab in list order.
 */
public class PatientMainViewPagerAdapter extends IntroViewPagerAdapter {

    public PatientMainViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity, fragments);
    }
}
