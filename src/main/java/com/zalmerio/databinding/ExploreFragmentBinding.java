/*
 * Binds explore_fragment, which has eight child views under a LinearLayoutCompat root: a text
 * view, a DrappActionBar, two ShimmerFrameLayout views, a RecyclerView, a FlexboxLayout and two
 * LinearLayoutCompat containers. bind looks them up in the order the fields are declared. It
 * constructs the holder only when every child is present, so callers can use any field without a
 * null check. On the first miss, bind stops and throws with that view's resource name. Both
 * inflate overloads inflate detached, optionally attach the root to parent, and then call bind.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class ExploreFragmentBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final AppCompatTextView ClearTextView;

    public final DrappActionBar ExploreActionBar;

    public final ShimmerFrameLayout ExploreHomeShimmer;

    public final RecyclerView ExploreRecyclerView;

    public final ShimmerFrameLayout ExploreShimmer;

    public final FlexboxLayout FilterFlexboxLayout;

    public final LinearLayoutCompat FilterLayout;

    public final LinearLayoutCompat NoResultFoundLayout;

    private ExploreFragmentBinding(
            LinearLayoutCompat rootView,
            AppCompatTextView ClearTextView,
            DrappActionBar ExploreActionBar,
            ShimmerFrameLayout ExploreHomeShimmer,
            RecyclerView ExploreRecyclerView,
            ShimmerFrameLayout ExploreShimmer,
            FlexboxLayout FilterFlexboxLayout,
            LinearLayoutCompat FilterLayout,
            LinearLayoutCompat NoResultFoundLayout) {
        this.rootView = rootView;
        this.ClearTextView = ClearTextView;
        this.ExploreActionBar = ExploreActionBar;
        this.ExploreHomeShimmer = ExploreHomeShimmer;
        this.ExploreRecyclerView = ExploreRecyclerView;
        this.ExploreShimmer = ExploreShimmer;
        this.FilterFlexboxLayout = FilterFlexboxLayout;
        this.FilterLayout = FilterLayout;
        this.NoResultFoundLayout = NoResultFoundLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ExploreFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root's layout_ attributes have no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    public static ExploreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false, so the fragment's own root comes back and attaching is done by
        // hand. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.explore_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check breaks out at its first null, so the work done before a failure depends on the
     * view's position. For example, a missing NoResultFoundLayout is found only after seven
     * successful lookups.
     */
    public static ExploreFragmentBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.ClearTextView;
            AppCompatTextView ClearTextView = ViewBindings.findChildViewById(rootView, id);
            if (ClearTextView == null) {
                break missingId;
            }

            id = R.id.ExploreActionBar;
            // The declared type drives the cast inside the generic lookup. A view with this id
            // that is not a DrappActionBar throws ClassCastException instead of taking the
            // missing-id path.
            DrappActionBar ExploreActionBar = ViewBindings.findChildViewById(rootView, id);
            if (ExploreActionBar == null) {
                break missingId;
            }

            id = R.id.ExploreHomeShimmer;
            ShimmerFrameLayout ExploreHomeShimmer = ViewBindings.findChildViewById(rootView, id);
            if (ExploreHomeShimmer == null) {
                break missingId;
            }

            id = R.id.ExploreRecyclerView;
            RecyclerView ExploreRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ExploreRecyclerView == null) {
                break missingId;
            }

            id = R.id.ExploreShimmer;
            ShimmerFrameLayout ExploreShimmer = ViewBindings.findChildViewById(rootView, id);
            if (ExploreShimmer == null) {
                break missingId;
            }

            id = R.id.FilterFlexboxLayout;
            // The lookup casts to FlexboxLayout here. A view with this id of another class throws
            // ClassCastException rather than reaching the missing-id exception.
            FlexboxLayout FilterFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (FilterFlexboxLayout == null) {
                break missingId;
            }

            id = R.id.FilterLayout;
            LinearLayoutCompat FilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (FilterLayout == null) {
                break missingId;
            }

            id = R.id.NoResultFoundLayout;
            LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (NoResultFoundLayout == null) {
                break missingId;
            }

            // All eight children are non-null at this point. The cast requires the bound root to
            // be a LinearLayoutCompat.
            return new ExploreFragmentBinding((LinearLayoutCompat) rootView, ClearTextView,
                    ExploreActionBar, ExploreHomeShimmer, ExploreRecyclerView, ExploreShimmer,
                    FilterFlexboxLayout, FilterLayout, NoResultFoundLayout);
        }
        // If the layout lacks ExploreShimmer, id holds R.id.ExploreShimmer. FilterFlexboxLayout,
        // FilterLayout and NoResultFoundLayout are never searched, and the message names only
        // ExploreShimmer's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
