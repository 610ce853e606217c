/*
 * Builds the country-selection bottom sheet from fragment_bottom_sheet_county_flag and exposes its
 * views as typed fields. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up four child views by ID and uses the root itself as bottomSheetLayout. It then
 * builds the binding through the private constructor, so every field is non-null and fixed once an
 * object exists.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.R;

public final class FragmentBottomSheetCountyFlagBinding implements ViewBinding {
  /**
   * Same object as bottomSheetLayout, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final RecyclerView CountriesListRecyclerView;

  @NonNull
  public final DrappSearchEditText CountriesSearchEditText;

  /**
   * Not searched for by ID; it is the layout's root, set from the view bind receives.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Reached only from bind, so all arguments have already been checked for null.
   */
  private FragmentBottomSheetCountyFlagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull RecyclerView CountriesListRecyclerView,
      @NonNull DrappSearchEditText CountriesSearchEditText,
      @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.CountriesListRecyclerView = CountriesListRecyclerView;
    this.CountriesSearchEditText = CountriesSearchEditText;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetCountyFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout parameters and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetCountyFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than parent, and a non-null parent still
    // supplies layout parameters. Attaching is done below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_county_flag, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCountyFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the ID of the first view not
    // found.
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

      id = R.id.CountriesListRecyclerView;
      RecyclerView CountriesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CountriesListRecyclerView == null) {
        break missingId;
      }

      id = R.id.CountriesSearchEditText;
      DrappSearchEditText CountriesSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (CountriesSearchEditText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view exception.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      return new FragmentBottomSheetCountyFlagBinding((LinearLayout) rootView, CloseButton,
          CloseLayout, CountriesListRecyclerView, CountriesSearchEditText, bottomSheetLayout);
    }
    // Turns the numeric ID into a readable name such as "com.zalmerio:id/CloseButton" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
