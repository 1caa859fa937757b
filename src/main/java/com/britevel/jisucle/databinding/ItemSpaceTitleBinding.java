/*
 * Binds item_space_title, whose whole layout is a single AppCompatTextView, so the binding's root
 * and its title field are the same view object. inflate produces that view, and bind wraps it
 * without any ID lookup.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemSpaceTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView title;

  private ItemSpaceTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, this null guard is the only check bind makes on its input; the
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here: the root is cast straight to the text view, so a root of
    // another type throws ClassCastException.
    AppCompatTextView title = (AppCompatTextView) rootView;
    return new ItemSpaceTitleBinding((AppCompatTextView) rootView, title);
  }
}
