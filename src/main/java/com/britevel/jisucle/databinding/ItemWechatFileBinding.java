/*
 * Binds item_wechat_file, a ConstraintLayout row holding a Barrier, two image views iv and select,
 * a ScrollTextView name and a text view size. bind searches the root for the five children in that
 * order and stops at the first absent one. The inflate overloads only create the row, optionally
 * add it to a parent, and delegate to bind.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;
import com.britevel.jisucle.base.widget.ScrollTextView;

public final class ItemWechatFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * The name field is a ScrollTextView, so the layout must declare that class under the name ID.
   * findViewById's generic result is cast on assignment, and any other type throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollTextView name;

  @NonNull
  public final AppCompatImageView select;

  @NonNull
  public final AppCompatTextView size;

  private ItemWechatFileBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView iv, @NonNull ScrollTextView name,
      @NonNull AppCompatImageView select, @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.iv = iv;
    this.name = name;
    this.select = select;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWechatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_wechat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWechatFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      // A missing barrier or iv is reported before name is even searched, so the message always
      // names the earliest absent view in this order.
      ScrollTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      return new ItemWechatFileBinding((ConstraintLayout) rootView, barrier, iv, name, select,
          size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
