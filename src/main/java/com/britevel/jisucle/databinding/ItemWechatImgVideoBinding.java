/*
 * Provides typed access to item_wechat_img_video, a ConstraintLayout with two image views, iv and
 * playBtn, and two text views, select and time. The inflate overloads build the item and feed its
 * root to bind. bind looks up the four children by ID, fails on the first one absent, and
 * otherwise stores them all with the root in final fields.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class ItemWechatImgVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView time;

  private ItemWechatImgVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView playBtn, @NonNull TextView select,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.iv = iv;
    this.playBtn = playBtn;
    this.select = select;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWechatImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechatImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the item root itself. Because
    // attaching happens by hand afterwards, a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_wechat_img_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWechatImgVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.playBtn;
      AppCompatImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.select;
      // select and time are typed as plain TextViews, so the layout may declare any TextView
      // subclass for them; a non-TextView under either ID fails the assignment cast.
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // All four lookups passed; the root must be a ConstraintLayout for this cast.
      return new ItemWechatImgVideoBinding((ConstraintLayout) rootView, iv, playBtn, select, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
