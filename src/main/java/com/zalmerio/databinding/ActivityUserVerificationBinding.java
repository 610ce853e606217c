/*
 * Inflates or adopts the activity_user_verification layout and binds nine descendant views into
 * one immutable holder. These are text views, a DrappButton, a DrappActionBar, a DrappOTP and a
 * LinearLayoutCompat under a ConstraintLayout root. The inflate overloads end in bind. bind runs
 * nine lookups in declaration order and builds the holder only if all succeed. The first view that
 * is absent ends the process with an exception naming its id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappOTP;
import com.zalmerio.R;

public final class ActivityUserVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView ErrorOtpTextView;

    @NonNull
    public final DrappButton ResendCodeButton;

    @NonNull
    public final AppCompatTextView ResendCodeTextView;

    @NonNull
    public final DrappActionBar UserVerificationActionBar;

    @NonNull
    public final DrappOTP UserVerificationOTP;

    @NonNull
    public final AppCompatTextView VerificationTitleTextView;

    @NonNull
    public final LinearLayoutCompat VoiceVerificationLayout;

    @NonNull
    public final AppCompatTextView VoiceVerificationTextView;

    @NonNull
    public final AppCompatTextView testOtpTextView;

    private ActivityUserVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView ErrorOtpTextView, @NonNull DrappButton ResendCodeButton,
            @NonNull AppCompatTextView ResendCodeTextView,
            @NonNull DrappActionBar UserVerificationActionBar,
            @NonNull DrappOTP UserVerificationOTP,
            @NonNull AppCompatTextView VerificationTitleTextView,
            @NonNull LinearLayoutCompat VoiceVerificationLayout,
            @NonNull AppCompatTextView VoiceVerificationTextView,
            @NonNull AppCompatTextView testOtpTextView) {
        this.rootView = rootView;
        this.ErrorOtpTextView = ErrorOtpTextView;
        this.ResendCodeButton = ResendCodeButton;
        this.ResendCodeTextView = ResendCodeTextView;
        this.UserVerificationActionBar = UserVerificationActionBar;
        this.UserVerificationOTP = UserVerificationOTP;
        this.VerificationTitleTextView = VerificationTitleTextView;
        this.VoiceVerificationLayout = VoiceVerificationLayout;
        this.VoiceVerificationTextView = VoiceVerificationTextView;
        this.testOtpTextView = testOtpTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params; attaching is left to the code
        // below, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_user_verification, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserVerificationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id at the failing view. For
        // example, if the first four views are found but UserVerificationOTP is not, the exception
        // names UserVerificationOTP and the remaining four lookups never run.
        missingId: {
            id = R.id.ErrorOtpTextView;
            AppCompatTextView ErrorOtpTextView = ViewBindings.findChildViewById(rootView, id);
            if (ErrorOtpTextView == null) {
                break missingId;
            }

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

            id = R.id.UserVerificationActionBar;
            DrappActionBar UserVerificationActionBar = ViewBindings.findChildViewById(rootView, id);
            if (UserVerificationActionBar == null) {
                break missingId;
            }

            id = R.id.UserVerificationOTP;
            // A view with this id that is not a DrappOTP throws ClassCastException here instead of
            // producing the missing-view error.
            DrappOTP UserVerificationOTP = ViewBindings.findChildViewById(rootView, id);
            if (UserVerificationOTP == null) {
                break missingId;
            }

            id = R.id.VerificationTitleTextView;
            AppCompatTextView VerificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (VerificationTitleTextView == null) {
                break missingId;
            }

            id = R.id.VoiceVerificationLayout;
            LinearLayoutCompat VoiceVerificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (VoiceVerificationLayout == null) {
                break missingId;
            }

            id = R.id.VoiceVerificationTextView;
            AppCompatTextView VoiceVerificationTextView = ViewBindings.findChildViewById(rootView, id);
            if (VoiceVerificationTextView == null) {
                break missingId;
            }

            // testOtpTextView is required like the others; a layout without it makes bind throw.
            id = R.id.testOtpTextView;
            AppCompatTextView testOtpTextView = ViewBindings.findChildViewById(rootView, id);
            if (testOtpTextView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; a different root type throws
            // ClassCastException even when every child was found.
            return new ActivityUserVerificationBinding((ConstraintLayout) rootView,
                    ErrorOtpTextView, ResendCodeButton, ResendCodeTextView,
                    UserVerificationActionBar, UserVerificationOTP, VerificationTitleTextView,
                    VoiceVerificationLayout, VoiceVerificationTextView, testOtpTextView);
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
