/*
 * Binds the activity_intro layout: a RelativeLayout root with a register button, a detail
 * container, five progress bars, a login text and a ViewPager2. Both inflate paths end in bind,
 * which looks up every child by id in a fixed order. It either returns a binding holding all of
 * them or throws, naming the first id it did not find. The fields are final and set once in the
 * private constructor, which only bind calls after its null checks, so a binding never holds a
 * null view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrappButton IntroRegisterButton;

  @NonNull
  public final LinearLayout LilDetail;

  @NonNull
  public final ProgressBar PrbFirstPage;

  @NonNull
  public final ProgressBar PrbFive;

  @NonNull
  public final ProgressBar PrbForth;

  @NonNull
  public final ProgressBar PrbSecondPage;

  @NonNull
  public final ProgressBar PrbThird;

  @NonNull
  public final TextView TxtIntroLogin;

  @NonNull
  public final ViewPager2 VpIntro;

  /**
   * Reached only from bind, after every view has been checked for null.
   */
  private ActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull DrappButton IntroRegisterButton, @NonNull LinearLayout LilDetail,
      @NonNull ProgressBar PrbFirstPage, @NonNull ProgressBar PrbFive,
      @NonNull ProgressBar PrbForth, @NonNull ProgressBar PrbSecondPage,
      @NonNull ProgressBar PrbThird, @NonNull TextView TxtIntroLogin,
      @NonNull ViewPager2 VpIntro) {
    this.rootView = rootView;
    this.IntroRegisterButton = IntroRegisterButton;
    this.LilDetail = LilDetail;
    this.PrbFirstPage = PrbFirstPage;
    this.PrbFive = PrbFive;
    this.PrbForth = PrbForth;
    this.PrbSecondPage = PrbSecondPage;
    this.PrbThird = PrbThird;
    this.TxtIntroLogin = TxtIntroLogin;
    this.VpIntro = VpIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and the parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so that a break reports the view that was actually
      // missing.
      id = R.id.IntroRegisterButton;
      DrappButton IntroRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (IntroRegisterButton == null) {
        break missingId;
      }

      id = R.id.LilDetail;
      LinearLayout LilDetail = ViewBindings.findChildViewById(rootView, id);
      if (LilDetail == null) {
        break missingId;
      }

      id = R.id.PrbFirstPage;
      ProgressBar PrbFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (PrbFirstPage == null) {
        break missingId;
      }

      id = R.id.PrbFive;
      ProgressBar PrbFive = ViewBindings.findChildViewById(rootView, id);
      if (PrbFive == null) {
        break missingId;
      }

      id = R.id.PrbForth;
      ProgressBar PrbForth = ViewBindings.findChildViewById(rootView, id);
      if (PrbForth == null) {
        break missingId;
      }

      id = R.id.PrbSecondPage;
      ProgressBar PrbSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (PrbSecondPage == null) {
        break missingId;
      }

      // The id here is Prb_third, spelled unlike the field PrbThird, so renaming the view in the
      // layout means changing this line.
      id = R.id.Prb_third;
      ProgressBar PrbThird = ViewBindings.findChildViewById(rootView, id);
      if (PrbThird == null) {
        break missingId;
      }

      id = R.id.TxtIntroLogin;
      TextView TxtIntroLogin = ViewBindings.findChildViewById(rootView, id);
      if (TxtIntroLogin == null) {
        break missingId;
      }

      id = R.id.VpIntro;
      ViewPager2 VpIntro = ViewBindings.findChildViewById(rootView, id);
      if (VpIntro == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new ActivityIntroBinding((RelativeLayout) rootView, IntroRegisterButton, LilDetail,
          PrbFirstPage, PrbFive, PrbForth, PrbSecondPage, PrbThird, TxtIntroLogin, VpIntro);
    }
    // This yields the full resource name, for example "com.zalmerio:id/VpIntro" when the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, so a caller that catches
    // the NullPointerException can tell which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
