/*
 * Binds item_space_2 without looking up any child views, so the binding holds only the root, typed
 * as plain View.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemSpace2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSpace2Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpace2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpace2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attachment happens through addView after inflation and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_space_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpace2Binding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation: a null rootView
    // throws NullPointerException with the message rootView, and no cast is applied.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpace2Binding(rootView);
  }
}
