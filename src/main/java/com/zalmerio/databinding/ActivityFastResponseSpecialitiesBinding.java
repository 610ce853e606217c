/*
 * Holds typed references to six views of the activity_fast_response_specialities layout, whose
 * root is a CoordinatorLayout; among them are a GridView, a search field and a bottom button bar.
 * inflate builds the views and hands the root to bind. bind finds each child by ID and passes them
 * to the private constructor, or throws naming the first ID it could not find.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.R;

public final class ActivityFastResponseSpecialitiesBinding implements ViewBinding {
    /**
     * Typed CoordinatorLayout to match the cast in bind; callers reach it through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView ExploreTextView;

    @NonNull
    public final DrappBottomButtons FastResponseSpecialitiesBottomButton;

    @NonNull
    public final DrappSearchEditText FastResponseSpecialitiesSearch;

    @NonNull
    public final GridView SpecialitiesGridView;

    @NonNull
    public final AppCompatTextView findSpecialitiesTextView;

    @NonNull
    public final LinearLayoutCompat test;

    /**
     * Only bind calls this, after every argument has passed a null check.
     */
    private ActivityFastResponseSpecialitiesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatTextView ExploreTextView,
            @NonNull DrappBottomButtons FastResponseSpecialitiesBottomButton,
            @NonNull DrappSearchEditText FastResponseSpecialitiesSearch,
            @NonNull GridView SpecialitiesGridView,
            @NonNull AppCompatTextView findSpecialitiesTextView,
            @NonNull LinearLayoutCompat test) {
        this.rootView = rootView;
        this.ExploreTextView = ExploreTextView;
        this.FastResponseSpecialitiesBottomButton = FastResponseSpecialitiesBottomButton;
        this.FastResponseSpecialitiesSearch = FastResponseSpecialitiesSearch;
        this.SpecialitiesGridView = SpecialitiesGridView;
        this.findSpecialitiesTextView = findSpecialitiesTextView;
        this.test = test;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is attached and no parent supplies layout parameters, so the caller must add getRoot
     * to a container or set it as content.
     */
    @NonNull
    public static ActivityFastResponseSpecialitiesBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFastResponseSpecialitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the inflated layout itself rather than the parent,
        // which is the view bind must search and cast.
        View root = inflater.inflate(R.layout.activity_fast_response_specialities, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFastResponseSpecialitiesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup so that after a break it names the view that was
        // absent. The order runs from ExploreTextView to test, and only the first absent one is
        // reported: with ExploreTextView and SpecialitiesGridView both missing, the message names
        // ExploreTextView.
        missingId: {
            id = R.id.ExploreTextView;
            AppCompatTextView ExploreTextView = ViewBindings.findChildViewById(rootView, id);
            if (ExploreTextView == null) {
                break missingId;
            }

            id = R.id.FastResponseSpecialitiesBottomButton;
            DrappBottomButtons FastResponseSpecialitiesBottomButton = ViewBindings.findChildViewById(rootView, id);
            if (FastResponseSpecialitiesBottomButton == null) {
                break missingId;
            }

            id = R.id.FastResponseSpecialitiesSearch;
            DrappSearchEditText FastResponseSpecialitiesSearch = ViewBindings.findChildViewById(rootView, id);
            if (FastResponseSpecialitiesSearch == null) {
                break missingId;
            }

            id = R.id.SpecialitiesGridView;
            GridView SpecialitiesGridView = ViewBindings.findChildViewById(rootView, id);
            if (SpecialitiesGridView == null) {
                break missingId;
            }

            id = R.id.findSpecialitiesTextView;
            AppCompatTextView findSpecialitiesTextView = ViewBindings.findChildViewById(rootView, id);
            if (findSpecialitiesTextView == null) {
                break missingId;
            }

            id = R.id.test;
            LinearLayoutCompat test = ViewBindings.findChildViewById(rootView, id);
            if (test == null) {
                break missingId;
            }

            // Reached only if all six lookups succeeded; the cast throws ClassCastException if
            // bind was given a view that is not a CoordinatorLayout.
            return new ActivityFastResponseSpecialitiesBinding((CoordinatorLayout) rootView,
                    ExploreTextView, FastResponseSpecialitiesBottomButton,
                    FastResponseSpecialitiesSearch, SpecialitiesGridView, findSpecialitiesTextView,
                    test);
        }
        // The numeric ID is turned into its resource name so the message shows which view the
        // layout lacks; an ID unknown to these resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
