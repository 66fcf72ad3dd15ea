/*
 * Inflates the short_drama_detail_custom_view layout, or wraps a view that is already inflated,
 * and exposes its children as typed fields. Both inflate overloads lead into bind, which finds
 * sixteen children under the root and casts the root to RelativeLayout. If any required child is
 * absent, no binding is built and an exception names the missing id. The fields are assigned once
 * in the private constructor, so a binding keeps pointing at the same view objects for its whole
 * life.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.ellatia.ui.widget.TellaToExpandTextView;

/**
 * One instance wraps one inflated detail view. Callers reach the whole tree through getRoot and
 * individual children through the public final fields.
 */
public final class TellaToDetailCustomViewBinding implements ViewBinding {
  /**
   * Holds the top of the inflated layout. bind casts it to RelativeLayout, so the layout's
   * outermost element must be a RelativeLayout or that cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final ImageView bottomBarGoto;

  @NonNull
  public final TextView bottomBarInfoTitle;

  @NonNull
  public final TextView bottomBarInfoTotalEpisode;

  @NonNull
  public final FrameLayout bottomHotSpot;

  @NonNull
  public final ImageView bottomMask;

  @NonNull
  public final View fakebar;

  /**
   * This is the root view object itself rather than a separate child, because bind fills it by
   * casting rootView instead of searching by id.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TellaToExpandTextView myExpandTv;

  @NonNull
  public final COUIButton selectEpisodeBtn;

  @NonNull
  public final LinearLayout selectEpisodeView;

  @NonNull
  public final TextView tellaToAutoGoNext;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView titleBarNickname;

  @NonNull
  public final ImageView topMask;

  @NonNull
  public final TextView tvDramaIcp;

  @NonNull
  public final TextView tvTellaToTag;

  /**
   * Reachable only through bind, which calls it after every required child has been found. That is
   * why each argument can be marked non-null.
   */
  private TellaToDetailCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomBar, @NonNull ImageView bottomBarGoto,
      @NonNull TextView bottomBarInfoTitle, @NonNull TextView bottomBarInfoTotalEpisode,
      @NonNull FrameLayout bottomHotSpot, @NonNull ImageView bottomMask, @NonNull View fakebar,
      @NonNull RelativeLayout layoutContainer, @NonNull TellaToExpandTextView myExpandTv,
      @NonNull COUIButton selectEpisodeBtn, @NonNull LinearLayout selectEpisodeView,
      @NonNull TextView tellaToAutoGoNext, @NonNull LinearLayout titleBar,
      @NonNull TextView titleBarNickname, @NonNull ImageView topMask, @NonNull TextView tvDramaIcp,
      @NonNull TextView tvTellaToTag) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarGoto = bottomBarGoto;
    this.bottomBarInfoTitle = bottomBarInfoTitle;
    this.bottomBarInfoTotalEpisode = bottomBarInfoTotalEpisode;
    this.bottomHotSpot = bottomHotSpot;
    this.bottomMask = bottomMask;
    this.fakebar = fakebar;
    this.layoutContainer = layoutContainer;
    this.myExpandTv = myExpandTv;
    this.selectEpisodeBtn = selectEpisodeBtn;
    this.selectEpisodeView = selectEpisodeView;
    this.tellaToAutoGoNext = tellaToAutoGoNext;
    this.titleBar = titleBar;
    this.titleBarNickname = titleBarNickname;
    this.topMask = topMask;
    this.tvDramaIcp = tvDramaIcp;
    this.tvTellaToTag = tvTellaToTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view gets no parent layout params and is
   * left detached.
   */
  @NonNull
  public static TellaToDetailCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static TellaToDetailCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false still lets a non-null parent supply the layout
    // params. The returned view is then the layout root itself, not the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.short_drama_detail_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw. In that case the view may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TellaToDetailCustomViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block gives one shared failure path. Each failed lookup breaks out, skips the
    // return and falls through to the exception below.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if bottom_bar is found but bottom_bar_goto is not, the message names
      // bottom_bar_goto.
      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_goto;
      ImageView bottomBarGoto = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarGoto == null) {
        break missingId;
      }

      id = R.id.bottom_bar_info_title;
      TextView bottomBarInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarInfoTitle == null) {
        break missingId;
      }

      id = R.id.bottom_bar_info_total_episode;
      TextView bottomBarInfoTotalEpisode = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarInfoTotalEpisode == null) {
        break missingId;
      }

      id = R.id.bottom_hot_spot;
      FrameLayout bottomHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (bottomHotSpot == null) {
        break missingId;
      }

      id = R.id.bottom_mask;
      ImageView bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.fakebar;
      View fakebar = ViewBindings.findChildViewById(rootView, id);
      if (fakebar == null) {
        break missingId;
      }

      // No lookup and no null check here, since the container is the root. A root that is not a
      // RelativeLayout raises ClassCastException rather than the missing-view exception.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.my_expand_tv;
      TellaToExpandTextView myExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (myExpandTv == null) {
        break missingId;
      }

      id = R.id.select_episode_btn;
      COUIButton selectEpisodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectEpisodeBtn == null) {
        break missingId;
      }

      id = R.id.select_episode_view;
      LinearLayout selectEpisodeView = ViewBindings.findChildViewById(rootView, id);
      if (selectEpisodeView == null) {
        break missingId;
      }

      id = R.id.short_drama_auto_go_next;
      TextView tellaToAutoGoNext = ViewBindings.findChildViewById(rootView, id);
      if (tellaToAutoGoNext == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_nickname;
      TextView titleBarNickname = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNickname == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.tv_drama_icp;
      TextView tvDramaIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaIcp == null) {
        break missingId;
      }

      id = R.id.tv_short_drama_tag;
      TextView tvTellaToTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTellaToTag == null) {
        break missingId;
      }

      return new TellaToDetailCustomViewBinding((RelativeLayout) rootView, bottomBar,
          bottomBarGoto, bottomBarInfoTitle, bottomBarInfoTotalEpisode, bottomHotSpot, bottomMask,
          fakebar, layoutContainer, myExpandTv, selectEpisodeBtn, selectEpisodeView,
          tellaToAutoGoNext, titleBar, titleBarNickname, topMask, tvDramaIcp, tvTellaToTag);
    }
    // getResourceName yields the full name in the form package:id/entry, which turns the numeric
    // id into something readable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
