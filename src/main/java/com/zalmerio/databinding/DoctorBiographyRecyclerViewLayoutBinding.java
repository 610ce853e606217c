/*
 * Gives typed, non-null handles to the views of the doctor_biography_recycler_view_layout
 * resource, whose root must be a LinearLayoutCompat. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or pass an already inflated view
 * straight to bind. bind looks up each of the fourteen required children by ID in a fixed order.
 * It builds the binding through the private constructor only when every lookup succeeds, and
 * otherwise throws on the first absent ID. All fields are final, so one binding stays tied to one
 * view tree for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the inflated root through
 * getRoot, while the public fields give direct access to the children.
 */
public final class DoctorBiographyRecyclerViewLayoutBinding implements ViewBinding {
    /**
     * The view bind received, kept as LinearLayoutCompat so getRoot can return that narrower type;
     * outside code reaches it only through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat DateLayout;

    /**
     * DrappEditText and DrappDatePicker come from the project's CustomControl package; bind only
     * checks that a view with the matching ID exists and has that class.
     */
    @NonNull
    public final DrappEditText TemplateThreeDetailEditText;

    @NonNull
    public final DrappEditText TemplateThreeEditText;

    @NonNull
    public final LinearLayoutCompat TemplateThreeLayout;

    @NonNull
    public final CardView TemplateThreeListener;

    @NonNull
    public final AppCompatImageView TemplateThreeListenerImageView;

    @NonNull
    public final DrappEditText TemplateTwoEditText;

    @NonNull
    public final AppCompatTextView TemplateTwoHint;

    @NonNull
    public final LinearLayoutCompat TemplateTwoLayout;

    @NonNull
    public final CardView TemplateTwoListener;

    @NonNull
    public final AppCompatImageView TemplateTwoListenerImageView;

    @NonNull
    public final AppCompatTextView TitleTextView;

    @NonNull
    public final DrappDatePicker YearDatePicker;

    @NonNull
    public final AppCompatTextView YearHintTextView;

