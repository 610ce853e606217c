/*
 * Holds typed references to four views of the activity_favorite_doctor layout, rooted in a
 * LinearLayoutCompat: an action bar, a RecyclerView, a ShimmerFrameLayout and a no-result layout.
 * inflate builds the views and passes the root to bind, which either fills every field or throws,
 * naming the first missing ID.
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

public final class ActivityFavoriteDoctorBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final DrappActionBar FavoriteDoctorActionBar;

    @NonNull
    public final RecyclerView FavoriteDoctorRecyclerView;

    @NonNull
    public final ShimmerFrameLayout FavoriteDoctorShimmer;

    @NonNull
    public final LinearLayoutCompat NoResultFoundLayout;

    /**
     * Private so instances come only from bind, after each view has been found non-null.
     */
    private ActivityFavoriteDoctorBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull DrappActionBar FavoriteDoctorActionBar,
            @NonNull RecyclerView FavoriteDoctorRecyclerView,
            @NonNull ShimmerFrameLayout FavoriteDoctorShimmer,
            @NonNull LinearLayoutCompat NoResultFoundLayout) {
        this.rootView = rootView;
        this.FavoriteDoctorActionBar = FavoriteDoctorActionBar;
        this.FavoriteDoctorRecyclerView = FavoriteDoctorRecyclerView;
        this.FavoriteDoctorShimmer = FavoriteDoctorShimmer;
        this.NoResultFoundLayout = NoResultFoundLayout;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavoriteDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavoriteDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind needs; with true the
        // parent would come back instead.
        View root = inflater.inflate(R.layout.activity_favorite_doctor, parent, false);
        // A true attachToParent with a null parent fails at this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavoriteDoctorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and each sets id first, so a break leaves id on the first
        // absent view; if NoResultFoundLayout alone is missing, all three earlier steps pass and
        // the fourth reports it.
        missingId: {
            id = R.id.FavoriteDoctorActionBar;
            DrappActionBar FavoriteDoctorActionBar = ViewBindings.findChildViewById(rootView, id);
            if (FavoriteDoctorActionBar == null) {
                break missingId;
            }

            id = R.id.FavoriteDoctorRecyclerView;
            RecyclerView FavoriteDoctorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (FavoriteDoctorRecyclerView == null) {
                break missingId;
            }

            id = R.id.FavoriteDoctorShimmer;
            ShimmerFrameLayout FavoriteDoctorShimmer = ViewBindings.findChildViewById(rootView, id);
            if (FavoriteDoctorShimmer == null) {
                break missingId;
            }

            id = R.id.NoResultFoundLayout;
            LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (NoResultFoundLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // LinearLayoutCompat.
            return new ActivityFavoriteDoctorBinding((LinearLayoutCompat) rootView,
                    FavoriteDoctorActionBar, FavoriteDoctorRecyclerView, FavoriteDoctorShimmer,
                    NoResultFoundLayout);
        }
        // The ID is turned into its resource name for the message; getResourceName throws if these
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
