/*
 * Binds the yoli_sys_localvideo_rank_fragment layout, whose root FrameLayout is itself the only
 * bound view. As a result, bind does no id lookups and cannot fail on a missing child.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.sysvideoplayer.R;

public final class YoliSysLocalvideoRankFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. content and getRoot() return one view under two names.
   */
  @NonNull
  public final FrameLayout content;

  private YoliSysLocalvideoRankFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSysLocalvideoRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSysLocalvideoRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_sys_localvideo_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSysLocalvideoRankFragmentBinding bind(@NonNull View rootView) {
    // With no id lookup to fail on, this explicit check is what rejects a null root, naming it in
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new YoliSysLocalvideoRankFragmentBinding((FrameLayout) rootView, content);
  }
}
