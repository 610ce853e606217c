/*
 * Binds medication_recycler_view_item_layout, mapping eight child views to final fields. These
 * include the project's DrappEditText, an auto-complete text field and a checkbox. Either inflate
 * overload builds the tree from the layout and passes its root to bind, or bind can be run on a
 * tree that is already inflated. All eight lookups must succeed, in the order the fields are
 * declared, before the private constructor runs. Callers can therefore read every field without
 * null checks. The root is cast to LinearLayoutCompat, so the layout must use that type at its
 * top.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class MedicationRecyclerViewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappEditText DosageEditText;

  @NonNull
  public final AppCompatTextView DosageLimitText;

  @NonNull
  public final AppCompatCheckBox GenericAllowedCheckBox;

  @NonNull
  public final CardView ListenerCardView;

  @NonNull
  public final AppCompatImageView ListenerImageView;

  @NonNull
  public final AppCompatAutoCompleteTextView MedicationEditText;

  @NonNull
  public final LinearLayoutCompat TemplateThreeLayout;

  @NonNull
  public final AppCompatTextView limitText;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private MedicationRecyclerViewItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappEditText DosageEditText, @NonNull AppCompatTextView DosageLimitText,
      @NonNull AppCompatCheckBox GenericAllowedCheckBox, @NonNull CardView ListenerCardView,
      @NonNull AppCompatImageView ListenerImageView,
      @NonNull AppCompatAutoCompleteTextView MedicationEditText,
      @NonNull LinearLayoutCompat TemplateThreeLayout, @NonNull AppCompatTextView limitText) {
    this.rootView = rootView;
    this.DosageEditText = DosageEditText;
    this.DosageLimitText = DosageLimitText;
    this.GenericAllowedCheckBox = GenericAllowedCheckBox;
    this.ListenerCardView = ListenerCardView;
    this.ListenerImageView = ListenerImageView;
    this.MedicationEditText = MedicationEditText;
    this.TemplateThreeLayout = TemplateThreeLayout;
    this.limitText = limitText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationRecyclerViewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent and no attachment. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationRecyclerViewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than the
    // parent. That returned view is what bind needs.
    View root = inflater.inflate(R.layout.medication_recycler_view_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationRecyclerViewItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps straight past the return to the throw below, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.DosageEditText;
      DrappEditText DosageEditText = ViewBindings.findChildViewById(rootView, id);
      if (DosageEditText == null) {
        break missingId;
      }

      id = R.id.DosageLimitText;
      AppCompatTextView DosageLimitText = ViewBindings.findChildViewById(rootView, id);
      if (DosageLimitText == null) {
        break missingId;
      }

      id = R.id.GenericAllowedCheckBox;
      AppCompatCheckBox GenericAllowedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (GenericAllowedCheckBox == null) {
        break missingId;
      }

      id = R.id.ListenerCardView;
      CardView ListenerCardView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerCardView == null) {
        break missingId;
      }

      id = R.id.ListenerImageView;
      AppCompatImageView ListenerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerImageView == null) {
        break missingId;
      }

      id = R.id.MedicationEditText;
      // The declared type is taken on trust from the generic lookup. If the view with this id is a
      // different class, the implicit cast throws ClassCastException rather than breaking to the
      // missing-view error.
      AppCompatAutoCompleteTextView MedicationEditText = ViewBindings.findChildViewById(rootView, id);
      if (MedicationEditText == null) {
        break missingId;
      }

      id = R.id.TemplateThreeLayout;
      LinearLayoutCompat TemplateThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (TemplateThreeLayout == null) {
        break missingId;
      }

      id = R.id.limitText;
      AppCompatTextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is cast directly and must be a
      // LinearLayoutCompat.
      return new MedicationRecyclerViewItemLayoutBinding((LinearLayoutCompat) rootView,
          DosageEditText, DosageLimitText, GenericAllowedCheckBox, ListenerCardView,
          ListenerImageView, MedicationEditText, TemplateThreeLayout, limitText);
    }
    // Only the first missing id in the lookup order is reported, even when several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
