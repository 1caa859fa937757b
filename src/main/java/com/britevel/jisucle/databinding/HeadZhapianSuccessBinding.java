/*
 * Holds the views of the head_zhapian_success layout: the ConstraintLayout root plus three
 * children looked up by id. It has the same fields and id checks as HeadSafeChekSuccessBinding but
 * inflates its own layout resource. Inflation from either overload ends in bind, so construction
 * happens only after flag, the text view and safeFlag are all found.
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
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class HeadZhapianSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flag;

  @NonNull
  public final AppCompatTextView safe;

  @NonNull
  public final AppCompatTextView safeFlag;

  private HeadZhapianSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView flag, @NonNull AppCompatTextView safe,
      @NonNull AppCompatTextView safeFlag) {
    this.rootView = rootView;
    this.flag = flag;
    this.safe = safe;
    this.safeFlag = safeFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadZhapianSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, which leaves the caller to add the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadZhapianSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_zhapian_success, parent, false);
    // Adding by hand after a non-attaching inflate keeps root as the layout's own top view, which
    // bind then casts; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadZhapianSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.flag;
      AppCompatImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.safe;
      AppCompatTextView safe = rootView.findViewById(id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.safe_flag;
      AppCompatTextView safeFlag = rootView.findViewById(id);
      if (safeFlag == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException on the cast.
      return new HeadZhapianSuccessBinding((ConstraintLayout) rootView, flag, safe, safeFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
