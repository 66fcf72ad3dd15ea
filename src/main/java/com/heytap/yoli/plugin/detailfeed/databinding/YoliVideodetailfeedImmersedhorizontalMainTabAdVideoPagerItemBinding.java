/*
 * Holds typed references to the children of the ad video pager item layout. Either inflate
 * overload inflates that layout and passes the result to bind. bind looks up each required child
 * by id in a fixed order, and binds the nested float window through that class's own bind. It then
 * builds the instance through the private constructor. A missing child aborts with a
 * NullPointerException naming the first absent id, so a returned binding always has every field
 * set.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.ttad.ad.playerview.VideoAdvertPlayerView;

public final class YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the same view that becomes itemContainer, so both
   * refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object rather than a view: its getRoot gives the float window's root, and its fields
   * give the children inside it.
   */
  @NonNull
  public final YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding adFloatWindow;

  @NonNull
  public final TextView adHeadTitle;

  @NonNull
  public final TextView adMark;

  @NonNull
  public final ConstraintLayout clAdTitleContainer;

  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final ConstraintLayout detailHead;

  @NonNull
  public final ImageView detailHeaderShare;

  /**
   * Not looked up by id; bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Typed as VideoAdvertPlayerView, while the item binding in this package uses the same id name
   * for a FullscreenPlayerView; each binding expects the type its own layout declares.
   */
  @NonNull
  public final VideoAdvertPlayerView playbackDetailExoplayerview;

  private YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding adFloatWindow,
      @NonNull TextView adHeadTitle, @NonNull TextView adMark,
      @NonNull ConstraintLayout clAdTitleContainer, @NonNull ImageView detailBack,
      @NonNull ConstraintLayout detailHead, @NonNull ImageView detailHeaderShare,
      @NonNull ConstraintLayout itemContainer,
      @NonNull VideoAdvertPlayerView playbackDetailExoplayerview) {
    this.rootView = rootView;
    this.adFloatWindow = adFloatWindow;
    this.adHeadTitle = adHeadTitle;
    this.adMark = adMark;
    this.clAdTitleContainer = clAdTitleContainer;
    this.detailBack = detailBack;
    this.detailHead = detailHead;
    this.detailHeaderShare = detailHeaderShare;
    this.itemContainer = itemContainer;
    this.playbackDetailExoplayerview = playbackDetailExoplayerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which is the view
    // bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_main_tab_ad_video_pager_item, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding bind(
      @NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the absent view's
    // id; only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.ad_float_window;
      View adFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (adFloatWindow == null) {
        break missingId;
      }
      // This call can itself throw for an id missing inside the float window, so the error may
      // name an inner view rather than one of this layout's.
      YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding binding_adFloatWindow = YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding.bind(adFloatWindow);

      id = R.id.ad_head_title;
      TextView adHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (adHeadTitle == null) {
        break missingId;
      }

      id = R.id.ad_mark;
      TextView adMark = ViewBindings.findChildViewById(rootView, id);
      if (adMark == null) {
        break missingId;
      }

      id = R.id.cl_ad_title_container;
      ConstraintLayout clAdTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAdTitleContainer == null) {
        break missingId;
      }

      id = R.id.detail_back;
      ImageView detailBack = ViewBindings.findChildViewById(rootView, id);
      if (detailBack == null) {
        break missingId;
      }

      id = R.id.detail_head;
      ConstraintLayout detailHead = ViewBindings.findChildViewById(rootView, id);
      if (detailHead == null) {
        break missingId;
      }

      id = R.id.detail_header_share;
      ImageView detailHeaderShare = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderShare == null) {
        break missingId;
      }

      // Cast before the player lookup, so a root of some other ViewGroup type fails here with
      // ClassCastException even when the later id is present.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.playback_detail_exoplayerview;
      VideoAdvertPlayerView playbackDetailExoplayerview = ViewBindings.findChildViewById(rootView, id);
      if (playbackDetailExoplayerview == null) {
        break missingId;
      }

      return new YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding((ConstraintLayout) rootView, binding_adFloatWindow,
          adHeadTitle, adMark, clAdTitleContainer, detailBack, detailHead, detailHeaderShare,
          itemContainer, playbackDetailExoplayerview);
    }
    // Example: if ad_mark is absent, the ad_float_window and ad_head_title checks pass, id holds
    // R.id.ad_mark, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
