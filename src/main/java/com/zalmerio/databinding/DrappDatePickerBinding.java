/*
 * Binds drapp_date_picker: a LinearLayoutCompat root holding an edit text, a RelativeLayout and an
 * image view, which callers reach through the public fields. inflate always inflates detached,
 * then optionally appends the root to parent, then passes it to bind. bind fetches the three
 * children in declaration order and constructs the holder only if none is null; otherwise it
 * reports the first missing id by resource name.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class DrappDatePickerBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final AppCompatEditText DatePickerEditText;

    public final RelativeLayout DatePickerEventRelativeLayout;

    public final AppCompatImageView DatePickerImageView;

    private DrappDatePickerBinding(
            LinearLayoutCompat rootView,
            AppCompatEditText DatePickerEditText,
            RelativeLayout DatePickerEventRelativeLayout,
            AppCompatImageView DatePickerImageView) {
        this.rootView = rootView;
        this.DatePickerEditText = DatePickerEditText;
        this.DatePickerEventRelativeLayout = DatePickerEventRelativeLayout;
        this.DatePickerImageView = DatePickerImageView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DrappDatePickerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no container to build layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DrappDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating detached keeps the returned view as the picker's own root. parent must be
        // non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.drapp_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrappDatePickerBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.DatePickerEditText;
            AppCompatEditText DatePickerEditText = ViewBindings.findChildViewById(rootView, id);
            if (DatePickerEditText == null) {
                break missingId;
            }

            id = R.id.DatePickerEventRelativeLayout;
            // The declared type drives the cast inside the generic lookup. A view with this id
            // that is not a RelativeLayout throws ClassCastException rather than returning null.
            RelativeLayout DatePickerEventRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (DatePickerEventRelativeLayout == null) {
                break missingId;
            }

            id = R.id.DatePickerImageView;
            AppCompatImageView DatePickerImageView = ViewBindings.findChildViewById(rootView, id);
            if (DatePickerImageView == null) {
                break missingId;
            }

            // All three children are non-null here. The root must be a LinearLayoutCompat for the
            // cast to succeed.
            return new DrappDatePickerBinding((LinearLayoutCompat) rootView, DatePickerEditText,
                    DatePickerEventRelativeLayout, DatePickerImageView);
        }
        // getResourceName turns the stored int id into a package:type/entry string. For example,
        // with the first two children present and DatePickerImageView absent, the message ends in
        // id/DatePickerImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
