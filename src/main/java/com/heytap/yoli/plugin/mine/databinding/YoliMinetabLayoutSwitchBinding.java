/*
 * Wraps the yoli_minetab_layout_switch layout: a RelativeLayout root holding two image views found
 * by the ids iv_thumb and iv_track. inflate creates the tree and defers to bind. bind looks up
 * both images and throws a NullPointerException naming the first one it cannot find.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabLayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivTrack;

  private YoliMinetabLayoutSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThumb, @NonNull ImageView ivTrack) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivTrack = ivTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_minetab_layout_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // The thumb is checked before the track, so a layout lacking both reports iv_thumb.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      // The cast happens only after both images are found; a root that is not a RelativeLayout
      // then throws ClassCastException.
      return new YoliMinetabLayoutSwitchBinding((RelativeLayout) rootView, ivThumb, ivTrack);
    }
    // getResourceName renders the failed id as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
