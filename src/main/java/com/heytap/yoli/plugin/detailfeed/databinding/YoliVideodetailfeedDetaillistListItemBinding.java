/*
 * Binds one entry of the detail list: title and summary text, publisher avatar, logo and name,
 * follow button, expand icon, player, an ad container with its line, and four action groups for
 * collect, comment, praise and share. bind checks the ids under the root in a fixed order. Each
 * action group is bound through its own binding class as soon as its view is found, so a missing
 * view inside a group throws from that nested bind. Only when every lookup succeeds is the
 * instance built, with the root also serving as itemContainer.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.button.YoliCOButton;
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedDetaillistListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adLine;

  /**
   * Nested binding over the collect group's view; its own fields hold the icon and the text.
   */
  @NonNull
  public final YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding collectViewHolder;

  /**
   * Nested binding over the comment group's view, holding the comment icon and the number text.
   */
  @NonNull
  public final YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding commentViewHolder;

  /**
   * Same object as rootView: bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView itemExpandIcon;

  @NonNull
  public final YoliCOButton itemFollowBtn;

  @NonNull
  public final TextView itemSummary;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final HeytapExtPlayerView playerView;

  @NonNull
  public final YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding praiseViewHolder;

  @NonNull
  public final DrawableView publisherAvatarImg;

  @NonNull
  public final AppCompatImageView publisherLogo;

  @NonNull
  public final TextView publisherNameTv;

  @NonNull
  public final YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding shareViewHolder;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Only bind calls this, with every view and nested binding already resolved.
   */
  private YoliVideodetailfeedDetaillistListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View adLine,
      @NonNull YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding collectViewHolder,
      @NonNull YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding commentViewHolder,
      @NonNull ConstraintLayout itemContainer, @NonNull AppCompatImageView itemExpandIcon,
      @NonNull YoliCOButton itemFollowBtn, @NonNull TextView itemSummary,
      @NonNull TextView itemTitle, @NonNull HeytapExtPlayerView playerView,
      @NonNull YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding praiseViewHolder,
      @NonNull DrawableView publisherAvatarImg, @NonNull AppCompatImageView publisherLogo,
      @NonNull TextView publisherNameTv,
      @NonNull YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding shareViewHolder,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.collectViewHolder = collectViewHolder;
    this.commentViewHolder = commentViewHolder;
    this.itemContainer = itemContainer;
    this.itemExpandIcon = itemExpandIcon;
    this.itemFollowBtn = itemFollowBtn;
    this.itemSummary = itemSummary;
    this.itemTitle = itemTitle;
    this.playerView = playerView;
    this.praiseViewHolder = praiseViewHolder;
    this.publisherAvatarImg = publisherAvatarImg;
    this.publisherLogo = publisherLogo;
    this.publisherNameTv = publisherNameTv;
    this.shareViewHolder = shareViewHolder;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detaillist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_line;
      View adLine = ViewBindings.findChildViewById(rootView, id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.collectViewHolder;
      // Looked up as a plain View because the collect group is handed straight to its own binding
      // class on the next line.
      View collectViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (collectViewHolder == null) {
        break missingId;
      }
      // The nested bind finds collectView and collect_view_text inside this group; if either is
      // missing it throws its own NullPointerException naming that child, before the remaining ids
      // here are checked.
      YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding binding_collectViewHolder = YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding.bind(collectViewHolder);

      id = R.id.commentViewHolder;
      View commentViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (commentViewHolder == null) {
        break missingId;
      }
      // As with collect, a missing comment icon or number text inside this group fails here, ahead
      // of item_expand_icon and every later id.
      YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding binding_commentViewHolder = YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding.bind(commentViewHolder);

      // The root itself is the item container, so there is no lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the four earlier lookups have
      // passed.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.item_expand_icon;
      AppCompatImageView itemExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandIcon == null) {
        break missingId;
      }

      id = R.id.item_follow_btn;
      YoliCOButton itemFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowBtn == null) {
        break missingId;
      }

      id = R.id.item_summary;
      TextView itemSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemSummary == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      HeytapExtPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.praiseViewHolder;
      View praiseViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (praiseViewHolder == null) {
        break missingId;
      }
      // The praise group gets its own binding here, and any child missing inside it makes that
      // bind throw before the publisher ids are checked.
      YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding binding_praiseViewHolder = YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding.bind(praiseViewHolder);

      id = R.id.publisher_avatar_img;
      DrawableView publisherAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (publisherAvatarImg == null) {
        break missingId;
      }

      id = R.id.publisher_logo;
      AppCompatImageView publisherLogo = ViewBindings.findChildViewById(rootView, id);
      if (publisherLogo == null) {
        break missingId;
      }

      id = R.id.publisher_name_tv;
      TextView publisherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameTv == null) {
        break missingId;
      }

      id = R.id.shareViewHolder;
      View shareViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (shareViewHolder == null) {
        break missingId;
      }
      // The share group is bound the same way, so a failure inside it stops the process before
      // title_container is looked up.
      YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding binding_shareViewHolder = YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding.bind(shareViewHolder);

      // title_container is checked last, so the error names it only when every earlier id was
      // found.
      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The instance receives the nested bindings, not their raw views, so callers reach the
      // collect, comment, praise and share children through those bindings' fields.
      return new YoliVideodetailfeedDetaillistListItemBinding((ConstraintLayout) rootView,
          adContainer, adLine, binding_collectViewHolder, binding_commentViewHolder,
          itemContainer, itemExpandIcon, itemFollowBtn, itemSummary, itemTitle, playerView,
          binding_praiseViewHolder, publisherAvatarImg, publisherLogo, publisherNameTv,
          binding_shareViewHolder, titleContainer);
    }
    // The message carries the full resource name of the first id found missing at this level, for
    // example ad_container when the ad slot is absent, even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
