/*
 * Inflates or adopts the activity_speciality_search layout and gathers four of its descendant
 * views into one immutable holder, so callers use typed fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind looks the views up in a fixed order and either builds the
 * holder or throws, naming the first view it could not find. The root stays private and is reached
 * through getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySpecialitySearchBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat because bind casts the given root to that type; any other root
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat NoResultFoundLayout;

    @NonNull
    public final ShimmerFrameLayout SearchSpecialityShimmer;

    @NonNull
    public final DrappActionBar SpecialitySearchActionBar;

    @NonNull
    public final RecyclerView SpecialitySearchRecyclerView;

    private ActivitySpecialitySearchBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat NoResultFoundLayout,
            @NonNull ShimmerFrameLayout SearchSpecialityShimmer,
            @NonNull DrappActionBar SpecialitySearchActionBar,
            @NonNull RecyclerView SpecialitySearchRecyclerView) {
        this.rootView = rootView;
        this.NoResultFoundLayout = NoResultFoundLayout;
        this.SearchSpecialityShimmer = SearchSpecialityShimmer;
        this.SpecialitySearchActionBar = SpecialitySearchActionBar;
        this.SpecialitySearchRecyclerView = SpecialitySearchRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpecialitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always left false here and done by hand below, so bind gets the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_speciality_search, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialitySearchBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still holding the resource it missed.
        // For example, if the first two views are found but the action bar is not, id ends as
        // SpecialitySearchActionBar's id, and only that one is reported.
        missingId: {
            id = R.id.NoResultFoundLayout;
            LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (NoResultFoundLayout == null) {
                break missingId;
            }

            id = R.id.SearchSpecialityShimmer;
            // findChildViewById is generic, so a view that has this id but is not a
            // ShimmerFrameLayout fails with a ClassCastException here, not with the missing-view
            // error.
            ShimmerFrameLayout SearchSpecialityShimmer = ViewBindings.findChildViewById(rootView, id);
            if (SearchSpecialityShimmer == null) {
                break missingId;
            }

            id = R.id.SpecialitySearchActionBar;
            DrappActionBar SpecialitySearchActionBar = ViewBindings.findChildViewById(rootView, id);
            if (SpecialitySearchActionBar == null) {
                break missingId;
            }

            id = R.id.SpecialitySearchRecyclerView;
            RecyclerView SpecialitySearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (SpecialitySearchRecyclerView == null) {
                break missingId;
            }

            return new ActivitySpecialitySearchBinding((LinearLayoutCompat) rootView,
                    NoResultFoundLayout, SearchSpecialityShimmer, SpecialitySearchActionBar,
                    SpecialitySearchRecyclerView);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
