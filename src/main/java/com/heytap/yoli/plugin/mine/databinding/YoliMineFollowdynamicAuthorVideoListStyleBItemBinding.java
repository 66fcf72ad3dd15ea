/*
 * Turns the layout yoli_mine_followdynamic_author_video_list_style_b_item into a holder of typed
 * references to nineteen views: the ConstraintLayout root plus eighteen fields. bind finds
 * seventeen of these fields among the root's descendants, in a fixed order. The root itself fills
 * itemContainer. bind passes everything to the private constructor, which stores each reference in
 * a final field. The first view that cannot be found ends the lookups, and its id goes into a
 * NullPointerException. Both inflate overloads inflate without attaching, optionally add the root
 * to a parent, and then go through bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineFollowdynamicAuthorVideoListStyleBItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout authorInfoLayout;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final ConstraintLayout headButtonConstraint;

  /**
   * Holds the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Typed as HeytapExtPlayerView, so the view under player_view_placeholder must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final HeytapExtPlayerView playerViewPlaceholder;

  @NonNull
  public final RelativeLayout praiseLayout;

  @NonNull
  public final LottieAnimationView praiseView;

  @NonNull
  public final AppCompatImageView praiseViewIv;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final DrawableView publisherAvatarImg;

  @NonNull
  public final TextView publisherNameTv;

  @NonNull
  public final ConstraintLayout talkLikeButtonConstraint;

  @NonNull
  public final TextView thumbsUpCnt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView transmitIcon;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ConstraintLayout videoItemBottomInfo;

  /**
   * A plain View field, so any view class under view_follow_line is accepted.
   */
  @NonNull
  public final View viewFollowLine;

  /**
   * Only bind calls this constructor. The arguments are positional and several share a type (five
   * TextViews, four ConstraintLayouts including the root). Reordering parameters of the same type
   * would still compile but wire the wrong views into the fields.
   */
  private YoliMineFollowdynamicAuthorVideoListStyleBItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TableLayout authorInfoLayout,
      @NonNull TextView commentView, @NonNull ConstraintLayout headButtonConstraint,
      @NonNull ConstraintLayout itemContainer,
      @NonNull HeytapExtPlayerView playerViewPlaceholder, @NonNull RelativeLayout praiseLayout,
      @NonNull LottieAnimationView praiseView, @NonNull AppCompatImageView praiseViewIv,
      @NonNull TextView publishTime, @NonNull DrawableView publisherAvatarImg,
      @NonNull TextView publisherNameTv, @NonNull ConstraintLayout talkLikeButtonConstraint,
      @NonNull TextView thumbsUpCnt, @NonNull TextView titleTv,
      @NonNull AppCompatImageView transmitIcon, @NonNull TextView tvFollow,
      @NonNull ConstraintLayout videoItemBottomInfo, @NonNull View viewFollowLine) {
    this.rootView = rootView;
    this.authorInfoLayout = authorInfoLayout;
    this.commentView = commentView;
    this.headButtonConstraint = headButtonConstraint;
    this.itemContainer = itemContainer;
    this.playerViewPlaceholder = playerViewPlaceholder;
    this.praiseLayout = praiseLayout;
    this.praiseView = praiseView;
    this.praiseViewIv = praiseViewIv;
    this.publishTime = publishTime;
    this.publisherAvatarImg = publisherAvatarImg;
    this.publisherNameTv = publisherNameTv;
    this.talkLikeButtonConstraint = talkLikeButtonConstraint;
    this.thumbsUpCnt = thumbsUpCnt;
    this.titleTv = titleTv;
    this.transmitIcon = transmitIcon;
    this.tvFollow = tvFollow;
    this.videoItemBottomInfo = videoItemBottomInfo;
    this.viewFollowLine = viewFollowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineFollowdynamicAuthorVideoListStyleBItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no layout params from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineFollowdynamicAuthorVideoListStyleBItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so attaching stays under this method's control. If attachToParent is
    // true, parent.addView runs, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.yoli_mine_followdynamic_author_video_list_style_b_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineFollowdynamicAuthorVideoListStyleBItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order, and each failure breaks out at once. If praiseView is missing,
    // for example, id holds R.id.praiseView when the break happens, and the views already found
    // are discarded.
    missingId: {
      id = R.id.author_info_layout;
      TableLayout authorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoLayout == null) {
        break missingId;
      }

      id = R.id.commentView;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.head_button_constraint;
      ConstraintLayout headButtonConstraint = ViewBindings.findChildViewById(rootView, id);
      if (headButtonConstraint == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root's children, so the root's
      // own id would never match. The root is therefore cast directly, which needs it to be a
      // ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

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
      LottieAnimationView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.praiseView_iv;
      AppCompatImageView praiseViewIv = ViewBindings.findChildViewById(rootView, id);
      if (praiseViewIv == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.publisher_avatar_img;
      DrawableView publisherAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (publisherAvatarImg == null) {
        break missingId;
      }

      id = R.id.publisher_name_tv;
      TextView publisherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameTv == null) {
        break missingId;
      }

      id = R.id.talk_like_button_constraint;
      ConstraintLayout talkLikeButtonConstraint = ViewBindings.findChildViewById(rootView, id);
      if (talkLikeButtonConstraint == null) {
        break missingId;
      }

      id = R.id.thumbsUpCnt;
      TextView thumbsUpCnt = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpCnt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transmitIcon;
      AppCompatImageView transmitIcon = ViewBindings.findChildViewById(rootView, id);
      if (transmitIcon == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.video_item_bottom_info;
      ConstraintLayout videoItemBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoItemBottomInfo == null) {
        break missingId;
      }

      id = R.id.view_follow_line;
      View viewFollowLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowLine == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once inside itemContainer, so both fields
      // hold the same object.
      return new YoliMineFollowdynamicAuthorVideoListStyleBItemBinding((ConstraintLayout) rootView,
          authorInfoLayout, commentView, headButtonConstraint, itemContainer, playerViewPlaceholder,
          praiseLayout, praiseView, praiseViewIv, publishTime, publisherAvatarImg, publisherNameTv,
          talkLikeButtonConstraint, thumbsUpCnt, titleTv, transmitIcon, tvFollow,
          videoItemBottomInfo, viewFollowLine);
    }
    // The id from the failed step becomes a package:type/name string, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
