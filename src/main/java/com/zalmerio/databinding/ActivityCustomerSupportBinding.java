/*
 * Gives typed access to the eleven required views of the activity_customer_support layout: an
 * action bar, bottom buttons, three DrappEditText inputs, two DrappSpinner pickers, two
 * LinearLayoutCompat containers, a header text view and a RelativeLayout. bind looks up each one
 * by id in declaration order and throws at the first one missing. The inflate methods only build
 * the tree and pass its root to bind. The private constructor stores bind's results, so no
 * instance exists with a null view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;

public final class ActivityCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar CustomerSupportActionBar;

  @NonNull
  public final DrappBottomButtons CustomerSupportBottomButtons;

  @NonNull
  public final DrappEditText CustomerSupportMessageEditText;

  @NonNull
  public final DrappEditText EmailEditText;

  @NonNull
  public final LinearLayoutCompat EmailLayout;

  @NonNull
  public final AppCompatTextView HeaderTextView;

  @NonNull
  public final DrappEditText MobileEditText;

  @NonNull
  public final DrappSpinner PreferredContactSpinner;

  @NonNull
  public final LinearLayoutCompat ReasonLayout;

  @NonNull
  public final DrappSpinner ReasonSpinner;

  @NonNull
  public final RelativeLayout WhatsAppChatLayout;

  /**
   * Private, so each instance comes from bind after all eleven lookups have passed. The parameter
   * order must match the constructor call at the end of bind, since several parameters share a
   * type and a swap would still compile.
   */
  private ActivityCustomerSupportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar CustomerSupportActionBar,
      @NonNull DrappBottomButtons CustomerSupportBottomButtons,
      @NonNull DrappEditText CustomerSupportMessageEditText,
      @NonNull DrappEditText EmailEditText, @NonNull LinearLayoutCompat EmailLayout,
      @NonNull AppCompatTextView HeaderTextView, @NonNull DrappEditText MobileEditText,
      @NonNull DrappSpinner PreferredContactSpinner,
      @NonNull LinearLayoutCompat ReasonLayout, @NonNull DrappSpinner ReasonSpinner,
      @NonNull RelativeLayout WhatsAppChatLayout) {
    this.rootView = rootView;
    this.CustomerSupportActionBar = CustomerSupportActionBar;
    this.CustomerSupportBottomButtons = CustomerSupportBottomButtons;
    this.CustomerSupportMessageEditText = CustomerSupportMessageEditText;
    this.EmailEditText = EmailEditText;
    this.EmailLayout = EmailLayout;
    this.HeaderTextView = HeaderTextView;
    this.MobileEditText = MobileEditText;
    this.PreferredContactSpinner = PreferredContactSpinner;
    this.ReasonLayout = ReasonLayout;
    this.ReasonSpinner = ReasonSpinner;
    this.WhatsAppChatLayout = WhatsAppChatLayout;
  }

  /**
   * Returns the root as LinearLayoutCompat rather than View, so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, delegating to the three-argument form.
   */
  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, since attaching would make inflate return parent rather than the new
   * root. When attachToParent is true the root is added by addView, so parent must be non-null
   * then.
   */
  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.CustomerSupportActionBar;
      DrappActionBar CustomerSupportActionBar = ViewBindings.findChildViewById(rootView, id);
      if (CustomerSupportActionBar == null) {
        break missingId;
      }

      id = R.id.CustomerSupportBottomButtons;
      DrappBottomButtons CustomerSupportBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (CustomerSupportBottomButtons == null) {
        break missingId;
      }

      id = R.id.CustomerSupportMessageEditText;
      DrappEditText CustomerSupportMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (CustomerSupportMessageEditText == null) {
        break missingId;
      }

      id = R.id.EmailEditText;
      DrappEditText EmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (EmailEditText == null) {
        break missingId;
      }

      // EmailLayout is a separate LinearLayoutCompat from EmailEditText and is looked up after it;
      // both must exist in the layout even if the container is hidden.
      id = R.id.EmailLayout;
      LinearLayoutCompat EmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (EmailLayout == null) {
        break missingId;
      }

      id = R.id.HeaderTextView;
      AppCompatTextView HeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (HeaderTextView == null) {
        break missingId;
      }

      id = R.id.MobileEditText;
      DrappEditText MobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (MobileEditText == null) {
        break missingId;
      }

      id = R.id.PreferredContactSpinner;
      DrappSpinner PreferredContactSpinner = ViewBindings.findChildViewById(rootView, id);
      if (PreferredContactSpinner == null) {
        break missingId;
      }

      id = R.id.ReasonLayout;
      LinearLayoutCompat ReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ReasonLayout == null) {
        break missingId;
      }

      id = R.id.ReasonSpinner;
      DrappSpinner ReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ReasonSpinner == null) {
        break missingId;
      }

      id = R.id.WhatsAppChatLayout;
      RelativeLayout WhatsAppChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (WhatsAppChatLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, throwing ClassCastException if the layout's
      // top-level view is another type.
      return new ActivityCustomerSupportBinding((LinearLayoutCompat) rootView,
          CustomerSupportActionBar, CustomerSupportBottomButtons, CustomerSupportMessageEditText,
          EmailEditText, EmailLayout, HeaderTextView, MobileEditText, PreferredContactSpinner,
          ReasonLayout, ReasonSpinner, WhatsAppChatLayout);
    }
    // Example: with every view up to MobileEditText present but PreferredContactSpinner absent, id
    // still holds R.id.PreferredContactSpinner here and ReasonSpinner was never checked. The
    // exception message then ends with that resource name, such as
    // com.zalmerio:id/PreferredContactSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
