/*
 * Binds the view_doctor_profile_recycler_view_layout layout, whose root is a LinearLayoutCompat,
 * to eighteen typed children. These include two RecyclerViews, a FlexboxLayout from the Google
 * flexbox library, several text and image views and a set of nested layouts. The inflate overloads
 * inflate the layout and feed its root to bind. bind looks up all eighteen ids in a fixed order
 * and returns a binding only when each is found, otherwise it throws. bind only locates views:
 * nothing here gives the RecyclerViews an adapter or layout manager or adds children to the
 * FlexboxLayout.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewDoctorProfileRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ArrowImage;

  /**
   * Only found here, not configured: the RecyclerView still needs an adapter and layout manager
   * before it shows items.
   */
  @NonNull
  public final RecyclerView CertificateRecyclerView;

  @NonNull
  public final AppCompatTextView DescriptionTextView;

  @NonNull
  public final LinearLayoutCompat DetailLayout;

  @NonNull
  public final RelativeLayout DetailRelativeLayout;

  @NonNull
  public final AppCompatTextView HistoryCountTextView;

  @NonNull
  public final LinearLayoutCompat HistoryLayout;

  @NonNull
  public final AppCompatTextView HistoryTextView;

  /**
   * Found by bind but left unconfigured; whoever uses this binding must attach an adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView IntroRecyclerView;

  @NonNull
  public final AppCompatImageView LineImageView;

  @NonNull
  public final RelativeLayout ListenerRelativeLayout;

  @NonNull
  public final LinearLayoutCompat MainLayout;

  @NonNull
  public final AppCompatTextView MoreTitleTextView;

  /**
   * A FlexboxLayout; the view with id ServicesFlexboxLayout must be this class, or bind fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final FlexboxLayout ServicesFlexboxLayout;

  @NonNull
  public final LinearLayoutCompat ServicesLayout;

  @NonNull
  public final LinearLayoutCompat TextsLayout;

  @NonNull
  public final LinearLayoutCompat layoutCertificate;

  @NonNull
  public final LinearLayoutCompat layoutIntro;

  /**
   * Private, so bind is the only way to build an instance, and it passes every view only after
   * checking it is non-null.
   */
  private ViewDoctorProfileRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ArrowImage, @NonNull RecyclerView CertificateRecyclerView,
      @NonNull AppCompatTextView DescriptionTextView, @NonNull LinearLayoutCompat DetailLayout,
      @NonNull RelativeLayout DetailRelativeLayout,
      @NonNull AppCompatTextView HistoryCountTextView, @NonNull LinearLayoutCompat HistoryLayout,
      @NonNull AppCompatTextView HistoryTextView, @NonNull RecyclerView IntroRecyclerView,
      @NonNull AppCompatImageView LineImageView,
      @NonNull RelativeLayout ListenerRelativeLayout, @NonNull LinearLayoutCompat MainLayout,
      @NonNull AppCompatTextView MoreTitleTextView,
      @NonNull FlexboxLayout ServicesFlexboxLayout, @NonNull LinearLayoutCompat ServicesLayout,
      @NonNull LinearLayoutCompat TextsLayout,
      @NonNull LinearLayoutCompat layoutCertificate, @NonNull LinearLayoutCompat layoutIntro) {
    this.rootView = rootView;
    this.ArrowImage = ArrowImage;
    this.CertificateRecyclerView = CertificateRecyclerView;
    this.DescriptionTextView = DescriptionTextView;
    this.DetailLayout = DetailLayout;
    this.DetailRelativeLayout = DetailRelativeLayout;
    this.HistoryCountTextView = HistoryCountTextView;
    this.HistoryLayout = HistoryLayout;
    this.HistoryTextView = HistoryTextView;
    this.IntroRecyclerView = IntroRecyclerView;
    this.LineImageView = LineImageView;
    this.ListenerRelativeLayout = ListenerRelativeLayout;
    this.MainLayout = MainLayout;
    this.MoreTitleTextView = MoreTitleTextView;
    this.ServicesFlexboxLayout = ServicesFlexboxLayout;
    this.ServicesLayout = ServicesLayout;
    this.TextsLayout = TextsLayout;
    this.layoutCertificate = layoutCertificate;
    this.layoutIntro = layoutIntro;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoctorProfileRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoctorProfileRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent generate layout params for the
    // root; inflate then returns the layout root instead of parent.
    View root = inflater.inflate(R.layout.view_doctor_profile_recycler_view_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoctorProfileRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error below.
    int id;
    // Any break leaves this labeled block before the return, so control reaches the exception with
    // id holding the failing lookup.
    missingId: {
      // Lookups run in the order of these blocks, so the first absent id wins the message. If
      // ArrowImage and layoutIntro were both absent, the exception names ArrowImage, the first of
      // the eighteen checks.
      id = R.id.ArrowImage;
      AppCompatImageView ArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (ArrowImage == null) {
        break missingId;
      }

      id = R.id.CertificateRecyclerView;
      // Assigning the generic result to a RecyclerView checks its class. A view of another type
      // under this id throws ClassCastException instead of the missing-view exception.
      RecyclerView CertificateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CertificateRecyclerView == null) {
        break missingId;
      }

      id = R.id.DescriptionTextView;
      AppCompatTextView DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.DetailLayout;
      LinearLayoutCompat DetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (DetailLayout == null) {
        break missingId;
      }

      id = R.id.DetailRelativeLayout;
      RelativeLayout DetailRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (DetailRelativeLayout == null) {
        break missingId;
      }

      id = R.id.HistoryCountTextView;
      AppCompatTextView HistoryCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (HistoryCountTextView == null) {
        break missingId;
      }

      id = R.id.HistoryLayout;
      LinearLayoutCompat HistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (HistoryLayout == null) {
        break missingId;
      }

      id = R.id.HistoryTextView;
      AppCompatTextView HistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (HistoryTextView == null) {
        break missingId;
      }

      id = R.id.IntroRecyclerView;
      RecyclerView IntroRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (IntroRecyclerView == null) {
        break missingId;
      }

      id = R.id.LineImageView;
      AppCompatImageView LineImageView = ViewBindings.findChildViewById(rootView, id);
      if (LineImageView == null) {
        break missingId;
      }

      id = R.id.ListenerRelativeLayout;
      RelativeLayout ListenerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListenerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      LinearLayoutCompat MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.MoreTitleTextView;
      AppCompatTextView MoreTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (MoreTitleTextView == null) {
        break missingId;
      }

      id = R.id.ServicesFlexboxLayout;
      // FlexboxLayout comes from the flexbox library, so that dependency must be on the classpath
      // for this class to load.
      FlexboxLayout ServicesFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (ServicesFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.ServicesLayout;
      LinearLayoutCompat ServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (ServicesLayout == null) {
        break missingId;
      }

      id = R.id.TextsLayout;
      LinearLayoutCompat TextsLayout = ViewBindings.findChildViewById(rootView, id);
      if (TextsLayout == null) {
        break missingId;
      }

      id = R.id.layoutCertificate;
      LinearLayoutCompat layoutCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layoutIntro;
      LinearLayoutCompat layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views. The cast requires the root
      // itself to be a LinearLayoutCompat.
      return new ViewDoctorProfileRecyclerViewLayoutBinding((LinearLayoutCompat) rootView, ArrowImage,
          CertificateRecyclerView, DescriptionTextView, DetailLayout, DetailRelativeLayout,
          HistoryCountTextView, HistoryLayout, HistoryTextView, IntroRecyclerView, LineImageView,
          ListenerRelativeLayout, MainLayout, MoreTitleTextView, ServicesFlexboxLayout,
          ServicesLayout, TextsLayout, layoutCertificate, layoutIntro);
    }
    // Turns the failing id into a readable name like com.zalmerio:id/layoutIntro for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that must survive a layout lacking any of these views have to catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
