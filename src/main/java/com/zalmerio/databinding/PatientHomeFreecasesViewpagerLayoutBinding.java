/*
 * Binds the patient_home_freecases_viewpager_layout tree: a LinearLayoutCompat root with two
 * AppCompatTextViews and a ViewPager2, each exposed as a public final field. inflate builds the
 * tree and passes its root to bind. bind finds the three children by id in field order and
 * constructs the binding only if all are present. Otherwise it throws NullPointerException naming
 * the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.R;

/** A ViewBinding that represents the patient_home_freecases_viewpager_layout.xml file. */
public final class PatientHomeFreecasesViewpagerLayoutBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final AppCompatTextView sectionSubtitleText;

  @NonNull public final AppCompatTextView sectionTitleText;

  @NonNull public final ViewPager2 viewPager;

  private PatientHomeFreecasesViewpagerLayoutBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView sectionSubtitleText,
      @NonNull AppCompatTextView sectionTitleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.sectionSubtitleText = sectionSubtitleText;
    this.sectionTitleText = sectionTitleText;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientHomeFreecasesViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientHomeFreecasesViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. With attachToRoot false the returned view is the
    // layout root, which bind needs, and the optional attach follows.
    View root = inflater.inflate(R.layout.patient_home_freecases_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientHomeFreecasesViewpagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view sought, so the
    // return is skipped.
    missingId: {
      id = R.id.section_subtitle_text;
      AppCompatTextView sectionSubtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitleText == null) {
        break missingId;
      }

      id = R.id.section_title_text;
      AppCompatTextView sectionTitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      // Example: if both text views are found but view_pager is not, id is R.id.view_pager when
      // the block is left.
      if (viewPager == null) {
        break missingId;
      }

      return new PatientHomeFreecasesViewpagerLayoutBinding((LinearLayoutCompat) rootView,
          sectionSubtitleText, sectionTitleText, viewPager);
    }
    // For that example the message ends with id/view_pager, since getResourceName yields the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
