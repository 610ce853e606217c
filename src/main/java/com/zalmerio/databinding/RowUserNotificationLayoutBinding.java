/*
 * Binds the row_user_notification_layout layout: a title, detail and action text view, two image
 * views, a CardView and an inner LinearLayoutCompat, all under a LinearLayoutCompat root. A caller
 * obtains an instance from inflate, which inflates the layout and calls bind, or from bind on an
 * existing view. bind resolves the seven children by id in a fixed order and throws a
 * NullPointerException with the resource name of the first missing id. The resulting fields are
 * final, non-null and never reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowUserNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ActionTextView;

  @NonNull
  public final AppCompatImageView ArrowImageView;

  @NonNull
  public final AppCompatImageView DismissImageView;

  @NonNull
  public final CardView DoctorStatusCardView;

  /**
   * Looked up by id ListenerLayout, unlike the root, which is exposed only through getRoot().
   */
  @NonNull
  public final LinearLayoutCompat ListenerLayout;

  @NonNull
  public final AppCompatTextView notificationDetailTextView;

  @NonNull
  public final AppCompatTextView notificationTitleTextView;

  /**
   * Private: only bind calls it, passing the root and the seven children in the order they were
   * found.
   */
  private RowUserNotificationLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ActionTextView, @NonNull AppCompatImageView ArrowImageView,
      @NonNull AppCompatImageView DismissImageView, @NonNull CardView DoctorStatusCardView,
      @NonNull LinearLayoutCompat ListenerLayout,
      @NonNull AppCompatTextView notificationDetailTextView,
      @NonNull AppCompatTextView notificationTitleTextView) {
    this.rootView = rootView;
    this.ActionTextView = ActionTextView;
    this.ArrowImageView = ArrowImageView;
    this.DismissImageView = DismissImageView;
    this.DoctorStatusCardView = DoctorStatusCardView;
    this.ListenerLayout = ListenerLayout;
    this.notificationDetailTextView = notificationDetailTextView;
    this.notificationTitleTextView = notificationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so that parent only shapes the root's layout params;
   * addView then attaches when attachToParent is true, and throws if parent is null.
   */
  @NonNull
  public static RowUserNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_user_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserNotificationLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The seven lookups run in the order ActionTextView, ArrowImageView, DismissImageView,
    // DoctorStatusCardView, ListenerLayout, notificationDetailTextView, notificationTitleTextView;
    // if the first four exist and ListenerLayout does not, id is R.id.ListenerLayout when the
    // break leaves the block.
    missingId: {
      id = R.id.ActionTextView;
      AppCompatTextView ActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ActionTextView == null) {
        break missingId;
      }

      id = R.id.ArrowImageView;
      AppCompatImageView ArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (ArrowImageView == null) {
        break missingId;
      }

      id = R.id.DismissImageView;
      AppCompatImageView DismissImageView = ViewBindings.findChildViewById(rootView, id);
      if (DismissImageView == null) {
        break missingId;
      }

      id = R.id.DoctorStatusCardView;
      CardView DoctorStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorStatusCardView == null) {
        break missingId;
      }

      id = R.id.ListenerLayout;
      LinearLayoutCompat ListenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListenerLayout == null) {
        break missingId;
      }

      id = R.id.notificationDetailTextView;
      AppCompatTextView notificationDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailTextView == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      AppCompatTextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      // All seven were non-null, so the binding is built; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayoutCompat.
      return new RowUserNotificationLayoutBinding((LinearLayoutCompat) rootView, ActionTextView,
          ArrowImageView, DismissImageView, DoctorStatusCardView, ListenerLayout,
          notificationDetailTextView, notificationTitleTextView);
    }
    // The message carries the full resource name of the failed id, so the missing view can be
    // identified without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
