/*
 * Binds the views of the fragment_doctor_edit_buisiness layout to 27 typed, final public fields,
 * so callers reach each child view without their own lookups. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated tree to bind. Both paths end
 * in bind, which looks up each required id beneath the root in a fixed order and only then calls
 * the private constructor. If any id is missing, bind throws instead of returning, so every
 * instance that exists holds a non-null view in every field. The root must be a ScrollView, and
 * getRoot returns it as that type.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;

public final class FragmentDoctorEditBuisinessBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind obtains it by
   * casting the view it was given, so it is the same object the caller passed in or that inflate
   * created.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and is assigned once in the constructor from a view that bind
   * has already checked for null. Callers may therefore use them without null checks for the life
   * of this binding.
   */
  @NonNull
  public final LinearLayoutCompat CustomPriceLayout;

  @NonNull
  public final DrappEditText DiscountedEditText;

  @NonNull
  public final RelativeLayout EligibleFastResponseLayout;

  @NonNull
  public final AppCompatImageView FastResponseImageView;

  @NonNull
  public final AppCompatTextView InternationalCurrencyDiscountedTextView;

  @NonNull
  public final AppCompatTextView InternationalCurrencyRegularTextView;

  @NonNull
  public final LinearLayoutCompat InternationalCustomPriceLayout;

  @NonNull
  public final DrappEditText InternationalDiscountedEditText;

  @NonNull
  public final AppCompatCheckBox InternationalFastResponseCheckBox;

  /**
   * A plain platform Spinner, whereas TypicalResponseTimeSpinner uses the DrappSpinner type.
   * Without a cast, callers get only the methods of each field's declared type.
   */
  @NonNull
  public final Spinner InternationalPricingCurrencySpinner;

  @NonNull
  public final AppCompatImageView InternationalPricingImageView;

  @NonNull
  public final LinearLayoutCompat InternationalPricingLayout;

  @NonNull
  public final RadioGroup InternationalPricingRadioGroup;

  @NonNull
  public final DrappEditText InternationalRegularEditText;

  @NonNull
  public final AppCompatTextView LocalCurrencyDiscountedTextView;

  @NonNull
  public final AppCompatTextView LocalCurrencyRegularTextView;

  @NonNull
  public final AppCompatCheckBox LocalFastResponseCheckBox;

  @NonNull
  public final Spinner LocalPricingCurrencySpinner;

  @NonNull
  public final AppCompatImageView LocalPricingImageView;

  @NonNull
  public final LinearLayoutCompat LocalPricingLayout;

  @NonNull
  public final RadioGroup PricingRadioGroup;

  @NonNull
  public final RadioButton PrivateRadioButton;

  @NonNull
  public final AppCompatImageView ProfileVisibilityImageView;

  @NonNull
  public final RadioButton PublicRadioButton;

  @NonNull
  public final DrappEditText RegularEditText;

  @NonNull
  public final AppCompatImageView ResponseTimeImageView;

  @NonNull
  public final DrappSpinner TypicalResponseTimeSpinner;

  /**
   * Private, so bind is the only way to build an instance. bind passes the views in this parameter
   * order, so adding a view means updating the field, this parameter list, the assignment below
   * and the call in bind together.
   */
  private FragmentDoctorEditBuisinessBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat CustomPriceLayout, @NonNull DrappEditText DiscountedEditText,
      @NonNull RelativeLayout EligibleFastResponseLayout,
      @NonNull AppCompatImageView FastResponseImageView,
      @NonNull AppCompatTextView InternationalCurrencyDiscountedTextView,
      @NonNull AppCompatTextView InternationalCurrencyRegularTextView,
      @NonNull LinearLayoutCompat InternationalCustomPriceLayout,
      @NonNull DrappEditText InternationalDiscountedEditText,
      @NonNull AppCompatCheckBox InternationalFastResponseCheckBox,
      @NonNull Spinner InternationalPricingCurrencySpinner,
      @NonNull AppCompatImageView InternationalPricingImageView,
      @NonNull LinearLayoutCompat InternationalPricingLayout,
      @NonNull RadioGroup InternationalPricingRadioGroup,
      @NonNull DrappEditText InternationalRegularEditText,
      @NonNull AppCompatTextView LocalCurrencyDiscountedTextView,
      @NonNull AppCompatTextView LocalCurrencyRegularTextView,
      @NonNull AppCompatCheckBox LocalFastResponseCheckBox,
      @NonNull Spinner LocalPricingCurrencySpinner,
      @NonNull AppCompatImageView LocalPricingImageView,
      @NonNull LinearLayoutCompat LocalPricingLayout, @NonNull RadioGroup PricingRadioGroup,
      @NonNull RadioButton PrivateRadioButton,
      @NonNull AppCompatImageView ProfileVisibilityImageView,
      @NonNull RadioButton PublicRadioButton, @NonNull DrappEditText RegularEditText,
      @NonNull AppCompatImageView ResponseTimeImageView,
      @NonNull DrappSpinner TypicalResponseTimeSpinner) {
    // These are plain assignments with no checks; the non-null guarantee on every field comes
    // entirely from bind.
    this.rootView = rootView;
    this.CustomPriceLayout = CustomPriceLayout;
    this.DiscountedEditText = DiscountedEditText;
    this.EligibleFastResponseLayout = EligibleFastResponseLayout;
    this.FastResponseImageView = FastResponseImageView;
    this.InternationalCurrencyDiscountedTextView = InternationalCurrencyDiscountedTextView;
    this.InternationalCurrencyRegularTextView = InternationalCurrencyRegularTextView;
    this.InternationalCustomPriceLayout = InternationalCustomPriceLayout;
    this.InternationalDiscountedEditText = InternationalDiscountedEditText;
    this.InternationalFastResponseCheckBox = InternationalFastResponseCheckBox;
    this.InternationalPricingCurrencySpinner = InternationalPricingCurrencySpinner;
    this.InternationalPricingImageView = InternationalPricingImageView;
    this.InternationalPricingLayout = InternationalPricingLayout;
    this.InternationalPricingRadioGroup = InternationalPricingRadioGroup;
    this.InternationalRegularEditText = InternationalRegularEditText;
    this.LocalCurrencyDiscountedTextView = LocalCurrencyDiscountedTextView;
    this.LocalCurrencyRegularTextView = LocalCurrencyRegularTextView;
    this.LocalFastResponseCheckBox = LocalFastResponseCheckBox;
    this.LocalPricingCurrencySpinner = LocalPricingCurrencySpinner;
    this.LocalPricingImageView = LocalPricingImageView;
    this.LocalPricingLayout = LocalPricingLayout;
    this.PricingRadioGroup = PricingRadioGroup;
    this.PrivateRadioButton = PrivateRadioButton;
    this.ProfileVisibilityImageView = ProfileVisibilityImageView;
    this.PublicRadioButton = PublicRadioButton;
    this.RegularEditText = RegularEditText;
    this.ResponseTimeImageView = ResponseTimeImageView;
    this.TypicalResponseTimeSpinner = TypicalResponseTimeSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored root without any lookup, typed as ScrollView so callers can use scrolling
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDoctorEditBuisinessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, and the view is not
    // attached anywhere. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorEditBuisinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies the root's
    // layout params, and inflate returns the layout's own root rather than the parent, which is
    // the view bind needs. Attachment, if requested, happens separately just below.
    View root = inflater.inflate(R.layout.fragment_doctor_edit_buisiness, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    // All lookups and null checks happen in bind, so a layout lacking any required id fails here
    // with the exception bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorEditBuisinessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // A labelled block is used because each lookup has its own local type. A break jumps straight
    // past the return to the error path below the block.
    missingId: {
      // Lookups run in field order, and id is reassigned before every lookup so that it names the
      // view currently sought. Example: if DiscountedEditText and RegularEditText were both
      // absent, the break at the DiscountedEditText check happens first, so the error names only
      // that id.
      id = R.id.CustomPriceLayout;
      // findChildViewById searches the views under rootView and returns null when nothing matches.
      // A non-null result is assigned to the local's declared type, so a view of an unrelated
      // class under this id would fail with a ClassCastException rather than the missing-view
      // error.
      LinearLayoutCompat CustomPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (CustomPriceLayout == null) {
        break missingId;
      }

      id = R.id.DiscountedEditText;
      DrappEditText DiscountedEditText = ViewBindings.findChildViewById(rootView, id);
      if (DiscountedEditText == null) {
        break missingId;
      }

      id = R.id.EligibleFastResponseLayout;
      RelativeLayout EligibleFastResponseLayout = ViewBindings.findChildViewById(rootView, id);
      if (EligibleFastResponseLayout == null) {
        break missingId;
      }

      id = R.id.FastResponseImageView;
      AppCompatImageView FastResponseImageView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseImageView == null) {
        break missingId;
      }

      id = R.id.InternationalCurrencyDiscountedTextView;
      AppCompatTextView InternationalCurrencyDiscountedTextView = ViewBindings.findChildViewById(rootView, id);
      if (InternationalCurrencyDiscountedTextView == null) {
        break missingId;
      }

      id = R.id.InternationalCurrencyRegularTextView;
      AppCompatTextView InternationalCurrencyRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (InternationalCurrencyRegularTextView == null) {
        break missingId;
      }

      id = R.id.InternationalCustomPriceLayout;
      LinearLayoutCompat InternationalCustomPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (InternationalCustomPriceLayout == null) {
        break missingId;
      }

      id = R.id.InternationalDiscountedEditText;
      DrappEditText InternationalDiscountedEditText = ViewBindings.findChildViewById(rootView, id);
      if (InternationalDiscountedEditText == null) {
        break missingId;
      }

      id = R.id.InternationalFastResponseCheckBox;
      AppCompatCheckBox InternationalFastResponseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (InternationalFastResponseCheckBox == null) {
        break missingId;
      }

      id = R.id.InternationalPricingCurrencySpinner;
      Spinner InternationalPricingCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (InternationalPricingCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.InternationalPricingImageView;
      AppCompatImageView InternationalPricingImageView = ViewBindings.findChildViewById(rootView, id);
      if (InternationalPricingImageView == null) {
        break missingId;
      }

      id = R.id.InternationalPricingLayout;
      LinearLayoutCompat InternationalPricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (InternationalPricingLayout == null) {
        break missingId;
      }

      id = R.id.InternationalPricingRadioGroup;
      RadioGroup InternationalPricingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (InternationalPricingRadioGroup == null) {
        break missingId;
      }

      id = R.id.InternationalRegularEditText;
      DrappEditText InternationalRegularEditText = ViewBindings.findChildViewById(rootView, id);
      if (InternationalRegularEditText == null) {
        break missingId;
      }

      id = R.id.LocalCurrencyDiscountedTextView;
      AppCompatTextView LocalCurrencyDiscountedTextView = ViewBindings.findChildViewById(rootView, id);
      if (LocalCurrencyDiscountedTextView == null) {
        break missingId;
      }

      id = R.id.LocalCurrencyRegularTextView;
      AppCompatTextView LocalCurrencyRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (LocalCurrencyRegularTextView == null) {
        break missingId;
      }

      id = R.id.LocalFastResponseCheckBox;
      AppCompatCheckBox LocalFastResponseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (LocalFastResponseCheckBox == null) {
        break missingId;
      }

      id = R.id.LocalPricingCurrencySpinner;
      Spinner LocalPricingCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (LocalPricingCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.LocalPricingImageView;
      AppCompatImageView LocalPricingImageView = ViewBindings.findChildViewById(rootView, id);
      if (LocalPricingImageView == null) {
        break missingId;
      }

      id = R.id.LocalPricingLayout;
      LinearLayoutCompat LocalPricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (LocalPricingLayout == null) {
        break missingId;
      }

      id = R.id.PricingRadioGroup;
      RadioGroup PricingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (PricingRadioGroup == null) {
        break missingId;
      }

      id = R.id.PrivateRadioButton;
      RadioButton PrivateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (PrivateRadioButton == null) {
        break missingId;
      }

      id = R.id.ProfileVisibilityImageView;
      AppCompatImageView ProfileVisibilityImageView = ViewBindings.findChildViewById(rootView, id);
      if (ProfileVisibilityImageView == null) {
        break missingId;
      }

      id = R.id.PublicRadioButton;
      RadioButton PublicRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (PublicRadioButton == null) {
        break missingId;
      }

      id = R.id.RegularEditText;
      DrappEditText RegularEditText = ViewBindings.findChildViewById(rootView, id);
      if (RegularEditText == null) {
        break missingId;
      }

      id = R.id.ResponseTimeImageView;
      AppCompatImageView ResponseTimeImageView = ViewBindings.findChildViewById(rootView, id);
      if (ResponseTimeImageView == null) {
        break missingId;
      }

      id = R.id.TypicalResponseTimeSpinner;
      DrappSpinner TypicalResponseTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (TypicalResponseTimeSpinner == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The cast requires the given root to be a
      // ScrollView; any other root type throws ClassCastException here, after every child lookup
      // has already passed.
      return new FragmentDoctorEditBuisinessBinding((ScrollView) rootView, CustomPriceLayout,
          DiscountedEditText, EligibleFastResponseLayout, FastResponseImageView,
          InternationalCurrencyDiscountedTextView, InternationalCurrencyRegularTextView,
          InternationalCustomPriceLayout, InternationalDiscountedEditText,
          InternationalFastResponseCheckBox, InternationalPricingCurrencySpinner,
          InternationalPricingImageView, InternationalPricingLayout, InternationalPricingRadioGroup,
          InternationalRegularEditText, LocalCurrencyDiscountedTextView,
          LocalCurrencyRegularTextView, LocalFastResponseCheckBox, LocalPricingCurrencySpinner,
          LocalPricingImageView, LocalPricingLayout, PricingRadioGroup, PrivateRadioButton,
          ProfileVisibilityImageView, PublicRadioButton, RegularEditText, ResponseTimeImageView,
          TypicalResponseTimeSpinner);
    }
    // Reached only through a break, so id holds the first missing view's resource id.
    // getResourceName turns it into a readable name in package:type/entry form, ending in
    // id/RegularEditText for that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps bind's non-null return true. A
    // caller catching this sees "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
