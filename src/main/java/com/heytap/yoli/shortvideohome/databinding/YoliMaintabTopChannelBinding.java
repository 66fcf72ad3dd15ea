/*
 * Wraps the inflated top channel layout, whose root view is itself a ChannelTabButton, so
 * getRoot() hands back the button directly. Both inflate overloads end in bind, which only checks
 * for null and casts the view.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.shortvideohome.R;
import com.heytap.yoli.shortvideohome.view.ChannelTabButton;

public final class YoliMaintabTopChannelBinding implements ViewBinding {
  @NonNull
  private final ChannelTabButton rootView;

  private YoliMaintabTopChannelBinding(@NonNull ChannelTabButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChannelTabButton getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabTopChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabTopChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards, so
    // bind sees the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.yoli_maintab_top_channel, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true would fail here, so callers that attach
      // must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabTopChannelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ChannelTabButton fails this cast with a ClassCastException.
    return new YoliMaintabTopChannelBinding((ChannelTabButton) rootView);
  }
}
