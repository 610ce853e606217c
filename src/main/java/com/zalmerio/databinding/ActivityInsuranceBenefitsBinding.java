/*
 * Binds the insurance-benefits layout, a tree mixing platform, AppCompat, CardView, Material,
 * shimmer and app-specific controls, to public final fields typed to each view's class. The
 * inflate overloads build the tree without letting the inflater attach it and pass it to bind.
 * bind walks the ids in field order, stops at the first absent one and throws, or else constructs
 * the object with every field filled. The object keeps only these references, and bind does not
 * alter the views it collects.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
  * Generated Binding class for the layout file "activity_insurance_benefits.xml".
  *
  * @noinspection ALL
*/
public final class ActivityInsuranceBenefitsBinding implements ViewBinding {

  /**
   * Root passed to bind and cast to LinearLayoutCompat; every other field, MainLayout included,
   * lies beneath it, since lookups never match the root itself.
   */
  @NonNull private final LinearLayoutCompat rootView;

  /**
   * Looked up first in bind, so a layout lacking R.id.ActionBar reports that id whatever else is
   * also absent.
   */
  @NonNull
  public final DrappActionBar ActionBar;
  /**
   * BackDeleteView and FrontDeleteView sit alongside the separately bound
   * BackInsuranceIdDeleteView and FrontIdDeleteView; all four are distinct required ids, so
   * removing any one from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout BackDeleteView;
  /**
   * Capitalisation differs between fields, BackIDImageView and BackIDLayout against
   * BackIdCardView; resource names are case-sensitive, so each field and lookup must keep the
   * exact spelling of its id.
   */
  @NonNull
  public final ShapeableImageView BackIDImageView;
  @NonNull
  public final RelativeLayout BackIDLayout;
  @NonNull
  public final CardView BackIdCardView;
  @NonNull
  public final CardView BackInsuranceCardView;
  @NonNull
  public final RelativeLayout BackInsuranceIdDeleteView;
  @NonNull
  public final ShapeableImageView BackInsuranceImageView;
  @NonNull
  public final RelativeLayout BackInsuranceLayout;
  /**
   * Matched by id alone, so moving this container deeper in the tree does not affect binding as
   * long as it stays below the root's children.
   */
  @NonNull
  public final LinearLayoutCompat BannerLayout;
  /**
   * DrappSpinner is an app control; bind checks only that a view of this class carries the id.
   */
  @NonNull
  public final DrappSpinner CompaniesSpinner;
  @NonNull
  public final RelativeLayout FrontDeleteView;
  @NonNull
  public final ShapeableImageView FrontIDImageView;
  @NonNull
  public final RelativeLayout FrontIDLayout;
  @NonNull
  public final CardView FrontIdCardView;
  @NonNull
  public final RelativeLayout FrontIdDeleteView;
  @NonNull
  public final CardView FrontInsuranceCardView;
  @NonNull
  public final ShapeableImageView FrontInsuranceImageView;
  @NonNull
  public final RelativeLayout FrontInsuranceLayout;
  @NonNull
  public final DrappBottomButtons InsuranceBenefitBottomButton;
  @NonNull
  public final LinearLayoutCompat InsuranceBottomLayout;
  @NonNull
  public final AppCompatImageView InsuranceCompanyImageView;
  @NonNull
  public final AppCompatTextView InsuranceCompanyTextView;
  @NonNull
  public final DrappEditText InsuranceIdEditText;
  @NonNull
  public final AppCompatImageView InsuranceIdImageView;
  /**
   * One of five ProgressBar fields, this one and the four Upload ones, each bound from its own id;
   * bind only collects them and leaves their visibility and progress as inflated.
   */
  @NonNull
  public final ProgressBar InsuranceIdProgressBar;
  @NonNull
  public final AppCompatTextView InsuranceIdTextView;
  @NonNull
  public final AppCompatTextView InsuranceTitleTextView;
  @NonNull
  public final RelativeLayout MainLayout;
  @NonNull
  public final LinearLayoutCompat MultiInsuranceLayout;
  /**
   * bind neither starts nor stops this shimmer view; it stays in whatever state the XML and
   * library defaults give it.
   */
  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;
  @NonNull
  public final LinearLayoutCompat TitleHint;
  @NonNull
  public final ProgressBar UploadBackIDProgressBar;
  @NonNull
  public final ProgressBar UploadBackProgressBar;
  @NonNull
  public final ProgressBar UploadFrontIDProgressBar;
  @NonNull
  public final ProgressBar UploadFrontProgressBar;

