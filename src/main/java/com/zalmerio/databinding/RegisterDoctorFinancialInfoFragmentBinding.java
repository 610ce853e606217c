/*
 * Gives typed access to the views of the register_doctor_financial_info_fragment layout, whose
 * root is a LinearLayoutCompat. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up six child IDs in order and wraps the IbanInfoLayout child in its own
 * IbanInfoBinding. It builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.R;

public final class RegisterDoctorFinancialInfoFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A nested binding built from the IbanInfoLayout child; views inside that subtree are reached
     * through its fields.
     */
    @NonNull
    public final IbanInfoBinding IbanInfoLayout;

    @NonNull
    public final LinearLayoutCompat NoteLayout;

    @NonNull
    public final AppCompatImageView PaymentMethodTooltip;

    /**
     * The element at this ID must be a DrappChoiceButton or subclass, or the assignment in bind
     * throws a ClassCastException.
     */
    @NonNull
    public final DrappChoiceButton RegisterDoctorChoiceButton;

    @NonNull
    public final AppCompatTextView RevenueTextView;

    @NonNull
    public final RecyclerView TransferServiceRecyclerView;

    /**
     * Not looked up by ID: bind sets it by casting the root, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayoutCompat parentView;

    private RegisterDoctorFinancialInfoFragmentBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull IbanInfoBinding IbanInfoLayout, @NonNull LinearLayoutCompat NoteLayout,
            @NonNull AppCompatImageView PaymentMethodTooltip,
            @NonNull DrappChoiceButton RegisterDoctorChoiceButton,
            @NonNull AppCompatTextView RevenueTextView,
            @NonNull RecyclerView TransferServiceRecyclerView,
            @NonNull LinearLayoutCompat parentView) {
        this.rootView = rootView;
        this.IbanInfoLayout = IbanInfoLayout;
        this.NoteLayout = NoteLayout;
        this.PaymentMethodTooltip = PaymentMethodTooltip;
        this.RegisterDoctorChoiceButton = RegisterDoctorChoiceButton;
        this.RevenueTextView = RevenueTextView;
        this.TransferServiceRecyclerView = TransferServiceRecyclerView;
        this.parentView = parentView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterDoctorFinancialInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterDoctorFinancialInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root; attaching happens
        // separately below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.register_doctor_financial_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterDoctorFinancialInfoFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out here with id left at the failing ID, skipping the return
        // and reaching the throw.
        missingId: {
            id = R.id.IbanInfoLayout;
            View IbanInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (IbanInfoLayout == null) {
                break missingId;
            }
            // Runs before the later lookups; if IbanInfoBinding.bind throws, NoteLayout and the
            // remaining IDs are never checked.
            IbanInfoBinding binding_IbanInfoLayout = IbanInfoBinding.bind(IbanInfoLayout);

            id = R.id.NoteLayout;
            LinearLayoutCompat NoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (NoteLayout == null) {
                break missingId;
            }

            id = R.id.PaymentMethodTooltip;
            AppCompatImageView PaymentMethodTooltip = ViewBindings.findChildViewById(rootView, id);
            if (PaymentMethodTooltip == null) {
                break missingId;
            }

            id = R.id.RegisterDoctorChoiceButton;
            DrappChoiceButton RegisterDoctorChoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (RegisterDoctorChoiceButton == null) {
                break missingId;
            }

            id = R.id.RevenueTextView;
            AppCompatTextView RevenueTextView = ViewBindings.findChildViewById(rootView, id);
            if (RevenueTextView == null) {
                break missingId;
            }

            id = R.id.TransferServiceRecyclerView;
            RecyclerView TransferServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (TransferServiceRecyclerView == null) {
                break missingId;
            }

            // Throws a ClassCastException if the given root is not a LinearLayoutCompat, but only
            // after all six lookups succeeded.
            LinearLayoutCompat parentView = (LinearLayoutCompat) rootView;

            return new RegisterDoctorFinancialInfoFragmentBinding((LinearLayoutCompat) rootView,
                    binding_IbanInfoLayout, NoteLayout, PaymentMethodTooltip, RegisterDoctorChoiceButton,
                    RevenueTextView, TransferServiceRecyclerView, parentView);
        }
        // id still holds the ID whose lookup returned null, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
