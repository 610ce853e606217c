/*
 * Connects Java code to the views of the activity_purchase_details layout. inflate builds the view
 * tree from that layout, and bind walks it and looks up thirty views by id, taking one more, main,
 * as the root itself. The private constructor then stores all of them in public final fields
 * alongside the root. Callers go through inflate or bind, never the constructor, so every returned
 * binding has all fields filled and none null. bind fails fast with a NullPointerException naming
 * the first absent id, so a layout edit that removes or renames one of these ids shows up when the
 * screen is built rather than at the first use of a field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; each public field
 * refers to one view inside that root's tree, typed to match the class bind expects for that id.
 */
public final class ActivityPurchaseDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts whatever view it is given
   * to CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat ApplicableNetworkLayout;

  @NonNull
  public final CardView BenefitCardView;

  @NonNull
  public final DrappBottomButtons BuyBottomsButtons;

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
  public final AppCompatTextView ExpiryNote;

  @NonNull
  public final LinearLayoutCompat FastResponseLayout;

  @NonNull
  public final RecyclerView FastResponseRecyclerView;

  @NonNull
  public final AppCompatTextView PlanName;

  @NonNull
  public final AppCompatTextView PlanPrice;

  @NonNull
  public final AppCompatTextView Price;

  @NonNull
  public final LinearLayoutCompat PriceLayout;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final AppCompatEditText VoucherEditText;

  @NonNull
  public final RelativeLayout VoucherLayout;

  @NonNull
  public final AppCompatTextView VoucherShareTextView;

  @NonNull
  public final AppCompatTextView VoucherTextView;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final RecyclerView applicableNetworksRecyclerView;

  @NonNull
  public final AppCompatTextView benefitTitle;

  @NonNull
  public final AppCompatTextView doctorName;

  /**
   * Filled from the view with id layout, passed in as the constructor parameter layout; the field
   * name differs from both, so a search for one name will not find the others.
   */
  @NonNull
  public final NestedScrollView layout_2;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by searching for an id,
   * so it is never looked up among the children and can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final AppCompatTextView viewAllTextView;

  /**
   * Private, so instances only come from bind; it stores the arguments unchanged and relies on
   * bind having already rejected every null.
   */
  private ActivityPurchaseDetailsBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final LinearLayoutCompat ApplicableNetworkLayout,
      @NonNull final CardView BenefitCardView, @NonNull final DrappBottomButtons BuyBottomsButtons,
      @NonNull final AppCompatTextView ConsultCount,
      @NonNull final LinearLayoutCompat ConsultCountLayout,
      @NonNull final LinearLayoutCompat DoctorNameLayout, @NonNull final AppCompatTextView Expiry,
      @NonNull final LinearLayoutCompat ExpiryLayout, @NonNull final AppCompatTextView ExpiryNote,
      @NonNull final LinearLayoutCompat FastResponseLayout,
      @NonNull final RecyclerView FastResponseRecyclerView,
      @NonNull final AppCompatTextView PlanName, @NonNull final AppCompatTextView PlanPrice,
      @NonNull final AppCompatTextView Price, @NonNull final LinearLayoutCompat PriceLayout,
      @NonNull final ShimmerFrameLayout ShimmerLayout,
      @NonNull final AppCompatEditText VoucherEditText,
      @NonNull final RelativeLayout VoucherLayout,
      @NonNull final AppCompatTextView VoucherShareTextView,
      @NonNull final AppCompatTextView VoucherTextView, @NonNull final DrappActionBar actionBar,
      @NonNull final RecyclerView applicableNetworksRecyclerView,
      @NonNull final AppCompatTextView benefitTitle, @NonNull final AppCompatTextView doctorName,
      @NonNull final NestedScrollView layout, @NonNull final CoordinatorLayout main,
      @NonNull final AppCompatTextView note, @NonNull final RecyclerView planRecyclerView,
      @NonNull final AppCompatTextView title, @NonNull final LinearLayoutCompat titleLayout,
      @NonNull final AppCompatTextView viewAllTextView) {
    this.rootView = rootView;
    this.ApplicableNetworkLayout = ApplicableNetworkLayout;
    this.BenefitCardView = BenefitCardView;
    this.BuyBottomsButtons = BuyBottomsButtons;
    this.ConsultCount = ConsultCount;
    this.ConsultCountLayout = ConsultCountLayout;
    this.DoctorNameLayout = DoctorNameLayout;
    this.Expiry = Expiry;
    this.ExpiryLayout = ExpiryLayout;
    this.ExpiryNote = ExpiryNote;
    this.FastResponseLayout = FastResponseLayout;
    this.FastResponseRecyclerView = FastResponseRecyclerView;
    this.PlanName = PlanName;
    this.PlanPrice = PlanPrice;
    this.Price = Price;
    this.PriceLayout = PriceLayout;
    this.ShimmerLayout = ShimmerLayout;
    this.VoucherEditText = VoucherEditText;
    this.VoucherLayout = VoucherLayout;
    this.VoucherShareTextView = VoucherShareTextView;
    this.VoucherTextView = VoucherTextView;
    this.actionBar = actionBar;
    this.applicableNetworksRecyclerView = applicableNetworksRecyclerView;
    this.benefitTitle = benefitTitle;
    this.doctorName = doctorName;
    this.layout_2 = layout;
    this.main = main;
    this.note = note;
    this.planRecyclerView = planRecyclerView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.viewAllTextView = viewAllTextView;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, for passing to setContentView or adding
   * to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: no container supplies layout params and nothing is
   * attached, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but always with attach set to
    // false. Attaching is done by hand below so that bind still receives this layout's own root
    // rather than the parent, which inflating with attach true would return.
    View root = inflater.inflate(R.layout.activity_purchase_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so a missing id fails here at inflation time rather than later.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and builds the binding only if all of them are
   * found; rootView must be a CoordinatorLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityPurchaseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step first writes the id it is about to search into id, so a null lookup breaks out
    // with id holding exactly that view's id. For example, if ApplicableNetworkLayout is found but
    // BenefitCardView is not, id is R.id.BenefitCardView at the break and the message names it.
    // Views later in the order are never checked, so only the first absent one is reported.
    missingId: {
      id = R.id.ApplicableNetworkLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is assigned to the declared type, so a view of another class under this id would fail with
      // ClassCastException.
      LinearLayoutCompat ApplicableNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (ApplicableNetworkLayout == null) {
        break missingId;
      }

      id = R.id.BenefitCardView;
      CardView BenefitCardView = ViewBindings.findChildViewById(rootView, id);
      if (BenefitCardView == null) {
        break missingId;
      }

      id = R.id.BuyBottomsButtons;
      DrappBottomButtons BuyBottomsButtons = ViewBindings.findChildViewById(rootView, id);
      if (BuyBottomsButtons == null) {
        break missingId;
      }

      id = R.id.ConsultCount;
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

      id = R.id.ExpiryNote;
      AppCompatTextView ExpiryNote = ViewBindings.findChildViewById(rootView, id);
      if (ExpiryNote == null) {
        break missingId;
      }

      id = R.id.FastResponseLayout;
      LinearLayoutCompat FastResponseLayout = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseLayout == null) {
        break missingId;
      }

      id = R.id.FastResponseRecyclerView;
      RecyclerView FastResponseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseRecyclerView == null) {
        break missingId;
      }

      id = R.id.PlanName;
      AppCompatTextView PlanName = ViewBindings.findChildViewById(rootView, id);
      if (PlanName == null) {
        break missingId;
      }

      id = R.id.PlanPrice;
      AppCompatTextView PlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (PlanPrice == null) {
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

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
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

      id = R.id.actionBar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.applicableNetworksRecyclerView;
      RecyclerView applicableNetworksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (applicableNetworksRecyclerView == null) {
        break missingId;
      }

      id = R.id.benefitTitle;
      AppCompatTextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.doctorName;
      AppCompatTextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      // The view with id layout is kept in a local named layout and becomes the field layout_2
      // through the constructor.
      id = R.id.layout;
      NestedScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // No lookup and no null check: main is the root cast to CoordinatorLayout, so the break path
      // can never name it.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.planRecyclerView;
      RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewAllTextView;
      AppCompatTextView viewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextView == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The argument order must match the
      // constructor's parameter order exactly; because many neighbours share a type, such as the
      // AppCompatTextView arguments, a swap would still compile but wire fields to the wrong
      // views.
      return new ActivityPurchaseDetailsBinding((CoordinatorLayout) rootView,
          ApplicableNetworkLayout, BenefitCardView, BuyBottomsButtons, ConsultCount,
          ConsultCountLayout, DoctorNameLayout, Expiry, ExpiryLayout, ExpiryNote,
          FastResponseLayout, FastResponseRecyclerView, PlanName, PlanPrice, Price, PriceLayout,
          ShimmerLayout, VoucherEditText, VoucherLayout, VoucherShareTextView, VoucherTextView,
          actionBar, applicableNetworksRecyclerView, benefitTitle, doctorName, layout, main, note,
          planRecyclerView, title, titleLayout, viewAllTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name (package, type and entry), which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and both inflate methods, so no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
