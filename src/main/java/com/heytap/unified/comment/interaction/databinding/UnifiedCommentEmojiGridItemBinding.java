/*
 * Binds the emoji grid item layout, whose root is a RelativeLayout that holds one required
 * TextView. inflate builds the layout and hands it to bind, which finds the TextView by id or
 * throws a NullPointerException naming that id.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentEmojiGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emojiGridItem;

  /**
   * Same object as rootView; bind casts the root once for each slot.
   */
  @NonNull
  public final RelativeLayout emojiGridItemLayout;

  private UnifiedCommentEmojiGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emojiGridItem, @NonNull RelativeLayout emojiGridItemLayout) {
    this.rootView = rootView;
    this.emojiGridItem = emojiGridItem;
    this.emojiGridItemLayout = emojiGridItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentEmojiGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentEmojiGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added manually below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131559844, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentEmojiGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131363070;
      TextView emojiGridItem = rootView.findViewById(id);
      if (emojiGridItem == null) {
        break missingId;
      }

      // The root itself is only cast, so a root that is not a RelativeLayout throws a
      // ClassCastException here.
      RelativeLayout emojiGridItemLayout = (RelativeLayout) rootView;

      return new UnifiedCommentEmojiGridItemBinding((RelativeLayout) rootView, emojiGridItem,
          emojiGridItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
