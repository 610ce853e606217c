/*
 * Binds the fragment_bottom_sheet_add_card layout, which has a LinearLayoutCompat root and ten
 * children: buttons, layouts, recycler views, text views and a close image. inflate creates the
 * tree and hands it to bind. bind looks up the ten ids in a fixed order and builds the binding
 * only when all are found. The first failure is reported as a NullPointerException naming that
 * resource, so a returned instance never holds a null view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentBottomSheetAddCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton AddCardButton;

    @NonNull
    public final RelativeLayout AddCardLayout;

    @NonNull
    public final RecyclerView CardRecyclerView;

    @NonNull
    public final AppCompatTextView CardTextView;

    @NonNull
    public final AppCompatImageView CloseButton;

    @NonNull
    public final LinearLayoutCompat CloseLayout;

    @NonNull
    public final AppCompatButton TopUpButton;

    @NonNull
    public final RelativeLayout TopUpLayout;

    @NonNull
    public final RecyclerView WalletRecyclerView;

    @NonNull
    public final AppCompatTextView WalletTextView;

    /**
     * bind passes the ten views in this parameter order; several parameters share a type, such as
     * the two RecyclerViews and the two AppCompatButtons, so reordering them compiles but silently
     * swaps fields.
     */
    private FragmentBottomSheetAddCardBinding(@NonNull LinearLayoutCompat rootView,
                                              @NonNull AppCompatButton AddCardButton, @NonNull RelativeLayout AddCardLayout,
                                              @NonNull RecyclerView CardRecyclerView, @NonNull AppCompatTextView CardTextView,
                                              @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
                                              @NonNull AppCompatButton TopUpButton, @NonNull RelativeLayout TopUpLayout,
                                              @NonNull RecyclerView WalletRecyclerView, @NonNull AppCompatTextView WalletTextView) {
        this.rootView = rootView;
        this.AddCardButton = AddCardButton;
        this.AddCardLayout = AddCardLayout;
        this.CardRecyclerView = CardRecyclerView;
        this.CardTextView = CardTextView;
        this.CloseButton = CloseButton;
        this.CloseLayout = CloseLayout;
        this.TopUpButton = TopUpButton;
        this.TopUpLayout = TopUpLayout;
        this.WalletRecyclerView = WalletRecyclerView;
        this.WalletTextView = WalletTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetAddCardBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so root is the inflated LinearLayoutCompat rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_add_card, parent, false);
        // attachToParent set to true requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetAddCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Every failed lookup breaks out here with id naming that view; later lookups do not run.
        missingId: {
            id = R.id.AddCardButton;
            AppCompatButton AddCardButton = ViewBindings.findChildViewById(rootView, id);
            if (AddCardButton == null) {
                break missingId;
            }

            id = R.id.AddCardLayout;
            RelativeLayout AddCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (AddCardLayout == null) {
                break missingId;
            }

            id = R.id.CardRecyclerView;
            RecyclerView CardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (CardRecyclerView == null) {
                break missingId;
            }

            id = R.id.CardTextView;
            AppCompatTextView CardTextView = ViewBindings.findChildViewById(rootView, id);
            if (CardTextView == null) {
                break missingId;
            }

            // CloseButton and CloseLayout ids also appear in other bindings, but the lookup
            // searches only under this rootView, so the same names elsewhere do not conflict.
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

            id = R.id.TopUpButton;
            AppCompatButton TopUpButton = ViewBindings.findChildViewById(rootView, id);
            if (TopUpButton == null) {
                break missingId;
            }

            id = R.id.TopUpLayout;
            RelativeLayout TopUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (TopUpLayout == null) {
                break missingId;
            }

            id = R.id.WalletRecyclerView;
            RecyclerView WalletRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (WalletRecyclerView == null) {
                break missingId;
            }

            id = R.id.WalletTextView;
            AppCompatTextView WalletTextView = ViewBindings.findChildViewById(rootView, id);
            if (WalletTextView == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast requires the layout root to be
            // a LinearLayoutCompat.
            return new FragmentBottomSheetAddCardBinding((LinearLayoutCompat) rootView, AddCardButton,
                    AddCardLayout, CardRecyclerView, CardTextView, CloseButton, CloseLayout,
                    TopUpButton, TopUpLayout, WalletRecyclerView, WalletTextView);
        }
        // For example, if the first eight views are found and WalletRecyclerView is missing, id
        // holds R.id.WalletRecyclerView, WalletTextView is never searched, and the message names
        // WalletRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
