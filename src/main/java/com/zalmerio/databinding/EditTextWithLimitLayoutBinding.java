/*
 * Binds edit_text_with_limit_layout: a DrappEditText and a text view inside a LinearLayoutCompat
 * root. bind resolves EditText first and then LimitLabel, and throws on the first one missing.
 * Both inflate overloads inflate detached, optionally attach the root to parent, and then end in
 * bind.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class EditTextWithLimitLayoutBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final DrappEditText EditText;

    public final AppCompatTextView LimitLabel;

    private EditTextWithLimitLayoutBinding(
            LinearLayoutCompat rootView,
            DrappEditText EditText,
            AppCompatTextView LimitLabel) {
        this.rootView = rootView;
        this.EditText = EditText;
        this.LimitLabel = LimitLabel;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static EditTextWithLimitLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build layout params
        // from.
        return inflate(inflater, null, false);
    }

    public static EditTextWithLimitLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflated root is returned, not parent. parent must be non-null when attachToParent
        // is true, or addView throws.
        View root = inflater.inflate(R.layout.edit_text_with_limit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTextWithLimitLayoutBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.EditText;
            // The generic lookup casts to DrappEditText, so a view with this id of another class
            // throws ClassCastException instead of returning null.
            DrappEditText EditText = ViewBindings.findChildViewById(rootView, id);
            if (EditText == null) {
                break missingId;
            }

            id = R.id.LimitLabel;
            AppCompatTextView LimitLabel = ViewBindings.findChildViewById(rootView, id);
            if (LimitLabel == null) {
                break missingId;
            }

            // Both children are non-null here, and the cast requires a LinearLayoutCompat root.
            return new EditTextWithLimitLayoutBinding((LinearLayoutCompat) rootView, EditText,
                    LimitLabel);
        }
        // If EditText is present but LimitLabel is absent, id holds R.id.LimitLabel and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
