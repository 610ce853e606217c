/*
 * Inflates or adopts the activity_test_chat layout and wraps its root in a holder with no child
 * fields, exposing only the ConstraintLayout root. The inflate overloads hand the root straight to
 * bind, which does no lookups.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

public final class ActivityTestChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityTestChatBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent with a null parent makes
        // addView below throw.
        View root = inflater.inflate(R.layout.activity_test_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestChatBinding bind(@NonNull View rootView) {
        // This explicit null check is the only validation, since no child views are looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException.
        return new ActivityTestChatBinding((ConstraintLayout) rootView);
    }
}
