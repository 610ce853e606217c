/*
 * Binds doctor_profile_header_layout by accepting a RelativeLayout-rooted tree, finding its two
 * AppCompatButton children by id and exposing them as final fields alongside getRoot. The private
 * constructor is called only from bind, after both lookups return non-null, so a holder's button
 * fields are never null. Both inflate overloads inflate detached, optionally add the root to
 * parent, and then hand it to bind.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class DoctorProfileHeaderLayoutBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final AppCompatButton SelectedButton;

    public final AppCompatButton UnSelectedButton;

    private DoctorProfileHeaderLayoutBinding(
            RelativeLayout rootView,
            AppCompatButton SelectedButton,
            AppCompatButton UnSelectedButton) {
        this.rootView = rootView;
        this.SelectedButton = SelectedButton;
        this.UnSelectedButton = UnSelectedButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DoctorProfileHeaderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. The root is added with addView after
     * inflation, so bind always receives the layout's own root.
     */
    public static DoctorProfileHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.doctor_profile_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DoctorProfileHeaderLayoutBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.SelectedButton;
            AppCompatButton SelectedButton = ViewBindings.findChildViewById(rootView, id);
            if (SelectedButton == null) {
                break missingId;
            }

            id = R.id.UnSelectedButton;
            AppCompatButton UnSelectedButton = ViewBindings.findChildViewById(rootView, id);
            if (UnSelectedButton == null) {
                break missingId;
            }

            // Both buttons are non-null here. The cast requires the layout root to be a
            // RelativeLayout, and any other root type throws ClassCastException.
            return new DoctorProfileHeaderLayoutBinding((RelativeLayout) rootView, SelectedButton,
                    UnSelectedButton);
        }
        // If SelectedButton is absent, the UnSelectedButton lookup never runs and the message
        // names SelectedButton's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
