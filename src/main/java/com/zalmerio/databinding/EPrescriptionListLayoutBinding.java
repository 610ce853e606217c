/*
 * Binds e_prescription_list_layout: an auto-complete text view, a CardView, an image view and a
 * text view under a LinearLayoutCompat root. inflate creates the tree detached from parent,
 * attaches it only on request, and passes it to bind. bind resolves the four children by id in
 * order. It either returns a holder containing all of them or throws with the resource name of the
 * first one missing. getRoot returns the root that was passed to bind.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class EPrescriptionListLayoutBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final AppCompatAutoCompleteTextView DescriptionEditText;

    public final CardView ListenerCardView;

    public final AppCompatImageView ListenerImageView;

    public final AppCompatTextView limitText;

    private EPrescriptionListLayoutBinding(
            LinearLayoutCompat rootView,
            AppCompatAutoCompleteTextView DescriptionEditText,
            CardView ListenerCardView,
            AppCompatImageView ListenerImageView,
            AppCompatTextView limitText) {
        this.rootView = rootView;
        this.DescriptionEditText = DescriptionEditText;
        this.ListenerCardView = ListenerCardView;
        this.ListenerImageView = ListenerImageView;
        this.limitText = limitText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static EPrescriptionListLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching leaves the root's layout_ attributes without a container
        // to build layout params from.
        return inflate(inflater, null, false);
    }

    public static EPrescriptionListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned rather than parent. parent must
        // be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.e_prescription_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EPrescriptionListLayoutBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.DescriptionEditText;
            // The variable type sets the cast inside the generic lookup. A view with this id of
            // another class throws ClassCastException instead of reaching the missing-id
            // exception.
            AppCompatAutoCompleteTextView DescriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (DescriptionEditText == null) {
                break missingId;
            }

            id = R.id.ListenerCardView;
            CardView ListenerCardView = ViewBindings.findChildViewById(rootView, id);
            if (ListenerCardView == null) {
                break missingId;
            }

            id = R.id.ListenerImageView;
            AppCompatImageView ListenerImageView = ViewBindings.findChildViewById(rootView, id);
            if (ListenerImageView == null) {
                break missingId;
            }

            id = R.id.limitText;
            AppCompatTextView limitText = ViewBindings.findChildViewById(rootView, id);
            if (limitText == null) {
                break missingId;
            }

            // Every lookup succeeded by this point. The cast requires the bound root to be a
            // LinearLayoutCompat.
            return new EPrescriptionListLayoutBinding((LinearLayoutCompat) rootView,
                    DescriptionEditText, ListenerCardView, ListenerImageView, limitText);
        }
        // With DescriptionEditText and ListenerCardView present but ListenerImageView absent, id
        // is R.id.ListenerImageView and limitText is not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
