/*
 * Binds the fragment_bottom_sheet_trt layout, whose LinearLayout root is exposed twice: through
 * getRoot and as bottomSheetLayout. Both inflate methods pass the inflated root to bind. bind
 * looks up seven required children by id in a fixed order and throws naming the first that is
 * missing. When all seven are found, it builds the binding from them and the root. Every field is
 * final and points into that single tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class FragmentBottomSheetTrtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AlternativeButton and KeepWaitingButton share the DrappButton type and differ only by id, so
   * their ids in the layout decide which field each ends up in.
   */
  @NonNull
  public final DrappButton AlternativeButton;

  @NonNull
  public final AppCompatTextView CancelRequest;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final AppCompatImageView InviteStatusImageView;

  @NonNull
  public final DrappButton KeepWaitingButton;

  @NonNull
  public final AppCompatTextView TitleTextView;

  /**
   * Holds the same object as rootView, because the layout's root carries this id rather than a
   * child.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Private, so instances come only from bind; the first and last arguments are the same view, and
   * same-typed pairs such as the two DrappButton parameters must not be swapped, since that would
   * still compile.
   */
  private FragmentBottomSheetTrtBinding(@NonNull LinearLayout rootView,
      @NonNull DrappButton AlternativeButton, @NonNull AppCompatTextView CancelRequest,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull AppCompatImageView InviteStatusImageView, @NonNull DrappButton KeepWaitingButton,
      @NonNull AppCompatTextView TitleTextView, @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.AlternativeButton = AlternativeButton;
    this.CancelRequest = CancelRequest;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.InviteStatusImageView = InviteStatusImageView;
    this.KeepWaitingButton = KeepWaitingButton;
    this.TitleTextView = TitleTextView;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetTrtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetTrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_trt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetTrtBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break leaves it on the first miss; if AlternativeButton
    // and CancelRequest are found but CloseButton is not, the exception names CloseButton and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.AlternativeButton;
      DrappButton AlternativeButton = ViewBindings.findChildViewById(rootView, id);
      if (AlternativeButton == null) {
        break missingId;
      }

      id = R.id.CancelRequest;
      AppCompatTextView CancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (CancelRequest == null) {
        break missingId;
      }

      id = R.id.CloseButton;
      AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.CloseLayout;
      LinearLayoutCompat CloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (CloseLayout == null) {
        break missingId;
      }

      id = R.id.InviteStatusImageView;
      AppCompatImageView InviteStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (InviteStatusImageView == null) {
        break missingId;
      }

      id = R.id.KeepWaitingButton;
      DrappButton KeepWaitingButton = ViewBindings.findChildViewById(rootView, id);
      if (KeepWaitingButton == null) {
        break missingId;
      }

      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      // Taken by casting rootView instead of by a lookup, so it cannot be missing and needs no
      // null check; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      // Passes rootView both as the root and, through bottomSheetLayout, as the last argument, so
      // the two fields always refer to the same view.
      return new FragmentBottomSheetTrtBinding((LinearLayout) rootView, AlternativeButton,
          CancelRequest, CloseButton, CloseLayout, InviteStatusImageView, KeepWaitingButton,
          TitleTextView, bottomSheetLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name so the message names
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
