/*
 * Binds item_uninstall, a ConstraintLayout row with a Barrier, an icon image and four text views
 * named date, name, select and size. Either inflate overload builds the row and passes it to bind.
 * bind looks up the six children in alphabetical field order and fills the final fields through
 * the private constructor. Callers reach the row through getRoot and the children through the
 * public fields.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemUninstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier only positions other views inside the ConstraintLayout, but it is still required
   * here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final AppCompatTextView size;

  private ItemUninstallBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView date, @NonNull AppCompatImageView iv,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView select,
      @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.date = date;
    this.iv = iv;
    this.name = name;
    this.select = select;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUninstallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.barrier;
      // Each lookup sets id first, so when a view is missing, id still holds that view's ID for
      // the message below. If date is absent, for example, the exception names R.id.date even when
      // later views are also absent.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatTextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // All six views were found; the root must still be a ConstraintLayout for this cast to
      // succeed.
      return new ItemUninstallBinding((ConstraintLayout) rootView, barrier, date, iv, name, select,
          size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
