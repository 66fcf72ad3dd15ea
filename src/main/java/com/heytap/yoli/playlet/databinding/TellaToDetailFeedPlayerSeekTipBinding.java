/*
 * Binding for the short_drama_detail_feed_player_seek_tip layout, whose root must be a single
 * TextView. No children are looked up, so the TextView root is the only view it exposes.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.playlet.R;

public final class TellaToDetailFeedPlayerSeekTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TellaToDetailFeedPlayerSeekTipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToDetailFeedPlayerSeekTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToDetailFeedPlayerSeekTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.short_drama_detail_feed_player_seek_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToDetailFeedPlayerSeekTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a TextView, this cast throws ClassCastException. The null check
    // above runs before it.
    return new TellaToDetailFeedPlayerSeekTipBinding((TextView) rootView);
  }
}
