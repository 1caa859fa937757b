/*
 * Binds the head_camera layout's three image views and two text views to fields. inflate creates
 * the tree and passes its root to bind. bind finds camera_bg1, camera_bg2, camera_bg3, safe and
 * safe_flag in that order, then returns a binding or throws NullPointerException naming the first
 * ID not found.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class HeadCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-case forms of the snake_case IDs: camera_bg1 becomes cameraBg1 and
   * safe_flag becomes safeFlag.
   */
  @NonNull
  public final AppCompatImageView cameraBg1;

  @NonNull
  public final AppCompatImageView cameraBg2;

  @NonNull
  public final AppCompatImageView cameraBg3;

  @NonNull
  public final AppCompatTextView safe;

  @NonNull
  public final AppCompatTextView safeFlag;

  private HeadCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraBg1, @NonNull AppCompatImageView cameraBg2,
      @NonNull AppCompatImageView cameraBg3, @NonNull AppCompatTextView safe,
      @NonNull AppCompatTextView safeFlag) {
    this.rootView = rootView;
    this.cameraBg1 = cameraBg1;
    this.cameraBg2 = cameraBg2;
    this.cameraBg3 = cameraBg3;
    this.safe = safe;
    this.safeFlag = safeFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and no attachment, leaving the caller to place
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag, so the returned tree is the layout root. The
    // flag only triggers addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.head_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCameraBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id holding that lookup's ID, bypassing the
    // constructor.
    missingId: {
      id = R.id.camera_bg1;
      AppCompatImageView cameraBg1 = rootView.findViewById(id);
      if (cameraBg1 == null) {
        break missingId;
      }

      id = R.id.camera_bg2;
      AppCompatImageView cameraBg2 = rootView.findViewById(id);
      if (cameraBg2 == null) {
        break missingId;
      }

      id = R.id.camera_bg3;
      AppCompatImageView cameraBg3 = rootView.findViewById(id);
      if (cameraBg3 == null) {
        break missingId;
      }

      id = R.id.safe;
      AppCompatTextView safe = rootView.findViewById(id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.safe_flag;
      AppCompatTextView safeFlag = rootView.findViewById(id);
      if (safeFlag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HeadCameraBinding((ConstraintLayout) rootView, cameraBg1, cameraBg2, cameraBg3,
          safe, safeFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
