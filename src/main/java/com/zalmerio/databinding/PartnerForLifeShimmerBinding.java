/*
 * Wraps the partner_for_life_shimmer layout and exposes only its root view, with no child lookups.
 * inflate builds the tree and delegates to bind, which rejects null and casts the root to
 * LinearLayoutCompat.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

public final class PartnerForLifeShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PartnerForLifeShimmerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerForLifeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerForLifeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_for_life_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerForLifeShimmerBinding bind(@NonNull View rootView) {
    // This is the only failure check in bind because there are no children to look up, and a null
    // would otherwise pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartnerForLifeShimmerBinding((LinearLayoutCompat) rootView);
  }
}
