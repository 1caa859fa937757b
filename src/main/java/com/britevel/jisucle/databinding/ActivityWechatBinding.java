/*
 * Binds the activity_wechat layout, whose root is itself a FragmentContainerView, so there is no
 * child lookup. bind checks the root for null and exposes it twice, through getRoot and as
 * navHostFragment, and both refer to the same object.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

import java.util.Objects;

public final class ActivityWechatBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityWechatBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; the casts below would let null pass
    // without error.
    Objects.requireNonNull(rootView, "rootView");

    // No findViewById is needed because the container is the root itself; the cast throws
    // ClassCastException if the layout's root is another type.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new ActivityWechatBinding((FragmentContainerView) rootView, navHostFragment);
  }
}
