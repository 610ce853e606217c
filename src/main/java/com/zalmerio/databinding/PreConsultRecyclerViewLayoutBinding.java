/*
 * Binds the pre_consult_recycler_view_layout tree, exposing twelve child views as public final
 * fields over a private LinearLayoutCompat root. The children are image views, a radio button,
 * text views, card views, nested layouts and a RecyclerView. inflate produces the tree and hands
 * its root to bind, which looks the twelve ids up one after another before calling the private
 * constructor, so a binding never holds a null field. A missing child aborts bind with
 * NullPointerException naming that id; a child of the wrong class aborts it with
 * ClassCastException.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

/** A ViewBinding that represents the pre_consult_recycler_view_layout.xml file. */
public final class PreConsultRecyclerViewLayoutBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final AppCompatImageView CardImageView;

  @NonNull public final AppCompatRadioButton CardRadioButton;

  @NonNull public final LinearLayoutCompat CreditCardLayout;

  @NonNull public final AppCompatTextView DescriptionTextView;

  @NonNull public final CardView EventCardView;

  @NonNull public final LinearLayoutCompat PartnerLayout;

  /**
   * This class sets neither an adapter nor a layout manager on this nested list, so the caller has
   * to supply them.
   */
  @NonNull public final RecyclerView PartnerRecyclerView;

  @NonNull public final LinearLayoutCompat TitleLayout;

  @NonNull public final AppCompatTextView TitleTextView;

  @NonNull public final CardView TopUpCardView;

  @NonNull public final AppCompatTextView TopUpTitleTextView;

  @NonNull public final AppCompatImageView icPlus;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * lookup has succeeded.
   */
  private PreConsultRecyclerViewLayoutBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CardImageView,
      @NonNull AppCompatRadioButton CardRadioButton,
      @NonNull LinearLayoutCompat CreditCardLayout,
      @NonNull AppCompatTextView DescriptionTextView,
      @NonNull CardView EventCardView,
      @NonNull LinearLayoutCompat PartnerLayout,
      @NonNull RecyclerView PartnerRecyclerView,
      @NonNull LinearLayoutCompat TitleLayout,
      @NonNull AppCompatTextView TitleTextView,
      @NonNull CardView TopUpCardView,
      @NonNull AppCompatTextView TopUpTitleTextView,
      @NonNull AppCompatImageView icPlus) {
    this.rootView = rootView;
    this.CardImageView = CardImageView;
    this.CardRadioButton = CardRadioButton;
    this.CreditCardLayout = CreditCardLayout;
    this.DescriptionTextView = DescriptionTextView;
    this.EventCardView = EventCardView;
    this.PartnerLayout = PartnerLayout;
    this.PartnerRecyclerView = PartnerRecyclerView;
    this.TitleLayout = TitleLayout;
    this.TitleTextView = TitleTextView;
    this.TopUpCardView = TopUpCardView;
    this.TopUpTitleTextView = TopUpTitleTextView;
    this.icPlus = icPlus;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PreConsultRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreConsultRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects. Attaching
    // follows by hand, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.pre_consult_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreConsultRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being searched. It is assigned before each lookup, so on a break it still names
    // the view that was absent.
    int id;
    // Leaving this block by break skips the constructor call and reaches the throw below. Falling
    // off the end cannot happen because the block finishes with a return.
    missingId: {
      id = R.id.CardImageView;
      AppCompatImageView CardImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (CardImageView == null) {
        break missingId;
      }

      id = R.id.CardRadioButton;
      AppCompatRadioButton CardRadioButton =
          (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order. For example, if CardImageView exists but CardRadioButton does
      // not, this break fires with id equal to R.id.CardRadioButton, and the remaining ten ids are
      // never searched.
      if (CardRadioButton == null) {
        break missingId;
      }

      id = R.id.CreditCardLayout;
      LinearLayoutCompat CreditCardLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (CreditCardLayout == null) {
        break missingId;
      }

      id = R.id.DescriptionTextView;
      AppCompatTextView DescriptionTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.EventCardView;
      CardView EventCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (EventCardView == null) {
        break missingId;
      }

      id = R.id.PartnerLayout;
      LinearLayoutCompat PartnerLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (PartnerLayout == null) {
        break missingId;
      }

      id = R.id.PartnerRecyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // reaching the null check.
      RecyclerView PartnerRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (PartnerRecyclerView == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      LinearLayoutCompat TitleLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (TitleLayout == null) {
        break missingId;
      }

      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      id = R.id.TopUpCardView;
      CardView TopUpCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (TopUpCardView == null) {
        break missingId;
      }

      id = R.id.TopUpTitleTextView;
      AppCompatTextView TopUpTitleTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (TopUpTitleTextView == null) {
        break missingId;
      }

      // The resource is named ic_plus while the field is icPlus. The error message shows the
      // resource name, not the field name.
      id = R.id.ic_plus;
      AppCompatImageView icPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups return non-null views. The root must be
      // a LinearLayoutCompat or the cast throws.
      return new PreConsultRecyclerViewLayoutBinding((LinearLayoutCompat) rootView, CardImageView,
          CardRadioButton, CreditCardLayout, DescriptionTextView, EventCardView, PartnerLayout,
          PartnerRecyclerView, TitleLayout, TitleTextView, TopUpCardView, TopUpTitleTextView,
          icPlus);
    }
    // For the CardRadioButton example the message ends with id/CardRadioButton, because
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
