/*
 * Binds the activity_doctor_break_down layout, whose root must be a LinearLayoutCompat, and
 * collects seven child views into public final fields. inflate builds the tree and hands its root
 * to bind. bind looks the ids up in a fixed order and creates the binding only if all seven exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class ActivityDoctorBreakDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat BalanceLayout;

  @NonNull
  public final DrappBottomButtons DoctorBalanceBottomButton;

  @NonNull
  public final AppCompatImageView FilterImageView;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrappEditText searchEditText;

  @NonNull
  public final DrappChoiceButton segmentedControl;

  /**
   * Parameter order must match the argument list in bind. Fields of differing types would fail to
   * compile if swapped, but the two LinearLayoutCompat values, root and BalanceLayout, would not.
   */
  private ActivityDoctorBreakDownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat BalanceLayout,
      @NonNull DrappBottomButtons DoctorBalanceBottomButton,
      @NonNull AppCompatImageView FilterImageView, @NonNull DrappActionBar actionBar,
      @NonNull RecyclerView recyclerView, @NonNull DrappEditText searchEditText,
      @NonNull DrappChoiceButton segmentedControl) {
    this.rootView = rootView;
    this.BalanceLayout = BalanceLayout;
    this.DoctorBalanceBottomButton = DoctorBalanceBottomButton;
    this.FilterImageView = FilterImageView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.segmentedControl = segmentedControl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorBreakDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorBreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, and the parent only lends
    // layout params. Attaching happens below when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_doctor_break_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorBreakDownBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // Leaving the block by break skips the return, so the lines after the block run only after a
    // miss, with id naming the view that was not found.
    missingId: {
      id = R.id.BalanceLayout;
      LinearLayoutCompat BalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (BalanceLayout == null) {
        break missingId;
      }

      id = R.id.DoctorBalanceBottomButton;
      DrappBottomButtons DoctorBalanceBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (DoctorBalanceBottomButton == null) {
        break missingId;
      }

      id = R.id.FilterImageView;
      AppCompatImageView FilterImageView = ViewBindings.findChildViewById(rootView, id);
      if (FilterImageView == null) {
        break missingId;
      }

      // Snake-case ids such as action_bar map to camelCase fields such as actionBar. The id, not
      // the field name, is what the lookup and the error message use.
      id = R.id.action_bar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      DrappEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.segmented_control;
      DrappChoiceButton segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      // The cast happens after all seven lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new ActivityDoctorBreakDownBinding((LinearLayoutCompat) rootView, BalanceLayout,
          DoctorBalanceBottomButton, FilterImageView, actionBar, recyclerView, searchEditText,
          segmentedControl);
    }
    // If R.id.search_edit_text was the id left after a break, the message reads "Missing required
    // view with ID: package:id/search_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
