/*
 * Holds typed references to the author row layout: a border view, follow label, avatar icon and
 * name text under a LinearLayout root. The inflate overloads inflate the row and delegate to bind.
 * bind checks four ids in order and throws on the first one that is missing. The pager item
 * binding calls bind directly on the row it finds by item_author.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View authorBorder;

  @NonNull
  public final TextView authorFollowed;

  @NonNull
  public final DrawableView authorIcon;

  @NonNull
  public final TextView authorName;

  private YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding(
      @NonNull LinearLayout rootView, @NonNull View authorBorder,
      @NonNull TextView authorFollowed, @NonNull DrawableView authorIcon,
      @NonNull TextView authorName) {
    this.rootView = rootView;
    this.authorBorder = authorBorder;
    this.authorFollowed = authorFollowed;
    this.authorIcon = authorIcon;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the row's own root; the addView below does any
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_main_tab_video_pager_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding bind(
      @NonNull View rootView) {
    int id;
    // Fails on the first missing id among author_border, author_followed, author_icon and
    // author_name, in that order.
    missingId: {
      id = R.id.author_border;
      View authorBorder = ViewBindings.findChildViewById(rootView, id);
      if (authorBorder == null) {
        break missingId;
      }

      id = R.id.author_followed;
      TextView authorFollowed = ViewBindings.findChildViewById(rootView, id);
      if (authorFollowed == null) {
        break missingId;
      }

      id = R.id.author_icon;
      DrawableView authorIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorIcon == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found; a root of another
      // ViewGroup type fails here with ClassCastException.
      return new YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding((LinearLayout) rootView,
          authorBorder, authorFollowed, authorIcon, authorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
