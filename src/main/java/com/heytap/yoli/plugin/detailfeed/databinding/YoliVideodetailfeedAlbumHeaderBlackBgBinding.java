/*
 * Wraps a RelativeLayout-rooted header layout with back and share image views, a background view,
 * a text view and a status-bar cover view. bind looks up each child by id in order and throws with
 * the resource name of the first one missing, while the root itself doubles as settingHeader. The
 * topic fragment binding in this package reuses this bind on its included header view.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideodetailfeedAlbumHeaderBlackBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBack;

  @NonNull
  public final ImageView albumShare;

  @NonNull
  public final View headerBg;

  /**
   * Same object as rootView, exposed under its own name; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout settingHeader;

  @NonNull
  public final TextView settingReturn;

  @NonNull
  public final View statusBarCover;

  private YoliVideodetailfeedAlbumHeaderBlackBgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBack, @NonNull ImageView albumShare, @NonNull View headerBg,
      @NonNull RelativeLayout settingHeader, @NonNull TextView settingReturn,
      @NonNull View statusBarCover) {
    this.rootView = rootView;
    this.albumBack = albumBack;
    this.albumShare = albumShare;
    this.headerBg = headerBg;
    this.settingHeader = settingHeader;
    this.settingReturn = settingReturn;
    this.statusBarCover = statusBarCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedAlbumHeaderBlackBgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedAlbumHeaderBlackBgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the view is added below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131560285, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedAlbumHeaderBlackBgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = 2131362019;
      ImageView albumBack = (ImageView) ViewBindings.findChildViewById(rootView, 2131362019);
      if (albumBack == null) {
        break missingId;
      }

      id = 2131362020;
      ImageView albumShare = (ImageView) ViewBindings.findChildViewById(rootView, 2131362020);
      if (albumShare == null) {
        break missingId;
      }

      id = 2131363494;
      View headerBg = ViewBindings.findChildViewById(rootView, 2131363494);
      if (headerBg == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      RelativeLayout settingHeader = (RelativeLayout) rootView;

      id = 2131365308;
      TextView settingReturn = (TextView) ViewBindings.findChildViewById(rootView, 2131365308);
      if (settingReturn == null) {
        break missingId;
      }

      id = 2131365498;
      View statusBarCover = ViewBindings.findChildViewById(rootView, 2131365498);
      if (statusBarCover == null) {
        break missingId;
      }

      return new YoliVideodetailfeedAlbumHeaderBlackBgBinding((RelativeLayout) rootView, albumBack,
          albumShare, headerBg, settingHeader, settingReturn, statusBarCover);
    }
    // id holds the last id tried, which is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
