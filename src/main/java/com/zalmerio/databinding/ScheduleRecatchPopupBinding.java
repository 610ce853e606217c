/*
 * Connects the schedule_recatch_popup layout to eight typed fields, so callers reach its views
 * without doing their own lookups. Either inflate overload builds the view tree and passes the
 * root to bind. bind looks up each required id in turn and calls the private constructor only once
 * all eight are found. A missing id stops the search there and becomes a NullPointerException
 * naming that resource, so a returned binding has every field non-null.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class ScheduleRecatchPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappButton PopupConfirm;

  @NonNull
  public final AppCompatTextView PopupTitleTextView;

  @NonNull
  public final LinearLayoutCompat RecatchNoteLayout;

  @NonNull
  public final AppCompatTextView RecatchNoteTextView;

  /**
   * Filled from the id Schedule_Recatch_Date, and the time field below from Schedule_Recatch_Time;
   * the field names drop the underscores, so searching the layout by field name finds nothing.
   */
  @NonNull
  public final AppCompatTextView ScheduleRecatchDate;

  @NonNull
  public final AppCompatTextView ScheduleRecatchTime;

  @NonNull
  public final AppCompatTextView TitleTextView;

  @NonNull
  public final AppCompatTextView recatchHintTextView;

  /**
   * Reached only from bind after every lookup returned a view, so each final field gets a non-null
   * value and keeps it.
   */
  private ScheduleRecatchPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappButton PopupConfirm, @NonNull AppCompatTextView PopupTitleTextView,
      @NonNull LinearLayoutCompat RecatchNoteLayout,
      @NonNull AppCompatTextView RecatchNoteTextView,
      @NonNull AppCompatTextView ScheduleRecatchDate,
      @NonNull AppCompatTextView ScheduleRecatchTime, @NonNull AppCompatTextView TitleTextView,
      @NonNull AppCompatTextView recatchHintTextView) {
    this.rootView = rootView;
    this.PopupConfirm = PopupConfirm;
    this.PopupTitleTextView = PopupTitleTextView;
    this.RecatchNoteLayout = RecatchNoteLayout;
    this.RecatchNoteTextView = RecatchNoteTextView;
    this.ScheduleRecatchDate = ScheduleRecatchDate;
    this.ScheduleRecatchTime = ScheduleRecatchTime;
    this.TitleTextView = TitleTextView;
    this.recatchHintTextView = recatchHintTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and cannot be
   * attached.
   */
  @NonNull
  public static ScheduleRecatchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for that container, while the
   * false flag stops inflate from attaching it; the return value is therefore always the layout
   * root, not the parent.
   */
  @NonNull
  public static ScheduleRecatchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_recatch_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, such as one already inflated elsewhere; lookups run in
   * field order, so with PopupConfirm and TitleTextView both absent the exception names
   * PopupConfirm.
   */
  @NonNull
  public static ScheduleRecatchPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.PopupConfirm;
      DrappButton PopupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (PopupConfirm == null) {
        break missingId;
      }

      id = R.id.PopupTitleTextView;
      AppCompatTextView PopupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (PopupTitleTextView == null) {
        break missingId;
      }

      id = R.id.RecatchNoteLayout;
      LinearLayoutCompat RecatchNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecatchNoteLayout == null) {
        break missingId;
      }

      id = R.id.RecatchNoteTextView;
      AppCompatTextView RecatchNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (RecatchNoteTextView == null) {
        break missingId;
      }

      id = R.id.Schedule_Recatch_Date;
      AppCompatTextView ScheduleRecatchDate = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleRecatchDate == null) {
        break missingId;
      }

      id = R.id.Schedule_Recatch_Time;
      AppCompatTextView ScheduleRecatchTime = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleRecatchTime == null) {
        break missingId;
      }

      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      id = R.id.recatchHintTextView;
      AppCompatTextView recatchHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (recatchHintTextView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a LinearLayoutCompat
      // fails with ClassCastException rather than the missing-view message.
      return new ScheduleRecatchPopupBinding((LinearLayoutCompat) rootView, PopupConfirm,
          PopupTitleTextView, RecatchNoteLayout, RecatchNoteTextView, ScheduleRecatchDate,
          ScheduleRecatchTime, TitleTextView, recatchHintTextView);
    }
    // Yields package:type/entry, e.g. "com.zalmerio:id/TitleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
