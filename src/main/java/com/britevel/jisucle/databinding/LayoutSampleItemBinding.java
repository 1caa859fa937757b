/*
 * Binds layout_sample_item, whose whole layout is one TextView, so getRoot and textSample return
 * the same view; bind needs no ID lookup, only a null check and a cast.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class LayoutSampleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textSample;

  private LayoutSampleItemBinding(@NonNull TextView rootView, @NonNull TextView textSample) {
    this.rootView = rootView;
    this.textSample = textSample;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.layout_sample_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSampleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly means any non-TextView root throws ClassCastException; both fields
    // then point at one object.
    TextView textSample = (TextView) rootView;
    return new LayoutSampleItemBinding((TextView) rootView, textSample);
  }
}
