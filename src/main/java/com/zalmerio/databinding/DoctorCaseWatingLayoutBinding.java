/*
 * Binds the doctor_case_wating_layout resource, whose root must be a LinearLayoutCompat, to eight
 * required child views held in final fields. The two inflate overloads load the layout and hand
 * its root to bind. bind looks up each child in field order and constructs the binding only when
 * all eight exist; otherwise it throws for the first missing ID. A caller therefore either gets
 * every field non-null or gets no binding at all.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DoctorCaseWatingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton CaseAcceptButton;

    @NonNull
    public final AppCompatTextView CaseDateTextView;

    @NonNull
    public final AppCompatButton CaseDeclineButton;

    @NonNull
    public final AppCompatButton CaseScheduleButton;

    @NonNull
    public final AppCompatImageView MoreDetailArrowImageView;

    @NonNull
    public final AppCompatTextView PatientLocationTextView;

    @NonNull
    public final AppCompatTextView PatientNameTextView;

    @NonNull
    public final ShapeableImageView patientThumbImageView;

    /**
     * Private, so instances come only from bind, after all eight lookups have succeeded.
     */
    private DoctorCaseWatingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton CaseAcceptButton, @NonNull AppCompatTextView CaseDateTextView,
      @NonNull AppCompatButton CaseDeclineButton, @NonNull AppCompatButton CaseScheduleButton,
      @NonNull AppCompatImageView MoreDetailArrowImageView,
      @NonNull AppCompatTextView PatientLocationTextView, @NonNull AppCompatTextView PatientNameTextView,
      @NonNull ShapeableImageView patientThumbImageView) {
        this.rootView = rootView;
        this.CaseAcceptButton = CaseAcceptButton;
        this.CaseDateTextView = CaseDateTextView;
        this.CaseDeclineButton = CaseDeclineButton;
        this.CaseScheduleButton = CaseScheduleButton;
        this.MoreDetailArrowImageView = MoreDetailArrowImageView;
        this.PatientLocationTextView = PatientLocationTextView;
        this.PatientNameTextView = PatientNameTextView;
        this.patientThumbImageView = patientThumbImageView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DoctorCaseWatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorCaseWatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root for bind; attaching,
        // when asked for, is done separately below.
        View root = inflater.inflate(R.layout.doctor_case_wating_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so a null result breaks out of the labeled block with
     * id naming the first absent view. Example: with both CaseDateTextView and
     * patientThumbImageView missing, the second lookup breaks and only CaseDateTextView's ID is
     * reported. A view with a matching ID but another class throws ClassCastException at its
     * assignment instead.
     */
    @NonNull
    public static DoctorCaseWatingLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.CaseAcceptButton;
            AppCompatButton CaseAcceptButton = ViewBindings.findChildViewById(rootView, id);
            if (CaseAcceptButton == null) {
                break missingId;
            }

            id = R.id.CaseDateTextView;
            AppCompatTextView CaseDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (CaseDateTextView == null) {
                break missingId;
            }

            id = R.id.CaseDeclineButton;
            AppCompatButton CaseDeclineButton = ViewBindings.findChildViewById(rootView, id);
            if (CaseDeclineButton == null) {
                break missingId;
            }

            id = R.id.CaseScheduleButton;
            AppCompatButton CaseScheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (CaseScheduleButton == null) {
                break missingId;
            }

            id = R.id.MoreDetailArrowImageView;
            AppCompatImageView MoreDetailArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (MoreDetailArrowImageView == null) {
                break missingId;
            }

            id = R.id.PatientLocationTextView;
            AppCompatTextView PatientLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientLocationTextView == null) {
                break missingId;
            }

            id = R.id.PatientNameTextView;
            AppCompatTextView PatientNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientNameTextView == null) {
                break missingId;
            }

            id = R.id.patientThumbImageView;
            ShapeableImageView patientThumbImageView = ViewBindings.findChildViewById(rootView, id);
            if (patientThumbImageView == null) {
                break missingId;
            }

            // Casting rootView requires the layout's root to be a LinearLayoutCompat, matching the
            // field type returned by getRoot.
            return new DoctorCaseWatingLayoutBinding((LinearLayoutCompat) rootView, CaseAcceptButton,
                    CaseDateTextView, CaseDeclineButton, CaseScheduleButton, MoreDetailArrowImageView,
                    PatientLocationTextView, PatientNameTextView, patientThumbImageView);
        }
        // Reached only through a break; the resource name of the missing ID is added to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
