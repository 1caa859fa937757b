/*
 * Gives typed access to the five required views of fragment_wechat_image_video_clear, including
 * the app widgets EmptyView and TitleView. inflate creates the view tree and passes its root to
 * bind. bind resolves allSelect, emptyView, oneKeyClear, rv and titleView in that order. It either
 * returns a binding holding them all or throws NullPointerException carrying the resource name of
 * the first absent ID.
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
import com.britevel.jisucle.base.widget.EmptyView;
import com.britevel.jisucle.base.widget.TitleView;

public final class FragmentWechatImageVideoClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allSelect;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppCompatTextView oneKeyClear;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleView titleView;

  private FragmentWechatImageVideoClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allSelect, @NonNull EmptyView emptyView,
      @NonNull AppCompatTextView oneKeyClear, @NonNull RecyclerView rv,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.allSelect = allSelect;
    this.emptyView = emptyView;
    this.oneKeyClear = oneKeyClear;
    this.rv = rv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWechatImageVideoClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWechatImageVideoClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wechat_image_video_clear, parent, false);
    // The root is added manually after inflating, so parent must be non-null in this case. Either
    // way, the returned binding's root is the inflated layout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWechatImageVideoClearBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching. A null result breaks out of this block and
    // skips the constructor, so id identifies the missing view.
    missingId: {
      id = R.id.allSelect;
      AppCompatTextView allSelect = rootView.findViewById(id);
      if (allSelect == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // This lookup casts to the app's own EmptyView class, so the layout must declare that type,
      // or a subclass, under this ID.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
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

      return new FragmentWechatImageVideoClearBinding((ConstraintLayout) rootView, allSelect,
          emptyView, oneKeyClear, rv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
