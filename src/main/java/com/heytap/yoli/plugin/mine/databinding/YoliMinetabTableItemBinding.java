/*
 * Wraps the yoli_minetab_table_item layout. inflate builds the tree, and bind finds a
 * COUIHintRedDot, a DrawableView icon and a name text by id under a RelativeLayout root. The root
 * is also exposed as tableItemRoot, so two fields refer to one view. A missing child ends bind
 * with a NullPointerException naming its id.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.reddot.COUIHintRedDot;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabTableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final COUIHintRedDot numTipTv;

  @NonNull
  public final DrawableView tableItemIcon;

  @NonNull
  public final TextView tableItemName;

  /**
   * Same object as rootView and as the result of getRoot; bind fills it by a cast, not by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout tableItemRoot;

  private YoliMinetabTableItemBinding(@NonNull RelativeLayout rootView,
      @NonNull COUIHintRedDot numTipTv, @NonNull DrawableView tableItemIcon,
      @NonNull TextView tableItemName, @NonNull RelativeLayout tableItemRoot) {
    this.rootView = rootView;
    this.numTipTv = numTipTv;
    this.tableItemIcon = tableItemIcon;
    this.tableItemName = tableItemName;
    this.tableItemRoot = tableItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_minetab_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabTableItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // The order is num_tip_tv, table_item_icon, then table_item_name; a layout missing both the
    // icon and the name reports table_item_icon.
    missingId: {
      id = R.id.num_tip_tv;
      COUIHintRedDot numTipTv = ViewBindings.findChildViewById(rootView, id);
      if (numTipTv == null) {
        break missingId;
      }

      id = R.id.table_item_icon;
      DrawableView tableItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tableItemIcon == null) {
        break missingId;
      }

      id = R.id.table_item_name;
      TextView tableItemName = ViewBindings.findChildViewById(rootView, id);
      if (tableItemName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have passed.
      RelativeLayout tableItemRoot = (RelativeLayout) rootView;

      return new YoliMinetabTableItemBinding((RelativeLayout) rootView, numTipTv, tableItemIcon,
          tableItemName, tableItemRoot);
    }
    // id holds the failed lookup's id, and getResourceName gives its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
