/*
 * Binds the comment action group, a LinearLayoutCompat root holding a comment icon and a number
 * text view. The list item binding runs bind on its commentViewHolder view, so a missing child
 * here stops that outer bind too. inflate builds the group on its own and then goes through the
 * same bind.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding implements
    ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Icon child, found under the root by the comment_view_iv id.
   */
  @NonNull
  public final AppCompatImageView commentViewIv;

  /**
   * Number text child, found under the root by the tt_comment_number id.
   */
  @NonNull
  public final TextView ttCommentNumber;

  private YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView commentViewIv,
      @NonNull TextView ttCommentNumber) {
    this.rootView = rootView;
    this.commentViewIv = commentViewIv;
    this.ttCommentNumber = ttCommentNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below attaches the view when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detaillist_list_item_icon_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding bind(
      @NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // The icon is looked up first, so when both children are absent the message names
      // comment_view_iv.
      id = R.id.comment_view_iv;
      AppCompatImageView commentViewIv = ViewBindings.findChildViewById(rootView, id);
      if (commentViewIv == null) {
        break missingId;
      }

      id = R.id.tt_comment_number;
      TextView ttCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (ttCommentNumber == null) {
        break missingId;
      }

      return new YoliVideodetailfeedDetaillistListItemIconCommentLayoutBinding((LinearLayoutCompat) rootView,
          commentViewIv, ttCommentNumber);
    }
    // getResourceName gives the full name of the missing id, so the message names the exact child
    // in this group's layout rather than anything in the outer item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
