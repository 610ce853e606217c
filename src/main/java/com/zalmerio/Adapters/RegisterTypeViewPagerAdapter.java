package com.zalmerio.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Pages of the tutorial dialogs, one fragment per page in list order.
 */
public class RegisterTypeViewPagerAdapter extends IntroViewPagerAdapter {

    public RegisterTypeViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity, fragments);
    }
}
