/*
 * Inflates or adopts the activity_successful_billing layout and binds five descendant views (three
 * text views, a LinearLayoutCompat and a DrappBottomButtons) into an immutable holder under a
 * RelativeLayout root. The inflate overloads feed bind. bind checks each view in declaration order
 * and builds the holder only when all are present. Otherwise it throws, naming the first missing
 * id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivitySuccessfulBillingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView ActionBarTitleTextView;

    @NonNull
    public final LinearLayoutCompat InsuranceLayout;

    @NonNull
    public final AppCompatTextView PriceTextView;

    @NonNull
    public final DrappBottomButtons SuccessfulBillBottomButtons;

    @NonNull
    public final AppCompatTextView TypeBillTextView;

    /**
     * Reached only from bind once all five lookups succeed, so none of the public fields can be
     * null.
     */
    private ActivitySuccessfulBillingBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView ActionBarTitleTextView,
            @NonNull LinearLayoutCompat InsuranceLayout, @NonNull AppCompatTextView PriceTextView,
            @NonNull DrappBottomButtons SuccessfulBillBottomButtons,
            @NonNull AppCompatTextView TypeBillTextView) {
        this.rootView = rootView;
        this.ActionBarTitleTextView = ActionBarTitleTextView;
        this.InsuranceLayout = InsuranceLayout;
        this.PriceTextView = PriceTextView;
        this.SuccessfulBillBottomButtons = SuccessfulBillBottomButtons;
        this.TypeBillTextView = TypeBillTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuccessfulBillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuccessfulBillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for the root's layout params. Attaching is never done by the
        // inflater; it happens below so that bind always sees the layout's root.
        View root = inflater.inflate(R.layout.activity_successful_billing, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuccessfulBillingBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out here, leaving id set to the one that failed. If
        // ActionBarTitleTextView and InsuranceLayout exist but PriceTextView does not, the error
        // names PriceTextView, and the last two ids are never looked up.
        missingId: {
            id = R.id.ActionBarTitleTextView;
            AppCompatTextView ActionBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (ActionBarTitleTextView == null) {
                break missingId;
            }

            id = R.id.InsuranceLayout;
            LinearLayoutCompat InsuranceLayout = ViewBindings.findChildViewById(rootView, id);
            if (InsuranceLayout == null) {
                break missingId;
            }

            id = R.id.PriceTextView;
            AppCompatTextView PriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (PriceTextView == null) {
                break missingId;
            }

            id = R.id.SuccessfulBillBottomButtons;
            // A view found under this id that is not a DrappBottomButtons throws
            // ClassCastException at this assignment instead of reaching the null check.
            DrappBottomButtons SuccessfulBillBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (SuccessfulBillBottomButtons == null) {
                break missingId;
            }

            id = R.id.TypeBillTextView;
            AppCompatTextView TypeBillTextView = ViewBindings.findChildViewById(rootView, id);
            if (TypeBillTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; the lookups above do not check
            // the root's own type.
            return new ActivitySuccessfulBillingBinding((RelativeLayout) rootView,
                    ActionBarTitleTextView, InsuranceLayout, PriceTextView,
                    SuccessfulBillBottomButtons, TypeBillTextView);
        }
        // Converts the int id to its package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
