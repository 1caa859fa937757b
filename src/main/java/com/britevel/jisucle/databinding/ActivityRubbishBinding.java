/*
 * Typed access to activity_rubbish: its LinearLayout root, the AppCompatTextView clearBtn and the
 * ExpandableListView rv. Each inflate overload produces a view tree that bind then validates.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ActivityRubbishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView clearBtn;

  @NonNull
  public final ExpandableListView rv;

  private ActivityRubbishBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView clearBtn, @NonNull ExpandableListView rv) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRubbishBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRubbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the result; when asked, it is
    // then added to parent as its last child.
    View root = inflater.inflate(R.layout.activity_rubbish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRubbishBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a missing view breaks out to the error path with id naming it; clearBtn is
    // checked before rv.
    missingId: {
      id = R.id.clearBtn;
      AppCompatTextView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      ExpandableListView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ActivityRubbishBinding((LinearLayout) rootView, clearBtn, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
