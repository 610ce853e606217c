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
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Layout ID: {@code R.layout.activity_faq}
 */
public final class ActivityFaqBinding implements ViewBinding {
    @NonNull @Override public LinearLayoutCompat getRoot() { return rootView; }
    @NonNull private final LinearLayoutCompat rootView;
    @NonNull public final DrappActionBar actionBar;
    @NonNull public final LinearLayoutCompat contactUsLayout;
    @NonNull public final RecyclerView listView;
    @NonNull public final ShimmerFrameLayout ShimmerLayout;
    @NonNull public final DrappEditText searchEditText;

    /**
     * The parameter order puts ShimmerLayout before actionBar, unlike the field order. bind()
     * passes its arguments in this parameter order.
     */
    private ActivityFaqBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull ShimmerFrameLayout ShimmerLayout,
        @NonNull DrappActionBar actionBar, @NonNull LinearLayoutCompat contactUsLayout,
        @NonNull RecyclerView listView, @NonNull DrappEditText searchEditText) {
        this.rootView = rootView;
        this.ShimmerLayout = ShimmerLayout;
        this.actionBar = actionBar;
        this.contactUsLayout = contactUsLayout;
        this.listView = listView;
        this.searchEditText = searchEditText;
    }

    /**
     * @param inflater The {@link LayoutInflater} object is needed to inflate
     * the layout.
     *
     * @return An instance of the current {@link ViewBinding} of this class.
     */
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater The {@link LayoutInflater} object is needed to inflate
     * the layout.
     * @param parent a {@link ViewGroup} value can be {@code null}.
     * @param attachToParent {@code boolean} value to determine whether to
     * attach the inflated layout to its parent {@link ViewGroup}
     * or not.
     *
     * @return An instance of the current {@link ViewBinding} of this class.
     */
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated view rather than parent.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        // attachToParent true with a null parent fails here, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * @param rootView The view of the current layout to be bound.
     * @throws NullPointerException when a bound view is not found
     * within the current layout.
     *
     * @return An instance of the current {@link ViewBinding} of this class.
     */
    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the exception below names the first view not found.
        missingId: {
            id = R.id.ShimmerLayout;
            ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (ShimmerLayout == null) { break missingId; }

            // The fields actionBar, listView and searchEditText are found under the underscored
            // IDs action_bar, list_view and search_edit_text.
            id = R.id.action_bar;
            DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) { break missingId; }

            id = R.id.contactUsLayout;
            LinearLayoutCompat contactUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactUsLayout == null) { break missingId; }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) { break missingId; }

            id = R.id.search_edit_text;
            DrappEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) { break missingId; }

            // rootView must be the layout's LinearLayoutCompat root, otherwise the cast fails.
            return new ActivityFaqBinding((LinearLayoutCompat) rootView, ShimmerLayout,
                    actionBar, contactUsLayout, listView, searchEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
