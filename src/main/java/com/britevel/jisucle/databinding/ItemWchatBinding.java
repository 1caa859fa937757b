/*
 * Maps the item_wchat layout, a ConstraintLayout with two text views and a ProgressBar, onto final
 * fields. Rows are created through either inflate overload, which inflates the layout and calls
 * bind, or by handing an existing root straight to bind. In every path the three children are
 * resolved once by ID, and the binding is built only when all are present.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemWchatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView topCleanSize;

  private ItemWchatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ProgressBar pb, @NonNull TextView topCleanSize) {
    this.rootView = rootView;
    this.name = name;
    this.pb = pb;
    this.topCleanSize = topCleanSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, which bind and getRoot must
    // hold; attaching to the parent is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_wchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWchatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb;
      // This lookup comes second, so if name and pb are both missing, only R.id.name is reported.
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.topCleanSize;
      TextView topCleanSize = rootView.findViewById(id);
      if (topCleanSize == null) {
        break missingId;
      }

      return new ItemWchatBinding((ConstraintLayout) rootView, name, pb, topCleanSize);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message points
    // at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
