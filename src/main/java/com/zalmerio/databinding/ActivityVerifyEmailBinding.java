/*
 * Inflates or adopts the activity_verify_email layout and binds four descendant views into an
 * immutable holder under a LinearLayoutCompat root: a DrappButton, two text views and a
 * DrappActionBar. The inflate overloads end in bind. bind checks the views in declaration order
 * and builds the holder only when none is missing. Otherwise it throws with the name of the first
 * missing one.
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

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class ActivityVerifyEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final DrappButton ResendCodeButton;

    @NonNull
    public final AppCompatTextView ResendCodeTextView;

    @NonNull
    public final AppCompatTextView VerificationDetailTextView;

    @NonNull
    public final DrappActionBar VerificationEmailActionBar;

    /**
     * Private and reached only from bind after all four lookups succeed, so the fields are never
     * null.
     */
    private ActivityVerifyEmailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull DrappButton ResendCodeButton,
            @NonNull AppCompatTextView ResendCodeTextView,
            @NonNull AppCompatTextView VerificationDetailTextView,
            @NonNull DrappActionBar VerificationEmailActionBar) {
        this.rootView = rootView;
        this.ResendCodeButton = ResendCodeButton;
        this.ResendCodeTextView = ResendCodeTextView;
        this.VerificationDetailTextView = VerificationDetailTextView;
        this.VerificationEmailActionBar = VerificationEmailActionBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching, if asked for, is done
        // below.
        View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at that view and skips the rest. For example, with
        // ResendCodeButton and ResendCodeTextView present but VerificationDetailTextView absent,
        // the exception names VerificationDetailTextView and VerificationEmailActionBar is never
        // searched.
        missingId: {
            id = R.id.ResendCodeButton;
            DrappButton ResendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (ResendCodeButton == null) {
                break missingId;
            }

            id = R.id.ResendCodeTextView;
            AppCompatTextView ResendCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (ResendCodeTextView == null) {
                break missingId;
            }

            id = R.id.VerificationDetailTextView;
            AppCompatTextView VerificationDetailTextView = ViewBindings.findChildViewById(rootView, id);
            if (VerificationDetailTextView == null) {
                break missingId;
            }

            id = R.id.VerificationEmailActionBar;
            // A view under this id that is not a DrappActionBar throws ClassCastException here,
            // not at the null check.
            DrappActionBar VerificationEmailActionBar = ViewBindings.findChildViewById(rootView, id);
            if (VerificationEmailActionBar == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws.
            return new ActivityVerifyEmailBinding((LinearLayoutCompat) rootView, ResendCodeButton,
                    ResendCodeTextView, VerificationDetailTextView, VerificationEmailActionBar);
        }
        // The int id is resolved to its resource name so the message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
