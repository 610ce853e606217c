/*
 * Wraps explore_home_shimmer_layout and binds only its LinearLayoutCompat root, with no child
 * lookups. bind checks for null and casts, and inflate routes through bind after optionally
 * attaching.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

public final class ExploreHomeShimmerLayoutBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    private ExploreHomeShimmerLayoutBinding(
            LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ExploreHomeShimmerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExploreHomeShimmerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating detached and then calling addView means parent must be non-null only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.explore_home_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExploreHomeShimmerLayoutBinding bind(View rootView) {
        // A null root is rejected here with a message naming the parameter, because no child
        // lookup exists whose failure would report it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ExploreHomeShimmerLayoutBinding((LinearLayoutCompat) rootView);
    }
}
