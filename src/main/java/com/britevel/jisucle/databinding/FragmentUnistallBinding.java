/*
 * Binds the fragment_unistall layout's del text view and rv list to fields. inflate builds the
 * tree and passes its root to bind, which looks up both IDs in order and throws, naming the first
 * one that is missing.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class FragmentUnistallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView del;

  @NonNull
  public final RecyclerView rv;

  private FragmentUnistallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView del,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.del = del;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnistallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnistallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so bind gets the layout's
    // own root. Attaching happens next only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unistall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnistallBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that lookup's ID, so the message below
    // names it. del is checked before rv.
    missingId: {
      id = R.id.del;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentUnistallBinding((ConstraintLayout) rootView, del, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
