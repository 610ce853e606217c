/*
 * Holds typed references to the views in the row_purchases_package_layout layout, rooted at a
 * CardView. It has consult count, doctor name, expiry and price rows, each a text inside a
 * LinearLayoutCompat, a voucher area made of a RelativeLayout, an edit text and two text views,
 * and a title. The inflate overloads parse the layout and pass its root to bind, which checks all
 * thirteen ids in order before any object exists. A layout lacking any one of them therefore never
 * yields a binding; bind throws with the first missing id's resource name instead.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowPurchasesPackageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView ConsultCount;

  @NonNull
  public final LinearLayoutCompat ConsultCountLayout;

  @NonNull
  public final LinearLayoutCompat DoctorNameLayout;

  @NonNull
  public final AppCompatTextView Expiry;

  @NonNull
  public final LinearLayoutCompat ExpiryLayout;

  @NonNull
  public final AppCompatTextView Price;

  @NonNull
  public final LinearLayoutCompat PriceLayout;

  /**
   * Typed as AppCompatEditText, so the view with id VoucherEditText must be that class or a
   * subclass, or bind fails with ClassCastException at this lookup.
   */
  @NonNull
  public final AppCompatEditText VoucherEditText;

  /**
   * Typed as a plain RelativeLayout, unlike the LinearLayoutCompat wrappers of the other rows, so
   * the layout's view with this id must match that type.
   */
  @NonNull
  public final RelativeLayout VoucherLayout;

  @NonNull
  public final AppCompatTextView VoucherShareTextView;

  @NonNull
  public final AppCompatTextView VoucherTextView;

  @NonNull
  public final AppCompatTextView doctorName;

  @NonNull
  public final AppCompatTextView title;

  private RowPurchasesPackageLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView ConsultCount, @NonNull LinearLayoutCompat ConsultCountLayout,
      @NonNull LinearLayoutCompat DoctorNameLayout, @NonNull AppCompatTextView Expiry,
      @NonNull LinearLayoutCompat ExpiryLayout, @NonNull AppCompatTextView Price,
      @NonNull LinearLayoutCompat PriceLayout, @NonNull AppCompatEditText VoucherEditText,
      @NonNull RelativeLayout VoucherLayout, @NonNull AppCompatTextView VoucherShareTextView,
      @NonNull AppCompatTextView VoucherTextView, @NonNull AppCompatTextView doctorName,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ConsultCount = ConsultCount;
    this.ConsultCountLayout = ConsultCountLayout;
    this.DoctorNameLayout = DoctorNameLayout;
    this.Expiry = Expiry;
    this.ExpiryLayout = ExpiryLayout;
    this.Price = Price;
    this.PriceLayout = PriceLayout;
    this.VoucherEditText = VoucherEditText;
    this.VoucherLayout = VoucherLayout;
    this.VoucherShareTextView = VoucherShareTextView;
    this.VoucherTextView = VoucherTextView;
    this.doctorName = doctorName;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPurchasesPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, for callers that place the CardView
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPurchasesPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the CardView. addView below attaches it when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_purchases_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPurchasesPackageLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookups follow field order. For example, if Expiry and VoucherTextView are both
      // missing, the block stops at Expiry and only that name is reported.
      id = R.id.ConsultCount;
      // findChildViewById searches the descendants of rootView, so each id must sit below the
      // CardView and not on it.
      AppCompatTextView ConsultCount = ViewBindings.findChildViewById(rootView, id);
      if (ConsultCount == null) {
        break missingId;
      }

      id = R.id.ConsultCountLayout;
      LinearLayoutCompat ConsultCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConsultCountLayout == null) {
        break missingId;
      }

      id = R.id.DoctorNameLayout;
      LinearLayoutCompat DoctorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameLayout == null) {
        break missingId;
      }

      id = R.id.Expiry;
      AppCompatTextView Expiry = ViewBindings.findChildViewById(rootView, id);
      if (Expiry == null) {
        break missingId;
      }

      id = R.id.ExpiryLayout;
      LinearLayoutCompat ExpiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (ExpiryLayout == null) {
        break missingId;
      }

      id = R.id.Price;
      AppCompatTextView Price = ViewBindings.findChildViewById(rootView, id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.PriceLayout;
      LinearLayoutCompat PriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (PriceLayout == null) {
        break missingId;
      }

      id = R.id.VoucherEditText;
      AppCompatEditText VoucherEditText = ViewBindings.findChildViewById(rootView, id);
      if (VoucherEditText == null) {
        break missingId;
      }

      id = R.id.VoucherLayout;
      RelativeLayout VoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (VoucherLayout == null) {
        break missingId;
      }

      id = R.id.VoucherShareTextView;
      AppCompatTextView VoucherShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (VoucherShareTextView == null) {
        break missingId;
      }

      id = R.id.VoucherTextView;
      AppCompatTextView VoucherTextView = ViewBindings.findChildViewById(rootView, id);
      if (VoucherTextView == null) {
        break missingId;
      }

      id = R.id.doctorName;
      AppCompatTextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException here, even after all
      // children were found.
      return new RowPurchasesPackageLayoutBinding((CardView) rootView, ConsultCount,
          ConsultCountLayout, DoctorNameLayout, Expiry, ExpiryLayout, Price, PriceLayout,
          VoucherEditText, VoucherLayout, VoucherShareTextView, VoucherTextView, doctorName, title);
    }
    // Reached only through a break; getResourceName gives the full name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
