/*
 * Wraps the partner_for_life_joined_shimmer layout and exposes only its root, keeping no child
 * references, so bind does no child lookups. inflate builds the tree and passes it to bind, which
 * casts the root to LinearLayoutCompat.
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

public final class PartnerForLifeJoinedShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PartnerForLifeJoinedShimmerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerForLifeJoinedShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerForLifeJoinedShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_for_life_joined_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerForLifeJoinedShimmerBinding bind(@NonNull View rootView) {
    // A null rootView would cast without error and be stored, so this check is what upholds the
    // non-null root rule.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartnerForLifeJoinedShimmerBinding((LinearLayoutCompat) rootView);
  }
}
