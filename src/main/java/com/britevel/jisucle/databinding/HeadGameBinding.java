/*
 * Binds the head_game layout: it inflates the layout or takes a root that is already inflated,
 * looks up four child views by id, and keeps them as final fields next to the ConstraintLayout
 * root. Both inflate overloads end in bind, so every instance is built by the same lookup, and the
 * private constructor runs only after all four views are found. A binding does not query the
 * hierarchy again; its fields point at the views that existed when bind ran.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class HeadGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView game1;

  @NonNull
  public final AppCompatImageView game2;

  @NonNull
  public final AppCompatTextView safe;

  @NonNull
  public final Switch sh;

  private HeadGameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView game1,
      @NonNull AppCompatImageView game2, @NonNull AppCompatTextView safe, @NonNull Switch sh) {
    this.rootView = rootView;
    this.game1 = game1;
    this.game2 = game2;
    this.safe = safe;
    this.sh = sh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without layout params from a container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterward, so the view handed to bind is
    // the inflated layout root itself; attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.head_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.game1;
      AppCompatImageView game1 = rootView.findViewById(id);
      if (game1 == null) {
        break missingId;
      }

      id = R.id.game2;
      AppCompatImageView game2 = rootView.findViewById(id);
      if (game2 == null) {
        break missingId;
      }

      id = R.id.safe;
      AppCompatTextView safe = rootView.findViewById(id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.sh;
      Switch sh = rootView.findViewById(id);
      if (sh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new HeadGameBinding((ConstraintLayout) rootView, game1, game2, safe, sh);
    }
    // Lookups run in field order, so with game1 present and game2 absent, id still holds
    // R.id.game2 and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
