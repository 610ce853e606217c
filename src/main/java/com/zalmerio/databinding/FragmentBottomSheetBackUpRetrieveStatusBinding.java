/*
 * Binds the fragment_bottom_sheet_back_up_retrieve_status layout: a LinearLayoutCompat root with a
 * close image inside a close layout, a hint text, an image view, a progress bar and a title text.
 * inflate builds the tree and delegates to bind. bind resolves the six children in order and
 * constructs the binding only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing view, so the public fields are never null in an instance.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentBottomSheetBackUpRetrieveStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView CloseButton;

    @NonNull
    public final LinearLayoutCompat CloseLayout;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView title;

    /**
     * bind supplies the six views in this exact order; hint and title are both AppCompatTextView,
     * and CloseButton and imageView are both AppCompatImageView, so swapping same-typed parameters
     * compiles but exchanges the fields.
     */
    private FragmentBottomSheetBackUpRetrieveStatusBinding(@NonNull LinearLayoutCompat rootView,
                                                           @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
                                                           @NonNull AppCompatTextView hint, @NonNull AppCompatImageView imageView,
                                                           @NonNull ProgressBar progressBar, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.CloseButton = CloseButton;
        this.CloseLayout = CloseLayout;
        this.hint = hint;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetBackUpRetrieveStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetBackUpRetrieveStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is not delegated to the inflater, so root is the inflated LinearLayoutCompat;
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_back_up_retrieve_status, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetBackUpRetrieveStatusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A null result breaks to the error report, leaving id on the view that failed.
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

            // The short ids hint, imageView, progressBar and title are resolved only under this
            // rootView, so identical ids in other layouts do not interfere.
            id = R.id.hint;
            AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires a LinearLayoutCompat
            // root.
            return new FragmentBottomSheetBackUpRetrieveStatusBinding((LinearLayoutCompat) rootView,
                    CloseButton, CloseLayout, hint, imageView, progressBar, title);
        }
        // For example, if CloseButton, CloseLayout and hint are found but imageView is not, id
        // holds R.id.imageView, progressBar and title are never searched, and the message names
        // imageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
