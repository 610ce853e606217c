/*
 * Binds a layout whose LinearLayoutCompat root contains three text views and a RangeSeekBar.
 * inflate creates the tree and passes it to bind. bind looks up the four children by id in the
 * order FilterMaximumTextView, FilterMinimumTextView, FilterRangeSeekBar, FilterTitleTextView, and
 * builds the binding only when all four are found. The binding holds references only and does not
 * link the seek bar to the text views.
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

import com.zalmerio.CustomControl.RangeSeekBar;
import com.zalmerio.R;

public final class FilterRangeSeekbarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView FilterMaximumTextView;

  @NonNull
  public final AppCompatTextView FilterMinimumTextView;

  @NonNull
  public final RangeSeekBar FilterRangeSeekBar;

  @NonNull
  public final AppCompatTextView FilterTitleTextView;

  private FilterRangeSeekbarViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView FilterMaximumTextView,
      @NonNull AppCompatTextView FilterMinimumTextView, @NonNull RangeSeekBar FilterRangeSeekBar,
      @NonNull AppCompatTextView FilterTitleTextView) {
    this.rootView = rootView;
    this.FilterMaximumTextView = FilterMaximumTextView;
    this.FilterMinimumTextView = FilterMinimumTextView;
    this.FilterRangeSeekBar = FilterRangeSeekBar;
    this.FilterTitleTextView = FilterTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRangeSeekbarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRangeSeekbarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent gives layout params and the addView below attaches by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_range_seekbar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRangeSeekbarViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child stops the search. For example, if FilterMinimumTextView and
    // FilterTitleTextView are both absent, id stays at FilterMinimumTextView's id because that
    // view is checked earlier.
    missingId: {
      id = R.id.FilterMaximumTextView;
      AppCompatTextView FilterMaximumTextView = ViewBindings.findChildViewById(rootView, id);
      if (FilterMaximumTextView == null) {
        break missingId;
      }

      id = R.id.FilterMinimumTextView;
      AppCompatTextView FilterMinimumTextView = ViewBindings.findChildViewById(rootView, id);
      if (FilterMinimumTextView == null) {
        break missingId;
      }

      id = R.id.FilterRangeSeekBar;
      RangeSeekBar FilterRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (FilterRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.FilterTitleTextView;
      AppCompatTextView FilterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (FilterTitleTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root.
      return new FilterRangeSeekbarViewLayoutBinding((LinearLayoutCompat) rootView,
          FilterMaximumTextView, FilterMinimumTextView, FilterRangeSeekBar, FilterTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by a NullPointerException carrying the resource name; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
