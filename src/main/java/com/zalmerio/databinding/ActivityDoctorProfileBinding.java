/*
 * Holds typed references to the views of the doctor profile layout, so callers reach each child
 * without looking it up themselves. Either inflate overload builds the view tree and hands it to
 * bind. bind can also be called on a tree inflated elsewhere. It finds all seventeen named
 * children under the root and passes them, with the root, to the private constructor. Every
 * reference is final and set once, so a binding reflects one tree for its whole life, and a new
 * tree needs a fresh inflate or bind.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.ShapeableTopCropImageView;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Layout ID: {@code R.layout.activity_doctor_profile}
 */
public final class ActivityDoctorProfileBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and exposed only through getRoot. It is typed as
     * LinearLayoutCompat because bind casts the view it receives to that type.
     */
    @NonNull private final LinearLayoutCompat rootView;
    /**
     * Each public field below is one child found by bind. None is null once the constructor has
     * run, because bind throws before construction if any lookup fails.
     */
    @NonNull public final AppCompatTextView CountryTextView;
    @NonNull public final LinearLayoutCompat DataLayout;
    @NonNull public final ShapeableTopCropImageView DoctorImageView;
    @NonNull public final AppCompatTextView DoctorNameTextView;
    @NonNull public final DrappActionBar DoctorProfileActionBar;
    @NonNull public final RecyclerView DoctorProfileRecyclerView;
    @NonNull public final ShapeableTopCropImageView DoctorThumbnailImageView;
    @NonNull public final AppCompatTextView InternationalPriceTextView;
    @NonNull public final LinearLayoutCompat NoResultFoundLayout;
    @NonNull public final AppCompatTextView NoResultTextView;
    @NonNull public final AppCompatTextView PriceTextView;
    @NonNull public final LinearLayoutCompat RecommendationLayout;
    @NonNull public final AppCompatTextView RecommendationTextView;
    @NonNull public final AppCompatTextView ResponseTimeTextView;
    @NonNull public final ShimmerFrameLayout ShimmerLayout;
    /**
     * Field names follow the view id: snake-case ids become camelCase, so R.id.doctor_id_text
     * becomes doctorIdText and R.id.specialties_text becomes specialtiesText, while capitalized
     * ids keep their leading capital.
     */
    @NonNull public final AppCompatTextView doctorIdText;
    @NonNull public final AppCompatTextView specialtiesText;

    /**
     * Private, so instances come only from bind, which has already found every argument. The
     * parameter order must match the argument order in bind's return statement: many parameters
     * share a type, so a swap would still compile but put the wrong view in a field.
     */
    private ActivityDoctorProfileBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull AppCompatTextView CountryTextView, @NonNull LinearLayoutCompat DataLayout,
        @NonNull ShapeableTopCropImageView DoctorImageView,
        @NonNull AppCompatTextView DoctorNameTextView,
        @NonNull DrappActionBar DoctorProfileActionBar,
        @NonNull RecyclerView DoctorProfileRecyclerView,
        @NonNull ShapeableTopCropImageView DoctorThumbnailImageView,
        @NonNull AppCompatTextView InternationalPriceTextView,
        @NonNull LinearLayoutCompat NoResultFoundLayout,
        @NonNull AppCompatTextView NoResultTextView, @NonNull AppCompatTextView PriceTextView,
        @NonNull LinearLayoutCompat RecommendationLayout,
        @NonNull AppCompatTextView RecommendationTextView,
        @NonNull AppCompatTextView ResponseTimeTextView,
        @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull AppCompatTextView doctorIdText,
        @NonNull AppCompatTextView specialtiesText) {
        this.rootView = rootView;
        this.CountryTextView = CountryTextView;
        this.DataLayout = DataLayout;
        this.DoctorImageView = DoctorImageView;
        this.DoctorNameTextView = DoctorNameTextView;
        this.DoctorProfileActionBar = DoctorProfileActionBar;
        this.DoctorProfileRecyclerView = DoctorProfileRecyclerView;
        this.DoctorThumbnailImageView = DoctorThumbnailImageView;
        this.InternationalPriceTextView = InternationalPriceTextView;
        this.NoResultFoundLayout = NoResultFoundLayout;
        this.NoResultTextView = NoResultTextView;
        this.PriceTextView = PriceTextView;
        this.RecommendationLayout = RecommendationLayout;
        this.RecommendationTextView = RecommendationTextView;
        this.ResponseTimeTextView = ResponseTimeTextView;
        this.ShimmerLayout = ShimmerLayout;
        this.doctorIdText = doctorIdText;
        this.specialtiesText = specialtiesText;
    }

    /**
     * Returns the same root view that was passed to bind, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent: the tree gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root by hand. With attachToRoot
     * true the inflater would return the parent, but bind needs the layout's own root.
     */
    @NonNull
    public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here, even though it is not attached, lets the inflater build layout
        // params suited to that parent's type.
        View root = inflater.inflate(R.layout.activity_doctor_profile, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent; the
     * binding is built only after all are found.
     */
    @NonNull
    public static ActivityDoctorProfileBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single failure exit. Each lookup first stores its id in id, so a
        // break leaves the id of the missing view for the error message after the block.
        missingId: {
            id = R.id.CountryTextView;
            // ViewBindings.findChildViewById returns null when no view with this id exists under
            // rootView, and that null triggers the break.
            AppCompatTextView CountryTextView = ViewBindings.findChildViewById(rootView, id);
            if (CountryTextView == null) {
                break missingId;
            }

            id = R.id.DataLayout;
            LinearLayoutCompat DataLayout = ViewBindings.findChildViewById(rootView, id);
            if (DataLayout == null) {
                break missingId;
            }

            id = R.id.DoctorImageView;
            ShapeableTopCropImageView DoctorImageView = ViewBindings.findChildViewById(rootView, id);
            if (DoctorImageView == null) {
                break missingId;
            }

            id = R.id.DoctorNameTextView;
            AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (DoctorNameTextView == null) {
                break missingId;
            }

            id = R.id.DoctorProfileActionBar;
            DrappActionBar DoctorProfileActionBar = ViewBindings.findChildViewById(rootView, id);
            if (DoctorProfileActionBar == null) {
                break missingId;
            }

            id = R.id.DoctorProfileRecyclerView;
            RecyclerView DoctorProfileRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (DoctorProfileRecyclerView == null) {
                break missingId;
            }

            id = R.id.DoctorThumbnailImageView;
            ShapeableTopCropImageView DoctorThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
            if (DoctorThumbnailImageView == null) {
                break missingId;
            }

            id = R.id.InternationalPriceTextView;
            AppCompatTextView InternationalPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (InternationalPriceTextView == null) {
                break missingId;
            }

            id = R.id.NoResultFoundLayout;
            LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (NoResultFoundLayout == null) {
                break missingId;
            }

            id = R.id.NoResultTextView;
            AppCompatTextView NoResultTextView = ViewBindings.findChildViewById(rootView, id);
            if (NoResultTextView == null) {
                break missingId;
            }

            id = R.id.PriceTextView;
            AppCompatTextView PriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (PriceTextView == null) {
                break missingId;
            }

            id = R.id.RecommendationLayout;
            LinearLayoutCompat RecommendationLayout = ViewBindings.findChildViewById(rootView, id);
            if (RecommendationLayout == null) {
                break missingId;
            }

            id = R.id.RecommendationTextView;
            AppCompatTextView RecommendationTextView = ViewBindings.findChildViewById(rootView, id);
            if (RecommendationTextView == null) {
                break missingId;
            }

            id = R.id.ResponseTimeTextView;
            AppCompatTextView ResponseTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (ResponseTimeTextView == null) {
                break missingId;
            }

            id = R.id.ShimmerLayout;
            ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (ShimmerLayout == null) {
                break missingId;
            }

            // The snake-case layout id maps to a camelCase local; renaming the id in the layout
            // changes this R.id constant, and this line must change with it.
            id = R.id.doctor_id_text;
            AppCompatTextView doctorIdText = ViewBindings.findChildViewById(rootView, id);
            if (doctorIdText == null) {
                break missingId;
            }

            id = R.id.specialties_text;
            AppCompatTextView specialtiesText = ViewBindings.findChildViewById(rootView, id);
            if (specialtiesText == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. The cast assumes the passed root is
            // a LinearLayoutCompat and throws ClassCastException otherwise.
            return new ActivityDoctorProfileBinding((LinearLayoutCompat) rootView, CountryTextView,
                DataLayout, DoctorImageView, DoctorNameTextView, DoctorProfileActionBar,
                DoctorProfileRecyclerView, DoctorThumbnailImageView, InternationalPriceTextView,
                NoResultFoundLayout, NoResultTextView, PriceTextView, RecommendationLayout,
                RecommendationTextView, ResponseTimeTextView, ShimmerLayout, doctorIdText,
                specialtiesText);
        }
        // getResourceName turns the stored int id into its full package:type/name form; for
        // example, a missing price view gives a name ending in id/PriceTextView.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names exactly one view, the first missing one in lookup order, even if
        // several are absent. For example, if both DataLayout and ShimmerLayout are missing, only
        // DataLayout is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
