/*
 * Binds the fragment_doctor_more layout to typed references: a LinearLayoutCompat root and ten
 * required children. These include a ShapeableImageView, an ExpandableListView, a CardView,
 * several AppCompatTextViews, a RelativeLayout named Version and a DrappEditText named test. The
 * inflate overloads build the tree and hand its root to bind. bind finds each child by id in
 * constructor-parameter order and throws a NullPointerException naming the first one missing. The
 * private constructor stores the found views in final fields, so a binding cannot exist with any
 * of them unset.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDoctorMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView DoctorMoreImageView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final CardView DoctorProfileCardView;

  @NonNull
  public final LinearLayoutCompat DoctorProfileLayout;

  @NonNull
  public final ExpandableListView MoreExpandableListView;

  @NonNull
  public final AppCompatTextView StagingTextView;

  @NonNull
  public final RelativeLayout Version;

  @NonNull
  public final AppCompatTextView VersionTextView;

  @NonNull
  public final AppCompatTextView doctorIdText;

  @NonNull
  public final DrappEditText test;

  /**
   * Every parameter is required; bind calls this only after all ten lookups returned non-null.
   */
  private FragmentDoctorMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView DoctorMoreImageView, @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull CardView DoctorProfileCardView, @NonNull LinearLayoutCompat DoctorProfileLayout,
      @NonNull ExpandableListView MoreExpandableListView,
      @NonNull AppCompatTextView StagingTextView, @NonNull RelativeLayout Version,
      @NonNull AppCompatTextView VersionTextView, @NonNull AppCompatTextView doctorIdText,
      @NonNull DrappEditText test) {
    this.rootView = rootView;
    this.DoctorMoreImageView = DoctorMoreImageView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorProfileCardView = DoctorProfileCardView;
    this.DoctorProfileLayout = DoctorProfileLayout;
    this.MoreExpandableListView = MoreExpandableListView;
    this.StagingTextView = StagingTextView;
    this.Version = Version;
    this.VersionTextView = VersionTextView;
    this.doctorIdText = doctorIdText;
    this.test = test;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done by addView once the
    // root is inflated; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_doctor_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break from any check exits here with id left at the failed id, skipping the return.
    missingId: {
      id = R.id.DoctorMoreImageView;
      ShapeableImageView DoctorMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorMoreImageView == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.DoctorProfileCardView;
      CardView DoctorProfileCardView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorProfileCardView == null) {
        break missingId;
      }

      id = R.id.DoctorProfileLayout;
      LinearLayoutCompat DoctorProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (DoctorProfileLayout == null) {
        break missingId;
      }

      id = R.id.MoreExpandableListView;
      ExpandableListView MoreExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (MoreExpandableListView == null) {
        break missingId;
      }

      id = R.id.StagingTextView;
      AppCompatTextView StagingTextView = ViewBindings.findChildViewById(rootView, id);
      if (StagingTextView == null) {
        break missingId;
      }

      // The view with id Version must be a RelativeLayout; any other type makes the assignment
      // throw ClassCastException instead of reaching the missing-view path.
      id = R.id.Version;
      RelativeLayout Version = ViewBindings.findChildViewById(rootView, id);
      if (Version == null) {
        break missingId;
      }

      id = R.id.VersionTextView;
      AppCompatTextView VersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (VersionTextView == null) {
        break missingId;
      }

      // The XML id doctor_id_text maps to the camelCase field doctorIdText, so a rename must
      // change both.
      id = R.id.doctor_id_text;
      AppCompatTextView doctorIdText = ViewBindings.findChildViewById(rootView, id);
      if (doctorIdText == null) {
        break missingId;
      }

      // test is as required as every other child: a layout without it cannot be bound at all.
      id = R.id.test;
      DrappEditText test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat.
      return new FragmentDoctorMoreBinding((LinearLayoutCompat) rootView, DoctorMoreImageView,
          DoctorNameTextView, DoctorProfileCardView, DoctorProfileLayout, MoreExpandableListView,
          StagingTextView, Version, VersionTextView, doctorIdText, test);
    }
    // Example: a missing StagingTextView leaves id at R.id.StagingTextView, and the message ends
    // with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
