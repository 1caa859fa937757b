/*
 * Binds item_child_optimize, whose root is a RelativeLayout holding a TextView, a ProgressBar and
 * a second TextView found by id. The inflate overloads produce the root and pass it to bind, which
 * checks name, pb and size in order and builds the binding only if all three are present. Its
 * fields and ids match those of ItemOptimizeBinding; only the layout resource differs.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemChildOptimizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView size;

  private ItemChildOptimizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ProgressBar pb, @NonNull TextView size) {
    this.rootView = rootView;
    this.name = name;
    this.pb = pb;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so it returns the RelativeLayout root; asking for
    // attachment with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_child_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildOptimizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, or
      // ClassCastException is thrown.
      return new ItemChildOptimizeBinding((RelativeLayout) rootView, name, pb, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
