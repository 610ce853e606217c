/*
 * Binds the activity_doctor_bio layout: the root must be a CoordinatorLayout, and thirty-two child
 * views are looked up by id and kept in public final fields. inflate creates the view tree and
 * passes its root to bind. bind resolves every id in a fixed order and builds the object only when
 * all of them are found; otherwise it throws, naming the first id that was missing. The instance
 * holds only references, so callers read the fields once inflate or bind has returned.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.ShapeableTopCropImageView;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, because the constructor is private, so every field below
 * refers to a view that was found under the root when bind ran.
 */
public final class ActivityDoctorBioBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, the type bind casts the root to, so getRoot can return it without
   * a further cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView BackImageView;

  @NonNull
  public final CardView BottomButtonsLayout;

  @NonNull
  public final AppCompatTextView CountryTextView;

  @NonNull
  public final RelativeLayout DataLayout;

  @NonNull
  public final DrappBottomButtons DoctorBioBottomsButtons;

  @NonNull
  public final RecyclerView DoctorDataRecyclerView;

  @NonNull
  public final ShapeableTopCropImageView DoctorImageView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  /**
   * Has the same type as DoctorImageView but its own id, so the two fields refer to distinct views
   * and can't be swapped without a type error showing up.
   */
  @NonNull
  public final ShapeableTopCropImageView DoctorThmubImageView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultTextView;

  @NonNull
  public final LinearLayoutCompat PackageLayout;

  @NonNull
  public final AppCompatTextView PriceTextView;

  @NonNull
  public final LinearLayoutCompat RecommendImageLayout;

  @NonNull
  public final LinearLayoutCompat RecommendationLayout;

  @NonNull
  public final AppCompatTextView RecommendationTextView;

  @NonNull
  public final AppCompatTextView RecommendedByTextView;

  @NonNull
  public final CardView RecommendedCardView;

  @NonNull
  public final AppCompatImageView RecommendedImageView;

  @NonNull
  public final AppCompatTextView ResponseTimeTextView;

  @NonNull
  public final AppCompatImageView ShareImageView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final AppCompatTextView VerifiedInTextView;

  @NonNull
  public final AppCompatTextView ViewMyNetworkTextView;

  @NonNull
  public final AppCompatTextView corporateTextView;

  /**
   * The three CircleImageView fields are bound to image_view_one, image_view_three and
   * image_view_two. They are declared alphabetically, so Three comes before Two here, in the
   * constructor parameters and in bind's argument list.
   */
  @NonNull
  public final CircleImageView imageViewOne;

  @NonNull
  public final CircleImageView imageViewThree;

  @NonNull
  public final CircleImageView imageViewTwo;

  @NonNull
  public final LinearLayoutCompat layoutNonCorporate;

  /**
   * The layoutOne, layoutThree and layoutTwo fields are bound to layout_one, layout_three and
   * layout_two, in the same alphabetical order as the image views above.
   */
  @NonNull
  public final LinearLayoutCompat layoutOne;

  @NonNull
  public final LinearLayoutCompat layoutThree;

  @NonNull
  public final LinearLayoutCompat layoutTwo;

  /**
   * The constructor only stores references. Its parameter order must match the argument order in
   * bind's return. Several parameters share a type, for example ten AppCompatTextView and eight
   * LinearLayoutCompat, so a swap there would still compile but would put the wrong view in a
   * field.
   */
  private ActivityDoctorBioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView BackImageView, @NonNull CardView BottomButtonsLayout,
      @NonNull AppCompatTextView CountryTextView, @NonNull RelativeLayout DataLayout,
      @NonNull DrappBottomButtons DoctorBioBottomsButtons,
      @NonNull RecyclerView DoctorDataRecyclerView,
      @NonNull ShapeableTopCropImageView DoctorImageView,
      @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull ShapeableTopCropImageView DoctorThmubImageView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultTextView, @NonNull LinearLayoutCompat PackageLayout,
      @NonNull AppCompatTextView PriceTextView,
      @NonNull LinearLayoutCompat RecommendImageLayout,
      @NonNull LinearLayoutCompat RecommendationLayout,
      @NonNull AppCompatTextView RecommendationTextView,
      @NonNull AppCompatTextView RecommendedByTextView, @NonNull CardView RecommendedCardView,
      @NonNull AppCompatImageView RecommendedImageView,
      @NonNull AppCompatTextView ResponseTimeTextView, @NonNull AppCompatImageView ShareImageView,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull AppCompatTextView VerifiedInTextView,
      @NonNull AppCompatTextView ViewMyNetworkTextView,
      @NonNull AppCompatTextView corporateTextView, @NonNull CircleImageView imageViewOne,
      @NonNull CircleImageView imageViewThree, @NonNull CircleImageView imageViewTwo,
      @NonNull LinearLayoutCompat layoutNonCorporate, @NonNull LinearLayoutCompat layoutOne,
      @NonNull LinearLayoutCompat layoutThree, @NonNull LinearLayoutCompat layoutTwo) {
    this.rootView = rootView;
    this.BackImageView = BackImageView;
    this.BottomButtonsLayout = BottomButtonsLayout;
    this.CountryTextView = CountryTextView;
    this.DataLayout = DataLayout;
    this.DoctorBioBottomsButtons = DoctorBioBottomsButtons;
    this.DoctorDataRecyclerView = DoctorDataRecyclerView;
    this.DoctorImageView = DoctorImageView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorThmubImageView = DoctorThmubImageView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultTextView = NoResultTextView;
    this.PackageLayout = PackageLayout;
    this.PriceTextView = PriceTextView;
    this.RecommendImageLayout = RecommendImageLayout;
    this.RecommendationLayout = RecommendationLayout;
    this.RecommendationTextView = RecommendationTextView;
    this.RecommendedByTextView = RecommendedByTextView;
    this.RecommendedCardView = RecommendedCardView;
    this.RecommendedImageView = RecommendedImageView;
    this.ResponseTimeTextView = ResponseTimeTextView;
    this.ShareImageView = ShareImageView;
    this.ShimmerLayout = ShimmerLayout;
    this.VerifiedInTextView = VerifiedInTextView;
    this.ViewMyNetworkTextView = ViewMyNetworkTextView;
    this.corporateTextView = corporateTextView;
    this.imageViewOne = imageViewOne;
    this.imageViewThree = imageViewThree;
    this.imageViewTwo = imageViewTwo;
    this.layoutNonCorporate = layoutNonCorporate;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, which Java
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_* attributes get no
   * parent to build layout params from.
   */
  @NonNull
  public static ActivityDoctorBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not the parent; the
    // parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_doctor_bio, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    // bind runs after attaching, so the lookups see the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout holding all thirty-two ids, including
   * one inflated elsewhere. ViewBindings.findChildViewById searches beneath the root, not the root
   * itself.
   */
  @NonNull
  public static ActivityDoctorBioBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // The labeled block is left either by the return, on success, or by a break, on a miss. So the
    // two statements after it run only when a view is missing, and id then still holds that view's
    // id.
    missingId: {
      // Each step assigns id before its lookup so that a break reports exactly this id. For
      // example, if CountryTextView is absent, id is R.id.CountryTextView at the break and the
      // remaining twenty-nine lookups never run.
      id = R.id.BackImageView;
      AppCompatImageView BackImageView = ViewBindings.findChildViewById(rootView, id);
      if (BackImageView == null) {
        break missingId;
      }

      id = R.id.BottomButtonsLayout;
      CardView BottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (BottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.CountryTextView;
      AppCompatTextView CountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (CountryTextView == null) {
        break missingId;
      }

      id = R.id.DataLayout;
      RelativeLayout DataLayout = ViewBindings.findChildViewById(rootView, id);
      if (DataLayout == null) {
        break missingId;
      }

      id = R.id.DoctorBioBottomsButtons;
      // findChildViewById is generic, so the declared type of the local variable fixes the cast. A
      // view of some other class under this id would fail with ClassCastException instead of the
      // missing-view error.
      DrappBottomButtons DoctorBioBottomsButtons = ViewBindings.findChildViewById(rootView, id);
      if (DoctorBioBottomsButtons == null) {
        break missingId;
      }

      id = R.id.DoctorDataRecyclerView;
      RecyclerView DoctorDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.DoctorImageView;
      ShapeableTopCropImageView DoctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageView == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.DoctorThmubImageView;
      ShapeableTopCropImageView DoctorThmubImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorThmubImageView == null) {
        break missingId;
      }

      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultTextView;
      AppCompatTextView NoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultTextView == null) {
        break missingId;
      }

      id = R.id.PackageLayout;
      LinearLayoutCompat PackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (PackageLayout == null) {
        break missingId;
      }

      id = R.id.PriceTextView;
      AppCompatTextView PriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (PriceTextView == null) {
        break missingId;
      }

      id = R.id.RecommendImageLayout;
      LinearLayoutCompat RecommendImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecommendImageLayout == null) {
        break missingId;
      }

      id = R.id.RecommendationLayout;
      LinearLayoutCompat RecommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecommendationLayout == null) {
        break missingId;
      }

      id = R.id.RecommendationTextView;
      AppCompatTextView RecommendationTextView = ViewBindings.findChildViewById(rootView, id);
      if (RecommendationTextView == null) {
        break missingId;
      }

      id = R.id.RecommendedByTextView;
      AppCompatTextView RecommendedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (RecommendedByTextView == null) {
        break missingId;
      }

      id = R.id.RecommendedCardView;
      CardView RecommendedCardView = ViewBindings.findChildViewById(rootView, id);
      if (RecommendedCardView == null) {
        break missingId;
      }

      id = R.id.RecommendedImageView;
      AppCompatImageView RecommendedImageView = ViewBindings.findChildViewById(rootView, id);
      if (RecommendedImageView == null) {
        break missingId;
      }

      id = R.id.ResponseTimeTextView;
      AppCompatTextView ResponseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ResponseTimeTextView == null) {
        break missingId;
      }

      id = R.id.ShareImageView;
      AppCompatImageView ShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (ShareImageView == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.VerifiedInTextView;
      AppCompatTextView VerifiedInTextView = ViewBindings.findChildViewById(rootView, id);
      if (VerifiedInTextView == null) {
        break missingId;
      }

      id = R.id.ViewMyNetworkTextView;
      AppCompatTextView ViewMyNetworkTextView = ViewBindings.findChildViewById(rootView, id);
      if (ViewMyNetworkTextView == null) {
        break missingId;
      }

      id = R.id.corporateTextView;
      AppCompatTextView corporateTextView = ViewBindings.findChildViewById(rootView, id);
      if (corporateTextView == null) {
        break missingId;
      }

      // Ids written with underscores map to camelCase Java names, so image_view_one becomes
      // imageViewOne. The lookup and any error message use the id, not the field name.
      id = R.id.image_view_one;
      CircleImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.image_view_three;
      CircleImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.image_view_two;
      CircleImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.layoutNonCorporate;
      LinearLayoutCompat layoutNonCorporate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonCorporate == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayoutCompat layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_three;
      LinearLayoutCompat layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      // This is the last lookup, and only when it succeeds does control reach the return below.
      id = R.id.layout_two;
      LinearLayoutCompat layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The cast to CoordinatorLayout
      // comes last, so a root of another type throws ClassCastException only after every child was
      // found.
      return new ActivityDoctorBioBinding((CoordinatorLayout) rootView, BackImageView,
          BottomButtonsLayout, CountryTextView, DataLayout, DoctorBioBottomsButtons,
          DoctorDataRecyclerView, DoctorImageView, DoctorNameTextView, DoctorThmubImageView,
          NoResultFoundLayout, NoResultTextView, PackageLayout, PriceTextView,
          RecommendImageLayout, RecommendationLayout, RecommendationTextView, RecommendedByTextView,
          RecommendedCardView, RecommendedImageView, ResponseTimeTextView, ShareImageView,
          ShimmerLayout, VerifiedInTextView, ViewMyNetworkTextView, corporateTextView, imageViewOne,
          imageViewThree, imageViewTwo, layoutNonCorporate, layoutOne, layoutThree, layoutTwo);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry. A
    // missing ShareImageView, for instance, yields a message ending in
    // "package:id/ShareImageView".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
