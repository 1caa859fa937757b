/*
 * Binds item_safe_check, a LinearLayout root with a ProgressBar, an ImageView and a TextView. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds pb, success and tv in
 * that order and constructs the binding only after all three lookups return a view. getRoot
 * returns that root typed as LinearLayout rather than as View.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemSafeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ImageView success;

  @NonNull
  public final TextView tv;

  private ItemSafeCheckBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull ImageView success, @NonNull TextView tv) {
    this.rootView = rootView;
    this.pb = pb;
    this.success = success;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterward leaves root as the LinearLayout itself, which bind
    // needs for its cast; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_safe_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemSafeCheckBinding((LinearLayout) rootView, pb, success, tv);
    }
    // If pb is found but R.id.success is not, id still holds R.id.success, so that is the name the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
