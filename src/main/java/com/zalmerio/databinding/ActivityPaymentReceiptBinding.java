/*
 * Gives typed access to the views of the payment receipt layout, so callers read fields instead of
 * searching by id. inflate builds R.layout.activity_payment_receipt and hands its root to bind.
 * bind resolves each of the eighteen required child views and stops at the first one that is
 * absent. The object keeps the root and children for its whole lifetime and never looks them up
 * again, so a layout that drops one of these ids fails at bind time rather than later during use.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPaymentReceiptBinding implements ViewBinding {
  /**
   * The outermost view of the layout, handed out only through getRoot and typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar ActionBar;

  @NonNull
  public final AppCompatTextView CaseTypeTextView;

  @NonNull
  public final AppCompatTextView ConsultationDateTextView;

  @NonNull
  public final AppCompatTextView ConsultationTypeTextView;

  @NonNull
  public final AppCompatTextView CountryTextView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final AppCompatTextView EmailTextView;

  @NonNull
  public final RelativeLayout MainLayout;

  @NonNull
  public final AppCompatTextView MobileTextView;

  @NonNull
  public final AppCompatTextView NameTextView;

  @NonNull
  public final AppCompatTextView PatientNameTextView;

  @NonNull
  public final AppCompatTextView PayTypeTextView;

  @NonNull
  public final AppCompatTextView PriceTextView;

  @NonNull
  public final AppCompatTextView ReceiptDate;

  @NonNull
  public final AppCompatTextView ReceiptNumberTextView;

  @NonNull
  public final DrappBottomButtons ShareBottomButtons;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final AppCompatTextView SpecialityTextView;

  /**
   * Private so that instances come only from bind, which has already found every argument; it
   * stores the references and does no checks of its own.
   */
  private ActivityPaymentReceiptBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar ActionBar, @NonNull AppCompatTextView CaseTypeTextView,
      @NonNull AppCompatTextView ConsultationDateTextView,
      @NonNull AppCompatTextView ConsultationTypeTextView,
      @NonNull AppCompatTextView CountryTextView, @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView EmailTextView, @NonNull RelativeLayout MainLayout,
      @NonNull AppCompatTextView MobileTextView, @NonNull AppCompatTextView NameTextView,
      @NonNull AppCompatTextView PatientNameTextView, @NonNull AppCompatTextView PayTypeTextView,
      @NonNull AppCompatTextView PriceTextView, @NonNull AppCompatTextView ReceiptDate,
      @NonNull AppCompatTextView ReceiptNumberTextView,
      @NonNull DrappBottomButtons ShareBottomButtons, @NonNull ShimmerFrameLayout ShimmerLayout,
      @NonNull AppCompatTextView SpecialityTextView) {
    this.rootView = rootView;
    this.ActionBar = ActionBar;
    this.CaseTypeTextView = CaseTypeTextView;
    this.ConsultationDateTextView = ConsultationDateTextView;
    this.ConsultationTypeTextView = ConsultationTypeTextView;
    this.CountryTextView = CountryTextView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.EmailTextView = EmailTextView;
    this.MainLayout = MainLayout;
    this.MobileTextView = MobileTextView;
    this.NameTextView = NameTextView;
    this.PatientNameTextView = PatientNameTextView;
    this.PayTypeTextView = PayTypeTextView;
    this.PriceTextView = PriceTextView;
    this.ReceiptDate = ReceiptDate;
    this.ReceiptNumberTextView = ReceiptNumberTextView;
    this.ShareBottomButtons = ShareBottomButtons;
    this.ShimmerLayout = ShimmerLayout;
    this.SpecialityTextView = SpecialityTextView;
  }

  /**
   * Returns the same instance bind received, which is the view to place on screen or inside a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it.
   */
  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate returns the parent
    // rather than the inflated view when it attaches. Passing parent still lets the root's layout
    // params be built from it, and the manual addView below keeps the layout's own root as the
    // value that reaches bind.
    View root = inflater.inflate(R.layout.activity_payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one produced by inflate.
   */
  @NonNull
  public static ActivityPaymentReceiptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block works as a series of early exits. Each successful lookup falls through to
    // the next, and only a full pass reaches the return. When control lands after the block, id
    // names the lookup that failed.
    missingId: {
      id = R.id.ActionBar;
      // findChildViewById searches the children below rootView, not rootView itself, and returns
      // null when nothing matches. The result is taken as the declared local type.
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.CaseTypeTextView;
      AppCompatTextView CaseTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (CaseTypeTextView == null) {
        break missingId;
      }

      id = R.id.ConsultationDateTextView;
      AppCompatTextView ConsultationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (ConsultationDateTextView == null) {
        break missingId;
      }

      id = R.id.ConsultationTypeTextView;
      AppCompatTextView ConsultationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ConsultationTypeTextView == null) {
        break missingId;
      }

      id = R.id.CountryTextView;
      AppCompatTextView CountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (CountryTextView == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.EmailTextView;
      AppCompatTextView EmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmailTextView == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      RelativeLayout MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.MobileTextView;
      AppCompatTextView MobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (MobileTextView == null) {
        break missingId;
      }

      id = R.id.NameTextView;
      AppCompatTextView NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (NameTextView == null) {
        break missingId;
      }

      id = R.id.PatientNameTextView;
      AppCompatTextView PatientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientNameTextView == null) {
        break missingId;
      }

      id = R.id.PayTypeTextView;
      AppCompatTextView PayTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (PayTypeTextView == null) {
        break missingId;
      }

      id = R.id.PriceTextView;
      AppCompatTextView PriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (PriceTextView == null) {
        break missingId;
      }

      id = R.id.ReceiptDate;
      AppCompatTextView ReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (ReceiptDate == null) {
        break missingId;
      }

      id = R.id.ReceiptNumberTextView;
      AppCompatTextView ReceiptNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (ReceiptNumberTextView == null) {
        break missingId;
      }

      id = R.id.ShareBottomButtons;
      DrappBottomButtons ShareBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (ShareBottomButtons == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.SpecialityTextView;
      AppCompatTextView SpecialityTextView = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityTextView == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after every child is found, so a root of another
      // type throws ClassCastException here rather than a missing-view error.
      return new ActivityPaymentReceiptBinding((LinearLayoutCompat) rootView, ActionBar,
          CaseTypeTextView, ConsultationDateTextView, ConsultationTypeTextView, CountryTextView,
          DoctorNameTextView, EmailTextView, MainLayout, MobileTextView, NameTextView,
          PatientNameTextView, PayTypeTextView, PriceTextView, ReceiptDate, ReceiptNumberTextView,
          ShareBottomButtons, ShimmerLayout, SpecialityTextView);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable.
    // An id unknown to this view's resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind must expect this NullPointerException whenever the layout and this class
    // disagree about an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
