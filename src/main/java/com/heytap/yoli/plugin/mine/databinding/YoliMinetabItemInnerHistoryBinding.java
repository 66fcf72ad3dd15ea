/*
 * Binds an item whose ConstraintLayout root holds two TextViews and three DrawableView images, and
 * also exposes that root a second time as roundLayout. inflate loads
 * R.layout.yoli_minetab_item_inner_history and calls bind. bind checks five child ids in order and
 * throws on the first one missing; otherwise it builds the object. Because roundLayout is the
 * root, getRoot() and roundLayout return the same instance, so changing either one affects the
 * whole item.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.mine.R;

/**
 * Always use {@link #inflate} or {@link #bind} to create a binding object.
 */
public final class YoliMinetabItemInnerHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineHistoryItemEpisodesInfo;

  @NonNull
  public final DrawableView mineHistoryItemIamgeSmall;

  @NonNull
  public final DrawableView mineHistoryItemImage;

  @NonNull
  public final DrawableView mineHistoryItemImageBg;

  @NonNull
  public final TextView mineHistoryItemVideoDuration;

  /**
   * Holds the same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout roundLayout;

  private YoliMinetabItemInnerHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineHistoryItemEpisodesInfo,
      @NonNull DrawableView mineHistoryItemIamgeSmall, @NonNull DrawableView mineHistoryItemImage,
      @NonNull DrawableView mineHistoryItemImageBg,
      @NonNull TextView mineHistoryItemVideoDuration, @NonNull ConstraintLayout roundLayout) {
    this.rootView = rootView;
    this.mineHistoryItemEpisodesInfo = mineHistoryItemEpisodesInfo;
    this.mineHistoryItemIamgeSmall = mineHistoryItemIamgeSmall;
    this.mineHistoryItemImage = mineHistoryItemImage;
    this.mineHistoryItemImageBg = mineHistoryItemImageBg;
    this.mineHistoryItemVideoDuration = mineHistoryItemVideoDuration;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemInnerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemInnerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters during inflation; it is added to only when attachToParent
    // is true, and must then be non-null.
    View root = inflater.inflate(R.layout.yoli_minetab_item_inner_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemInnerHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    // Only five lookups can fail here. round_layout is never searched for because the root stands
    // in for it, so this item binds even when no descendant has that id.
    missingId: {
      id = R.id.mine_history_item_episodes_info;
      TextView mineHistoryItemEpisodesInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryItemEpisodesInfo == null) {
        break missingId;
      }

      id = R.id.mine_history_item_iamge_small;
      DrawableView mineHistoryItemIamgeSmall = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryItemIamgeSmall == null) {
        break missingId;
      }

      id = R.id.mine_history_item_image;
      DrawableView mineHistoryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryItemImage == null) {
        break missingId;
      }

      id = R.id.mine_history_item_image_bg;
      DrawableView mineHistoryItemImageBg = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryItemImageBg == null) {
        break missingId;
      }

      // Five ids are checked, ending with the duration text; any later failure can only come from
      // the cast below.
      id = R.id.mine_history_item_video_duration;
      TextView mineHistoryItemVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryItemVideoDuration == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root is cast directly rather than
      // looked up. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout roundLayout = (ConstraintLayout) rootView;

      // The first and last arguments are the same reference, which is what makes roundLayout and
      // getRoot() identical.
      return new YoliMinetabItemInnerHistoryBinding((ConstraintLayout) rootView,
          mineHistoryItemEpisodesInfo, mineHistoryItemIamgeSmall, mineHistoryItemImage,
          mineHistoryItemImageBg, mineHistoryItemVideoDuration, roundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Suppose mine_history_item_image is missing. id holds R.id.mine_history_item_image at the
    // break, and the message names it even if later ids would also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
