/*
 * Binds the show_service_layout layout, exposing only its FilterDoneText text view besides the
 * LinearLayoutCompat root. Both inflate overloads end in bind, which either finds that one child
 * or throws before any binding object exists, so FilterDoneText is never null on a returned
 * binding.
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

import com.zalmerio.R;

public final class ShowServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.FilterDoneText; it must be an AppCompatTextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView FilterDoneText;

  private ShowServiceLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView FilterDoneText) {
    this.rootView = rootView;
    this.FilterDoneText = FilterDoneText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.show_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowServiceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.FilterDoneText;
      AppCompatTextView FilterDoneText = ViewBindings.findChildViewById(rootView, id);
      if (FilterDoneText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so any other root type throws ClassCastException.
      return new ShowServiceLayoutBinding((LinearLayoutCompat) rootView, FilterDoneText);
    }
    // A missing FilterDoneText gives "Missing required view with ID:
    // com.zalmerio:id/FilterDoneText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
