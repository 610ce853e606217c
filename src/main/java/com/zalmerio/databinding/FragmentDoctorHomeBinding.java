/*
 * Binds the fragment_doctor_home layout to typed references: a LinearLayoutCompat root and fifteen
 * required children. Among them are two RecyclerViews, a DrappChoiceButton, a DrappEditText search
 * field, a CardView, and status and no-result layouts with their text and image views. Both
 * inflate overloads build the tree and pass its root to bind. bind finds the children one id at a
 * time, in the same order as the constructor's parameters, and throws a NullPointerException
 * naming the first id it cannot find. Only a fully found set reaches the private constructor, and
 * every field is final, so the references stay tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class FragmentDoctorHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ApprovedLayout;

  @NonNull
  public final AppCompatTextView ApprovedTextView;

  @NonNull
  public final RecyclerView BannerRecyclerView;

  @NonNull
  public final RecyclerView CasesRecyclerView;

  @NonNull
  public final DrappChoiceButton DoctorCasesChoiceButton;

  @NonNull
  public final CardView DoctorStatusCardView;

  @NonNull
  public final AppCompatImageView FilterImageView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatImageView NoResultImageView;

  @NonNull
  public final AppCompatTextView NoResultTextView;

  @NonNull
  public final RelativeLayout NotActiveLayout;

  @NonNull
  public final LinearLayoutCompat PendingLayout;

  @NonNull
  public final DrappEditText SearchEditText;

  @NonNull
  public final RelativeLayout SearchLayout;

  @NonNull
  public final AppCompatTextView UploadDocumentTextView;

  /**
   * Private; bind is the single caller and passes views in field order, so adding a view means
   * changing the field, this signature, the lookup and the call in bind together.
   */
  private FragmentDoctorHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ApprovedLayout, @NonNull AppCompatTextView ApprovedTextView,
      @NonNull RecyclerView BannerRecyclerView, @NonNull RecyclerView CasesRecyclerView,
      @NonNull DrappChoiceButton DoctorCasesChoiceButton, @NonNull CardView DoctorStatusCardView,
      @NonNull AppCompatImageView FilterImageView,
      @NonNull LinearLayoutCompat NoResultFoundLayout, @NonNull AppCompatImageView NoResultImageView,
      @NonNull AppCompatTextView NoResultTextView, @NonNull RelativeLayout NotActiveLayout,
      @NonNull LinearLayoutCompat PendingLayout, @NonNull DrappEditText SearchEditText,
      @NonNull RelativeLayout SearchLayout, @NonNull AppCompatTextView UploadDocumentTextView) {
    this.rootView = rootView;
    this.ApprovedLayout = ApprovedLayout;
    this.ApprovedTextView = ApprovedTextView;
    this.BannerRecyclerView = BannerRecyclerView;
    this.CasesRecyclerView = CasesRecyclerView;
    this.DoctorCasesChoiceButton = DoctorCasesChoiceButton;
    this.DoctorStatusCardView = DoctorStatusCardView;
    this.FilterImageView = FilterImageView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultImageView = NoResultImageView;
    this.NoResultTextView = NoResultTextView;
    this.NotActiveLayout = NotActiveLayout;
    this.PendingLayout = PendingLayout;
    this.SearchEditText = SearchEditText;
    this.SearchLayout = SearchLayout;
    this.UploadDocumentTextView = UploadDocumentTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; addView then
    // attaches, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doctor_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the return, so every failed lookup lands on the shared
    // error path with id holding the id that failed.
    missingId: {
      id = R.id.ApprovedLayout;
      // The search covers rootView's descendants; a view with this id that is not a
      // LinearLayoutCompat fails the assignment with ClassCastException instead of taking the
      // missing-view path.
      LinearLayoutCompat ApprovedLayout = ViewBindings.findChildViewById(rootView, id);
      if (ApprovedLayout == null) {
        break missingId;
      }

      id = R.id.ApprovedTextView;
      AppCompatTextView ApprovedTextView = ViewBindings.findChildViewById(rootView, id);
      if (ApprovedTextView == null) {
        break missingId;
      }

      // BannerRecyclerView and CasesRecyclerView share a type, so swapping their ids in the layout
      // would still bind without error; only the ids tell them apart.
      id = R.id.BannerRecyclerView;
      RecyclerView BannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (BannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.CasesRecyclerView;
      RecyclerView CasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.DoctorCasesChoiceButton;
      DrappChoiceButton DoctorCasesChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (DoctorCasesChoiceButton == null) {
        break missingId;
      }

      id = R.id.DoctorStatusCardView;
      CardView DoctorStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorStatusCardView == null) {
        break missingId;
      }

      id = R.id.FilterImageView;
      AppCompatImageView FilterImageView = ViewBindings.findChildViewById(rootView, id);
      if (FilterImageView == null) {
        break missingId;
      }

      // These no-result ids carry the same names the history layout uses; each binding looks them
      // up only within its own root.
      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultImageView;
      AppCompatImageView NoResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultImageView == null) {
        break missingId;
      }

      id = R.id.NoResultTextView;
      AppCompatTextView NoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultTextView == null) {
        break missingId;
      }

      id = R.id.NotActiveLayout;
      RelativeLayout NotActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (NotActiveLayout == null) {
        break missingId;
      }

      id = R.id.PendingLayout;
      LinearLayoutCompat PendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (PendingLayout == null) {
        break missingId;
      }

      // Ids here match the field names exactly, unlike the snake_case ids that other layouts map
      // to camelCase fields.
      id = R.id.SearchEditText;
      DrappEditText SearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (SearchEditText == null) {
        break missingId;
      }

      id = R.id.SearchLayout;
      RelativeLayout SearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchLayout == null) {
        break missingId;
      }

      id = R.id.UploadDocumentTextView;
      AppCompatTextView UploadDocumentTextView = ViewBindings.findChildViewById(rootView, id);
      if (UploadDocumentTextView == null) {
        break missingId;
      }

      // The cast means the layout's top element must be a LinearLayoutCompat.
      return new FragmentDoctorHomeBinding((LinearLayoutCompat) rootView, ApprovedLayout,
          ApprovedTextView, BannerRecyclerView, CasesRecyclerView, DoctorCasesChoiceButton,
          DoctorStatusCardView, FilterImageView, NoResultFoundLayout, NoResultImageView,
          NoResultTextView, NotActiveLayout, PendingLayout, SearchEditText, SearchLayout,
          UploadDocumentTextView);
    }
    // Example: if the layout lacks PendingLayout, every earlier lookup succeeds, id is
    // R.id.PendingLayout at the break, and the message ends with that resource's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
