/*
 * Binds a layout whose root is itself the RecyclerViewWithTopLineKt list, so no child lookup is
 * needed and the rootView and rvVideoList fields refer to the same object. Both inflate overloads
 * end in bind, which checks the given view for null and casts it.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.mid_kit.common.view.RecyclerViewWithTopLineKt;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofileFragmentFeedListBinding implements ViewBinding {
  @NonNull
  private final RecyclerViewWithTopLineKt rootView;

  /**
   * Identical reference to rootView, set from the same cast root in bind.
   */
  @NonNull
  public final RecyclerViewWithTopLineKt rvVideoList;

  private YoliVideodetailfeedUserprofileFragmentFeedListBinding(
      @NonNull RecyclerViewWithTopLineKt rootView,
      @NonNull RecyclerViewWithTopLineKt rvVideoList) {
    this.rootView = rootView;
    this.rvVideoList = rvVideoList;
  }

  @Override
  @NonNull
  public RecyclerViewWithTopLineKt getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileFragmentFeedListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileFragmentFeedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_fragment_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileFragmentFeedListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is of any other type, since the layout's root must
    // be this list class.
    RecyclerViewWithTopLineKt rvVideoList = (RecyclerViewWithTopLineKt) rootView;

    return new YoliVideodetailfeedUserprofileFragmentFeedListBinding((RecyclerViewWithTopLineKt) rootView, rvVideoList);
  }
}
