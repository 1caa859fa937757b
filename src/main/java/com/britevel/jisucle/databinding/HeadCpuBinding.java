/*
 * Binds the head_cpu layout: two ConstraintLayout Groups, an image view and four text views. The
 * inflate overloads pass the inflated root to bind. bind resolves the seven IDs in declaration
 * order. It either returns a binding with all of them or throws NullPointerException with the
 * resource name of the first missing one.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;

public final class HeadCpuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cpu1 and cpu2 are ConstraintLayout Group helpers. Changing a Group's visibility applies it to
   * the views it references in the layout.
   */
  @NonNull
  public final Group cpu1;

  @NonNull
  public final Group cpu2;

  @NonNull
  public final AppCompatImageView cpuBg;

  @NonNull
  public final AppCompatTextView flag1;

  @NonNull
  public final AppCompatTextView flag2;

  @NonNull
  public final AppCompatTextView temperature;

  @NonNull
  public final AppCompatTextView temperature2;

  private HeadCpuBinding(@NonNull ConstraintLayout rootView, @NonNull Group cpu1,
      @NonNull Group cpu2, @NonNull AppCompatImageView cpuBg, @NonNull AppCompatTextView flag1,
      @NonNull AppCompatTextView flag2, @NonNull AppCompatTextView temperature,
      @NonNull AppCompatTextView temperature2) {
    this.rootView = rootView;
    this.cpu1 = cpu1;
    this.cpu2 = cpu2;
    this.cpuBg = cpuBg;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.temperature = temperature;
    this.temperature2 = temperature2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays unattached and its layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, so bind searches the right
    // tree. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.head_cpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCpuBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name it.
    int id;
    // Seven lookups run in order. If temperature alone is absent, cpu1 through flag2 are found,
    // the block breaks at temperature, and the message names that ID.
    missingId: {
      id = R.id.cpu1;
      Group cpu1 = rootView.findViewById(id);
      if (cpu1 == null) {
        break missingId;
      }

      id = R.id.cpu2;
      Group cpu2 = rootView.findViewById(id);
      if (cpu2 == null) {
        break missingId;
      }

      id = R.id.cpu_bg;
      AppCompatImageView cpuBg = rootView.findViewById(id);
      if (cpuBg == null) {
        break missingId;
      }

      id = R.id.flag1;
      AppCompatTextView flag1 = rootView.findViewById(id);
      if (flag1 == null) {
        break missingId;
      }

      id = R.id.flag2;
      AppCompatTextView flag2 = rootView.findViewById(id);
      if (flag2 == null) {
        break missingId;
      }

      id = R.id.temperature;
      AppCompatTextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperature2;
      AppCompatTextView temperature2 = rootView.findViewById(id);
      if (temperature2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that class.
      return new HeadCpuBinding((ConstraintLayout) rootView, cpu1, cpu2, cpuBg, flag1, flag2,
          temperature, temperature2);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
