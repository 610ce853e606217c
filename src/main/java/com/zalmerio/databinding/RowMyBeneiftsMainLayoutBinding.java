/*
 * Gives typed access to the row_my_beneifts_main_layout layout: a LinearLayoutCompat root with an
 * image, a RelativeLayout and two text views for title and subtitle. The inflate overloads parse
 * that layout and pass its root to bind, and bind may also take a row inflated elsewhere. bind
 * checks the four ids in order. A layout edit that drops one therefore surfaces at bind time as an
 * exception naming that id, rather than as a null later on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowMyBeneiftsMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView Image;

  /**
   * Declared as RelativeLayout, so the view with id Layout must be that class or a subclass; any
   * other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout Layout;

  @NonNull
  public final AppCompatTextView SubTitle;

  @NonNull
  public final AppCompatTextView Title;

  private RowMyBeneiftsMainLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView Image, @NonNull RelativeLayout Layout,
      @NonNull AppCompatTextView SubTitle, @NonNull AppCompatTextView Title) {
    this.rootView = rootView;
    this.Image = Image;
    this.Layout = Layout;
    this.SubTitle = SubTitle;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyBeneiftsMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps no container LayoutParams until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyBeneiftsMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand, so bind always receives the row root and not the
    // parent.
    View root = inflater.inflate(R.layout.row_my_beneifts_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyBeneiftsMainLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order Image, Layout, SubTitle, Title decides which name is reported when several
      // children are missing: the first absent one in this order.
      id = R.id.Image;
      AppCompatImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Layout;
      RelativeLayout Layout = ViewBindings.findChildViewById(rootView, id);
      if (Layout == null) {
        break missingId;
      }

      id = R.id.SubTitle;
      AppCompatTextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      id = R.id.Title;
      AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      return new RowMyBeneiftsMainLayoutBinding((LinearLayoutCompat) rootView, Image, Layout,
          SubTitle, Title);
    }
    // Builds the message from the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
