/*
 * Binds the patient_home_recycler_view_layout tree, exposing a RecyclerView and two
 * AppCompatTextViews as public final fields over a private LinearLayoutCompat root. Both inflate
 * overloads lead to bind. bind resolves the children by id in the order DataRecyclerView,
 * RecyclerViewTitleTextView, ViewAllTextView. A binding exists only when all three were found, so
 * its fields are never null.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

/** A ViewBinding that represents the patient_home_recycler_view_layout.xml file. */
public final class PatientHomeRecyclerViewLayoutBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final RecyclerView DataRecyclerView;

  @NonNull public final AppCompatTextView RecyclerViewTitleTextView;

  @NonNull public final AppCompatTextView ViewAllTextView;

  private PatientHomeRecyclerViewLayoutBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView DataRecyclerView,
      @NonNull AppCompatTextView RecyclerViewTitleTextView,
      @NonNull AppCompatTextView ViewAllTextView) {
    this.rootView = rootView;
    this.DataRecyclerView = DataRecyclerView;
    this.RecyclerViewTitleTextView = RecyclerViewTitleTextView;
    this.ViewAllTextView = ViewAllTextView;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientHomeRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientHomeRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload follows the same steps with a caller-chosen parent. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.patient_home_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientHomeRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that, after a break, the error below reports exactly the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.DataRecyclerView;
      RecyclerView DataRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      // An absent view ends the search at once, and views later in the order are not looked up.
      // For example, a missing DataRecyclerView leaves both text views unsearched.
      if (DataRecyclerView == null) {
        break missingId;
      }

      id = R.id.RecyclerViewTitleTextView;
      AppCompatTextView RecyclerViewTitleTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.ViewAllTextView;
      AppCompatTextView ViewAllTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ViewAllTextView == null) {
        break missingId;
      }

      // This line runs only after all three lookups succeed. The root must be a LinearLayoutCompat
      // for this cast to pass.
      return new PatientHomeRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          DataRecyclerView, RecyclerViewTitleTextView, ViewAllTextView);
    }
    // The resource name of the failing id, in package:type/entry form, is appended to the message,
    // e.g. ending in id/ViewAllTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
