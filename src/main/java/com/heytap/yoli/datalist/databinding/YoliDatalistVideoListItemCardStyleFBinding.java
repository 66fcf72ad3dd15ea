/*
 * Maps the style-F video list card layout onto final typed fields: the player, avatar, title, game
 * card and bottom-info views, plus comment and like counts, their suffixes, a name, two dots and a
 * table row. inflate expands the layout and passes its root to bind. bind resolves sixteen
 * children by id, takes the root itself as itemContainer, and builds the binding only when every
 * lookup succeeds. The first child that cannot be found stops bind with a NullPointerException
 * that names that child's resource.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TableRow;
import android.widget.TextView;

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
 * Instances are made only by bind, since the constructor is private. Every field stays non-null
 * and bound to one view tree.
 */
public final class YoliDatalistVideoListItemCardStyleFBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView commentSuffix;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final ConstraintLayout headButtonConstraint;

  /**
   * Not found by id. bind stores the root here, so this field is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView likeSuffix;

  @NonNull
  public final TextView name;

  @NonNull
  public final HeytapExtPlayerView playerViewPlaceholder;

  @NonNull
  public final DrawableView publisherAvatarImg;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final MarkTextView titleTv;

  @NonNull
  public final AppCompatImageView transmitIcon;

  @NonNull
  public final GameCardView videoGameCardView;

  @NonNull
  public final ConstraintLayout videoItemBottomInfo;

  /**
   * Refers only to the stub. After the stub is inflated it leaves the tree, so callers need the
   * view that its inflate call returns.
   */
  @NonNull
  public final ViewStub videoRelationContainerStub;

  private YoliDatalistVideoListItemCardStyleFBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCount, @NonNull TextView commentSuffix, @NonNull TextView dot1,
      @NonNull TextView dot2, @NonNull ConstraintLayout headButtonConstraint,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView likeCount,
      @NonNull TextView likeSuffix, @NonNull TextView name,
      @NonNull HeytapExtPlayerView playerViewPlaceholder, @NonNull DrawableView publisherAvatarImg,
      @NonNull TableRow tableRow, @NonNull MarkTextView titleTv,
      @NonNull AppCompatImageView transmitIcon, @NonNull GameCardView videoGameCardView,
      @NonNull ConstraintLayout videoItemBottomInfo,
      @NonNull ViewStub videoRelationContainerStub) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentSuffix = commentSuffix;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.headButtonConstraint = headButtonConstraint;
    this.itemContainer = itemContainer;
    this.likeCount = likeCount;
    this.likeSuffix = likeSuffix;
    this.name = name;
    this.playerViewPlaceholder = playerViewPlaceholder;
    this.publisherAvatarImg = publisherAvatarImg;
    this.tableRow = tableRow;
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
  public static YoliDatalistVideoListItemCardStyleFBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistVideoListItemCardStyleFBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the inflater returns the
    // layout root and not the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.yoli_datalist_video_list_item_card_style_f, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistVideoListItemCardStyleFBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in alphabetical order of field name, and the first failure wins. For example, if
    // both dot_2 and name are absent, the message names dot_2, because dot2 is checked before
    // name.
    missingId: {
      id = R.id.commentCount;
      // findChildViewById returns a generic type that is cast to the variable's declared type. A
      // child that has the right id but a different class makes this assignment throw
      // ClassCastException rather than trigger the missing-view path.
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentSuffix;
      TextView commentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (commentSuffix == null) {
        break missingId;
      }

      // Field names are the ids with underscores folded into camel case: dot_1 becomes dot1, and
      // like_count becomes likeCount.
      id = R.id.dot_1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.headButtonConstraint;
      ConstraintLayout headButtonConstraint = ViewBindings.findChildViewById(rootView, id);
      if (headButtonConstraint == null) {
        break missingId;
      }
      // Taken straight from the root with no lookup. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeSuffix;
      TextView likeSuffix = ViewBindings.findChildViewById(rootView, id);
      if (likeSuffix == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      id = R.id.table_row;
      TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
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

      // Reached only after all sixteen children were found. The root is passed twice, once as
      // rootView and once as itemContainer.
      return new YoliDatalistVideoListItemCardStyleFBinding((ConstraintLayout) rootView,
          commentCount, commentSuffix, dot1, dot2, headButtonConstraint, itemContainer, likeCount,
          likeSuffix, name, playerViewPlaceholder, publisherAvatarImg, tableRow, titleTv,
          transmitIcon, videoGameCardView, videoItemBottomInfo, videoRelationContainerStub);
    }
    // At this point id holds the failed child's id. getResourceName turns it into a
    // package:id/entry string, which is added to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind, and out of inflate when inflate is the caller. No binding object is
    // returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
