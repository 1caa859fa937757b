/*
 * Binds the activity_safe_check_success layout: a LinearLayout root holding a RecyclerView and a
 * TitleView. inflate inflates the layout without attaching it, adds the root to the parent itself
 * when asked, and passes the root to bind. bind can also be called on a root that is already
 * inflated. It looks up each child by id and builds the holder only when both are found; otherwise
 * it throws a NullPointerException naming the id that failed.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;
import com.britevel.jisucle.base.widget.TitleView;

public final class ActivitySafeCheckSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleView titleView;

  private ActivitySafeCheckSuccessBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeCheckSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeCheckSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToParent is passed as
    // false; the addView below does the attaching. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_safe_check_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeCheckSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found, so the single throw below can name it. For example, if rv is found but titleView
    // is not, id is R.id.titleView when the block is left.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivitySafeCheckSuccessBinding((LinearLayout) rootView, rv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
