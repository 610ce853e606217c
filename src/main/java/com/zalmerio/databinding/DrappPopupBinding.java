/*
 * Binds drapp_popup: a LinearLayoutCompat root with three text views and two DrappButton
 * instances, found by id and exposed as final fields. Both inflate overloads end in bind, which
 * can also be called directly on an already inflated view. The lookups run in this order: cancel
 * text, confirm button, detail text, second button, title text. They stop at the first miss, so
 * the message names one id even when several are absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class DrappPopupBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final AppCompatTextView PopupCancelTextView;

    public final DrappButton PopupConfirm;

    public final AppCompatTextView PopupDetailTextView;

    public final DrappButton PopupSecondButton;

    public final AppCompatTextView PopupTitleTextView;

    private DrappPopupBinding(
            LinearLayoutCompat rootView,
            AppCompatTextView PopupCancelTextView,
            DrappButton PopupConfirm,
            AppCompatTextView PopupDetailTextView,
            DrappButton PopupSecondButton,
            AppCompatTextView PopupTitleTextView) {
        this.rootView = rootView;
        this.PopupCancelTextView = PopupCancelTextView;
        this.PopupConfirm = PopupConfirm;
        this.PopupDetailTextView = PopupDetailTextView;
        this.PopupSecondButton = PopupSecondButton;
        this.PopupTitleTextView = PopupTitleTextView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DrappPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and attached by hand only when requested. A null parent
     * combined with attachToParent true fails at addView.
     */
    public static DrappPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.drapp_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrappPopupBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.PopupCancelTextView;
            AppCompatTextView PopupCancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (PopupCancelTextView == null) {
                break missingId;
            }

            id = R.id.PopupConfirm;
            // The lookup's generic return type is inferred from this variable. A view with this id
            // that is not a DrappButton therefore fails with ClassCastException here instead of
            // returning null.
            DrappButton PopupConfirm = ViewBindings.findChildViewById(rootView, id);
            if (PopupConfirm == null) {
                break missingId;
            }

            id = R.id.PopupDetailTextView;
            AppCompatTextView PopupDetailTextView = ViewBindings.findChildViewById(rootView, id);
            if (PopupDetailTextView == null) {
                break missingId;
            }

            id = R.id.PopupSecondButton;
            DrappButton PopupSecondButton = ViewBindings.findChildViewById(rootView, id);
            if (PopupSecondButton == null) {
                break missingId;
            }

            id = R.id.PopupTitleTextView;
            AppCompatTextView PopupTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (PopupTitleTextView == null) {
                break missingId;
            }

            // All five children are non-null at this point. The root cast requires a
            // LinearLayoutCompat.
            return new DrappPopupBinding((LinearLayoutCompat) rootView, PopupCancelTextView,
                    PopupConfirm, PopupDetailTextView, PopupSecondButton, PopupTitleTextView);
        }
        // If only PopupSecondButton is absent, the first three lookups succeed and id is left at
        // R.id.PopupSecondButton. PopupTitleTextView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
