package com.zalmerio.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalmerio.Fragments.PromotionFragment;
import com.zalmerio.Models.PromotionInfoModel;

import java.util.List;

/**
 * A ViewPager2 adapter with one PromotionFragment page per promotion item.
 */
public class ExploreFreeCasesAdapter extends FragmentStateAdapter {

    Context mContext;
    List<PromotionInfoModel> items;

    public ExploreFreeCasesAdapter(@NonNull FragmentActivity fragmentActivity, List<PromotionInfoModel> items) {
        super(fragmentActivity);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The adapter creates page fragments on demand, each from its item at that position.
        return new PromotionFragment(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The page count follows the list passed in, which is kept by reference; a null list has
        // no pages.
        return items == null ? 0 : items.size();
    }

}
