/*
 * Binds the views of the register_doctor_professional_info_fragment layout, whose top element is a
 * ScrollView, to twenty-five typed public fields. A caller gets an instance through either inflate
 * overload or directly through bind, and every path meets in bind. bind resolves each ID in a
 * fixed order and aborts with a NullPointerException naming the first one absent. Otherwise it
 * calls the private constructor once with every reference. The instance holds only final
 * references, so its set of widgets is fixed for its lifetime, while the widgets' own contents
 * stay mutable.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RegisterDoctorProfessionalInfoFragmentBinding implements ViewBinding {
  /**
   * The inflated root cast to ScrollView; getRoot returns it as the view to place in a hierarchy.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and set once in the constructor to a view that bind found
   * non-null, so callers need no null checks before using them.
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

  /**
   * Fields prefixed International sit beside unprefixed or Local-prefixed ones, such as
   * RegularEditText and InternationalRegularEditText or PricingRadioGroup and
   * InternationalPricingRadioGroup. Each is resolved from its own ID, so each is a separate view
   * object.
   */
  @NonNull
  public final AppCompatCheckBox InternationalFastResponseCheckBox;

  /**
   * Declared as the platform Spinner, whereas TypicalResponseTimeSpinner is a DrappSpinner, so
   * only the latter offers DrappSpinner's own members through this binding.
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
  public final AppCompatTextView ProfileVisibilityTextView;

  @NonNull
  public final DrappEditText RegularEditText;

  @NonNull
  public final AppCompatImageView ResponseTimeImageView;

  /**
   * bind assigns the found view to this type, so the layout element under this ID must be a
   * DrappSpinner or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final DrappSpinner TypicalResponseTimeSpinner;

  /**
   * The same ScrollView as rootView; both constructor arguments come from the cast root in bind.
   */
  @NonNull
  public final ScrollView parentView;

  /**
   * Private, and its argument order must match the call in bind. Several parameters share a type,
   * such as the four LinearLayoutCompat ones, so swapping two of them at either site would still
   * compile but would bind views to the wrong fields.
   */
  private RegisterDoctorProfessionalInfoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat CustomPriceLayout,
      @NonNull DrappEditText DiscountedEditText,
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
      @NonNull AppCompatTextView ProfileVisibilityTextView,
      @NonNull DrappEditText RegularEditText,
      @NonNull AppCompatImageView ResponseTimeImageView,
      @NonNull DrappSpinner TypicalResponseTimeSpinner, @NonNull ScrollView parentView) {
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
    this.ProfileVisibilityTextView = ProfileVisibilityTextView;
    this.RegularEditText = RegularEditText;
    this.ResponseTimeImageView = ResponseTimeImageView;
    this.TypicalResponseTimeSpinner = TypicalResponseTimeSpinner;
    this.parentView = parentView;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers get the ScrollView
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDoctorProfessionalInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without parent-derived
    // layout params and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDoctorProfessionalInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind always receives the
    // layout's own root. With true, inflate would return parent instead, and the cast and lookups
    // in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.register_doctor_professional_info_fragment, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDoctorProfessionalInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after the block;
    // only a complete set of twenty-five views reaches the return inside it.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID that failed.
      id = R.id.CustomPriceLayout;
      // findChildViewById looks through the root's children, so the root's own ID is never matched
      // here; the generic result is cast to LinearLayoutCompat on assignment.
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

      // Example: if the layout lacks LocalFastResponseCheckBox, the sixteen earlier lookups
      // succeed and id is left at R.id.LocalFastResponseCheckBox. The break then skips the
      // remaining eight lookups and the constructor, and the message ends with
      // id/LocalFastResponseCheckBox.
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

      id = R.id.ProfileVisibilityTextView;
      AppCompatTextView ProfileVisibilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (ProfileVisibilityTextView == null) {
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
      // Last lookup; reaching the next statement means all twenty-five views were found.
      DrappSpinner TypicalResponseTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (TypicalResponseTimeSpinner == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, which happens only
      // after every ID check has passed.
      ScrollView parentView = (ScrollView) rootView;

      // rootView is cast again for the first argument; both casts yield the same object that
      // parentView holds.
      return new RegisterDoctorProfessionalInfoFragmentBinding((ScrollView) rootView,
          CustomPriceLayout, DiscountedEditText, EligibleFastResponseLayout, FastResponseImageView,
          InternationalCurrencyDiscountedTextView, InternationalCurrencyRegularTextView,
          InternationalCustomPriceLayout, InternationalDiscountedEditText,
          InternationalFastResponseCheckBox, InternationalPricingCurrencySpinner,
          InternationalPricingImageView, InternationalPricingLayout, InternationalPricingRadioGroup,
          InternationalRegularEditText, LocalCurrencyDiscountedTextView,
          LocalCurrencyRegularTextView, LocalFastResponseCheckBox, LocalPricingCurrencySpinner,
          LocalPricingImageView, LocalPricingLayout, PricingRadioGroup, ProfileVisibilityTextView,
          RegularEditText, ResponseTimeImageView, TypicalResponseTimeSpinner, parentView);
    }
    // Reached only through a break; getResourceName resolves the stored ID to its
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so a handler meant to recover from a layout that lacks
    // one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
