/*
 * Binds invite_recycler_view_layout, a LinearLayoutCompat root with three AppCompatTextViews, a
 * LinearLayout and an AppCompatCheckBox. inflate turns the layout into a view tree and passes it
 * to bind. bind finds the five views by id and builds the binding only when all are present.
 * Because bind only needs an existing root, it can also be called on a view already inflated from
 * this layout elsewhere.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class InviteRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ContactNameTextView;

  @NonNull
  public final AppCompatTextView ContactPhoneNumberTextView;

  /**
   * DataLinearLayout is typed as android.widget.LinearLayout while the root is the compat variant.
   * The view found by id is cast to this declared type on assignment, so a different element type
   * in the layout fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout DataLinearLayout;

  @NonNull
  public final AppCompatTextView InitialsTextView;

  @NonNull
  public final AppCompatCheckBox InviteCheckBox;

  private InviteRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ContactNameTextView,
      @NonNull AppCompatTextView ContactPhoneNumberTextView,
      @NonNull LinearLayout DataLinearLayout, @NonNull AppCompatTextView InitialsTextView,
      @NonNull AppCompatCheckBox InviteCheckBox) {
    this.rootView = rootView;
    this.ContactNameTextView = ContactNameTextView;
    this.ContactPhoneNumberTextView = ContactPhoneNumberTextView;
    this.DataLinearLayout = DataLinearLayout;
    this.InitialsTextView = InitialsTextView;
    this.InviteCheckBox = InviteCheckBox;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static InviteRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ContactNameTextView;
      AppCompatTextView ContactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ContactNameTextView == null) {
        break missingId;
      }

      id = R.id.ContactPhoneNumberTextView;
      AppCompatTextView ContactPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (ContactPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.DataLinearLayout;
      LinearLayout DataLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (DataLinearLayout == null) {
        break missingId;
      }

      id = R.id.InitialsTextView;
      AppCompatTextView InitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (InitialsTextView == null) {
        break missingId;
      }

      // The checkbox is looked up last; its checked state is neither read nor set here, only the
      // view reference is kept.
      id = R.id.InviteCheckBox;
      AppCompatCheckBox InviteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (InviteCheckBox == null) {
        break missingId;
      }

      return new InviteRecyclerViewLayoutBinding((LinearLayoutCompat) rootView, ContactNameTextView,
          ContactPhoneNumberTextView, DataLinearLayout, InitialsTextView, InviteCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
