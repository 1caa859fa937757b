/*
 * Binds item_repetition_content, a ConstraintLayout root holding an ImageView and a TextView.
 * Either inflate path ends in bind, which must find both children before the private constructor
 * runs, so every instance has non-null iv and select.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemRepetitionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView select;

  private ItemRepetitionContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView select) {
    this.rootView = rootView;
    this.iv = iv;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepetitionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepetitionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.item_repetition_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepetitionContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // This lookup runs only after the ImageView was found, so if both views are absent the
      // exception names R.id.iv, not select.
      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout top element; any other type throws
      // ClassCastException.
      return new ItemRepetitionContentBinding((ConstraintLayout) rootView, iv, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
