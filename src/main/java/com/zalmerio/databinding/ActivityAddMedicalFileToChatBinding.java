/*
 * Binds the views of the activity_add_medical_file_to_chat layout to typed fields: a grid, a card,
 * a shimmer placeholder, the custom action bar, bottom buttons and choice button, and an
 * empty-result layout with its text. Callers get a binding from either inflate overload, both of
 * which end in bind, or by passing an already inflated tree to bind directly. bind looks up each
 * child by id and builds an instance only when every one is found, so all public fields are
 * non-null for the life of the binding. A missing child stops construction with an exception
 * naming its id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivityAddMedicalFileToChatBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; bind casts it to LinearLayoutCompat, so a
   * layout with another root class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GridView CaseMediaGridView;

  @NonNull
  public final CardView CaseViewCardView;

  @NonNull
  public final ShimmerFrameLayout MedicalFileShimmer;

  @NonNull
  public final DrappActionBar MedicalFilesActionBar;

  @NonNull
  public final DrappBottomButtons MedicalFilesBottomButtons;

  @NonNull
  public final DrappChoiceButton MedicalFilesChoiceButton;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultFoundTextView;

  /**
   * Stores views that bind has already checked for null; it does no lookups of its own.
   */
  private ActivityAddMedicalFileToChatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GridView CaseMediaGridView, @NonNull CardView CaseViewCardView,
      @NonNull ShimmerFrameLayout MedicalFileShimmer,
      @NonNull DrappActionBar MedicalFilesActionBar,
      @NonNull DrappBottomButtons MedicalFilesBottomButtons,
      @NonNull DrappChoiceButton MedicalFilesChoiceButton,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultFoundTextView) {
    this.rootView = rootView;
    this.CaseMediaGridView = CaseMediaGridView;
    this.CaseViewCardView = CaseViewCardView;
    this.MedicalFileShimmer = MedicalFileShimmer;
    this.MedicalFilesActionBar = MedicalFilesActionBar;
    this.MedicalFilesBottomButtons = MedicalFilesBottomButtons;
    this.MedicalFilesChoiceButton = MedicalFilesChoiceButton;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultFoundTextView = NoResultFoundTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMedicalFileToChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout params are not resolved against
    // any container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMedicalFileToChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and parent only supplies fitting layout
    // params for root; attaching happens on the next lines instead, so bind always receives the
    // layout's own root rather than the parent the inflater would return with attach set.
    View root = inflater.inflate(R.layout.activity_add_medical_file_to_chat, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMedicalFileToChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw below only with id holding the first id that was not found.
    missingId: {
      id = R.id.CaseMediaGridView;
      GridView CaseMediaGridView = ViewBindings.findChildViewById(rootView, id);
      if (CaseMediaGridView == null) {
        break missingId;
      }

      id = R.id.CaseViewCardView;
      CardView CaseViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (CaseViewCardView == null) {
        break missingId;
      }

      id = R.id.MedicalFileShimmer;
      ShimmerFrameLayout MedicalFileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFileShimmer == null) {
        break missingId;
      }

      id = R.id.MedicalFilesActionBar;
      DrappActionBar MedicalFilesActionBar = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFilesActionBar == null) {
        break missingId;
      }

      id = R.id.MedicalFilesBottomButtons;
      DrappBottomButtons MedicalFilesBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFilesBottomButtons == null) {
        break missingId;
      }

      id = R.id.MedicalFilesChoiceButton;
      DrappChoiceButton MedicalFilesChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFilesChoiceButton == null) {
        break missingId;
      }

      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultFoundTextView;
      AppCompatTextView NoResultFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new ActivityAddMedicalFileToChatBinding((LinearLayoutCompat) rootView,
          CaseMediaGridView, CaseViewCardView, MedicalFileShimmer, MedicalFilesActionBar,
          MedicalFilesBottomButtons, MedicalFilesChoiceButton, NoResultFoundLayout,
          NoResultFoundTextView);
    }
    // getResourceName turns the int id into a readable name; for example, if the grid and card are
    // found but MedicalFileShimmer is not, id still holds R.id.MedicalFileShimmer and the message
    // ends with its package:id/MedicalFileShimmer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
