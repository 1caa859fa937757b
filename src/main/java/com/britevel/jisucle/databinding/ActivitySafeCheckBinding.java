/*
 * Binds the activity_safe_check layout, whose root is a ConstraintLayout, to typed fields for a
 * Lottie animation, a RecyclerView, a TitleView, a FrameLayout and an image view. inflate builds
 * the tree, and bind resolves the five views by id, failing on the first one that is absent.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.britevel.jisucle.R;
import com.britevel.jisucle.base.widget.TitleView;

/**
 * Binding for activity_safe_check. zhapian starts gone and is shown in anti-fraud mode, with
 * zhapianTop2 animated inside it.
 */
public final class ActivitySafeCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final FrameLayout zhapian;

  @NonNull
  public final AppCompatImageView zhapianTop2;

  /**
   * Private constructor: only bind creates instances, and only once all five lookups have
   * succeeded.
   */
  private ActivitySafeCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull RecyclerView rv, @NonNull TitleView titleView,
      @NonNull FrameLayout zhapian, @NonNull AppCompatImageView zhapianTop2) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.rv = rv;
    this.titleView = titleView;
    this.zhapian = zhapian;
    this.zhapianTop2 = zhapianTop2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root that bind casts;
    // attaching, when requested, follows as a plain addView.
    View root = inflater.inflate(R.layout.activity_safe_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lottie, rv, titleView, zhapian, zhapianTop2; each assigns id first,
    // so a failed check breaks out with that view's id.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.zhapian;
      FrameLayout zhapian = rootView.findViewById(id);
      if (zhapian == null) {
        break missingId;
      }

      id = R.id.zhapianTop2;
      AppCompatImageView zhapianTop2 = rootView.findViewById(id);
      if (zhapianTop2 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ActivitySafeCheckBinding((ConstraintLayout) rootView, lottie, rv, titleView,
          zhapian, zhapianTop2);
    }
    // E.g. if only zhapianTop2 is absent, the first four lookups pass and the message names
    // zhapianTop2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
