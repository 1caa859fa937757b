/*
 * Binds eight required views of fragment_wxclear to final fields: plain and AppCompat text views,
 * two image views, a RecyclerView and a TitleView. Both inflate overloads end in bind. bind looks
 * the IDs up in declaration order. It either constructs the binding with all eight or throws
 * NullPointerException with the resource name of the first missing ID.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;
import com.britevel.jisucle.base.widget.TitleView;

public final class FragmentWxclearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain TextView field. AppCompatTextView extends TextView, so either class in the layout
   * passes the cast in bind.
   */
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final AppCompatTextView oneKeyClear;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView totalSize;

  @NonNull
  public final TextView unit;

  @NonNull
  public final AppCompatImageView wxbg1;

  @NonNull
  public final AppCompatImageView wxbg2;

  private FragmentWxclearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomText,
      @NonNull AppCompatTextView oneKeyClear, @NonNull RecyclerView rv,
      @NonNull TitleView titleView, @NonNull TextView totalSize, @NonNull TextView unit,
      @NonNull AppCompatImageView wxbg1, @NonNull AppCompatImageView wxbg2) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.oneKeyClear = oneKeyClear;
    this.rv = rv;
    this.titleView = titleView;
    this.totalSize = totalSize;
    this.unit = unit;
    this.wxbg1 = wxbg1;
    this.wxbg2 = wxbg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxclearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The root's layout_ attributes are dropped because there is no
    // container to generate params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxclearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred so bind gets the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_wxclear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxclearBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. On a null result, control leaves the block and the constructor
    // is never reached.
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.oneKeyClear;
      AppCompatTextView oneKeyClear = rootView.findViewById(id);
      if (oneKeyClear == null) {
        break missingId;
      }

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

      id = R.id.totalSize;
      TextView totalSize = rootView.findViewById(id);
      if (totalSize == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.wxbg1;
      AppCompatImageView wxbg1 = rootView.findViewById(id);
      if (wxbg1 == null) {
        break missingId;
      }

      id = R.id.wxbg2;
      AppCompatImageView wxbg2 = rootView.findViewById(id);
      if (wxbg2 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other top element throws ClassCastException
      // even after all eight views were found.
      return new FragmentWxclearBinding((ConstraintLayout) rootView, bottomText, oneKeyClear, rv,
          titleView, totalSize, unit, wxbg1, wxbg2);
    }
    // Only the first missing view is reported. If unit and wxbg2 are both absent, the message
    // names unit because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
