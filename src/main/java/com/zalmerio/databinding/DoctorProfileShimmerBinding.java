/*
 * Wraps doctor_profile_shimmer, whose only bound view is its LinearLayoutCompat root. No child
 * lookups are made, so bind succeeds for any non-null LinearLayoutCompat, and inflate routes
 * through it after optionally attaching.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

public final class DoctorProfileShimmerBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    private DoctorProfileShimmerBinding(
            LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DoctorProfileShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DoctorProfileShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.doctor_profile_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DoctorProfileShimmerBinding bind(View rootView) {
        // With no child lookups there is no missing-id path, so a null root is rejected
        // explicitly. A root of another type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DoctorProfileShimmerBinding((LinearLayoutCompat) rootView);
    }
}
