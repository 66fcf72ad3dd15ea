/*
 * Maps the style-E video list card layout onto typed, final fields. inflate expands the layout and
 * passes its root to bind. bind looks up each required child by id and calls the private
 * constructor only once every lookup has succeeded. The root is returned by getRoot and is also
 * exposed as itemContainer. If any required child is missing, bind throws a NullPointerException
 * that names the child's resource, so a partly filled binding cannot exist.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.MarkTextView;
import com.heytap.yoli.datalist.R;
import com.heytap.yoli.datalist.videolist.view.GameCardView;
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView;

/**
 * The constructor is private, so instances come only from bind, and each one stays tied to the
 * single view tree it was built from.
 */
public final class YoliDatalistVideoListItemCardStyleEBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headButtonConstraint;

  /**
   * Filled with the root view itself rather than found by id, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final HeytapExtPlayerView playerViewPlaceholder;

  @NonNull
  public final DrawableView publisherAvatarImg;

  @NonNull
  public final MarkTextView titleTv;

  @NonNull
  public final AppCompatImageView transmitIcon;

  @NonNull
  public final GameCardView videoGameCardView;

  @NonNull
  public final ConstraintLayout videoItemBottomInfo;

  /**
   * Refers only to the stub. Once the stub is inflated it takes itself out of the tree and its
   * content takes its place, so callers must use the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub videoRelationContainerStub;

  private YoliDatalistVideoListItemCardStyleEBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headButtonConstraint, @NonNull ConstraintLayout itemContainer,
      @NonNull HeytapExtPlayerView playerViewPlaceholder, @NonNull DrawableView publisherAvatarImg,
      @NonNull MarkTextView titleTv, @NonNull AppCompatImageView transmitIcon,
      @NonNull GameCardView videoGameCardView, @NonNull ConstraintLayout videoItemBottomInfo,
      @NonNull ViewStub videoRelationContainerStub) {
    this.rootView = rootView;
    this.headButtonConstraint = headButtonConstraint;
    this.itemContainer = itemContainer;
    this.playerViewPlaceholder = playerViewPlaceholder;
    this.publisherAvatarImg = publisherAvatarImg;
    this.titleTv = titleTv;
    this.transmitIcon = transmitIcon;
    this.videoGameCardView = videoGameCardView;
    this.videoItemBottomInfo = videoItemBottomInfo;
    this.videoRelationContainerStub = videoRelationContainerStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliDatalistVideoListItemCardStyleEBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistVideoListItemCardStyleEBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attachToRoot
    // stays false. The root is then attached by hand below, so the root passed to bind is always
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.yoli_datalist_video_list_item_card_style_e, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistVideoListItemCardStyleEBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each break leaves the block with id still set to the child that failed. The code after the
    // block turns that id into a resource name.
    missingId: {
      id = R.id.headButtonConstraint;
      ConstraintLayout headButtonConstraint = ViewBindings.findChildViewById(rootView, id);
      if (headButtonConstraint == null) {
        break missingId;
      }
      // No null check is needed because the root is the container. The cast fails only if the root
      // is not a ConstraintLayout, and then it throws ClassCastException.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.player_view_placeholder;
      HeytapExtPlayerView playerViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (playerViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.publisherAvatarImg;
      DrawableView publisherAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (publisherAvatarImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MarkTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transmit_icon;
      AppCompatImageView transmitIcon = ViewBindings.findChildViewById(rootView, id);
      if (transmitIcon == null) {
        break missingId;
      }

      id = R.id.video_game_card_view;
      GameCardView videoGameCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoGameCardView == null) {
        break missingId;
      }

      id = R.id.videoItemBottomInfo;
      ConstraintLayout videoItemBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoItemBottomInfo == null) {
        break missingId;
      }

      id = R.id.video_relation_container_stub;
      ViewStub videoRelationContainerStub = ViewBindings.findChildViewById(rootView, id);
      if (videoRelationContainerStub == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The same root object is passed as both
      // rootView and itemContainer.
      return new YoliDatalistVideoListItemCardStyleEBinding((ConstraintLayout) rootView,
          headButtonConstraint, itemContainer, playerViewPlaceholder, publisherAvatarImg, titleTv,
          transmitIcon, videoGameCardView, videoItemBottomInfo, videoRelationContainerStub);
    }
    // Gives the package-qualified name of the failed id, of the form package:id/entry, for example
    // one ending in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this here, so when inflate is the caller the exception leaves inflate too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
