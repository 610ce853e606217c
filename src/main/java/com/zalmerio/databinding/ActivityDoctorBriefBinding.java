/*
 * Wraps the view tree of the layout activity_doctor_brief and holds a typed, final reference to
 * each of its 20 child views, so callers read fields instead of calling findViewById. Either
 * inflate overload builds the tree and hands it to bind. bind looks up every id under the root,
 * stops at the first one not found and throws a NullPointerException naming it. Otherwise it
 * passes all found views to the private constructor, and getRoot exposes the top view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private;
 * every field is final, so a binding keeps pointing at the views of one tree.
 */
public final class ActivityDoctorBriefBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayoutCompat; bind casts the supplied root to this type, and
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ActionBarBackButton;

  @NonNull
  public final AppCompatTextView ActionBarTitleTextView;

  @NonNull
  public final CardView BottomButtonCardView;

  @NonNull
  public final AppCompatTextView DescriptionTextView;

  @NonNull
  public final DrappBottomButtons DoctorBriefBottomButton;

  @NonNull
  public final LinearLayoutCompat DoctorBriefLayout;

  @NonNull
  public final AppCompatImageView DoctorImageView;

  @NonNull
  public final AppCompatImageView DoctorImageViewThumb;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final AppCompatTextView DoctorSpecialityTextView;

  @NonNull
  public final AppCompatTextView PriceTextView;

  @NonNull
  public final LinearLayoutCompat RecommendedLayout;

  @NonNull
  public final AppCompatTextView RecommendedTextView;

  @NonNull
  public final AppCompatTextView ResponseTimeTextView;

  @NonNull
  public final AppCompatTextView SendRequestDetailTextView;

  @NonNull
  public final AppCompatImageView SendRequestImageView;

  @NonNull
  public final ProgressBar SendRequestProgressBar;

  @NonNull
  public final AppCompatTextView SendRequestTextView;

  @NonNull
  public final LinearLayoutCompat SendingRequestLayout;

  @NonNull
  public final AppCompatTextView ViewBioTextView;

  /**
   * Stores each argument in the field of the same name. The argument order must match the call in
   * bind, because many parameters share a type and a swap would still compile but bind the wrong
   * view.
   */
  private ActivityDoctorBriefBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ActionBarBackButton,
      @NonNull AppCompatTextView ActionBarTitleTextView, @NonNull CardView BottomButtonCardView,
      @NonNull AppCompatTextView DescriptionTextView,
      @NonNull DrappBottomButtons DoctorBriefBottomButton,
      @NonNull LinearLayoutCompat DoctorBriefLayout, @NonNull AppCompatImageView DoctorImageView,
      @NonNull AppCompatImageView DoctorImageViewThumb,
      @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView DoctorSpecialityTextView, @NonNull AppCompatTextView PriceTextView,
      @NonNull LinearLayoutCompat RecommendedLayout, @NonNull AppCompatTextView RecommendedTextView,
      @NonNull AppCompatTextView ResponseTimeTextView,
      @NonNull AppCompatTextView SendRequestDetailTextView,
      @NonNull AppCompatImageView SendRequestImageView,
      @NonNull ProgressBar SendRequestProgressBar, @NonNull AppCompatTextView SendRequestTextView,
      @NonNull LinearLayoutCompat SendingRequestLayout,
      @NonNull AppCompatTextView ViewBioTextView) {
    this.rootView = rootView;
    this.ActionBarBackButton = ActionBarBackButton;
    this.ActionBarTitleTextView = ActionBarTitleTextView;
    this.BottomButtonCardView = BottomButtonCardView;
    this.DescriptionTextView = DescriptionTextView;
    this.DoctorBriefBottomButton = DoctorBriefBottomButton;
    this.DoctorBriefLayout = DoctorBriefLayout;
    this.DoctorImageView = DoctorImageView;
    this.DoctorImageViewThumb = DoctorImageViewThumb;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.PriceTextView = PriceTextView;
    this.RecommendedLayout = RecommendedLayout;
    this.RecommendedTextView = RecommendedTextView;
    this.ResponseTimeTextView = ResponseTimeTextView;
    this.SendRequestDetailTextView = SendRequestDetailTextView;
    this.SendRequestImageView = SendRequestImageView;
    this.SendRequestProgressBar = SendRequestProgressBar;
    this.SendRequestTextView = SendRequestTextView;
    this.SendingRequestLayout = SendingRequestLayout;
    this.ViewBioTextView = ViewBioTextView;
  }

  /**
   * Returns the same root view that bind received, already narrowed from View to
   * LinearLayoutCompat by the covariant return type.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes produce no layout parameters and the view
   * stays detached.
   */
  @NonNull
  public static ActivityDoctorBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters for the root from parent
    // while leaving attachment to the next step; with a null parent those parameters are not
    // created.
    View root = inflater.inflate(R.layout.activity_doctor_brief, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, not only one built by inflate; rootView must itself
   * be a LinearLayoutCompat, or the cast at the end throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityDoctorBriefBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the return to the exception code; the
    // block cannot end without returning, so the code after it runs only when a view is absent.
    missingId: {
      id = R.id.ActionBarBackButton;
      // The lookup is generic, so the local variable's type is the check: a view found under this
      // id but of another class fails the assignment with ClassCastException.
      AppCompatImageButton ActionBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarBackButton == null) {
        break missingId;
      }

      id = R.id.ActionBarTitleTextView;
      AppCompatTextView ActionBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarTitleTextView == null) {
        break missingId;
      }

      id = R.id.BottomButtonCardView;
      CardView BottomButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (BottomButtonCardView == null) {
        break missingId;
      }

      id = R.id.DescriptionTextView;
      AppCompatTextView DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.DoctorBriefBottomButton;
      DrappBottomButtons DoctorBriefBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (DoctorBriefBottomButton == null) {
        break missingId;
      }

      id = R.id.DoctorBriefLayout;
      LinearLayoutCompat DoctorBriefLayout = ViewBindings.findChildViewById(rootView, id);
      if (DoctorBriefLayout == null) {
        break missingId;
      }

      id = R.id.DoctorImageView;
      AppCompatImageView DoctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageView == null) {
        break missingId;
      }

      id = R.id.DoctorImageViewThumb;
      AppCompatImageView DoctorImageViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageViewThumb == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.DoctorSpecialityTextView;
      AppCompatTextView DoctorSpecialityTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorSpecialityTextView == null) {
        break missingId;
      }

      // If both this view and ViewBioTextView were absent, only the price id would be reported,
      // since the search never reaches the later check.
      id = R.id.PriceTextView;
      AppCompatTextView PriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (PriceTextView == null) {
        break missingId;
      }

      id = R.id.RecommendedLayout;
      LinearLayoutCompat RecommendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecommendedLayout == null) {
        break missingId;
      }

      id = R.id.RecommendedTextView;
      AppCompatTextView RecommendedTextView = ViewBindings.findChildViewById(rootView, id);
      if (RecommendedTextView == null) {
        break missingId;
      }

      id = R.id.ResponseTimeTextView;
      AppCompatTextView ResponseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ResponseTimeTextView == null) {
        break missingId;
      }

      id = R.id.SendRequestDetailTextView;
      AppCompatTextView SendRequestDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestDetailTextView == null) {
        break missingId;
      }

      id = R.id.SendRequestImageView;
      AppCompatImageView SendRequestImageView = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestImageView == null) {
        break missingId;
      }

      id = R.id.SendRequestProgressBar;
      ProgressBar SendRequestProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestProgressBar == null) {
        break missingId;
      }

      id = R.id.SendRequestTextView;
      AppCompatTextView SendRequestTextView = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestTextView == null) {
        break missingId;
      }

      id = R.id.SendingRequestLayout;
      LinearLayoutCompat SendingRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (SendingRequestLayout == null) {
        break missingId;
      }

      id = R.id.ViewBioTextView;
      AppCompatTextView ViewBioTextView = ViewBindings.findChildViewById(rootView, id);
      if (ViewBioTextView == null) {
        break missingId;
      }

      // Reached only when all 20 lookups found a view, so no field of the new binding is null.
      return new ActivityDoctorBriefBinding((LinearLayoutCompat) rootView, ActionBarBackButton,
          ActionBarTitleTextView, BottomButtonCardView, DescriptionTextView,
          DoctorBriefBottomButton, DoctorBriefLayout, DoctorImageView, DoctorImageViewThumb,
          DoctorNameTextView, DoctorSpecialityTextView, PriceTextView, RecommendedLayout,
          RecommendedTextView, ResponseTimeTextView, SendRequestDetailTextView, SendRequestImageView,
          SendRequestProgressBar, SendRequestTextView, SendingRequestLayout, ViewBioTextView);
    }
    // A missing price view, for example, gives "Missing required view with ID:
    // com.zalmerio:id/PriceTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a bad layout fails at
    // inflate or bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
