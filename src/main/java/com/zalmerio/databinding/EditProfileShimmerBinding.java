/*
 * Binds edit_profile_shimmer by finding two LinearLayoutCompat children, PlayCardView and
 * addCardView, under a LinearLayoutCompat root. The holder is built only in bind, after both
 * lookups return non-null. The inflate overloads reach bind after inflating detached and
 * optionally adding the root to parent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class EditProfileShimmerBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat PlayCardView;

    public final LinearLayoutCompat addCardView;

    private EditProfileShimmerBinding(
            LinearLayoutCompat rootView,
            LinearLayoutCompat PlayCardView,
            LinearLayoutCompat addCardView) {
        this.rootView = rootView;
        this.PlayCardView = PlayCardView;
        this.addCardView = addCardView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static EditProfileShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditProfileShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Because attaching happens by hand, parent can be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.edit_profile_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditProfileShimmerBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.PlayCardView;
            // The root and both children share the type LinearLayoutCompat. A child with this id
            // that is of another class fails the inferred cast with ClassCastException.
            LinearLayoutCompat PlayCardView = ViewBindings.findChildViewById(rootView, id);
            if (PlayCardView == null) {
                break missingId;
            }

            id = R.id.addCardView;
            LinearLayoutCompat addCardView = ViewBindings.findChildViewById(rootView, id);
            if (addCardView == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a LinearLayoutCompat.
            return new EditProfileShimmerBinding((LinearLayoutCompat) rootView, PlayCardView,
                    addCardView);
        }
        // If PlayCardView is absent, id stays R.id.PlayCardView, addCardView is never searched,
        // and the message names PlayCardView's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
