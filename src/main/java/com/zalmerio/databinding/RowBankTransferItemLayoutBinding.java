/*
 * Binds a row_bank_transfer_item_layout row. The two inflate methods create the views from the
 * layout, and bind collects twelve required children by id, throwing on the first one it cannot
 * find. The result keeps the LinearLayoutCompat root, with every child in a final public field, so
 * code using the row reads and writes those views directly. Lookup order follows field order, so
 * an error always names the earliest missing id in that sequence. bind needs a LinearLayoutCompat
 * root, which it casts after all lookups.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowBankTransferItemLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every child field below was found beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ArrowImage;

  @NonNull
  public final AppCompatTextView BankNameCopyTextView;

  @NonNull
  public final AppCompatEditText BankNameEditText;

  @NonNull
  public final AppCompatTextView BankNameTextView;

  @NonNull
  public final AppCompatTextView BeneficiaryCopyTextView;

  @NonNull
  public final AppCompatEditText BeneficiaryEditText;

  /**
   * Looked up only beneath this row's root, so other layouts that use the DetailLayout id do not
   * affect which view is bound here.
   */
  @NonNull
  public final LinearLayoutCompat DetailLayout;

  @NonNull
  public final AppCompatTextView IBANCopyTextView;

  @NonNull
  public final AppCompatEditText IBANEditText;

  /**
   * Unlike the other children, this one is a RelativeLayout; bind's cast fails if the view under
   * ListenerLayout is of any other type.
   */
  @NonNull
  public final RelativeLayout ListenerLayout;

  @NonNull
  public final AppCompatTextView SwiftCopyTextView;

  @NonNull
  public final AppCompatEditText SwiftEditText;

  /**
   * Takes the root plus twelve children; only bind calls it, and only once every lookup has
   * succeeded.
   */
  private RowBankTransferItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ArrowImage,
      @NonNull AppCompatTextView BankNameCopyTextView,
      @NonNull AppCompatEditText BankNameEditText,
      @NonNull AppCompatTextView BankNameTextView,
      @NonNull AppCompatTextView BeneficiaryCopyTextView,
      @NonNull AppCompatEditText BeneficiaryEditText,
      @NonNull LinearLayoutCompat DetailLayout,
      @NonNull AppCompatTextView IBANCopyTextView,
      @NonNull AppCompatEditText IBANEditText,
      @NonNull RelativeLayout ListenerLayout,
      @NonNull AppCompatTextView SwiftCopyTextView,
      @NonNull AppCompatEditText SwiftEditText) {
    this.rootView = rootView;
    this.ArrowImage = ArrowImage;
    this.BankNameCopyTextView = BankNameCopyTextView;
    this.BankNameEditText = BankNameEditText;
    this.BankNameTextView = BankNameTextView;
    this.BeneficiaryCopyTextView = BeneficiaryCopyTextView;
    this.BeneficiaryEditText = BeneficiaryEditText;
    this.DetailLayout = DetailLayout;
    this.IBANCopyTextView = IBANCopyTextView;
    this.IBANEditText = IBANEditText;
    this.ListenerLayout = ListenerLayout;
    this.SwiftCopyTextView = SwiftCopyTextView;
    this.SwiftEditText = SwiftEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBankTransferItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with layout params taken from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBankTransferItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the row root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.row_bank_transfer_item_layout, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBankTransferItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks start with ArrowImage and end with SwiftEditText. For example, a row missing both
      // IBANEditText and SwiftEditText reports IBANEditText, the ninth lookup, and never reaches
      // the later checks.
      id = R.id.ArrowImage;
      AppCompatImageView ArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (ArrowImage == null) {
        break missingId;
      }

      id = R.id.BankNameCopyTextView;
      AppCompatTextView BankNameCopyTextView = ViewBindings.findChildViewById(rootView, id);
      if (BankNameCopyTextView == null) {
        break missingId;
      }

      id = R.id.BankNameEditText;
      // findChildViewById returns a generic type that is cast to each declared widget class, so a
      // mismatched widget under this id throws ClassCastException here.
      AppCompatEditText BankNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (BankNameEditText == null) {
        break missingId;
      }

      id = R.id.BankNameTextView;
      AppCompatTextView BankNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (BankNameTextView == null) {
        break missingId;
      }

      id = R.id.BeneficiaryCopyTextView;
      AppCompatTextView BeneficiaryCopyTextView = ViewBindings.findChildViewById(rootView, id);
      if (BeneficiaryCopyTextView == null) {
        break missingId;
      }

      id = R.id.BeneficiaryEditText;
      AppCompatEditText BeneficiaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (BeneficiaryEditText == null) {
        break missingId;
      }

      id = R.id.DetailLayout;
      LinearLayoutCompat DetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (DetailLayout == null) {
        break missingId;
      }

      id = R.id.IBANCopyTextView;
      AppCompatTextView IBANCopyTextView = ViewBindings.findChildViewById(rootView, id);
      if (IBANCopyTextView == null) {
        break missingId;
      }

      id = R.id.IBANEditText;
      AppCompatEditText IBANEditText = ViewBindings.findChildViewById(rootView, id);
      if (IBANEditText == null) {
        break missingId;
      }

      id = R.id.ListenerLayout;
      RelativeLayout ListenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListenerLayout == null) {
        break missingId;
      }

      id = R.id.SwiftCopyTextView;
      AppCompatTextView SwiftCopyTextView = ViewBindings.findChildViewById(rootView, id);
      if (SwiftCopyTextView == null) {
        break missingId;
      }

      id = R.id.SwiftEditText;
      AppCompatEditText SwiftEditText = ViewBindings.findChildViewById(rootView, id);
      if (SwiftEditText == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups. A root that is not a ViewGroup never gets
      // here, because every lookup on it returns null.
      return new RowBankTransferItemLayoutBinding((LinearLayoutCompat) rootView, ArrowImage,
          BankNameCopyTextView, BankNameEditText, BankNameTextView, BeneficiaryCopyTextView,
          BeneficiaryEditText, DetailLayout, IBANCopyTextView, IBANEditText, ListenerLayout,
          SwiftCopyTextView, SwiftEditText);
    }
    // id now holds the failed lookup, expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
