/*
 * Binds the fragment_bottom_sheent_backup_type layout: a LinearLayoutCompat root, a close image
 * inside a close layout, two radio buttons and a DrappBottomButtons view. inflate passes the
 * inflated root to bind. bind resolves the five children in a fixed order and builds the binding
 * only when every lookup succeeds. The first missing view ends the lookups and is reported in a
 * NullPointerException, so the final fields are never null in a constructed instance.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBottomSheentBackupTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView CloseButton;

    @NonNull
    public final LinearLayoutCompat CloseLayout;

    @NonNull
    public final RadioButton EmailRadioButton;

    @NonNull
    public final RadioButton GoogleRadioButton;

    @NonNull
    public final DrappBottomButtons buttons;

    /**
     * Parameter order must match the argument order in bind's constructor call; the two
     * RadioButton parameters share a type, so swapping them would compile and silently exchange
     * the fields.
     */
    private FragmentBottomSheentBackupTypeBinding(@NonNull LinearLayoutCompat rootView,
                                                  @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
                                                  @NonNull RadioButton EmailRadioButton, @NonNull RadioButton GoogleRadioButton,
                                                  @NonNull DrappBottomButtons buttons) {
        this.rootView = rootView;
        this.CloseButton = CloseButton;
        this.CloseLayout = CloseLayout;
        this.EmailRadioButton = EmailRadioButton;
        this.GoogleRadioButton = GoogleRadioButton;
        this.buttons = buttons;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheentBackupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheentBackupTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the inflater returns the layout's own root; the explicit addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.fragment_bottom_sheent_backup_type, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheentBackupTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any null lookup breaks to the error report below, skipping the constructor.
        missingId: {
            id = R.id.CloseButton;
            AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
            if (CloseButton == null) {
                break missingId;
            }

            id = R.id.CloseLayout;
            LinearLayoutCompat CloseLayout = ViewBindings.findChildViewById(rootView, id);
            if (CloseLayout == null) {
                break missingId;
            }

            // EmailRadioButton and GoogleRadioButton are looked up by separate ids; if both are
            // missing, only EmailRadioButton is reported because it is checked first.
            id = R.id.EmailRadioButton;
            RadioButton EmailRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (EmailRadioButton == null) {
                break missingId;
            }

            id = R.id.GoogleRadioButton;
            RadioButton GoogleRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (GoogleRadioButton == null) {
                break missingId;
            }

            id = R.id.buttons;
            DrappBottomButtons buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast requires a LinearLayoutCompat
            // root.
            return new FragmentBottomSheentBackupTypeBinding((LinearLayoutCompat) rootView,
                    CloseButton, CloseLayout, EmailRadioButton, GoogleRadioButton, buttons);
        }
        // For example, with the first four views present and buttons absent, id holds R.id.buttons
        // and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
