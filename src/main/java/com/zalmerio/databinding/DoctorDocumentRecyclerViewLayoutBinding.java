/*
 * Wraps an inflated doctor_document_recycler_view_layout tree in a holder that keeps its
 * LinearLayoutCompat root and four typed child views as final fields. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order. bind builds the holder only when all
 * four are found, and otherwise throws with the resource name of the first missing id. Callers
 * read the public fields after construction, and getRoot returns the same view that was passed to
 * bind.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DoctorDocumentRecyclerViewLayoutBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final ShapeableImageView AddPictureImageView;

    public final ShapeableImageView DoctorDocumentImageView;

    public final ProgressBar UploadProgressBar;

    public final CardView test;

    private DoctorDocumentRecyclerViewLayoutBinding(
            LinearLayoutCompat rootView,
            ShapeableImageView AddPictureImageView,
            ShapeableImageView DoctorDocumentImageView,
            ProgressBar UploadProgressBar,
            CardView test) {
        this.rootView = rootView;
        this.AddPictureImageView = AddPictureImageView;
        this.DoctorDocumentImageView = DoctorDocumentImageView;
        this.UploadProgressBar = UploadProgressBar;
        this.test = test;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DoctorDocumentRecyclerViewLayoutBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the layout_ attributes on the root have no container to
        // build layout params from. attachToParent must stay false here, because addView would be
        // called on null.
        return inflate(inflater, null, false);
    }

    public static DoctorDocumentRecyclerViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root and not parent.
        // parent only supplies layout params, and attaching is done by hand below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.doctor_document_recycler_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DoctorDocumentRecyclerViewLayoutBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.AddPictureImageView;
            // The generic lookup casts to the declared variable type, so a view with this id of
            // another class throws ClassCastException instead of taking the missing-id path.
            ShapeableImageView AddPictureImageView = ViewBindings.findChildViewById(rootView, id);
            if (AddPictureImageView == null) {
                break missingId;
            }

            id = R.id.DoctorDocumentImageView;
            ShapeableImageView DoctorDocumentImageView = ViewBindings.findChildViewById(rootView, id);
            if (DoctorDocumentImageView == null) {
                break missingId;
            }

            id = R.id.UploadProgressBar;
            ProgressBar UploadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (UploadProgressBar == null) {
                break missingId;
            }

            id = R.id.test;
            CardView test = ViewBindings.findChildViewById(rootView, id);
            if (test == null) {
                break missingId;
            }
            // Reached only after every lookup succeeded. The cast requires the bound root to be a
            // LinearLayoutCompat.
            return new DoctorDocumentRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
                    AddPictureImageView, DoctorDocumentImageView,
                    UploadProgressBar,
                    test);
        }
        // id still holds the value set just before the failing lookup. For example, if only
        // UploadProgressBar is absent, the first two lookups succeed and id is
        // R.id.UploadProgressBar, so the message names that resource and test is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
