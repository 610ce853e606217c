/*
 * Wraps the views of the activity_patient_profile layout in one object, so callers get typed
 * fields instead of calling findViewById. The two inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required child by id, in a fixed order, and fails fast on
 * the first one that is absent. Only when all 26 children are present does it call the private
 * constructor. After that, the instance just holds the final references and hands out the root
 * through getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * An instance only exists once bind has found every child, so each public field below is non-null
 * for the object's whole life; the class never changes visibility or content of the views it
 * holds.
 */
public final class ActivityPatientProfileBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat because bind casts the layout root to that type before
     * constructing; getRoot returns this same reference on every call.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Each public field holds the descendant whose id in R.id has the same name; the Main and
     * Detail layouts for allergies, diseases, medication and vaccines are separate lookups, and
     * nothing here links one to the other.
     */
    @NonNull
    public final LinearLayoutCompat AllergiesDetailLayout;

    @NonNull
    public final LinearLayoutCompat AllergiesMainLayout;

    @NonNull
    public final DrappButton CompleteHealthProfileButton;

    /**
     * Both the completed and the uncompleted profile layouts are always bound; which one shows is
     * left to the caller, since this class sets no visibility.
     */
    @NonNull
    public final LinearLayoutCompat CompletedProfileLayout;

    @NonNull
    public final LinearLayoutCompat DiseasesDetailLayout;

    @NonNull
    public final LinearLayoutCompat DiseasesMainLayout;

    @NonNull
    public final CardView EPrescriptionCardView;

    @NonNull
    public final CardView MedicalFileCardView;

    @NonNull
    public final LinearLayoutCompat MedicationDetailLayout;

    @NonNull
    public final LinearLayoutCompat MedicationMainLayout;

    @NonNull
    public final AppCompatTextView PatientAgeTextView;

    @NonNull
    public final AppCompatTextView PatientBirthDateTextView;

    @NonNull
    public final AppCompatTextView PatientBloodTypeTextView;

    @NonNull
    public final AppCompatTextView PatientGenderAndLocationTextView;

    @NonNull
    public final AppCompatTextView PatientHeightTextView;

    @NonNull
    public final ShapeableImageView PatientImageView;

    @NonNull
    public final AppCompatTextView PatientNameTextView;

    @NonNull
    public final AppCompatTextView PatientNameUnCompletedTextView;

    @NonNull
    public final DrappActionBar PatientProfileActionbar;

    @NonNull
    public final AppCompatTextView PatientWeightTextView;

    @NonNull
    public final AppCompatTextView SmokerTextView;

    @NonNull
    public final AppCompatTextView TitleTextView;

    @NonNull
    public final AppCompatTextView TitleUnCompletedTextView;

    @NonNull
    public final LinearLayoutCompat UncompletedProfileLayout;

    @NonNull
    public final LinearLayoutCompat VaccineDetailLayout;

    @NonNull
    public final LinearLayoutCompat VaccineMainLayout;

    /**
     * Private, so bind is the only way to obtain an instance; arguments are positional and many
     * share a type, so reordering parameters here without matching the call in bind would still
     * compile but store views in the wrong fields.
     */
    private ActivityPatientProfileBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull LinearLayoutCompat AllergiesDetailLayout,
        @NonNull LinearLayoutCompat AllergiesMainLayout,
        @NonNull DrappButton CompleteHealthProfileButton,
        @NonNull LinearLayoutCompat CompletedProfileLayout,
        @NonNull LinearLayoutCompat DiseasesDetailLayout,
        @NonNull LinearLayoutCompat DiseasesMainLayout, @NonNull CardView EPrescriptionCardView,
        @NonNull CardView MedicalFileCardView,
        @NonNull LinearLayoutCompat MedicationDetailLayout,
        @NonNull LinearLayoutCompat MedicationMainLayout,
        @NonNull AppCompatTextView PatientAgeTextView,
        @NonNull AppCompatTextView PatientBirthDateTextView,
        @NonNull AppCompatTextView PatientBloodTypeTextView,
        @NonNull AppCompatTextView PatientGenderAndLocationTextView,
        @NonNull AppCompatTextView PatientHeightTextView,
        @NonNull ShapeableImageView PatientImageView,
        @NonNull AppCompatTextView PatientNameTextView,
        @NonNull AppCompatTextView PatientNameUnCompletedTextView,
        @NonNull DrappActionBar PatientProfileActionbar,
        @NonNull AppCompatTextView PatientWeightTextView, @NonNull AppCompatTextView SmokerTextView,
        @NonNull AppCompatTextView TitleTextView, @NonNull AppCompatTextView TitleUnCompletedTextView,
        @NonNull LinearLayoutCompat UncompletedProfileLayout,
        @NonNull LinearLayoutCompat VaccineDetailLayout,
        @NonNull LinearLayoutCompat VaccineMainLayout) {
        // Plain reference stores with no copying or checks; the non-null guarantee comes entirely
        // from the checks in bind.
        this.rootView = rootView;
        this.AllergiesDetailLayout = AllergiesDetailLayout;
        this.AllergiesMainLayout = AllergiesMainLayout;
        this.CompleteHealthProfileButton = CompleteHealthProfileButton;
        this.CompletedProfileLayout = CompletedProfileLayout;
        this.DiseasesDetailLayout = DiseasesDetailLayout;
        this.DiseasesMainLayout = DiseasesMainLayout;
        this.EPrescriptionCardView = EPrescriptionCardView;
        this.MedicalFileCardView = MedicalFileCardView;
        this.MedicationDetailLayout = MedicationDetailLayout;
        this.MedicationMainLayout = MedicationMainLayout;
        this.PatientAgeTextView = PatientAgeTextView;
        this.PatientBirthDateTextView = PatientBirthDateTextView;
        this.PatientBloodTypeTextView = PatientBloodTypeTextView;
        this.PatientGenderAndLocationTextView = PatientGenderAndLocationTextView;
        this.PatientHeightTextView = PatientHeightTextView;
        this.PatientImageView = PatientImageView;
        this.PatientNameTextView = PatientNameTextView;
        this.PatientNameUnCompletedTextView = PatientNameUnCompletedTextView;
        this.PatientProfileActionbar = PatientProfileActionbar;
        this.PatientWeightTextView = PatientWeightTextView;
        this.SmokerTextView = SmokerTextView;
        this.TitleTextView = TitleTextView;
        this.TitleUnCompletedTextView = TitleUnCompletedTextView;
        this.UncompletedProfileLayout = UncompletedProfileLayout;
        this.VaccineDetailLayout = VaccineDetailLayout;
        this.VaccineMainLayout = VaccineMainLayout;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers can pass the root to
     * setContentView or addView without casting.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shortcut for an activity's own content: no parent means the inflater has no container to
     * build the root's layout params from, and nothing is attached.
     */
    @NonNull
    public static ActivityPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, because LayoutInflater would otherwise return
        // the parent rather than the layout root, and bind needs the layout root itself.
        View root = inflater.inflate(R.layout.activity_patient_profile, parent, false);
        // Precondition: when attachToParent is true the parent must be non-null, or addView
        // throws; the view is attached before bind runs, so it stays attached even if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated root, for example one produced by an inflater elsewhere; it
     * must contain all 26 ids below it and must itself be a LinearLayoutCompat.
     */
    @NonNull
    public static ActivityPatientProfileBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Labeled block used as a single exit: every break skips the constructor call and lands on
        // the error path after the block, so there is one throw site instead of one per view.
        missingId: {
            id = R.id.AllergiesDetailLayout;
            // The lookup is generic and the cast happens on assignment, so a view with the right
            // id but an incompatible class throws ClassCastException here rather than taking the
            // null branch.
            LinearLayoutCompat AllergiesDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (AllergiesDetailLayout == null) {
                break missingId;
            }

            id = R.id.AllergiesMainLayout;
            LinearLayoutCompat AllergiesMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (AllergiesMainLayout == null) {
                break missingId;
            }

            // Custom controls are looked up exactly like framework views; the id must resolve to a
            // DrappButton or a subclass of it.
            id = R.id.CompleteHealthProfileButton;
            DrappButton CompleteHealthProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (CompleteHealthProfileButton == null) {
                break missingId;
            }

            id = R.id.CompletedProfileLayout;
            LinearLayoutCompat CompletedProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (CompletedProfileLayout == null) {
                break missingId;
            }

            id = R.id.DiseasesDetailLayout;
            LinearLayoutCompat DiseasesDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (DiseasesDetailLayout == null) {
                break missingId;
            }

            id = R.id.DiseasesMainLayout;
            LinearLayoutCompat DiseasesMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (DiseasesMainLayout == null) {
                break missingId;
            }

            id = R.id.EPrescriptionCardView;
            CardView EPrescriptionCardView = ViewBindings.findChildViewById(rootView, id);
            if (EPrescriptionCardView == null) {
                break missingId;
            }

            id = R.id.MedicalFileCardView;
            CardView MedicalFileCardView = ViewBindings.findChildViewById(rootView, id);
            if (MedicalFileCardView == null) {
                break missingId;
            }

            id = R.id.MedicationDetailLayout;
            LinearLayoutCompat MedicationDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (MedicationDetailLayout == null) {
                break missingId;
            }

            // Example: if the first nine lookups succeed and this one returns null, id still holds
            // R.id.MedicationMainLayout, none of the later sixteen lookups run, and that name is
            // the one reported.
            id = R.id.MedicationMainLayout;
            LinearLayoutCompat MedicationMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (MedicationMainLayout == null) {
                break missingId;
            }

            id = R.id.PatientAgeTextView;
            AppCompatTextView PatientAgeTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientAgeTextView == null) {
                break missingId;
            }

            id = R.id.PatientBirthDateTextView;
            AppCompatTextView PatientBirthDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientBirthDateTextView == null) {
                break missingId;
            }

            id = R.id.PatientBloodTypeTextView;
            AppCompatTextView PatientBloodTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientBloodTypeTextView == null) {
                break missingId;
            }

            id = R.id.PatientGenderAndLocationTextView;
            AppCompatTextView PatientGenderAndLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientGenderAndLocationTextView == null) {
                break missingId;
            }

            id = R.id.PatientHeightTextView;
            AppCompatTextView PatientHeightTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientHeightTextView == null) {
                break missingId;
            }

            // The image view is required just like the text views; a layout variant that leaves it
            // out makes bind fail rather than produce a binding with an absent image.
            id = R.id.PatientImageView;
            ShapeableImageView PatientImageView = ViewBindings.findChildViewById(rootView, id);
            if (PatientImageView == null) {
                break missingId;
            }

            id = R.id.PatientNameTextView;
            AppCompatTextView PatientNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientNameTextView == null) {
                break missingId;
            }

            id = R.id.PatientNameUnCompletedTextView;
            AppCompatTextView PatientNameUnCompletedTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientNameUnCompletedTextView == null) {
                break missingId;
            }

            // Same rule for the custom action bar: its id must resolve to a DrappActionBar
            // instance inside rootView.
            id = R.id.PatientProfileActionbar;
            DrappActionBar PatientProfileActionbar = ViewBindings.findChildViewById(rootView, id);
            if (PatientProfileActionbar == null) {
                break missingId;
            }

            id = R.id.PatientWeightTextView;
            AppCompatTextView PatientWeightTextView = ViewBindings.findChildViewById(rootView, id);
            if (PatientWeightTextView == null) {
                break missingId;
            }

            id = R.id.SmokerTextView;
            AppCompatTextView SmokerTextView = ViewBindings.findChildViewById(rootView, id);
            if (SmokerTextView == null) {
                break missingId;
            }

            id = R.id.TitleTextView;
            AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (TitleTextView == null) {
                break missingId;
            }

            id = R.id.TitleUnCompletedTextView;
            AppCompatTextView TitleUnCompletedTextView = ViewBindings.findChildViewById(rootView, id);
            if (TitleUnCompletedTextView == null) {
                break missingId;
            }

            id = R.id.UncompletedProfileLayout;
            LinearLayoutCompat UncompletedProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (UncompletedProfileLayout == null) {
                break missingId;
            }

            id = R.id.VaccineDetailLayout;
            LinearLayoutCompat VaccineDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (VaccineDetailLayout == null) {
                break missingId;
            }

            // Last of the 26 lookups; falling through it means every local in this block is
            // non-null, which the constructor call relies on.
            id = R.id.VaccineMainLayout;
            LinearLayoutCompat VaccineMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (VaccineMainLayout == null) {
                break missingId;
            }

            // The root cast comes only after all children are found, so a root of the wrong type
            // throws ClassCastException even when every child is present.
            return new ActivityPatientProfileBinding((LinearLayoutCompat) rootView,
                    AllergiesDetailLayout, AllergiesMainLayout, CompleteHealthProfileButton,
                    CompletedProfileLayout, DiseasesDetailLayout, DiseasesMainLayout,
                    EPrescriptionCardView, MedicalFileCardView, MedicationDetailLayout,
                    MedicationMainLayout, PatientAgeTextView, PatientBirthDateTextView,
                    PatientBloodTypeTextView, PatientGenderAndLocationTextView,
                    PatientHeightTextView, PatientImageView, PatientNameTextView,
                    PatientNameUnCompletedTextView, PatientProfileActionbar, PatientWeightTextView,
                    SmokerTextView, TitleTextView, TitleUnCompletedTextView,
                    UncompletedProfileLayout, VaccineDetailLayout, VaccineMainLayout);
        }
        // Converts the numeric id into its full resource name, in the form package:id/entry, so
        // the message names the layout entry, for example ending in id/TitleTextView when that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown, so code that guards bind must catch that type,
        // not a resources or inflation exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
