/*
 * Binds the fragment_bootm_sheet_complete_heath_profile layout: a LinearLayoutCompat root and one
 * DrappBottomButtons child. inflate always routes through bind. With a single child, bind checks
 * the one lookup directly instead of using a labeled block. It then either constructs the binding
 * or throws a NullPointerException naming the missing view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBootmSheetCompleteHeathProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final DrappBottomButtons DoctorPreApprovalBottomButtons;

    private FragmentBootmSheetCompleteHeathProfileBinding(@NonNull LinearLayoutCompat rootView,
                                                          @NonNull DrappBottomButtons DoctorPreApprovalBottomButtons) {
        this.rootView = rootView;
        this.DoctorPreApprovalBottomButtons = DoctorPreApprovalBottomButtons;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBootmSheetCompleteHeathProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBootmSheetCompleteHeathProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the layout's own root; parent is only used for
        // layout params and, when attachToParent is true, must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_bootm_sheet_complete_heath_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBootmSheetCompleteHeathProfileBinding bind(@NonNull View rootView) {
        // The lookup and the error message both name R.id.DoctorPreApprovalBottomButtons; if one
        // changes the other must match, or the message names the wrong view.
        DrappBottomButtons DoctorPreApprovalBottomButtons = ViewBindings.findChildViewById(rootView,
                R.id.DoctorPreApprovalBottomButtons);
        if (DoctorPreApprovalBottomButtons == null) {
            String missingId = rootView.getResources().getResourceName(R.id.DoctorPreApprovalBottomButtons);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a LinearLayoutCompat.
        return new FragmentBootmSheetCompleteHeathProfileBinding((LinearLayoutCompat) rootView,
                DoctorPreApprovalBottomButtons);
    }
}
