/*
 * Wraps the view tree of the layout activity_doctor_partner_for_life, whose root is a
 * CoordinatorLayout, with final references to 11 child views. inflate creates the tree and may
 * attach it to a parent, then bind looks up each of the 11 ids in field order. It returns a
 * binding only if all are found and otherwise throws naming the first absent id. Field names
 * follow the ids except that eligibility_Body and eligibility_Title lose their underscores.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Created only through bind; fields keep the capitalised and lower-case spellings of their ids,
 * and each is final and non-null after bind.
 */
public final class ActivityDoctorPartnerForLifeBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout; bind casts the supplied root to this type, so a root of another
   * class fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView HowToWorkRecyclerView;

  @NonNull
  public final DrappBottomButtons PartnerBottomButtons;

  @NonNull
  public final AppCompatImageView PartnerForLifeImageView;

  @NonNull
  public final AppCompatTextView eligibilityBody;

  @NonNull
  public final AppCompatTextView eligibilityTitle;

  @NonNull
  public final AppCompatTextView firstHint;

  @NonNull
  public final AppCompatTextView howToWorkTitle;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatTextView secondHint;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Seven parameters are AppCompatTextView, so the order must match the call in bind exactly;
   * swapping firstHint and secondHint, for example, would compile and bind the wrong text view.
   */
  private ActivityDoctorPartnerForLifeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView HowToWorkRecyclerView,
      @NonNull DrappBottomButtons PartnerBottomButtons,
      @NonNull AppCompatImageView PartnerForLifeImageView,
      @NonNull AppCompatTextView eligibilityBody, @NonNull AppCompatTextView eligibilityTitle,
      @NonNull AppCompatTextView firstHint, @NonNull AppCompatTextView howToWorkTitle,
      @NonNull LinearLayoutCompat layout, @NonNull AppCompatTextView secondHint,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.HowToWorkRecyclerView = HowToWorkRecyclerView;
    this.PartnerBottomButtons = PartnerBottomButtons;
    this.PartnerForLifeImageView = PartnerForLifeImageView;
    this.eligibilityBody = eligibilityBody;
    this.eligibilityTitle = eligibilityTitle;
    this.firstHint = firstHint;
    this.howToWorkTitle = howToWorkTitle;
    this.layout = layout;
    this.secondHint = secondHint;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorPartnerForLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root element are not turned into layout
    // parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorPartnerForLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with a non-null parent it still uses it to build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_doctor_partner_for_life, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree with these ids, whether from inflate or elsewhere; every lookup must
   * succeed and the root must be a CoordinatorLayout.
   */
  @NonNull
  public static ActivityDoctorPartnerForLifeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Breaking out of this block skips the return and falls through to the exception code, the
    // only path that leaves the block without returning.
    missingId: {
      id = R.id.HowToWorkRecyclerView;
      RecyclerView HowToWorkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (HowToWorkRecyclerView == null) {
        break missingId;
      }

      id = R.id.PartnerBottomButtons;
      DrappBottomButtons PartnerBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (PartnerBottomButtons == null) {
        break missingId;
      }

      id = R.id.PartnerForLifeImageView;
      AppCompatImageView PartnerForLifeImageView = ViewBindings.findChildViewById(rootView, id);
      if (PartnerForLifeImageView == null) {
        break missingId;
      }

      id = R.id.eligibility_Body;
      AppCompatTextView eligibilityBody = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityBody == null) {
        break missingId;
      }

      id = R.id.eligibility_Title;
      AppCompatTextView eligibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityTitle == null) {
        break missingId;
      }

      id = R.id.firstHint;
      AppCompatTextView firstHint = ViewBindings.findChildViewById(rootView, id);
      if (firstHint == null) {
        break missingId;
      }

      id = R.id.howToWorkTitle;
      AppCompatTextView howToWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToWorkTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.secondHint;
      AppCompatTextView secondHint = ViewBindings.findChildViewById(rootView, id);
      if (secondHint == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all 11 lookups returned a view; the root is cast here, after them.
      return new ActivityDoctorPartnerForLifeBinding((CoordinatorLayout) rootView,
          HowToWorkRecyclerView, PartnerBottomButtons, PartnerForLifeImageView, eligibilityBody,
          eligibilityTitle, firstHint, howToWorkTitle, layout, secondHint, shimmerLayout, title);
    }
    // The message names the raw id, e.g. "com.zalmerio:id/eligibility_Body", not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind callers need no handler, and a layout lacking one id fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
