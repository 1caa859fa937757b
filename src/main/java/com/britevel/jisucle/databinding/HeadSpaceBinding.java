/*
 * Binds the head_space layout, pairing its ConstraintLayout root with seven child views: five
 * AppCompatTextViews, a LottieAnimationView and a ZzHorizontalProgressBar. Both inflate overloads
 * route through bind, which resolves the children one at a time and constructs the binding only
 * when every lookup succeeds. The result of findViewById is assigned straight to these field
 * types, so the view classes in the layout must match them.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.britevel.jisucle.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class HeadSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ZzHorizontalProgressBar pb;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView sizePb;

  @NonNull
  public final AppCompatTextView sizeUnit;

  @NonNull
  public final AppCompatTextView tv;

  private HeadSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView clear,
      @NonNull LottieAnimationView lottie, @NonNull ZzHorizontalProgressBar pb,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView sizePb,
      @NonNull AppCompatTextView sizeUnit, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.clear = clear;
    this.lottie = lottie;
    this.pb = pb;
    this.size = size;
    this.sizePb = sizePb;
    this.sizeUnit = sizeUnit;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException
    // after inflation has already run.
    View root = inflater.inflate(R.layout.head_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSpaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.clear;
      AppCompatTextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.pb;
      // findViewById is generic, so a view under R.id.pb whose class is not
      // ZzHorizontalProgressBar fails here with ClassCastException instead of taking the
      // missing-view path.
      ZzHorizontalProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizePb;
      AppCompatTextView sizePb = rootView.findViewById(id);
      if (sizePb == null) {
        break missingId;
      }

      id = R.id.sizeUnit;
      AppCompatTextView sizeUnit = rootView.findViewById(id);
      if (sizeUnit == null) {
        break missingId;
      }

      // Lookup order decides which id the exception reports: with clear through sizeUnit all
      // present and R.id.tv absent, this seventh lookup breaks out and the message names tv's
      // resource.
      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root cast assumes that the top element of head_space is a ConstraintLayout.
      return new HeadSpaceBinding((ConstraintLayout) rootView, clear, lottie, pb, size, sizePb,
          sizeUnit, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
