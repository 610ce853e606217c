/*
 * Gives typed access to the root of the inflated patient_explore_note_layout tree, a
 * LinearLayoutCompat. Both inflate overloads end in bind, which only checks the view for null and
 * casts it. No child views are looked up, so anything inside the layout is reached through
 * getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

/** A ViewBinding that represents the patient_explore_note_layout.xml file. */
public final class PatientExploreNoteLayoutBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  private PatientExploreNoteLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientExploreNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientExploreNoteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root itself, which bind needs.
    // Attaching is then done by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.patient_explore_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientExploreNoteLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new PatientExploreNoteLayoutBinding((LinearLayoutCompat) rootView);
  }
}
