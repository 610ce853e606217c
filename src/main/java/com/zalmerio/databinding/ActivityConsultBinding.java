/*
 * Gives typed access to the fourteen required views of the activity_consult layout: five
 * AppCompatImageButtons, two AppCompatTextViews, a RecyclerView, two FrameLayouts, a LinearLayout,
 * a RelativeLayout, a LinearLayoutCompat and a DrappBottomButtons. Both inflate methods end in
 * bind, which looks up the views one by one in the order the fields are declared and throws at the
 * first one that is absent. The private constructor only copies what bind found, so a binding
 * either holds all fourteen views or is never created.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivityConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields are final and set once in the constructor, so they stay tied to the view
   * tree that bind was given.
   */
  @NonNull
  public final AppCompatImageButton ActionBarBackButton;

  @NonNull
  public final AppCompatImageButton ActionBarButton;

  @NonNull
  public final AppCompatTextView ActionBarStatus;

  @NonNull
  public final AppCompatTextView ActionBarTitleTextView;

  @NonNull
  public final AppCompatImageButton AudioActionBarButton;

  @NonNull
  public final RecyclerView ChatRecyclerView;

  @NonNull
  public final AppCompatImageButton EPrescriptionButton;

  @NonNull
  public final FrameLayout FrameRecordView;

  @NonNull
  public final LinearLayout Lilanimation;

  @NonNull
  public final FrameLayout RecordViewLayout;

  @NonNull
  public final AppCompatImageButton VideoActionBarButton;

  @NonNull
  public final DrappBottomButtons ViewEPrescriptionBottomButtons;

  @NonNull
  public final LinearLayoutCompat eventLayout;

  @NonNull
  public final RelativeLayout relativeLayoutControlsHolder;

  /**
   * Private so that bind, which has checked every argument against null, is the only way to build
   * an instance. The argument order must match the call at the end of bind.
   */
  private ActivityConsultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ActionBarBackButton,
      @NonNull AppCompatImageButton ActionBarButton,
      @NonNull AppCompatTextView ActionBarStatus,
      @NonNull AppCompatTextView ActionBarTitleTextView,
      @NonNull AppCompatImageButton AudioActionBarButton,
      @NonNull RecyclerView ChatRecyclerView,
      @NonNull AppCompatImageButton EPrescriptionButton,
      @NonNull FrameLayout FrameRecordView,
      @NonNull LinearLayout Lilanimation,
      @NonNull FrameLayout RecordViewLayout,
      @NonNull AppCompatImageButton VideoActionBarButton,
      @NonNull DrappBottomButtons ViewEPrescriptionBottomButtons,
      @NonNull LinearLayoutCompat eventLayout,
      @NonNull RelativeLayout relativeLayoutControlsHolder) {
    this.rootView = rootView;
    this.ActionBarBackButton = ActionBarBackButton;
    this.ActionBarButton = ActionBarButton;
    this.ActionBarStatus = ActionBarStatus;
    this.ActionBarTitleTextView = ActionBarTitleTextView;
    this.AudioActionBarButton = AudioActionBarButton;
    this.ChatRecyclerView = ChatRecyclerView;
    this.EPrescriptionButton = EPrescriptionButton;
    this.FrameRecordView = FrameRecordView;
    this.Lilanimation = Lilanimation;
    this.RecordViewLayout = RecordViewLayout;
    this.VideoActionBarButton = VideoActionBarButton;
    this.ViewEPrescriptionBottomButtons = ViewEPrescriptionBottomButtons;
    this.eventLayout = eventLayout;
    this.relativeLayoutControlsHolder = relativeLayoutControlsHolder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach because inflating with attach on returns parent, not the
   * new root that bind needs. Attaching is done afterward with addView, which requires parent to
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; a break leaves it pointing at the missing view, which
    // the code after the block turns into the exception message.
    int id;
    missingId: {
      id = R.id.ActionBarBackButton;
      AppCompatImageButton ActionBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarBackButton == null) {
        break missingId;
      }

      id = R.id.ActionBarButton;
      AppCompatImageButton ActionBarButton = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarButton == null) {
        break missingId;
      }

      id = R.id.ActionBarStatus;
      AppCompatTextView ActionBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarStatus == null) {
        break missingId;
      }

      id = R.id.ActionBarTitleTextView;
      AppCompatTextView ActionBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarTitleTextView == null) {
        break missingId;
      }

      id = R.id.AudioActionBarButton;
      AppCompatImageButton AudioActionBarButton = ViewBindings.findChildViewById(rootView, id);
      if (AudioActionBarButton == null) {
        break missingId;
      }

      id = R.id.ChatRecyclerView;
      RecyclerView ChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.EPrescriptionButton;
      AppCompatImageButton EPrescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (EPrescriptionButton == null) {
        break missingId;
      }

      // FrameRecordView and RecordViewLayout are both FrameLayouts with separate ids. If both are
      // missing, only FrameRecordView is reported because it is checked first.
      id = R.id.FrameRecordView;
      FrameLayout FrameRecordView = ViewBindings.findChildViewById(rootView, id);
      if (FrameRecordView == null) {
        break missingId;
      }

      // Lilanimation is bound as a plain LinearLayout, unlike eventLayout, which is a
      // LinearLayoutCompat. The type given here must match the view in the layout, or a
      // ClassCastException follows when the result is assigned.
      id = R.id.Lilanimation;
      LinearLayout Lilanimation = ViewBindings.findChildViewById(rootView, id);
      if (Lilanimation == null) {
        break missingId;
      }

      id = R.id.RecordViewLayout;
      FrameLayout RecordViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecordViewLayout == null) {
        break missingId;
      }

      id = R.id.VideoActionBarButton;
      AppCompatImageButton VideoActionBarButton = ViewBindings.findChildViewById(rootView, id);
      if (VideoActionBarButton == null) {
        break missingId;
      }

      id = R.id.ViewEPrescriptionBottomButtons;
      DrappBottomButtons ViewEPrescriptionBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (ViewEPrescriptionBottomButtons == null) {
        break missingId;
      }

      id = R.id.eventLayout;
      LinearLayoutCompat eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutControlsHolder;
      RelativeLayout relativeLayoutControlsHolder = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutControlsHolder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayoutCompat; the arguments follow the constructor's parameter order.
      return new ActivityConsultBinding((LinearLayoutCompat) rootView, ActionBarBackButton,
          ActionBarButton, ActionBarStatus, ActionBarTitleTextView, AudioActionBarButton,
          ChatRecyclerView, EPrescriptionButton, FrameRecordView, Lilanimation, RecordViewLayout,
          VideoActionBarButton, ViewEPrescriptionBottomButtons, eventLayout,
          relativeLayoutControlsHolder);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // com.zalmerio:id/eventLayout, so the message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
