/*
 * Holds typed references to the views of the filter_spinner_recycler_view_layout layout: a
 * LinearLayoutCompat root, a FlexboxLayout, an edit text and a title text view. Both inflate
 * overloads hand the inflated root to bind. bind looks up each child by id and either returns a
 * fully populated instance or throws. The private constructor sets every final field once, so
 * callers get instances only through inflate or bind, and no instance holds a null view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FilterSpinnerRecyclerViewLayoutBinding implements ViewBinding {
    /**
     * The root stays private and is exposed through getRoot, which returns the concrete
     * LinearLayoutCompat type rather than plain View.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FlexboxLayout FilterSelectedLayout;

    @NonNull
    public final AppCompatEditText FilterSelectionEditText;

    @NonNull
    public final AppCompatTextView FilterTitleTextView;

    private FilterSpinnerRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
                                                   @NonNull FlexboxLayout FilterSelectedLayout,
                                                   @NonNull AppCompatEditText FilterSelectionEditText,
                                                   @NonNull AppCompatTextView FilterTitleTextView) {
        this.rootView = rootView;
        this.FilterSelectedLayout = FilterSelectedLayout;
        this.FilterSelectionEditText = FilterSelectionEditText;
        this.FilterTitleTextView = FilterTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterSpinnerRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root is inflated without layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterSpinnerRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout params and the
        // inflater returns the layout's own root; attachment is done explicitly below, and bind
        // always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.filter_spinner_recycler_view_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterSpinnerRecyclerViewLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A null lookup breaks out of this block, skipping the constructor call and falling
        // through to the error report with id still set to the failed lookup.
        missingId: {
            id = R.id.FilterSelectedLayout;
            FlexboxLayout FilterSelectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (FilterSelectedLayout == null) {
                break missingId;
            }

            id = R.id.FilterSelectionEditText;
            AppCompatEditText FilterSelectionEditText = ViewBindings.findChildViewById(rootView, id);
            if (FilterSelectionEditText == null) {
                break missingId;
            }

            id = R.id.FilterTitleTextView;
            AppCompatTextView FilterTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (FilterTitleTextView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat; binding any other view
            // type throws ClassCastException here.
            return new FilterSpinnerRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
                    FilterSelectedLayout, FilterSelectionEditText, FilterTitleTextView);
        }
        // For example, if FilterSelectedLayout and FilterSelectionEditText are found but
        // FilterTitleTextView is not, id holds R.id.FilterTitleTextView and the message carries
        // that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
