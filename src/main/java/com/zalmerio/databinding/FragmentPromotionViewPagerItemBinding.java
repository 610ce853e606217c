/*
 * Binds the fragment_promotion_view_pager_item layout to a LinearLayoutCompat root and seven
 * required children. These are an arrow image, an action button, a ShapeableImageView profilePic
 * and four AppCompatTextViews for name, specialties, consultation fees and trt. The inflate
 * overloads hand the inflated root to bind. bind returns a binding only when all seven ids are
 * found and otherwise throws a NullPointerException naming the first missing id.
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

public final class FragmentPromotionViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView MoreDetailArrowImageView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView consultationFeesText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final AppCompatTextView specialtiesText;

  @NonNull
  public final AppCompatTextView trtText;

  /**
   * Private; bind passes the views in field order, and since four parameters are
   * AppCompatTextView, a swap between them would compile and bind the wrong views.
   */
  private FragmentPromotionViewPagerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView MoreDetailArrowImageView, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView consultationFeesText, @NonNull AppCompatTextView nameText,
      @NonNull ShapeableImageView profilePic, @NonNull AppCompatTextView specialtiesText,
      @NonNull AppCompatTextView trtText) {
    this.rootView = rootView;
    this.MoreDetailArrowImageView = MoreDetailArrowImageView;
    this.actionButton = actionButton;
    this.consultationFeesText = consultationFeesText;
    this.nameText = nameText;
    this.profilePic = profilePic;
    this.specialtiesText = specialtiesText;
    this.trtText = trtText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_promotion_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionViewPagerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.MoreDetailArrowImageView;
      AppCompatImageView MoreDetailArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailArrowImageView == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase fields, e.g. action_button to actionButton; only
      // MoreDetailArrowImageView keeps its XML name.
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.consultation_fees_text;
      AppCompatTextView consultationFeesText = ViewBindings.findChildViewById(rootView, id);
      if (consultationFeesText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      // A view with id profile_pic that is not a ShapeableImageView makes this assignment throw
      // ClassCastException instead of reaching the missing-view path.
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.specialties_text;
      AppCompatTextView specialtiesText = ViewBindings.findChildViewById(rootView, id);
      if (specialtiesText == null) {
        break missingId;
      }

      id = R.id.trt_text;
      AppCompatTextView trtText = ViewBindings.findChildViewById(rootView, id);
      if (trtText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentPromotionViewPagerItemBinding((LinearLayoutCompat) rootView,
          MoreDetailArrowImageView, actionButton, consultationFeesText, nameText, profilePic,
          specialtiesText, trtText);
    }
    // Example: if trt_text is absent, all six earlier lookups succeed, id is R.id.trt_text, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
