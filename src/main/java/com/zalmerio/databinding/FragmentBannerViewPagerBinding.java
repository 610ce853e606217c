/*
 * Binds the fragment_banner_view_pager layout, whose RelativeLayout root contains a banner image
 * view and a CardView. inflate produces the view tree and passes it to bind. bind resolves both
 * children and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding always has both fields set.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentBannerViewPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView BannerImageView;

    @NonNull
    public final CardView cardView;

    private FragmentBannerViewPagerBinding(@NonNull RelativeLayout rootView,
                                           @NonNull AppCompatImageView BannerImageView, @NonNull CardView cardView) {
        this.rootView = rootView;
        this.BannerImageView = BannerImageView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBannerViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBannerViewPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the RelativeLayout itself; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_banner_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBannerViewPagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            // If BannerImageView is missing, the card_view lookup never runs and the error names
            // BannerImageView.
            id = R.id.BannerImageView;
            AppCompatImageView BannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (BannerImageView == null) {
                break missingId;
            }

            // The lookup uses the layout id card_view while the Java field is cardView, so
            // searching the code for one spelling will not find the other.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, otherwise
            // ClassCastException is thrown.
            return new FragmentBannerViewPagerBinding((RelativeLayout) rootView, BannerImageView,
                    cardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
