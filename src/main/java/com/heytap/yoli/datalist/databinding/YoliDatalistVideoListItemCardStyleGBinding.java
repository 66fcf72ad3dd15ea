/*
 * Maps the style-G video list card layout onto final typed fields. The fields cover publisher
 * name, avatar and follow views, time, title, view count and comment text, a praise area with an
 * animation and an image, a player controller area, the player and the game card. inflate expands
 * the layout and hands its root to bind. bind resolves twenty children by id, stores the root as
 * itemContainer, and calls the private constructor only when every lookup has succeeded. Unlike
 * the other children, line is looked up with an id from the com.support.appcompat library's R
 * class. A missing child stops bind with a NullPointerException that names its resource.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.MarkTextView;
import com.heytap.yoli.datalist.R;
import com.heytap.yoli.datalist.videolist.view.GameCardView;
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView;

/**
 * Created only through bind, so each instance holds non-null references into exactly one inflated
 * tree.
 */
public final class YoliDatalistVideoListItemCardStyleGBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentView;

  /**
   * Not looked up by id. bind assigns the root view here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id. This also holds for
   * viewFollowLine.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout playerControllerBusinessUi;

  @NonNull
  public final HeytapExtPlayerView playerViewPlaceholder;

  @NonNull
  public final RelativeLayout praiseLayout;

  /**
   * A Lottie animation view. praiseViewIv is a separate image view with its own id, and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView praiseView;

  @NonNull
  public final AppCompatImageView praiseViewIv;

  @NonNull
  public final DrawableView publisherAvatarImg;

  @NonNull
  public final TextView publisherNameTv;

  @NonNull
  public final TextView thumbsUpCnt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final MarkTextView titleTv;

  @NonNull
  public final AppCompatImageView transmitIcon;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final GameCardView videoGameCardView;

  @NonNull
  public final ConstraintLayout videoItemBottomInfo;

  @NonNull
  public final View viewFollowLine;

  @NonNull
  public final ConstraintLayout viewInfo;

  @NonNull
  public final TextView viewTv;

  private YoliDatalistVideoListItemCardStyleGBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentView, @NonNull ConstraintLayout itemContainer, @NonNull View line,
      @NonNull ConstraintLayout playerControllerBusinessUi,
      @NonNull HeytapExtPlayerView playerViewPlaceholder, @NonNull RelativeLayout praiseLayout,
      @NonNull LottieAnimationView praiseView, @NonNull AppCompatImageView praiseViewIv,
      @NonNull DrawableView publisherAvatarImg, @NonNull TextView publisherNameTv,
      @NonNull TextView thumbsUpCnt, @NonNull TextView timeTv, @NonNull MarkTextView titleTv,
      @NonNull AppCompatImageView transmitIcon, @NonNull TextView tvFollow,
      @NonNull GameCardView videoGameCardView, @NonNull ConstraintLayout videoItemBottomInfo,
      @NonNull View viewFollowLine, @NonNull ConstraintLayout viewInfo, @NonNull TextView viewTv) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.itemContainer = itemContainer;
    this.line = line;
    this.playerControllerBusinessUi = playerControllerBusinessUi;
    this.playerViewPlaceholder = playerViewPlaceholder;
    this.praiseLayout = praiseLayout;
    this.praiseView = praiseView;
    this.praiseViewIv = praiseViewIv;
    this.publisherAvatarImg = publisherAvatarImg;
    this.publisherNameTv = publisherNameTv;
    this.thumbsUpCnt = thumbsUpCnt;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.transmitIcon = transmitIcon;
    this.tvFollow = tvFollow;
    this.videoGameCardView = videoGameCardView;
    this.videoItemBottomInfo = videoItemBottomInfo;
    this.viewFollowLine = viewFollowLine;
    this.viewInfo = viewInfo;
    this.viewTv = viewTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliDatalistVideoListItemCardStyleGBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistVideoListItemCardStyleGBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. attachToRoot stays false so that the
    // layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.yoli_datalist_video_list_item_card_style_g, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistVideoListItemCardStyleGBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Children are checked in alphabetical order of field name. If both praiseView and viewTv are
    // absent, the message names praiseView because it is reached first.
    missingId: {
      id = R.id.commentView;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      // No lookup here. The root is the container, so the only possible failure is a
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // This id belongs to the com.support.appcompat library's R class rather than this module's R
      // class. The layout must therefore give the view that library's line id, or bind reports it
      // as missing.
      id = com.support.appcompat.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.player_controller_business_ui;
      ConstraintLayout playerControllerBusinessUi = ViewBindings.findChildViewById(rootView, id);
      if (playerControllerBusinessUi == null) {
        break missingId;
      }

      id = R.id.player_view_placeholder;
      HeytapExtPlayerView playerViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (playerViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.praiseLayout;
      RelativeLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.praiseView;
      // The lookup casts to the declared type, so a view with this id that is not a
      // LottieAnimationView causes a ClassCastException instead of the missing-view message.
      LottieAnimationView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.praiseView_iv;
      AppCompatImageView praiseViewIv = ViewBindings.findChildViewById(rootView, id);
      if (praiseViewIv == null) {
        break missingId;
      }

      id = R.id.publisherAvatarImg;
      DrawableView publisherAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (publisherAvatarImg == null) {
        break missingId;
      }

      id = R.id.publisherNameTv;
      TextView publisherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameTv == null) {
        break missingId;
      }

      id = R.id.thumbsUpCnt;
      TextView thumbsUpCnt = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpCnt == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      id = R.id.view_follow_line;
      View viewFollowLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowLine == null) {
        break missingId;
      }

      id = R.id.view_info;
      ConstraintLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewTv;
      TextView viewTv = ViewBindings.findChildViewById(rootView, id);
      if (viewTv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is passed both as rootView and as
      // itemContainer.
      return new YoliDatalistVideoListItemCardStyleGBinding((ConstraintLayout) rootView, commentView,
          itemContainer, line, playerControllerBusinessUi, playerViewPlaceholder, praiseLayout,
          praiseView, praiseViewIv, publisherAvatarImg, publisherNameTv, thumbsUpCnt, timeTv,
          titleTv, transmitIcon, tvFollow, videoGameCardView, videoItemBottomInfo, viewFollowLine,
          viewInfo, viewTv);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind, and out of inflate when inflate is the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
