/*
 * Binds the activity_wallet_top_up_list layout, whose root is a LinearLayoutCompat, to typed
 * fields for a title text, an action bar and a RecyclerView. The inflate overloads create the tree
 * and pass it to bind. bind checks the three ids in order and builds the object only when all of
 * them resolve. getRoot() returns the same root that was bound, which is the view the caller
 * attaches or shows.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityWalletTopUpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView TitleTextView;

  @NonNull
  public final DrappActionBar WalletTopUpListActionBar;

  @NonNull
  public final RecyclerView WalletTopUpRecyclerView;

  /**
   * Only bind calls this, passing views it has already null-checked.
   */
  private ActivityWalletTopUpListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView TitleTextView,
      @NonNull DrappActionBar WalletTopUpListActionBar,
      @NonNull RecyclerView WalletTopUpRecyclerView) {
    this.rootView = rootView;
    this.TitleTextView = TitleTextView;
    this.WalletTopUpListActionBar = WalletTopUpListActionBar;
    this.WalletTopUpRecyclerView = WalletTopUpRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTopUpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTopUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the addView below does it, and calling with
    // attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.activity_wallet_top_up_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTopUpListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If TitleTextView resolves but WalletTopUpListActionBar does not, id still holds the action
      // bar's id when the block is left, and that id goes into the message.
      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      id = R.id.WalletTopUpListActionBar;
      DrappActionBar WalletTopUpListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (WalletTopUpListActionBar == null) {
        break missingId;
      }

      id = R.id.WalletTopUpRecyclerView;
      RecyclerView WalletTopUpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (WalletTopUpRecyclerView == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayoutCompat.
      return new ActivityWalletTopUpListBinding((LinearLayoutCompat) rootView, TitleTextView,
          WalletTopUpListActionBar, WalletTopUpRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
