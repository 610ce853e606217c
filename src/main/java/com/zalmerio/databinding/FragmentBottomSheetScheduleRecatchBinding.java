/*
 * Binds the fragment_bottom_sheet_schedule_recatch layout, a LinearLayoutCompat root with nine
 * required children, to public final fields. Either inflate method produces the view tree and
 * hands it to bind. bind searches for the children in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first id it could not find. Once built,
 * the fields never change, so the binding stays tied to the one tree it came from.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.R;

public final class FragmentBottomSheetScheduleRecatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final DrappBottomButtons EventBottomButtons;

  /**
   * EventDatePicker and EventTimeDatePicker share the DrappDatePicker type and are told apart only
   * by their ids, so swapping those ids in the layout would silently swap these two fields.
   */
  @NonNull
  public final DrappDatePicker EventDatePicker;

  @NonNull
  public final AppCompatTextView EventHintTextView;

  /**
   * Declared as AppCompatEditText, so the view with this id in the layout must be that type; any
   * other widget there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText EventNoteTextView;

  @NonNull
  public final DrappDatePicker EventTimeDatePicker;

  @NonNull
  public final AppCompatTextView RecatchDateNoteText;

  @NonNull
  public final AppCompatTextView ScheduleTitleTextView;

  /**
   * Private, so instances come only from bind after all nine views are confirmed non-null; the two
   * DrappDatePicker arguments and the three AppCompatTextView arguments must be passed in this
   * order, since swapping same-typed ones would still compile.
   */
  private FragmentBottomSheetScheduleRecatchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull DrappBottomButtons EventBottomButtons, @NonNull DrappDatePicker EventDatePicker,
      @NonNull AppCompatTextView EventHintTextView, @NonNull AppCompatEditText EventNoteTextView,
      @NonNull DrappDatePicker EventTimeDatePicker, @NonNull AppCompatTextView RecatchDateNoteText,
      @NonNull AppCompatTextView ScheduleTitleTextView) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.EventBottomButtons = EventBottomButtons;
    this.EventDatePicker = EventDatePicker;
    this.EventHintTextView = EventHintTextView;
    this.EventNoteTextView = EventNoteTextView;
    this.EventTimeDatePicker = EventTimeDatePicker;
    this.RecatchDateNoteText = RecatchDateNoteText;
    this.ScheduleTitleTextView = ScheduleTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetScheduleRecatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetScheduleRecatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point; attaching is done by addView below,
    // which fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_schedule_recatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetScheduleRecatchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the break leaves id on the first miss; if
    // CloseButton, CloseLayout and EventBottomButtons are found but EventDatePicker is not, the
    // exception names EventDatePicker and the last five lookups are skipped.
    missingId: {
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

      id = R.id.EventBottomButtons;
      DrappBottomButtons EventBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (EventBottomButtons == null) {
        break missingId;
      }

      id = R.id.EventDatePicker;
      DrappDatePicker EventDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (EventDatePicker == null) {
        break missingId;
      }

      id = R.id.EventHintTextView;
      AppCompatTextView EventHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (EventHintTextView == null) {
        break missingId;
      }

      id = R.id.EventNoteTextView;
      AppCompatEditText EventNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (EventNoteTextView == null) {
        break missingId;
      }

      id = R.id.EventTimeDatePicker;
      DrappDatePicker EventTimeDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (EventTimeDatePicker == null) {
        break missingId;
      }

      id = R.id.RecatchDateNoteText;
      AppCompatTextView RecatchDateNoteText = ViewBindings.findChildViewById(rootView, id);
      if (RecatchDateNoteText == null) {
        break missingId;
      }

      id = R.id.ScheduleTitleTextView;
      AppCompatTextView ScheduleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleTitleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; a root that is not a LinearLayoutCompat
      // throws ClassCastException.
      return new FragmentBottomSheetScheduleRecatchBinding((LinearLayoutCompat) rootView,
          CloseButton, CloseLayout, EventBottomButtons, EventDatePicker, EventHintTextView,
          EventNoteTextView, EventTimeDatePicker, RecatchDateNoteText, ScheduleTitleTextView);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
