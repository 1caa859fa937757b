/*
 * Collects the twenty-nine child views of the fragment_clear layout, whose root is a
 * NestedScrollView, into final fields. Either inflate overload inflates that layout and passes the
 * root to bind. bind walks the IDs one by one inside a labelled block and leaves it at the first
 * miss; only a full walk reaches the private constructor. A returned binding therefore never holds
 * a null view, and bind otherwise ends with a NullPointerException naming the missing ID or a
 * ClassCastException when a view is not of the declared type.
 */
package com.britevel.jisucle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevel.jisucle.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class FragmentClearBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; the scroll view is the layout's root, so it is not
   * found by ID like the other fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * app, bgClear, bgOptimize, bgSafe, bgTool, check, clear and net are typed as plain View, so
   * callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View app;

  @NonNull
  public final AppCompatTextView appFlag1;

  @NonNull
  public final AppCompatTextView appFlag2;

  @NonNull
  public final View bgClear;

  @NonNull
  public final View bgOptimize;

  @NonNull
  public final View bgSafe;

  @NonNull
  public final View bgTool;

  @NonNull
  public final View check;

  @NonNull
  public final AppCompatTextView checkFlag1;

  @NonNull
  public final AppCompatTextView checkFlag2;

  @NonNull
  public final View clear;

  @NonNull
  public final AppCompatTextView clearFlag1;

  @NonNull
  public final AppCompatTextView clearFlag2;

  @NonNull
  public final AppCompatImageView clearImg1;

  @NonNull
  public final AppCompatImageView clearImg2;

  @NonNull
  public final AppCompatImageView clearImg3;

  @NonNull
  public final AppCompatImageView clearImg4;

  @NonNull
  public final AppCompatImageView clearTop;

  @NonNull
  public final View net;

  @NonNull
  public final AppCompatTextView netFlag1;

  @NonNull
  public final AppCompatTextView netFlag2;

  @NonNull
  public final AppCompatTextView optimize;

  @NonNull
  public final RecyclerView rvClear;

  @NonNull
  public final RecyclerView rvOptimize;

  @NonNull
  public final RecyclerView rvSafe;

  @NonNull
  public final RecyclerView rvTool;

  /**
   * findViewById is generic, so assigning its result to RollingTextView inserts a cast that throws
   * ClassCastException if the view under R.id.score is of another class. The same holds for every
   * typed field here.
   */
  @NonNull
  public final RollingTextView score;

  @NonNull
  public final AppCompatTextView scoreFlag;

  @NonNull
  public final AppCompatImageView setting;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * twenty-nine lookups have returned non-null views.
   */
  private FragmentClearBinding(@NonNull NestedScrollView rootView, @NonNull View app,
      @NonNull AppCompatTextView appFlag1, @NonNull AppCompatTextView appFlag2,
      @NonNull View bgClear, @NonNull View bgOptimize, @NonNull View bgSafe, @NonNull View bgTool,
      @NonNull View check, @NonNull AppCompatTextView checkFlag1,
      @NonNull AppCompatTextView checkFlag2, @NonNull View clear,
      @NonNull AppCompatTextView clearFlag1, @NonNull AppCompatTextView clearFlag2,
      @NonNull AppCompatImageView clearImg1, @NonNull AppCompatImageView clearImg2,
      @NonNull AppCompatImageView clearImg3, @NonNull AppCompatImageView clearImg4,
      @NonNull AppCompatImageView clearTop, @NonNull View net, @NonNull AppCompatTextView netFlag1,
      @NonNull AppCompatTextView netFlag2, @NonNull AppCompatTextView optimize,
      @NonNull RecyclerView rvClear, @NonNull RecyclerView rvOptimize, @NonNull RecyclerView rvSafe,
      @NonNull RecyclerView rvTool, @NonNull RollingTextView score,
      @NonNull AppCompatTextView scoreFlag, @NonNull AppCompatImageView setting) {
    this.rootView = rootView;
    this.app = app;
    this.appFlag1 = appFlag1;
    this.appFlag2 = appFlag2;
    this.bgClear = bgClear;
    this.bgOptimize = bgOptimize;
    this.bgSafe = bgSafe;
    this.bgTool = bgTool;
    this.check = check;
    this.checkFlag1 = checkFlag1;
    this.checkFlag2 = checkFlag2;
    this.clear = clear;
    this.clearFlag1 = clearFlag1;
    this.clearFlag2 = clearFlag2;
    this.clearImg1 = clearImg1;
    this.clearImg2 = clearImg2;
    this.clearImg3 = clearImg3;
    this.clearImg4 = clearImg4;
    this.clearTop = clearTop;
    this.net = net;
    this.netFlag1 = netFlag1;
    this.netFlag2 = netFlag2;
    this.optimize = optimize;
    this.rvClear = rvClear;
    this.rvOptimize = rvOptimize;
    this.rvSafe = rvSafe;
    this.rvTool = rvTool;
    this.score = score;
    this.scoreFlag = scoreFlag;
    this.setting = setting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are generated for the root and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the NestedScrollView itself. When
    // attachToParent is true the root is added to parent afterwards, which needs parent to be
    // non-null, and bind then runs on the attached view.
    View root = inflater.inflate(R.layout.fragment_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched; because it is assigned before each findViewById, on a
    // break it still identifies the first missing view.
    int id;
    // A labelled block stands in for twenty-nine nested ifs: any break jumps past the return to
    // the throw below, so the code after the block runs only on failure.
    missingId: {
      id = R.id.app;
      View app = rootView.findViewById(id);
      if (app == null) {
        break missingId;
      }

      id = R.id.appFlag1;
      AppCompatTextView appFlag1 = rootView.findViewById(id);
      if (appFlag1 == null) {
        break missingId;
      }

      id = R.id.appFlag2;
      AppCompatTextView appFlag2 = rootView.findViewById(id);
      if (appFlag2 == null) {
        break missingId;
      }

      // Resource names here mix underscores with camel case, as in bg_clear versus appFlag1; each
      // field is matched to its own R.id constant rather than derived from the field name.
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

      id = R.id.check;
      View check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkFlag1;
      AppCompatTextView checkFlag1 = rootView.findViewById(id);
      if (checkFlag1 == null) {
        break missingId;
      }

      id = R.id.checkFlag2;
      AppCompatTextView checkFlag2 = rootView.findViewById(id);
      if (checkFlag2 == null) {
        break missingId;
      }

      // Order matters only for reporting: if both clear and clearFlag1 were missing, the message
      // would name clear, since its check runs first.
      id = R.id.clear;
      View clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clearFlag1;
      AppCompatTextView clearFlag1 = rootView.findViewById(id);
      if (clearFlag1 == null) {
        break missingId;
      }

      id = R.id.clearFlag2;
      AppCompatTextView clearFlag2 = rootView.findViewById(id);
      if (clearFlag2 == null) {
        break missingId;
      }

      id = R.id.clear_img1;
      AppCompatImageView clearImg1 = rootView.findViewById(id);
      if (clearImg1 == null) {
        break missingId;
      }

      id = R.id.clear_img2;
      AppCompatImageView clearImg2 = rootView.findViewById(id);
      if (clearImg2 == null) {
        break missingId;
      }

      id = R.id.clear_img3;
      AppCompatImageView clearImg3 = rootView.findViewById(id);
      if (clearImg3 == null) {
        break missingId;
      }

      id = R.id.clear_img4;
      AppCompatImageView clearImg4 = rootView.findViewById(id);
      if (clearImg4 == null) {
        break missingId;
      }

      id = R.id.clear_top;
      AppCompatImageView clearTop = rootView.findViewById(id);
      if (clearTop == null) {
        break missingId;
      }

      id = R.id.net;
      View net = rootView.findViewById(id);
      if (net == null) {
        break missingId;
      }

      id = R.id.netFlag1;
      AppCompatTextView netFlag1 = rootView.findViewById(id);
      if (netFlag1 == null) {
        break missingId;
      }

      id = R.id.netFlag2;
      AppCompatTextView netFlag2 = rootView.findViewById(id);
      if (netFlag2 == null) {
        break missingId;
      }

      id = R.id.optimize;
      AppCompatTextView optimize = rootView.findViewById(id);
      if (optimize == null) {
        break missingId;
      }

      // The four RecyclerViews are only located here; this class sets no adapter or layout manager
      // on them.
      id = R.id.rvClear;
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

      id = R.id.score;
      RollingTextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreFlag;
      AppCompatTextView scoreFlag = rootView.findViewById(id);
      if (scoreFlag == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if bind was handed a view of
      // another type, for example a child of the real root.
      return new FragmentClearBinding((NestedScrollView) rootView, app, appFlag1, appFlag2, bgClear,
          bgOptimize, bgSafe, bgTool, check, checkFlag1, checkFlag2, clear, clearFlag1, clearFlag2,
          clearImg1, clearImg2, clearImg3, clearImg4, clearTop, net, netFlag1, netFlag2, optimize,
          rvClear, rvOptimize, rvSafe, rvTool, score, scoreFlag, setting);
    }
    // For example, if the layout lacked setting, id would equal R.id.setting and the message would
    // end with id/setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
