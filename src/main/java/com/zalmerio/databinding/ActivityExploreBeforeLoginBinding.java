package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Layout ID: {@code R.layout.activity_explore_before_login}
 */
public final class ActivityExploreBeforeLoginBinding implements ViewBinding {
    @NonNull @Override public LinearLayoutCompat getRoot() { return rootView; }
    /**
     * Holds ten views. All are non-null once bind() returns, since the private constructor is
     * reached only after every lookup has succeeded.
     */
    @NonNull private final LinearLayoutCompat rootView;
    @NonNull public final AppCompatTextView ClearTextView;
    @NonNull public final RecyclerView ExploreRecyclerView;
    @NonNull public final ShimmerFrameLayout ExploreShimmer;
    @NonNull public final FlexboxLayout FilterFlexboxLayout;
    @NonNull public final LinearLayoutCompat FilterLayout;
    @NonNull public final DrappActionBar IntroExploreActionBar;
    @NonNull public final LinearLayoutCompat NoResultFoundLayout;
    @NonNull public final ShimmerFrameLayout PatientMainShimmer;
    /**
     * mainLayout is a separate view found under R.id.mainLayout, not the root. The root is only
     * reachable through getRoot().
     */
    @NonNull public final LinearLayoutCompat mainLayout;

    private ActivityExploreBeforeLoginBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull AppCompatTextView ClearTextView, @NonNull RecyclerView ExploreRecyclerView,
        @NonNull ShimmerFrameLayout ExploreShimmer, @NonNull FlexboxLayout FilterFlexboxLayout,
        @NonNull LinearLayoutCompat FilterLayout, @NonNull DrappActionBar IntroExploreActionBar,
        @NonNull LinearLayoutCompat NoResultFoundLayout,
        @NonNull ShimmerFrameLayout PatientMainShimmer,
        @NonNull LinearLayoutCompat mainLayout) {
        this.rootView = rootView;
        this.ClearTextView = ClearTextView;
        this.ExploreRecyclerView = ExploreRecyclerView;
        this.ExploreShimmer = ExploreShimmer;
        this.FilterFlexboxLayout = FilterFlexboxLayout;
        this.FilterLayout = FilterLayout;
        this.IntroExploreActionBar = IntroExploreActionBar;
        this.NoResultFoundLayout = NoResultFoundLayout;
        this.PatientMainShimmer = PatientMainShimmer;
        this.mainLayout = mainLayout;
    }

    /**
     * @param inflater The {@link LayoutInflater} object is needed to inflate
     * the layout.
     *
     * @return An instance of the current {@link ViewBinding} of this class.
     */
    @NonNull
    public static ActivityExploreBeforeLoginBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityExploreBeforeLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated view, not the parent, is what bind()
        // receives and casts. parent is still passed so its layout params apply.
        View root = inflater.inflate(R.layout.activity_explore_before_login, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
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
    public static ActivityExploreBeforeLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it names the first view that was
        // missing. Later views are not checked.
        missingId: {
            id = R.id.ClearTextView;
            AppCompatTextView ClearTextView = ViewBindings.findChildViewById(rootView, id);
            if (ClearTextView == null) { break missingId; }

            id = R.id.ExploreRecyclerView;
            RecyclerView ExploreRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ExploreRecyclerView == null) { break missingId; }

            id = R.id.ExploreShimmer;
            ShimmerFrameLayout ExploreShimmer = ViewBindings.findChildViewById(rootView, id);
            if (ExploreShimmer == null) { break missingId; }

            id = R.id.FilterFlexboxLayout;
            FlexboxLayout FilterFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (FilterFlexboxLayout == null) { break missingId; }

            id = R.id.FilterLayout;
            LinearLayoutCompat FilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (FilterLayout == null) { break missingId; }

            id = R.id.IntroExploreActionBar;
            DrappActionBar IntroExploreActionBar = ViewBindings.findChildViewById(rootView, id);
            if (IntroExploreActionBar == null) { break missingId; }

            id = R.id.NoResultFoundLayout;
            LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (NoResultFoundLayout == null) { break missingId; }

            id = R.id.PatientMainShimmer;
            ShimmerFrameLayout PatientMainShimmer = ViewBindings.findChildViewById(rootView, id);
            if (PatientMainShimmer == null) { break missingId; }

            id = R.id.mainLayout;
            LinearLayoutCompat mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) { break missingId; }

            // rootView must be a LinearLayoutCompat or the cast fails. The two ShimmerFrameLayout
            // arguments and the three LinearLayoutCompat children share types, so their order must
            // match the constructor exactly. A swap still compiles.
            return new ActivityExploreBeforeLoginBinding((LinearLayoutCompat) rootView, ClearTextView,
                ExploreRecyclerView, ExploreShimmer, FilterFlexboxLayout, FilterLayout,
                IntroExploreActionBar, NoResultFoundLayout, PatientMainShimmer,
                mainLayout);
        }
        // The exception names only the first missing view, in the full package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
