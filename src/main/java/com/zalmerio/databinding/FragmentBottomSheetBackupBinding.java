/*
 * Binds the fragment_bottom_sheet_backup layout: a LinearLayoutCompat root and one
 * DrappBottomButtons child. inflate routes the inflated root through bind. bind returns a binding
 * when the child is found and otherwise throws a NullPointerException naming the missing id.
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

public final class FragmentBottomSheetBackupBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final DrappBottomButtons buttons;

    private FragmentBottomSheetBackupBinding(@NonNull LinearLayoutCompat rootView,
                                             @NonNull DrappBottomButtons buttons) {
        this.rootView = rootView;
        this.buttons = buttons;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetBackupBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because attachToParent is handled by addView
        // below, which needs a non-null parent when it is true.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetBackupBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the error path below can name it.
        int id;
        // With only one lookup, the labeled block still routes the failure to the shared error
        // report instead of throwing inline.
        missingId: {
            id = R.id.buttons;
            DrappBottomButtons buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat, otherwise
            // ClassCastException is thrown.
            return new FragmentBottomSheetBackupBinding((LinearLayoutCompat) rootView, buttons);
        }
        // Only R.id.buttons can reach this point, so the message always names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
