/*
 * Holds typed references to the thirty-five named views of the activity_meeting layout, whose root
 * is a FrameLayout. Callers get an instance from one of the inflate methods, which inflate the
 * layout and hand its root to bind, or they call bind directly on a root they inflated themselves.
 * bind looks up each view once, in a fixed order, and the constructor only stores the results, so
 * every public field is non-null and final for the life of the instance. Nothing is looked up
 * again later, so a view replaced in the tree after binding is not reflected in these fields.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class ActivityMeetingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, and it is the same
   * object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is filled by bind from the view carrying the matching id. bind
   * refuses to build an instance if any of them is absent, so none of these fields can be null.
   */
  @NonNull
  public final LinearLayoutCompat AnswerRejectCallLayout;

  @NonNull
  public final AppCompatImageButton BackButton;

  @NonNull
  public final LinearLayoutCompat BluetoothLayout;

  @NonNull
  public final AppCompatImageView BlurBigImage;

  @NonNull
  public final AppCompatImageView BlurSmallImage;

  @NonNull
  public final AppCompatImageView CameraOffImage;

  @NonNull
  public final LinearLayoutCompat CameraOffLayout;

  @NonNull
  public final LinearLayoutCompat EventListenerLayout;

  @NonNull
  public final LinearLayoutCompat Headers;

  @NonNull
  public final LinearLayoutCompat LayoutBigBlur;

  @NonNull
  public final LinearLayoutCompat LayoutSmallBlur;

  @NonNull
  public final AppCompatImageView MuteImage;

  @NonNull
  public final LinearLayoutCompat MuteLayout;

  @NonNull
  public final AppCompatTextView MutedTextView;

  @NonNull
  public final AppCompatImageView ShareImageView;

  @NonNull
  public final LinearLayoutCompat ShareLayout;

  @NonNull
  public final RelativeLayout SmallLayout;

  @NonNull
  public final AppCompatImageView SwitchBigCameraImage;

  @NonNull
  public final LinearLayoutCompat SwitchBigCameraLayout;

  @NonNull
  public final AppCompatImageView SwitchSmallCameraImage;

  @NonNull
  public final LinearLayoutCompat SwitchSmallCameraLayout;

  @NonNull
  public final AppCompatTextView TitleTextView;

  @NonNull
  public final AppCompatTextView VideoCallTimeTextView;

  @NonNull
  public final LinearLayoutCompat actions;

  @NonNull
  public final FrameLayout bigVideoContain;

  @NonNull
  public final TextView btnViewShare;

  @NonNull
  public final CardView connectActionFabAnswer;

  @NonNull
  public final ImageButton connectActionFabImageAnswer;

  @NonNull
  public final ImageButton connectActionFabImageReject;

  @NonNull
  public final CardView connectActionFabReject;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final FrameLayout smallVideoContain;

  @NonNull
  public final FrameLayout smallVideoOffContain;

  @NonNull
  public final TextView textEndMeeting;

  @NonNull
  public final TextView textMeetingUserSize;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * arguments are stored as given, with no further checks.
   */
  private ActivityMeetingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat AnswerRejectCallLayout,
      @NonNull AppCompatImageButton BackButton, @NonNull LinearLayoutCompat BluetoothLayout,
      @NonNull AppCompatImageView BlurBigImage, @NonNull AppCompatImageView BlurSmallImage,
      @NonNull AppCompatImageView CameraOffImage,
      @NonNull LinearLayoutCompat CameraOffLayout,
      @NonNull LinearLayoutCompat EventListenerLayout, @NonNull LinearLayoutCompat Headers,
      @NonNull LinearLayoutCompat LayoutBigBlur, @NonNull LinearLayoutCompat LayoutSmallBlur,
      @NonNull AppCompatImageView MuteImage, @NonNull LinearLayoutCompat MuteLayout,
      @NonNull AppCompatTextView MutedTextView, @NonNull AppCompatImageView ShareImageView,
      @NonNull LinearLayoutCompat ShareLayout, @NonNull RelativeLayout SmallLayout,
      @NonNull AppCompatImageView SwitchBigCameraImage,
      @NonNull LinearLayoutCompat SwitchBigCameraLayout,
      @NonNull AppCompatImageView SwitchSmallCameraImage,
      @NonNull LinearLayoutCompat SwitchSmallCameraLayout,
      @NonNull AppCompatTextView TitleTextView,
      @NonNull AppCompatTextView VideoCallTimeTextView, @NonNull LinearLayoutCompat actions,
      @NonNull FrameLayout bigVideoContain, @NonNull TextView btnViewShare,
      @NonNull CardView connectActionFabAnswer,
      @NonNull ImageButton connectActionFabImageAnswer,
      @NonNull ImageButton connectActionFabImageReject,
      @NonNull CardView connectActionFabReject, @NonNull TextView sessionName,
      @NonNull FrameLayout smallVideoContain, @NonNull FrameLayout smallVideoOffContain,
      @NonNull TextView textEndMeeting, @NonNull TextView textMeetingUserSize) {
    // Assignments match the parameters one to one. Keep the parameter order in step with the call
    // at the end of bind: many neighbouring parameters share a type, so a swap would still compile
    // and would silently bind the wrong views.
    this.rootView = rootView;
    this.AnswerRejectCallLayout = AnswerRejectCallLayout;
    this.BackButton = BackButton;
    this.BluetoothLayout = BluetoothLayout;
    this.BlurBigImage = BlurBigImage;
    this.BlurSmallImage = BlurSmallImage;
    this.CameraOffImage = CameraOffImage;
    this.CameraOffLayout = CameraOffLayout;
    this.EventListenerLayout = EventListenerLayout;
    this.Headers = Headers;
    this.LayoutBigBlur = LayoutBigBlur;
    this.LayoutSmallBlur = LayoutSmallBlur;
    this.MuteImage = MuteImage;
    this.MuteLayout = MuteLayout;
    this.MutedTextView = MutedTextView;
    this.ShareImageView = ShareImageView;
    this.ShareLayout = ShareLayout;
    this.SmallLayout = SmallLayout;
    this.SwitchBigCameraImage = SwitchBigCameraImage;
    this.SwitchBigCameraLayout = SwitchBigCameraLayout;
    this.SwitchSmallCameraImage = SwitchSmallCameraImage;
    this.SwitchSmallCameraLayout = SwitchSmallCameraLayout;
    this.TitleTextView = TitleTextView;
    this.VideoCallTimeTextView = VideoCallTimeTextView;
    this.actions = actions;
    this.bigVideoContain = bigVideoContain;
    this.btnViewShare = btnViewShare;
    this.connectActionFabAnswer = connectActionFabAnswer;
    this.connectActionFabImageAnswer = connectActionFabImageAnswer;
    this.connectActionFabImageReject = connectActionFabImageReject;
    this.connectActionFabReject = connectActionFabReject;
    this.sessionName = sessionName;
    this.smallVideoContain = smallVideoContain;
    this.smallVideoOffContain = smallVideoOffContain;
    this.textEndMeeting = textEndMeeting;
    this.textMeetingUserSize = textMeetingUserSize;
  }

  /**
   * Returns the root unchanged, with its type narrowed from the View that ViewBinding declares to
   * FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent, so the root gets no layout parameters from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given; the parent only supplies layout
    // parameters for the root. Attaching is done explicitly below, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_meeting, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all thirty-five child views under rootView and builds the binding only if every one
   * is present. The first absent view, in the order below, ends the search and is reported, and
   * later ones are never checked. For example, if both BackButton and actions were missing, the
   * error would name BackButton. A view of the wrong class at one of these ids throws
   * ClassCastException at its assignment instead of taking the missing-view path.
   */
  @NonNull
  public static ActivityMeetingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before searching, which is what lets the error below name the exact
      // view. A new lookup added here must follow the same pattern, or its failure would report
      // the previous view's id.
      id = R.id.AnswerRejectCallLayout;
      LinearLayoutCompat AnswerRejectCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (AnswerRejectCallLayout == null) {
        break missingId;
      }

      id = R.id.BackButton;
      AppCompatImageButton BackButton = ViewBindings.findChildViewById(rootView, id);
      if (BackButton == null) {
        break missingId;
      }

      id = R.id.BluetoothLayout;
      LinearLayoutCompat BluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (BluetoothLayout == null) {
        break missingId;
      }

      id = R.id.BlurBigImage;
      AppCompatImageView BlurBigImage = ViewBindings.findChildViewById(rootView, id);
      if (BlurBigImage == null) {
        break missingId;
      }

      id = R.id.BlurSmallImage;
      AppCompatImageView BlurSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (BlurSmallImage == null) {
        break missingId;
      }

      id = R.id.CameraOffImage;
      AppCompatImageView CameraOffImage = ViewBindings.findChildViewById(rootView, id);
      if (CameraOffImage == null) {
        break missingId;
      }

      id = R.id.CameraOffLayout;
      LinearLayoutCompat CameraOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (CameraOffLayout == null) {
        break missingId;
      }

      id = R.id.EventListenerLayout;
      LinearLayoutCompat EventListenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (EventListenerLayout == null) {
        break missingId;
      }

      id = R.id.Headers;
      LinearLayoutCompat Headers = ViewBindings.findChildViewById(rootView, id);
      if (Headers == null) {
        break missingId;
      }

      id = R.id.LayoutBigBlur;
      LinearLayoutCompat LayoutBigBlur = ViewBindings.findChildViewById(rootView, id);
      if (LayoutBigBlur == null) {
        break missingId;
      }

      id = R.id.LayoutSmallBlur;
      LinearLayoutCompat LayoutSmallBlur = ViewBindings.findChildViewById(rootView, id);
      if (LayoutSmallBlur == null) {
        break missingId;
      }

      id = R.id.MuteImage;
      AppCompatImageView MuteImage = ViewBindings.findChildViewById(rootView, id);
      if (MuteImage == null) {
        break missingId;
      }

      id = R.id.MuteLayout;
      LinearLayoutCompat MuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (MuteLayout == null) {
        break missingId;
      }

      id = R.id.MutedTextView;
      AppCompatTextView MutedTextView = ViewBindings.findChildViewById(rootView, id);
      if (MutedTextView == null) {
        break missingId;
      }

      id = R.id.ShareImageView;
      AppCompatImageView ShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (ShareImageView == null) {
        break missingId;
      }

      id = R.id.ShareLayout;
      LinearLayoutCompat ShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShareLayout == null) {
        break missingId;
      }

      // SmallLayout is the only RelativeLayout looked up. If the layout changes that view's type,
      // this declaration and the field must change together, or the assignment throws
      // ClassCastException.
      id = R.id.SmallLayout;
      RelativeLayout SmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (SmallLayout == null) {
        break missingId;
      }

      id = R.id.SwitchBigCameraImage;
      AppCompatImageView SwitchBigCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (SwitchBigCameraImage == null) {
        break missingId;
      }

      id = R.id.SwitchBigCameraLayout;
      LinearLayoutCompat SwitchBigCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwitchBigCameraLayout == null) {
        break missingId;
      }

      id = R.id.SwitchSmallCameraImage;
      AppCompatImageView SwitchSmallCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (SwitchSmallCameraImage == null) {
        break missingId;
      }

      id = R.id.SwitchSmallCameraLayout;
      LinearLayoutCompat SwitchSmallCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwitchSmallCameraLayout == null) {
        break missingId;
      }

      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      id = R.id.VideoCallTimeTextView;
      AppCompatTextView VideoCallTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (VideoCallTimeTextView == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayoutCompat actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // From here on, the layout ids use snake_case while the fields use camelCase, so
      // bigVideoContain is found under big_video_contain. A rename in the layout must change the
      // id used here, not only the field name.
      id = R.id.big_video_contain;
      FrameLayout bigVideoContain = ViewBindings.findChildViewById(rootView, id);
      if (bigVideoContain == null) {
        break missingId;
      }

      id = R.id.btn_view_share;
      TextView btnViewShare = ViewBindings.findChildViewById(rootView, id);
      if (btnViewShare == null) {
        break missingId;
      }

      // The answer and reject controls are each a CardView plus an ImageButton, looked up as four
      // independent ids. All four must exist in the layout, even if one pair is never shown at run
      // time.
      id = R.id.connect_action_fab_answer;
      CardView connectActionFabAnswer = ViewBindings.findChildViewById(rootView, id);
      if (connectActionFabAnswer == null) {
        break missingId;
      }

      id = R.id.connect_action_fab_image_answer;
      ImageButton connectActionFabImageAnswer = ViewBindings.findChildViewById(rootView, id);
      if (connectActionFabImageAnswer == null) {
        break missingId;
      }

      id = R.id.connect_action_fab_image_reject;
      ImageButton connectActionFabImageReject = ViewBindings.findChildViewById(rootView, id);
      if (connectActionFabImageReject == null) {
        break missingId;
      }

      id = R.id.connect_action_fab_reject;
      CardView connectActionFabReject = ViewBindings.findChildViewById(rootView, id);
      if (connectActionFabReject == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.small_video_contain;
      FrameLayout smallVideoContain = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoContain == null) {
        break missingId;
      }

      id = R.id.small_video_off_contain;
      FrameLayout smallVideoOffContain = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoOffContain == null) {
        break missingId;
      }

      id = R.id.text_end_meeting;
      TextView textEndMeeting = ViewBindings.findChildViewById(rootView, id);
      if (textEndMeeting == null) {
        break missingId;
      }

      id = R.id.text_meeting_user_size;
      TextView textMeetingUserSize = ViewBindings.findChildViewById(rootView, id);
      if (textMeetingUserSize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to FrameLayout here, so a
      // layout whose root is another type throws ClassCastException even after all the children
      // were found.
      return new ActivityMeetingBinding((FrameLayout) rootView, AnswerRejectCallLayout, BackButton,
          BluetoothLayout, BlurBigImage, BlurSmallImage, CameraOffImage, CameraOffLayout,
          EventListenerLayout, Headers, LayoutBigBlur, LayoutSmallBlur, MuteImage, MuteLayout,
          MutedTextView, ShareImageView, ShareLayout, SmallLayout, SwitchBigCameraImage,
          SwitchBigCameraLayout, SwitchSmallCameraImage, SwitchSmallCameraLayout, TitleTextView,
          VideoCallTimeTextView, actions, bigVideoContain, btnViewShare, connectActionFabAnswer,
          connectActionFabImageAnswer, connectActionFabImageReject, connectActionFabReject,
          sessionName, smallVideoContain, smallVideoOffContain, textEndMeeting, textMeetingUserSize);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers of bind or inflate get
    // either a complete binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
