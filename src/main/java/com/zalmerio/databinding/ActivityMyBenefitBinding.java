/*
 * Binds the activity_my_benefit layout, whose root is a LinearLayoutCompat that also serves as the
 * main field. Callers inflate through one of the inflate methods or pass their own root to bind.
 * bind resolves seven child views by id in a fixed order and builds an instance only if all of
 * them are present; otherwise it throws, naming the first one that is absent. The root is never
 * looked up, so main and getRoot always return the same object.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMyBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ActionBarBackButton;

  @NonNull
  public final AppCompatImageButton ActionBarButton;

  @NonNull
  public final RecyclerView BenefitRecyclerView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final DrappChoiceButton choiceButtons;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView title;

  private ActivityMyBenefitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ActionBarBackButton,
      @NonNull AppCompatImageButton ActionBarButton,
      @NonNull RecyclerView BenefitRecyclerView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull DrappChoiceButton choiceButtons, @NonNull LinearLayoutCompat main,
      @NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ActionBarBackButton = ActionBarBackButton;
    this.ActionBarButton = ActionBarButton;
    this.BenefitRecyclerView = BenefitRecyclerView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.choiceButtons = choiceButtons;
    this.main = main;
    this.shimmer = shimmer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens explicitly next, so
    // bind receives the layout root and not the parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBenefitBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup records its id first so the failure path below can name it. For example, if
      // both shimmer and title were missing, the message would carry the resource name for
      // shimmer, because shimmer is checked first.
      id = R.id.ActionBarBackButton;
      AppCompatImageButton ActionBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarBackButton == null) {
        break missingId;
      }

      id = R.id.ActionBarButton;
      AppCompatImageButton ActionBarButton = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarButton == null) {
        break missingId;
      }

      id = R.id.BenefitRecyclerView;
      RecyclerView BenefitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (BenefitRecyclerView == null) {
        break missingId;
      }

      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.choiceButtons;
      // choiceButtons must be a DrappChoiceButton or a subclass of it. Any other view at that id
      // throws ClassCastException instead of taking the missing-view path.
      DrappChoiceButton choiceButtons = ViewBindings.findChildViewById(rootView, id);
      if (choiceButtons == null) {
        break missingId;
      }

      // main needs no lookup or id because it is the root itself. id still holds
      // R.id.choiceButtons at this point, but no failure can happen between this cast and the next
      // assignment of id.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMyBenefitBinding((LinearLayoutCompat) rootView, ActionBarBackButton,
          ActionBarButton, BenefitRecyclerView, NoResultFoundLayout, choiceButtons, main, shimmer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
