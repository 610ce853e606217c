/*
 * Gives typed access to the views of the send-request layout: a title, a bottom card, a doctor
 * summary layout with two images, a progress bar, bottom buttons, and the sending text and image.
 * The inflate methods build the tree from R.layout.activity_send_request and hand its
 * LinearLayoutCompat root to bind. bind resolves ten children by id, in field order, each into a
 * local. Only when all ten are found does it build the binding. Otherwise it throws a
 * NullPointerException that reports the first missing id by resource name.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivitySendRequestBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; every public field refers to a view inside it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ActionBarTitleTextView;

  @NonNull
  public final CardView BottomButtonCardView;

  @NonNull
  public final LinearLayoutCompat DoctorBriefLayout;

  /**
   * DoctorImageView and DoctorImageViewThumb are separate ids, each looked up on its own, so both
   * must exist.
   */
  @NonNull
  public final AppCompatImageView DoctorImageView;

  @NonNull
  public final AppCompatImageView DoctorImageViewThumb;

  /**
   * Shares its id name with the progress bar in ActivityRegisterDoctorBinding, so both refer to
   * one R.id constant. Each lookup searches only its own layout's tree, so the two do not collide.
   */
  @NonNull
  public final ProgressBar RegisterDoctorProgressBar;

  @NonNull
  public final DrappBottomButtons SendRequestBottomButton;

  @NonNull
  public final AppCompatTextView SendingHintTextView;

  @NonNull
  public final AppCompatImageView SendingImageView;

  @NonNull
  public final AppCompatTextView SendingTextView;

  private ActivitySendRequestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ActionBarTitleTextView,
      @NonNull CardView BottomButtonCardView, @NonNull LinearLayoutCompat DoctorBriefLayout,
      @NonNull AppCompatImageView DoctorImageView,
      @NonNull AppCompatImageView DoctorImageViewThumb,
      @NonNull ProgressBar RegisterDoctorProgressBar,
      @NonNull DrappBottomButtons SendRequestBottomButton,
      @NonNull AppCompatTextView SendingHintTextView,
      @NonNull AppCompatImageView SendingImageView, @NonNull AppCompatTextView SendingTextView) {
    this.rootView = rootView;
    this.ActionBarTitleTextView = ActionBarTitleTextView;
    this.BottomButtonCardView = BottomButtonCardView;
    this.DoctorBriefLayout = DoctorBriefLayout;
    this.DoctorImageView = DoctorImageView;
    this.DoctorImageViewThumb = DoctorImageViewThumb;
    this.RegisterDoctorProgressBar = RegisterDoctorProgressBar;
    this.SendRequestBottomButton = SendRequestBottomButton;
    this.SendingHintTextView = SendingHintTextView;
    this.SendingImageView = SendingImageView;
    this.SendingTextView = SendingTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only shapes layout params. Attachment comes from the
    // explicit addView, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_send_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRequestBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order the fields are declared, from ActionBarTitleTextView to
    // SendingTextView. For example, if DoctorImageViewThumb is absent, the search stops there and
    // the five views after it are never looked up.
    missingId: {
      id = R.id.ActionBarTitleTextView;
      AppCompatTextView ActionBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarTitleTextView == null) {
        break missingId;
      }

      id = R.id.BottomButtonCardView;
      CardView BottomButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (BottomButtonCardView == null) {
        break missingId;
      }

      id = R.id.DoctorBriefLayout;
      LinearLayoutCompat DoctorBriefLayout = ViewBindings.findChildViewById(rootView, id);
      if (DoctorBriefLayout == null) {
        break missingId;
      }

      id = R.id.DoctorImageView;
      AppCompatImageView DoctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageView == null) {
        break missingId;
      }

      id = R.id.DoctorImageViewThumb;
      AppCompatImageView DoctorImageViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageViewThumb == null) {
        break missingId;
      }

      id = R.id.RegisterDoctorProgressBar;
      // The search is limited to the tree under rootView, so a view with the same id in another
      // layout is never returned here.
      ProgressBar RegisterDoctorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDoctorProgressBar == null) {
        break missingId;
      }

      id = R.id.SendRequestBottomButton;
      DrappBottomButtons SendRequestBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBottomButton == null) {
        break missingId;
      }

      id = R.id.SendingHintTextView;
      AppCompatTextView SendingHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (SendingHintTextView == null) {
        break missingId;
      }

      id = R.id.SendingImageView;
      AppCompatImageView SendingImageView = ViewBindings.findChildViewById(rootView, id);
      if (SendingImageView == null) {
        break missingId;
      }

      id = R.id.SendingTextView;
      AppCompatTextView SendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (SendingTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new ActivitySendRequestBinding((LinearLayoutCompat) rootView, ActionBarTitleTextView,
          BottomButtonCardView, DoctorBriefLayout, DoctorImageView, DoctorImageViewThumb,
          RegisterDoctorProgressBar, SendRequestBottomButton, SendingHintTextView,
          SendingImageView, SendingTextView);
    }
    // Builds a message such as "Missing required view with ID: com.zalmerio:id/SendingTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
