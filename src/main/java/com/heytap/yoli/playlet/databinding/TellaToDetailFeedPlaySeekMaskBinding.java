/*
 * Binding for the short_drama_detail_feed_play_seek_mask layout, which exposes only its root view.
 * It has no child lookups, so bind can fail only on a null view.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.playlet.R;

public final class TellaToDetailFeedPlaySeekMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TellaToDetailFeedPlaySeekMaskBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToDetailFeedPlaySeekMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToDetailFeedPlaySeekMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and then added to parent only if attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.short_drama_detail_feed_play_seek_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToDetailFeedPlaySeekMaskBinding bind(@NonNull View rootView) {
    // A runtime check backs up the @NonNull annotation, because Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TellaToDetailFeedPlaySeekMaskBinding(rootView);
  }
}