  /**
   * Private and called only from bind after every lookup succeeds, so no instance holds a null
   * field. Several neighbouring parameters share a type, such as RelativeLayout, CardView and
   * ProgressBar, so a reordered argument at the return in bind would still compile and put the
   * wrong view in a field.
   */
  private ActivityInsuranceBenefitsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar ActionBar, @NonNull RelativeLayout BackDeleteView,
      @NonNull ShapeableImageView BackIDImageView, @NonNull RelativeLayout BackIDLayout,
      @NonNull CardView BackIdCardView, @NonNull CardView BackInsuranceCardView,
      @NonNull RelativeLayout BackInsuranceIdDeleteView,
      @NonNull ShapeableImageView BackInsuranceImageView,
      @NonNull RelativeLayout BackInsuranceLayout, @NonNull LinearLayoutCompat BannerLayout,
      @NonNull DrappSpinner CompaniesSpinner, @NonNull RelativeLayout FrontDeleteView,
      @NonNull ShapeableImageView FrontIDImageView, @NonNull RelativeLayout FrontIDLayout,
      @NonNull CardView FrontIdCardView, @NonNull RelativeLayout FrontIdDeleteView,
      @NonNull CardView FrontInsuranceCardView, @NonNull ShapeableImageView FrontInsuranceImageView,
      @NonNull RelativeLayout FrontInsuranceLayout,
      @NonNull DrappBottomButtons InsuranceBenefitBottomButton,
      @NonNull LinearLayoutCompat InsuranceBottomLayout,
      @NonNull AppCompatImageView InsuranceCompanyImageView,
      @NonNull AppCompatTextView InsuranceCompanyTextView,
      @NonNull DrappEditText InsuranceIdEditText, @NonNull AppCompatImageView InsuranceIdImageView,
      @NonNull ProgressBar InsuranceIdProgressBar, @NonNull AppCompatTextView InsuranceIdTextView,
      @NonNull AppCompatTextView InsuranceTitleTextView, @NonNull RelativeLayout MainLayout,
      @NonNull LinearLayoutCompat MultiInsuranceLayout,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull LinearLayoutCompat TitleHint,
      @NonNull ProgressBar UploadBackIDProgressBar, @NonNull ProgressBar UploadBackProgressBar,
      @NonNull ProgressBar UploadFrontIDProgressBar,
      @NonNull ProgressBar UploadFrontProgressBar) {
    this.rootView = rootView;
    this.ActionBar = ActionBar;
    this.BackDeleteView = BackDeleteView;
    this.BackIDImageView = BackIDImageView;
    this.BackIDLayout = BackIDLayout;
    this.BackIdCardView = BackIdCardView;
    this.BackInsuranceCardView = BackInsuranceCardView;
    this.BackInsuranceIdDeleteView = BackInsuranceIdDeleteView;
    this.BackInsuranceImageView = BackInsuranceImageView;
    this.BackInsuranceLayout = BackInsuranceLayout;
    this.BannerLayout = BannerLayout;
    this.CompaniesSpinner = CompaniesSpinner;
    this.FrontDeleteView = FrontDeleteView;
    this.FrontIDImageView = FrontIDImageView;
    this.FrontIDLayout = FrontIDLayout;
    this.FrontIdCardView = FrontIdCardView;
    this.FrontIdDeleteView = FrontIdDeleteView;
    this.FrontInsuranceCardView = FrontInsuranceCardView;
    this.FrontInsuranceImageView = FrontInsuranceImageView;
    this.FrontInsuranceLayout = FrontInsuranceLayout;
    this.InsuranceBenefitBottomButton = InsuranceBenefitBottomButton;
    this.InsuranceBottomLayout = InsuranceBottomLayout;
    this.InsuranceCompanyImageView = InsuranceCompanyImageView;
    this.InsuranceCompanyTextView = InsuranceCompanyTextView;
    this.InsuranceIdEditText = InsuranceIdEditText;
    this.InsuranceIdImageView = InsuranceIdImageView;
    this.InsuranceIdProgressBar = InsuranceIdProgressBar;
    this.InsuranceIdTextView = InsuranceIdTextView;
    this.InsuranceTitleTextView = InsuranceTitleTextView;
    this.MainLayout = MainLayout;
    this.MultiInsuranceLayout = MultiInsuranceLayout;
    this.ShimmerLayout = ShimmerLayout;
    this.TitleHint = TitleHint;
    this.UploadBackIDProgressBar = UploadBackIDProgressBar;
    this.UploadBackProgressBar = UploadBackProgressBar;
    this.UploadFrontIDProgressBar = UploadFrontIDProgressBar;
    this.UploadFrontProgressBar = UploadFrontProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added afterwards only when it is
    // true, which then requires a non-null parent, and bind always receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_insurance_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order, and each null check exits the labeled block so later ids are
      // skipped; if the root is not a ViewGroup, findChildViewById returns null and this first
      // lookup already fails.
      id = R.id.ActionBar;
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.BackDeleteView;
      RelativeLayout BackDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (BackDeleteView == null) {
        break missingId;
      }

      id = R.id.BackIDImageView;
      ShapeableImageView BackIDImageView = ViewBindings.findChildViewById(rootView, id);
      if (BackIDImageView == null) {
        break missingId;
      }

      id = R.id.BackIDLayout;
      RelativeLayout BackIDLayout = ViewBindings.findChildViewById(rootView, id);
      if (BackIDLayout == null) {
        break missingId;
      }

      // If a view with this id exists but is not a CardView, the generic result is cast on
      // assignment and ClassCastException escapes before the null check.
      id = R.id.BackIdCardView;
      CardView BackIdCardView = ViewBindings.findChildViewById(rootView, id);
      if (BackIdCardView == null) {
        break missingId;
      }

      id = R.id.BackInsuranceCardView;
      CardView BackInsuranceCardView = ViewBindings.findChildViewById(rootView, id);
      if (BackInsuranceCardView == null) {
        break missingId;
      }

      id = R.id.BackInsuranceIdDeleteView;
      RelativeLayout BackInsuranceIdDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (BackInsuranceIdDeleteView == null) {
        break missingId;
      }

      id = R.id.BackInsuranceImageView;
      ShapeableImageView BackInsuranceImageView = ViewBindings.findChildViewById(rootView, id);
      if (BackInsuranceImageView == null) {
        break missingId;
      }

      id = R.id.BackInsuranceLayout;
      RelativeLayout BackInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (BackInsuranceLayout == null) {
        break missingId;
      }

      id = R.id.BannerLayout;
      LinearLayoutCompat BannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (BannerLayout == null) {
        break missingId;
      }

      id = R.id.CompaniesSpinner;
      DrappSpinner CompaniesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (CompaniesSpinner == null) {
        break missingId;
      }

      // Checked before FrontIdDeleteView, so when both are absent the error names FrontDeleteView.
      id = R.id.FrontDeleteView;
      RelativeLayout FrontDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (FrontDeleteView == null) {
        break missingId;
      }

      id = R.id.FrontIDImageView;
      ShapeableImageView FrontIDImageView = ViewBindings.findChildViewById(rootView, id);
      if (FrontIDImageView == null) {
        break missingId;
      }

      id = R.id.FrontIDLayout;
      RelativeLayout FrontIDLayout = ViewBindings.findChildViewById(rootView, id);
      if (FrontIDLayout == null) {
        break missingId;
      }

      id = R.id.FrontIdCardView;
      CardView FrontIdCardView = ViewBindings.findChildViewById(rootView, id);
      if (FrontIdCardView == null) {
        break missingId;
      }

      id = R.id.FrontIdDeleteView;
      RelativeLayout FrontIdDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (FrontIdDeleteView == null) {
        break missingId;
      }

      id = R.id.FrontInsuranceCardView;
      CardView FrontInsuranceCardView = ViewBindings.findChildViewById(rootView, id);
      if (FrontInsuranceCardView == null) {
        break missingId;
      }

      id = R.id.FrontInsuranceImageView;
      ShapeableImageView FrontInsuranceImageView = ViewBindings.findChildViewById(rootView, id);
      if (FrontInsuranceImageView == null) {
        break missingId;
      }

      id = R.id.FrontInsuranceLayout;
      RelativeLayout FrontInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (FrontInsuranceLayout == null) {
        break missingId;
      }

      // Example: with the first nineteen views present and this one absent, id holds
      // R.id.InsuranceBenefitBottomButton when the block exits, and the remaining sixteen lookups
      // never run.
      id = R.id.InsuranceBenefitBottomButton;
      DrappBottomButtons InsuranceBenefitBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceBenefitBottomButton == null) {
        break missingId;
      }

      id = R.id.InsuranceBottomLayout;
      LinearLayoutCompat InsuranceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceBottomLayout == null) {
        break missingId;
      }

      id = R.id.InsuranceCompanyImageView;
      AppCompatImageView InsuranceCompanyImageView = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceCompanyImageView == null) {
        break missingId;
      }

      id = R.id.InsuranceCompanyTextView;
      AppCompatTextView InsuranceCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceCompanyTextView == null) {
        break missingId;
      }

      id = R.id.InsuranceIdEditText;
      DrappEditText InsuranceIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceIdEditText == null) {
        break missingId;
      }

      id = R.id.InsuranceIdImageView;
      AppCompatImageView InsuranceIdImageView = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceIdImageView == null) {
        break missingId;
      }

      id = R.id.InsuranceIdProgressBar;
      ProgressBar InsuranceIdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceIdProgressBar == null) {
        break missingId;
      }

      id = R.id.InsuranceIdTextView;
      AppCompatTextView InsuranceIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceIdTextView == null) {
        break missingId;
      }

      id = R.id.InsuranceTitleTextView;
      AppCompatTextView InsuranceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceTitleTextView == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      RelativeLayout MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.MultiInsuranceLayout;
      LinearLayoutCompat MultiInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (MultiInsuranceLayout == null) {
        break missingId;
      }

      // findChildViewById returns the first match in child order, so if this id appeared twice in
      // the tree the field would get the earliest occurrence.
      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.TitleHint;
      LinearLayoutCompat TitleHint = ViewBindings.findChildViewById(rootView, id);
      if (TitleHint == null) {
        break missingId;
      }

      id = R.id.UploadBackIDProgressBar;
      ProgressBar UploadBackIDProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (UploadBackIDProgressBar == null) {
        break missingId;
      }

      id = R.id.UploadBackProgressBar;
      ProgressBar UploadBackProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (UploadBackProgressBar == null) {
        break missingId;
      }

      id = R.id.UploadFrontIDProgressBar;
      ProgressBar UploadFrontIDProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (UploadFrontIDProgressBar == null) {
        break missingId;
      }

      // Last lookup; passing it means every local handed to the constructor is non-null.
      id = R.id.UploadFrontProgressBar;
      ProgressBar UploadFrontProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (UploadFrontProgressBar == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root of another type throws
      // ClassCastException only once every child was found.
      return new ActivityInsuranceBenefitsBinding((LinearLayoutCompat) rootView, ActionBar,
          BackDeleteView, BackIDImageView, BackIDLayout, BackIdCardView, BackInsuranceCardView,
          BackInsuranceIdDeleteView, BackInsuranceImageView, BackInsuranceLayout, BannerLayout,
          CompaniesSpinner, FrontDeleteView, FrontIDImageView, FrontIDLayout, FrontIdCardView,
          FrontIdDeleteView, FrontInsuranceCardView, FrontInsuranceImageView, FrontInsuranceLayout,
          InsuranceBenefitBottomButton, InsuranceBottomLayout, InsuranceCompanyImageView,
          InsuranceCompanyTextView, InsuranceIdEditText, InsuranceIdImageView,
          InsuranceIdProgressBar, InsuranceIdTextView, InsuranceTitleTextView, MainLayout,
          MultiInsuranceLayout, ShimmerLayout, TitleHint, UploadBackIDProgressBar,
          UploadBackProgressBar, UploadFrontIDProgressBar, UploadFrontProgressBar);
    }
    // Turns the int id into a readable package:id/entry name for the message; for example, it ends
    // in id/TitleHint when TitleHint was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no partial binding: the method either returns a fully filled instance or
    // throws here, and nothing in this class catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
