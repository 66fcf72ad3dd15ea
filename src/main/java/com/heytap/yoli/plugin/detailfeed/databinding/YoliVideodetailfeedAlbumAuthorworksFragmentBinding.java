/*
 * Holds direct references to the views of a ConstraintLayout-rooted fragment layout: an app bar
 * with a collapsing toolbar, a back button, a view named line, a publisher avatar, name and follow
 * text views, and a nested video-list binding. inflate builds the view tree from a layout resource
 * and passes its root to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one that is absent, reporting it by resource name. A binding is built only once
 * every lookup has succeeded, and it keeps no state beyond these references.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.datalist.databinding.YoliDatalistFragmentCommonVideoListPageBinding;
import com.support.appcompat.R;

public final class YoliVideodetailfeedAlbumAuthorworksFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final DrawableView publisherAvatarImg;

  @NonNull
  public final TextView publisherNameTv;

  @NonNull
  public final TextView tvFollow;

  /**
   * Binding for the included video-list layout, built by that class's own bind on the view found
   * by id; reach that layout's children through it rather than through this root.
   */
  @NonNull
  public final YoliDatalistFragmentCommonVideoListPageBinding videoList;

  private YoliVideodetailfeedAlbumAuthorworksFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull ImageButton ivBack, @NonNull View line, @NonNull DrawableView publisherAvatarImg,
      @NonNull TextView publisherNameTv, @NonNull TextView tvFollow,
      @NonNull YoliDatalistFragmentCommonVideoListPageBinding videoList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.ivBack = ivBack;
    this.line = line;
    this.publisherAvatarImg = publisherAvatarImg;
    this.publisherNameTv = publisherNameTv;
    this.tvFollow = tvFollow;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedAlbumAuthorworksFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedAlbumAuthorworksFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing parent only lets the inflater build layout params
    // for the root, and the attach step below runs only when asked. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131560284, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedAlbumAuthorworksFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the code after the block
    // reports the first view not found. For example, if appbar and collapsing are found but ivBack
    // is null, id still holds ivBack's id when the exception is built.
    missingId: {
      id = 2131362074;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131362074);
      if (appbar == null) {
        break missingId;
      }

      id = 2131362531;
      CollapsingToolbarLayout collapsing = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, 2131362531);
      if (collapsing == null) {
        break missingId;
      }

      id = 2131363737;
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, 2131363737);
      if (ivBack == null) {
        break missingId;
      }

      // This id comes from the support appcompat R class rather than a literal, so the layout has
      // to use that library's id for the view.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = 2131364874;
      DrawableView publisherAvatarImg = (DrawableView) ViewBindings.findChildViewById(rootView, 2131364874);
      if (publisherAvatarImg == null) {
        break missingId;
      }

      id = 2131364881;
      TextView publisherNameTv = (TextView) ViewBindings.findChildViewById(rootView, 2131364881);
      if (publisherNameTv == null) {
        break missingId;
      }

      id = 2131366571;
      TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, 2131366571);
      if (tvFollow == null) {
        break missingId;
      }

      id = 2131366925;
      View videoList = ViewBindings.findChildViewById(rootView, 2131366925);
      if (videoList == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, which propagates unchanged out
      // of this method.
      YoliDatalistFragmentCommonVideoListPageBinding binding_videoList = YoliDatalistFragmentCommonVideoListPageBinding.bind(videoList);

      // The root is cast only after all child lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new YoliVideodetailfeedAlbumAuthorworksFragmentBinding((ConstraintLayout) rootView,
          appbar, collapsing, ivBack, line, publisherAvatarImg, publisherNameTv, tvFollow,
          binding_videoList);
    }
    // Reached only via break; getResourceName turns the id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
