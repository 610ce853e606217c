/*
 * Binds the report layout, exposing a reason edit text, an action bar, bottom buttons and a header
 * text view. The inflate methods create the tree from R.layout.activity_report and pass it to
 * bind. bind resolves the four children by id, in the order the fields are declared. The first one
 * not found ends the search with a NullPointerException naming it. Otherwise the result wraps the
 * RelativeLayout root together with all four views.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Root of the inflated report tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrappEditText ReasonEditText;

  @NonNull
  public final DrappActionBar ReportDoctorActionBar;

  @NonNull
  public final DrappBottomButtons ReportDoctorBottomButtons;

  @NonNull
  public final AppCompatTextView ReportHeaderTextView;

  private ActivityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull DrappEditText ReasonEditText, @NonNull DrappActionBar ReportDoctorActionBar,
      @NonNull DrappBottomButtons ReportDoctorBottomButtons,
      @NonNull AppCompatTextView ReportHeaderTextView) {
    this.rootView = rootView;
    this.ReasonEditText = ReasonEditText;
    this.ReportDoctorActionBar = ReportDoctorActionBar;
    this.ReportDoctorBottomButtons = ReportDoctorBottomButtons;
    this.ReportHeaderTextView = ReportHeaderTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is built without parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets addView attach if requested. The parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes any null lookup jump straight to the error path, with id still
    // holding the failing view's id.
    missingId: {
      // Order: reason text, action bar, bottom buttons, header. If the reason text is missing, no
      // later view is looked up.
      id = R.id.ReasonEditText;
      DrappEditText ReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (ReasonEditText == null) {
        break missingId;
      }

      id = R.id.ReportDoctorActionBar;
      DrappActionBar ReportDoctorActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ReportDoctorActionBar == null) {
        break missingId;
      }

      id = R.id.ReportDoctorBottomButtons;
      DrappBottomButtons ReportDoctorBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (ReportDoctorBottomButtons == null) {
        break missingId;
      }

      id = R.id.ReportHeaderTextView;
      AppCompatTextView ReportHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (ReportHeaderTextView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; anything else throws
      // ClassCastException.
      return new ActivityReportBinding((RelativeLayout) rootView, ReasonEditText,
          ReportDoctorActionBar, ReportDoctorBottomButtons, ReportHeaderTextView);
    }
    // The message includes the full resource name, e.g. "com.zalmerio:id/ReasonEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
