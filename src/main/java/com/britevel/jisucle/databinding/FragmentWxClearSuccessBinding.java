/*
 * Binds the fragment_wx_clear_success layout: two image views, a text view, a TitleView and a
 * ConstraintLayout Group. The inflate overloads pass the inflated root to bind. bind resolves the
 * five IDs in a fixed order and returns a binding, or throws NullPointerException naming the first
 * ID absent under the root.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;
import com.britevel.jisucle.base.widget.TitleView;

public final class FragmentWxClearSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lottie;

  /**
   * A ConstraintLayout Group helper. Its visibility applies to the views it references in the
   * layout; it is not a container that holds them.
   */
  @NonNull
  public final Group success;

  @NonNull
  public final AppCompatImageView successImg;

  @NonNull
  public final AppCompatTextView successTv;

  @NonNull
  public final TitleView titleView;

  private FragmentWxClearSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lottie, @NonNull Group success,
      @NonNull AppCompatImageView successImg, @NonNull AppCompatTextView successTv,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.success = success;
    this.successImg = successImg;
    this.successTv = successTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxClearSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxClearSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the layout's own root, not the
    // parent, reaches bind. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wx_clear_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxClearSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Early exit through the labeled block: the first null lookup jumps past the return to the
    // error path with id still naming that lookup.
    missingId: {
      id = R.id.lottie;
      AppCompatImageView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.success;
      // The Group is looked up like any view, so its ID must be in the inflated tree for bind to
      // succeed.
      Group success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.successImg;
      AppCompatImageView successImg = rootView.findViewById(id);
      if (successImg == null) {
        break missingId;
      }

      id = R.id.successTv;
      AppCompatTextView successTv = rootView.findViewById(id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that class.
      return new FragmentWxClearSuccessBinding((ConstraintLayout) rootView, lottie, success,
          successImg, successTv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