    /**
     * Private, so the only way to obtain an instance is bind, which passes a view it has actually
     * found for every argument.
     */
    private DoctorBiographyRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat DateLayout, @NonNull DrappEditText TemplateThreeDetailEditText,
      @NonNull DrappEditText TemplateThreeEditText, @NonNull LinearLayoutCompat TemplateThreeLayout,
      @NonNull CardView TemplateThreeListener, @NonNull AppCompatImageView TemplateThreeListenerImageView,
      @NonNull DrappEditText TemplateTwoEditText, @NonNull AppCompatTextView TemplateTwoHint,
      @NonNull LinearLayoutCompat TemplateTwoLayout, @NonNull CardView TemplateTwoListener,
      @NonNull AppCompatImageView TemplateTwoListenerImageView, @NonNull AppCompatTextView TitleTextView,
      @NonNull DrappDatePicker YearDatePicker, @NonNull AppCompatTextView YearHintTextView) {
        this.rootView = rootView;
        this.DateLayout = DateLayout;
        this.TemplateThreeDetailEditText = TemplateThreeDetailEditText;
        this.TemplateThreeEditText = TemplateThreeEditText;
        this.TemplateThreeLayout = TemplateThreeLayout;
        this.TemplateThreeListener = TemplateThreeListener;
        this.TemplateThreeListenerImageView = TemplateThreeListenerImageView;
        this.TemplateTwoEditText = TemplateTwoEditText;
        this.TemplateTwoHint = TemplateTwoHint;
        this.TemplateTwoLayout = TemplateTwoLayout;
        this.TemplateTwoListener = TemplateTwoListener;
        this.TemplateTwoListenerImageView = TemplateTwoListenerImageView;
        this.TitleTextView = TitleTextView;
        this.YearDatePicker = YearDatePicker;
        this.YearHintTextView = YearHintTextView;
    }

    /**
     * Returns the same LinearLayoutCompat that bind cast; when inflate ran without attaching, this
     * is the view the caller must add to a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout parameters from the XML are not resolved against
     * any container, and the caller must attach getRoot itself.
     */
    @NonNull
    public static DoctorBiographyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorBiographyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is what bind must receive; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.doctor_biography_recycler_view_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly;
        // attaching happens after inflating so that root still refers to the layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is found with ViewBindings.findChildViewById, which searches the views below
     * rootView, in the order of the fields. The variable id is overwritten before every lookup, so
     * when a lookup returns null, the labeled break leaves id holding that one ID and all later
     * lookups are skipped.
     */
    @NonNull
    public static DoctorBiographyRecyclerViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the success path returns from inside it, so the code after the block runs
        // only when a break has left it.
        missingId: {
            id = R.id.DateLayout;
            // The generic result takes the type of the local variable, so a view with this ID but
            // a different class throws ClassCastException here instead of yielding null.
            LinearLayoutCompat DateLayout = ViewBindings.findChildViewById(rootView, id);
            if (DateLayout == null) {
                break missingId;
            }

            id = R.id.TemplateThreeDetailEditText;
            DrappEditText TemplateThreeDetailEditText = ViewBindings.findChildViewById(rootView, id);
            if (TemplateThreeDetailEditText == null) {
                break missingId;
            }

            id = R.id.TemplateThreeEditText;
            DrappEditText TemplateThreeEditText = ViewBindings.findChildViewById(rootView, id);
            if (TemplateThreeEditText == null) {
                break missingId;
            }

            id = R.id.TemplateThreeLayout;
            LinearLayoutCompat TemplateThreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (TemplateThreeLayout == null) {
                break missingId;
            }

            id = R.id.TemplateThreeListener;
            CardView TemplateThreeListener = ViewBindings.findChildViewById(rootView, id);
            if (TemplateThreeListener == null) {
                break missingId;
            }

            id = R.id.TemplateThreeListenerImageView;
            AppCompatImageView TemplateThreeListenerImageView = ViewBindings.findChildViewById(rootView, id);
            if (TemplateThreeListenerImageView == null) {
                break missingId;
            }

            id = R.id.TemplateTwoEditText;
            DrappEditText TemplateTwoEditText = ViewBindings.findChildViewById(rootView, id);
            if (TemplateTwoEditText == null) {
                break missingId;
            }

            id = R.id.TemplateTwoHint;
            AppCompatTextView TemplateTwoHint = ViewBindings.findChildViewById(rootView, id);
            if (TemplateTwoHint == null) {
                break missingId;
            }

            id = R.id.TemplateTwoLayout;
            LinearLayoutCompat TemplateTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (TemplateTwoLayout == null) {
                break missingId;
            }

            id = R.id.TemplateTwoListener;
            CardView TemplateTwoListener = ViewBindings.findChildViewById(rootView, id);
            if (TemplateTwoListener == null) {
                break missingId;
            }

            id = R.id.TemplateTwoListenerImageView;
            AppCompatImageView TemplateTwoListenerImageView = ViewBindings.findChildViewById(rootView, id);
            if (TemplateTwoListenerImageView == null) {
                break missingId;
            }

            id = R.id.TitleTextView;
            AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (TitleTextView == null) {
                break missingId;
            }

            id = R.id.YearDatePicker;
            DrappDatePicker YearDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (YearDatePicker == null) {
                break missingId;
            }

            id = R.id.YearHintTextView;
            AppCompatTextView YearHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (YearHintTextView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; any other root class
            // throws ClassCastException even after all fourteen children were found.
            return new DoctorBiographyRecyclerViewLayoutBinding((LinearLayoutCompat) rootView, DateLayout,
                    TemplateThreeDetailEditText, TemplateThreeEditText, TemplateThreeLayout,
                    TemplateThreeListener, TemplateThreeListenerImageView, TemplateTwoEditText,
                    TemplateTwoHint, TemplateTwoLayout, TemplateTwoListener, TemplateTwoListenerImageView,
                    TitleTextView, YearDatePicker, YearHintTextView);
        }
        // Example: if both DateLayout and TitleTextView are absent, the first break happens with
        // id set to R.id.DateLayout, so only that resource name, in package:type/entry form,
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
