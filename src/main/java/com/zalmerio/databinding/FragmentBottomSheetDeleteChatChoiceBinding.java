/*
 * Builds the delete-choice bottom sheet from fragment_bottom_sheet_delete_chat_choice and exposes
 * its views as typed fields. The inflate overloads create the views and hand the root to bind.
 * bind finds six required views by ID in a fixed order and stops at the first one absent. Only a
 * complete set reaches the private constructor, so each public field of a binding is non-null and
 * set for good.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class FragmentBottomSheetDeleteChatChoiceBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the supplied view to LinearLayoutCompat, so a root
   * of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView CancelTextView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final DrappButton DeleteChatButton;

  @NonNull
  public final DrappButton DeleteConsultationButton;

  /**
   * Held as a LinearLayoutCompat container; bind casts the view found under this ID to that type.
   */
  @NonNull
  public final LinearLayoutCompat SendingRequestLayout;

  /**
   * Private so that only bind creates instances, after all six lookups succeed. Values are stored
   * without further checks.
   */
  private FragmentBottomSheetDeleteChatChoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView CancelTextView, @NonNull AppCompatImageView CloseButton,
      @NonNull LinearLayoutCompat CloseLayout, @NonNull DrappButton DeleteChatButton,
      @NonNull DrappButton DeleteConsultationButton,
      @NonNull LinearLayoutCompat SendingRequestLayout) {
    this.rootView = rootView;
    this.CancelTextView = CancelTextView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.DeleteChatButton = DeleteChatButton;
    this.DeleteConsultationButton = DeleteConsultationButton;
    this.SendingRequestLayout = SendingRequestLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDeleteChatChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are built for the root and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDeleteChatChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout's own root for bind instead of the
    // parent; the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_delete_chat_choice, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDeleteChatChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: CancelTextView is checked first. If it and DeleteChatButton are
    // both absent, the exception names only CancelTextView.
    missingId: {
      id = R.id.CancelTextView;
      AppCompatTextView CancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (CancelTextView == null) {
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

      id = R.id.DeleteChatButton;
      DrappButton DeleteChatButton = ViewBindings.findChildViewById(rootView, id);
      if (DeleteChatButton == null) {
        break missingId;
      }

      id = R.id.DeleteConsultationButton;
      DrappButton DeleteConsultationButton = ViewBindings.findChildViewById(rootView, id);
      if (DeleteConsultationButton == null) {
        break missingId;
      }

      id = R.id.SendingRequestLayout;
      LinearLayoutCompat SendingRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (SendingRequestLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentBottomSheetDeleteChatChoiceBinding((LinearLayoutCompat) rootView,
          CancelTextView, CloseButton, CloseLayout, DeleteChatButton, DeleteConsultationButton,
          SendingRequestLayout);
    }
    // For example, this yields "com.zalmerio:id/CancelTextView" when CancelTextView is the first
    // view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
