/*
 * Wraps a RelativeLayout row holding one ImageView and two TextViews, ids item_history_arrow,
 * item_history_more and item_history_title. Both inflate overloads create the tree from
 * R.layout.yoli_minetab_item_history_title_short_more and pass it to bind. bind looks the three
 * children up in that order and either builds the object or throws naming the first one missing.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

/**
 * Always use {@link #inflate} or {@link #bind} to create a binding object.
 */
public final class YoliMinetabItemHistoryTitleShortMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemHistoryArrow;

  @NonNull
  public final TextView itemHistoryMore;

  @NonNull
  public final TextView itemHistoryTitle;

  private YoliMinetabItemHistoryTitleShortMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemHistoryArrow, @NonNull TextView itemHistoryMore,
      @NonNull TextView itemHistoryTitle) {
    this.rootView = rootView;
    this.itemHistoryArrow = itemHistoryArrow;
    this.itemHistoryMore = itemHistoryMore;
    this.itemHistoryTitle = itemHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemHistoryTitleShortMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemHistoryTitleShortMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it is added to afterwards when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.yoli_minetab_item_history_title_short_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemHistoryTitleShortMoreBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Order only affects the error. If both item_history_arrow and item_history_more are absent,
      // the message names the arrow id because it is checked first and the search stops there.
      id = R.id.item_history_arrow;
      ImageView itemHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryArrow == null) {
        break missingId;
      }

      id = R.id.item_history_more;
      TextView itemHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryMore == null) {
        break missingId;
      }

      id = R.id.item_history_title;
      // The search covers every descendant of rootView, not just direct children, but never
      // rootView itself.
      TextView itemHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Another root class fails this cast only after all three
      // children were found.
      return new YoliMinetabItemHistoryTitleShortMoreBinding((RelativeLayout) rootView,
          itemHistoryArrow, itemHistoryMore, itemHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
