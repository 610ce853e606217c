/*
 * Binds the patient_home_viewpager_layout tree, exposing a RecyclerView, an AppCompatTextView and
 * a ViewPager2 as public final fields over a private LinearLayoutCompat root. inflate builds the
 * tree and passes its root to bind. bind searches the three ids in field order and constructs the
 * binding only when all are found. The first missing id is reported in a NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.R;

/** A ViewBinding that represents the patient_home_viewpager_layout.xml file. */
public final class PatientHomeViewpagerLayoutBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final RecyclerView RecyclerView;

  @NonNull public final AppCompatTextView TitleTextView;

  @NonNull public final ViewPager2 viewPager;

  private PatientHomeViewpagerLayoutBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView RecyclerView,
      @NonNull AppCompatTextView TitleTextView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.TitleTextView = TitleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientHomeViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientHomeViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. A true attachToParent then adds it
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.patient_home_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientHomeViewpagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.RecyclerView;
      // The local variable has the same name as its type. In the declaration and cast the name is
      // read as the type; in the null check and constructor call it is read as the variable.
      RecyclerView RecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      // The lookup is confined to rootView's tree, so other layouts that use the same view_pager
      // id do not interfere.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PatientHomeViewpagerLayoutBinding((LinearLayoutCompat) rootView, RecyclerView,
          TitleTextView, viewPager);
    }
    // Example: if RecyclerView and TitleTextView are found but view_pager is not, the message ends
    // in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
