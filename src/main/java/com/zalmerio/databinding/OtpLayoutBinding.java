/*
 * Binds the otp_layout tree to six typed DrappEditText fields plus its LinearLayoutCompat root.
 * inflate creates the tree and delegates to bind, and bind may also be called on a tree inflated
 * elsewhere. All six children are resolved before the instance is constructed, so a built instance
 * holds no nulls.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class OtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The six fields follow alphabetical order of their names, not the numeric order the names
   * spell, and the constructor and bind use that same order.
   */
  @NonNull
  public final DrappEditText OtpFiveEditText;

  @NonNull
  public final DrappEditText OtpFourEditText;

  @NonNull
  public final DrappEditText OtpOneEditText;

  @NonNull
  public final DrappEditText OtpSixEditText;

  @NonNull
  public final DrappEditText OtpThreeEditText;

  @NonNull
  public final DrappEditText OtpTwoEditText;

  /**
   * All six parameters share one type, so the compiler cannot catch a swapped argument; the call
   * in bind must list them in exactly this order, or a field would silently reference the wrong
   * view.
   */
  private OtpLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappEditText OtpFiveEditText, @NonNull DrappEditText OtpFourEditText,
      @NonNull DrappEditText OtpOneEditText, @NonNull DrappEditText OtpSixEditText,
      @NonNull DrappEditText OtpThreeEditText, @NonNull DrappEditText OtpTwoEditText) {
    this.rootView = rootView;
    this.OtpFiveEditText = OtpFiveEditText;
    this.OtpFourEditText = OtpFourEditText;
    this.OtpOneEditText = OtpOneEditText;
    this.OtpSixEditText = OtpSixEditText;
    this.OtpThreeEditText = OtpThreeEditText;
    this.OtpTwoEditText = OtpTwoEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, and the addView below is the only attachment path; it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run Five, Four, One, Six, Three, Two; if both the One and Four views are missing,
    // the Four lookup breaks first, so the error names only the Four id.
    missingId: {
      id = R.id.OtpFiveEditText;
      DrappEditText OtpFiveEditText = ViewBindings.findChildViewById(rootView, id);
      if (OtpFiveEditText == null) {
        break missingId;
      }

      id = R.id.OtpFourEditText;
      DrappEditText OtpFourEditText = ViewBindings.findChildViewById(rootView, id);
      if (OtpFourEditText == null) {
        break missingId;
      }

      id = R.id.OtpOneEditText;
      DrappEditText OtpOneEditText = ViewBindings.findChildViewById(rootView, id);
      if (OtpOneEditText == null) {
        break missingId;
      }

      id = R.id.OtpSixEditText;
      DrappEditText OtpSixEditText = ViewBindings.findChildViewById(rootView, id);
      if (OtpSixEditText == null) {
        break missingId;
      }

      id = R.id.OtpThreeEditText;
      DrappEditText OtpThreeEditText = ViewBindings.findChildViewById(rootView, id);
      if (OtpThreeEditText == null) {
        break missingId;
      }

      id = R.id.OtpTwoEditText;
      DrappEditText OtpTwoEditText = ViewBindings.findChildViewById(rootView, id);
      if (OtpTwoEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayoutCompat.
      return new OtpLayoutBinding((LinearLayoutCompat) rootView, OtpFiveEditText, OtpFourEditText,
          OtpOneEditText, OtpSixEditText, OtpThreeEditText, OtpTwoEditText);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
