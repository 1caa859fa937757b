/*
 * Connects the item_space_3 layout to typed references: a LinearLayout root holding an ImageView
 * and a TextView, each found by ID. Both inflate overloads end in bind, which resolves each child
 * once so callers can use the public fields instead of repeated lookups.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemSpace3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView success;

  @NonNull
  public final TextView tv;

  private ItemSpace3Binding(@NonNull LinearLayout rootView, @NonNull ImageView success,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.success = success;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpace3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpace3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can derive layout params from
    // it without adding the view; attaching is done by hand below. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_space_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpace3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.success;
      ImageView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSpace3Binding((LinearLayout) rootView, success, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
