/*
 * Wraps more_recucler_view_layout and exposes six child views as typed final fields: an arrow
 * image, a detail container, a line image, a relative layout, a title text and a CardView. Either
 * inflate overload builds the view tree from the layout and passes the root to bind. bind can also
 * bind a root created elsewhere. bind resolves the children in declaration order and constructs
 * the binding only when every one is present. Otherwise it reports the first missing id. The root
 * must be a LinearLayoutCompat.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class MoreRecuclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ArrowImage;

  @NonNull
  public final LinearLayoutCompat DetailLayout;

  @NonNull
  public final AppCompatImageView LineImageView;

  @NonNull
  public final RelativeLayout ListenerRelativeLayout;

  @NonNull
  public final AppCompatTextView MoreTitleTextView;

  @NonNull
  public final CardView NotifyCardView;

  /**
   * Private constructor; every argument has already passed bind's null checks.
   */
  private MoreRecuclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ArrowImage, @NonNull LinearLayoutCompat DetailLayout,
      @NonNull AppCompatImageView LineImageView, @NonNull RelativeLayout ListenerRelativeLayout,
      @NonNull AppCompatTextView MoreTitleTextView, @NonNull CardView NotifyCardView) {
    this.rootView = rootView;
    this.ArrowImage = ArrowImage;
    this.DetailLayout = DetailLayout;
    this.LineImageView = LineImageView;
    this.ListenerRelativeLayout = ListenerRelativeLayout;
    this.MoreTitleTextView = MoreTitleTextView;
    this.NotifyCardView = NotifyCardView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreRecuclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies LayoutParams and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreRecuclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this layout's root rather than the parent,
    // and bind depends on that.
    View root = inflater.inflate(R.layout.more_recucler_view_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreRecuclerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still set to that view's id. For example, if
    // ArrowImage is absent, the error names ArrowImage and DetailLayout is never looked up.
    missingId: {
      id = R.id.ArrowImage;
      // ArrowImage is typed as a plain ImageView, unlike LineImageView below. Either class in the
      // layout satisfies this field, since AppCompatImageView extends ImageView.
      ImageView ArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (ArrowImage == null) {
        break missingId;
      }

      id = R.id.DetailLayout;
      LinearLayoutCompat DetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (DetailLayout == null) {
        break missingId;
      }

      id = R.id.LineImageView;
      AppCompatImageView LineImageView = ViewBindings.findChildViewById(rootView, id);
      if (LineImageView == null) {
        break missingId;
      }

      id = R.id.ListenerRelativeLayout;
      RelativeLayout ListenerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListenerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.MoreTitleTextView;
      AppCompatTextView MoreTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (MoreTitleTextView == null) {
        break missingId;
      }

      id = R.id.NotifyCardView;
      CardView NotifyCardView = ViewBindings.findChildViewById(rootView, id);
      if (NotifyCardView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat, even though all six children were found.
      return new MoreRecuclerViewLayoutBinding((LinearLayoutCompat) rootView, ArrowImage,
          DetailLayout, LineImageView, ListenerRelativeLayout, MoreTitleTextView, NotifyCardView);
    }
    // Only one id is ever reported, the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
