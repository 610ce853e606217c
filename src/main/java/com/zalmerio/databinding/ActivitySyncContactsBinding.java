/*
 * Inflates or adopts the activity_sync_contacts layout and binds its DrappButton and
 * AppCompatTextView into an immutable holder under a LinearLayoutCompat root. The inflate
 * overloads route through bind. bind looks up the button first and the text view second, and
 * throws on the first one that is absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class ActivitySyncContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final DrappButton AllowButton;

    @NonNull
    public final AppCompatTextView NotNowTextView;

    private ActivitySyncContactsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull DrappButton AllowButton, @NonNull AppCompatTextView NotNowTextView) {
        this.rootView = rootView;
        this.AllowButton = AllowButton;
        this.NotNowTextView = NotNowTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyncContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyncContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done below, so bind receives
        // the layout root itself.
        View root = inflater.inflate(R.layout.activity_sync_contacts, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyncContactsBinding bind(@NonNull View rootView) {
        int id;
        // If AllowButton is missing, id stays at its value and NotNowTextView is never searched.
        // If only NotNowTextView is missing, the error names that id instead.
        missingId: {
            id = R.id.AllowButton;
            DrappButton AllowButton = ViewBindings.findChildViewById(rootView, id);
            if (AllowButton == null) {
                break missingId;
            }

            id = R.id.NotNowTextView;
            AppCompatTextView NotNowTextView = ViewBindings.findChildViewById(rootView, id);
            if (NotNowTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
            return new ActivitySyncContactsBinding((LinearLayoutCompat) rootView, AllowButton, NotNowTextView);
        }
        // The id is turned into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
