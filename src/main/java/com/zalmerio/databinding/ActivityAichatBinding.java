/*
 * Holds typed references to the views of the activity_aichat layout so callers can use them
 * without repeated id lookups. A binding comes from inflate, which builds the view tree and hands
 * it to bind, or from bind called on an existing tree. bind looks up every required view, and the
 * private constructor only stores what it found. All fields are final and set once, so every
 * reference belongs to the tree it was found in, and a new inflate needs a new binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAichatBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and because it is the same object it is also
   * exposed as main.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView ChatRecyclerView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final FrameLayout FrameRecordView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final FrameLayout RecordViewLayout;

  @NonNull
  public final DrappActionBar actionbar;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final CardView fileLayout;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Not looked up by id: bind assigns the root itself here, so main and getRoot() are the same
   * view.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final LinearLayoutCompat mainFileLayout;

  private ActivityAichatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView ChatRecyclerView, @NonNull AppCompatImageView CloseButton,
      @NonNull FrameLayout FrameRecordView, @NonNull ProgressBar ProgressBar,
      @NonNull FrameLayout RecordViewLayout, @NonNull DrappActionBar actionbar,
      @NonNull ImageView fileImage, @NonNull CardView fileLayout,
      @NonNull AppCompatTextView fileName, @NonNull ShapeableImageView image,
      @NonNull LinearLayoutCompat main, @NonNull LinearLayoutCompat mainFileLayout) {
    this.rootView = rootView;
    this.ChatRecyclerView = ChatRecyclerView;
    this.CloseButton = CloseButton;
    this.FrameRecordView = FrameRecordView;
    this.ProgressBar = ProgressBar;
    this.RecordViewLayout = RecordViewLayout;
    this.actionbar = actionbar;
    this.fileImage = fileImage;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
    this.image = image;
    this.main = main;
    this.mainFileLayout = mainFileLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAichatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own top view rather than the parent. A non-null parent still lets the inflater use
    // it for the root's layout params.
    View root = inflater.inflate(R.layout.activity_aichat, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. inflate(inflater) never reaches this line with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order and builds the binding only if all
   * are present. For example, if ChatRecyclerView is found but CloseButton is not, id still holds
   * R.id.CloseButton when the block is left, and the exception names that id.
   */
  @NonNull
  public static ActivityAichatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ChatRecyclerView;
      // The result is cast to the declared type on assignment, so a view of another class with
      // this id ends in ClassCastException rather than a null result.
      RecyclerView ChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.CloseButton;
      AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.FrameRecordView;
      FrameLayout FrameRecordView = ViewBindings.findChildViewById(rootView, id);
      if (FrameRecordView == null) {
        break missingId;
      }

      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.RecordViewLayout;
      FrameLayout RecordViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecordViewLayout == null) {
        break missingId;
      }

      id = R.id.actionbar;
      DrappActionBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.fileImage;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      CardView fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayoutCompat throws
      // ClassCastException here, before mainFileLayout is checked.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.mainFileLayout;
      LinearLayoutCompat mainFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFileLayout == null) {
        break missingId;
      }

      return new ActivityAichatBinding((LinearLayoutCompat) rootView, ChatRecyclerView, CloseButton,
          FrameRecordView, ProgressBar, RecordViewLayout, actionbar, fileImage, fileLayout, fileName,
          image, main, mainFileLayout);
    }
    // getResourceName turns the saved numeric id into its full resource name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
