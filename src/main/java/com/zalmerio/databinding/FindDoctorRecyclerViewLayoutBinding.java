/*
 * Binds the find_doctor_recycler_view_layout layout: a LinearLayoutCompat root holding a
 * ShapeableImageView and two text views for name and speciality. inflate builds the view tree and
 * passes it to bind. bind resolves the three children in field order and constructs the binding
 * only when all are present. A missing child aborts with a NullPointerException naming its
 * resource, so the public final fields are never null once an instance exists.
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

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FindDoctorRecyclerViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeableImageView DoctorImageView;

    @NonNull
    public final AppCompatTextView DoctorNameTextView;

    @NonNull
    public final AppCompatTextView DoctorSpecialityTextView;

    private FindDoctorRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
                                                @NonNull ShapeableImageView DoctorImageView, @NonNull AppCompatTextView DoctorNameTextView,
                                                @NonNull AppCompatTextView DoctorSpecialityTextView) {
        this.rootView = rootView;
        this.DoctorImageView = DoctorImageView;
        this.DoctorNameTextView = DoctorNameTextView;
        this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FindDoctorRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no parent and
        // no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindDoctorRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachment is left to addView, so this call returns the inflated root itself.
        View root = inflater.inflate(R.layout.find_doctor_recycler_view_layout, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindDoctorRecyclerViewLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The first null lookup breaks here with id naming that view, so views later in the order
        // are not searched at all.
        missingId: {
            id = R.id.DoctorImageView;
            ShapeableImageView DoctorImageView = ViewBindings.findChildViewById(rootView, id);
            if (DoctorImageView == null) {
                break missingId;
            }

            id = R.id.DoctorNameTextView;
            AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (DoctorNameTextView == null) {
                break missingId;
            }

            id = R.id.DoctorSpecialityTextView;
            AppCompatTextView DoctorSpecialityTextView = ViewBindings.findChildViewById(rootView, id);
            if (DoctorSpecialityTextView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast requires the root view to be a
            // LinearLayoutCompat.
            return new FindDoctorRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
                    DoctorImageView, DoctorNameTextView, DoctorSpecialityTextView);
        }
        // Turns the numeric id into its package:type/entry resource name so the exception message
        // is readable; getResourceName throws Resources.NotFoundException for an id it cannot
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
