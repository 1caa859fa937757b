/*
 * Binds the views of the fragment_tool layout to typed final fields so callers can use them
 * without doing their own lookups. Both inflate overloads end in bind. bind resolves each required
 * ID under the root in a fixed order and wraps the included head view in a LayoutHeadBinding. It
 * then either builds the object or throws, naming the first ID it could not find.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgClear;

  @NonNull
  public final View bgOptimize;

  @NonNull
  public final View bgSafe;

  @NonNull
  public final View bgTool;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final RecyclerView rvClear;

  @NonNull
  public final RecyclerView rvOptimize;

  @NonNull
  public final RecyclerView rvSafe;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvOptimize;

  @NonNull
  public final AppCompatTextView tvSafe;

  @NonNull
  public final AppCompatTextView tvTool;

  private FragmentToolBinding(@NonNull ConstraintLayout rootView, @NonNull View bgClear,
      @NonNull View bgOptimize, @NonNull View bgSafe, @NonNull View bgTool,
      @NonNull LayoutHeadBinding head, @NonNull RecyclerView rvClear,
      @NonNull RecyclerView rvOptimize, @NonNull RecyclerView rvSafe, @NonNull RecyclerView rvTool,
      @NonNull AppCompatTextView tvClear, @NonNull AppCompatTextView tvOptimize,
      @NonNull AppCompatTextView tvSafe, @NonNull AppCompatTextView tvTool) {
    this.rootView = rootView;
    this.bgClear = bgClear;
    this.bgOptimize = bgOptimize;
    this.bgSafe = bgSafe;
    this.bgTool = bgTool;
    this.head = head;
    this.rvClear = rvClear;
    this.rvOptimize = rvOptimize;
    this.rvSafe = rvSafe;
    this.rvTool = rvTool;
    this.tvClear = tvClear;
    this.tvOptimize = tvOptimize;
    this.tvSafe = tvSafe;
    this.tvTool = tvTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
    // not resolved against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be generated, but attaching is left to
    // the next step so that bind gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out to the error path below. Reaching the return
    // inside means all thirteen lookups succeeded.
    missingId: {
      id = R.id.bg_clear;
      View bgClear = rootView.findViewById(id);
      if (bgClear == null) {
        break missingId;
      }

      id = R.id.bg_optimize;
      View bgOptimize = rootView.findViewById(id);
      if (bgOptimize == null) {
        break missingId;
      }

      id = R.id.bg_safe;
      View bgSafe = rootView.findViewById(id);
      if (bgSafe == null) {
        break missingId;
      }

      id = R.id.bg_tool;
      View bgTool = rootView.findViewById(id);
      if (bgTool == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The head view is wrapped here, before the four list lookups, so LayoutHeadBinding.bind
      // runs even if a later ID is missing.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.rvClear;
      // The generic findViewById result is cast to RecyclerView, so a view of another class under
      // this ID fails with ClassCastException rather than a null.
      RecyclerView rvClear = rootView.findViewById(id);
      if (rvClear == null) {
        break missingId;
      }

      id = R.id.rvOptimize;
      RecyclerView rvOptimize = rootView.findViewById(id);
      if (rvOptimize == null) {
        break missingId;
      }

      id = R.id.rvSafe;
      RecyclerView rvSafe = rootView.findViewById(id);
      if (rvSafe == null) {
        break missingId;
      }

      id = R.id.rvTool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tvClear;
      AppCompatTextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvOptimize;
      AppCompatTextView tvOptimize = rootView.findViewById(id);
      if (tvOptimize == null) {
        break missingId;
      }

      id = R.id.tvSafe;
      AppCompatTextView tvSafe = rootView.findViewById(id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tvTool;
      AppCompatTextView tvTool = rootView.findViewById(id);
      if (tvTool == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentToolBinding((ConstraintLayout) rootView, bgClear, bgOptimize, bgSafe,
          bgTool, binding_head, rvClear, rvOptimize, rvSafe, rvTool, tvClear, tvOptimize, tvSafe,
          tvTool);
    }
    // id still holds the ID of the failed lookup. With both bg_safe and rvTool absent, bg_safe is
    // named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
