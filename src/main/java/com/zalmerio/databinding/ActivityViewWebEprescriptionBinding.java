/*
 * Binds the activity_view_web_eprescription layout. inflate builds it from resources, bind finds
 * eight views below a CoordinatorLayout root, and the private constructor stores them in public
 * final fields. The views are a share image and its progress bar, a bottom-button bar, a card,
 * close and share cards, a DrappWebView and its progress bar, each typed to the class bind
 * expects. A binding is only created once all eight ids are present, so every field of a returned
 * object is non-null; otherwise bind throws a NullPointerException naming the first missing id in
 * lookup order.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappWebView;
import com.zalmerio.R;

public final class ActivityViewWebEprescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ShareImageView;

  @NonNull
  public final ProgressBar ShareProgressBar;

  @NonNull
  public final DrappBottomButtons ViewBenefitBottomButtons;

  @NonNull
  public final CardView ViewBenefitCardView;

  /**
   * close and share are typed CardView; if either id is given to another view class in the layout,
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView close;

  @NonNull
  public final CardView share;

  @NonNull
  public final DrappWebView webView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  /**
   * Private; instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityViewWebEprescriptionBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppCompatImageView ShareImageView,
      @NonNull final ProgressBar ShareProgressBar,
      @NonNull final DrappBottomButtons ViewBenefitBottomButtons,
      @NonNull final CardView ViewBenefitCardView, @NonNull final CardView close,
      @NonNull final CardView share, @NonNull final DrappWebView webView,
      @NonNull final ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.ShareImageView = ShareImageView;
    this.ShareProgressBar = ShareProgressBar;
    this.ViewBenefitBottomButtons = ViewBenefitBottomButtons;
    this.ViewBenefitCardView = ViewBenefitCardView;
    this.close = close;
    this.share = share;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewWebEprescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewWebEprescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that bind always receives this layout's root, not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_web_eprescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewWebEprescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if ShareImageView and ShareProgressBar are found but ViewBenefitBottomButtons is
    // not, the break leaves id set to R.id.ViewBenefitBottomButtons, and the five later ids are
    // never searched.
    missingId: {
      id = R.id.ShareImageView;
      AppCompatImageView ShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (ShareImageView == null) {
        break missingId;
      }

      id = R.id.ShareProgressBar;
      ProgressBar ShareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ShareProgressBar == null) {
        break missingId;
      }

      id = R.id.ViewBenefitBottomButtons;
      DrappBottomButtons ViewBenefitBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (ViewBenefitBottomButtons == null) {
        break missingId;
      }

      id = R.id.ViewBenefitCardView;
      CardView ViewBenefitCardView = ViewBindings.findChildViewById(rootView, id);
      if (ViewBenefitCardView == null) {
        break missingId;
      }

      id = R.id.close;
      CardView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.share;
      CardView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.webView;
      DrappWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. close, share and
      // ViewBenefitCardView are all CardView, and the two progress bars share a type, so a swap
      // would compile and misplace views.
      return new ActivityViewWebEprescriptionBinding((CoordinatorLayout) rootView, ShareImageView,
          ShareProgressBar, ViewBenefitBottomButtons, ViewBenefitCardView, close, share, webView,
          webViewProgressBar);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
