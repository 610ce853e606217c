/*
 * View binding for the activity_account_setting layout: a LinearLayoutCompat root holding the
 * custom DrappActionBar, four text views for email and mobile titles and values, and an
 * ExpandableListView. Inflation always goes through bind, which resolves the six children in order
 * and either returns a binding with every field set or throws naming the first missing view. Every
 * field is final, so a binding keeps the views found at bind time.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar AccountSettingActionBar;

  @NonNull
  public final AppCompatTextView EmailTextView;

  @NonNull
  public final AppCompatTextView MobileNumberTextView;

  @NonNull
  public final AppCompatTextView MobileTitleTextView;

  /**
   * Lower-case field names follow the ids as written in the layout, unlike the capitalised ones
   * above.
   */
  @NonNull
  public final AppCompatTextView emailTitleTextView;

  /**
   * Backed by the id expandable_list_view; the underscores are dropped and the words camel-cased
   * for the field name.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  private ActivityAccountSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar AccountSettingActionBar, @NonNull AppCompatTextView EmailTextView,
      @NonNull AppCompatTextView MobileNumberTextView,
      @NonNull AppCompatTextView MobileTitleTextView,
      @NonNull AppCompatTextView emailTitleTextView,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.AccountSettingActionBar = AccountSettingActionBar;
    this.EmailTextView = EmailTextView;
    this.MobileNumberTextView = MobileNumberTextView;
    this.MobileTitleTextView = MobileTitleTextView;
    this.emailTitleTextView = emailTitleTextView;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its root; attachment then happens by
    // addView only when requested, needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null one breaks here with id set to it, so a layout
    // lacking both email views reports EmailTextView, not emailTitleTextView.
    missingId: {
      id = R.id.AccountSettingActionBar;
      // DrappActionBar is a custom control; findChildViewById casts to it, so another class under
      // this id throws ClassCastException instead.
      DrappActionBar AccountSettingActionBar = ViewBindings.findChildViewById(rootView, id);
      if (AccountSettingActionBar == null) {
        break missingId;
      }

      id = R.id.EmailTextView;
      AppCompatTextView EmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmailTextView == null) {
        break missingId;
      }

      id = R.id.MobileNumberTextView;
      AppCompatTextView MobileNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (MobileNumberTextView == null) {
        break missingId;
      }

      id = R.id.MobileTitleTextView;
      AppCompatTextView MobileTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (MobileTitleTextView == null) {
        break missingId;
      }

      id = R.id.emailTitleTextView;
      AppCompatTextView emailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTextView == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      return new ActivityAccountSettingBinding((LinearLayoutCompat) rootView,
          AccountSettingActionBar, EmailTextView, MobileNumberTextView, MobileTitleTextView,
          emailTitleTextView, expandableListView);
    }
    // The resource name makes the id readable in the message, such as the entry for
    // expandable_list_view when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
