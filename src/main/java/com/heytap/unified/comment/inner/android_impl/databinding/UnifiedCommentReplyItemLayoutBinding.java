/*
 * Inflates or binds one reply item of the comment list, exposing thirteen typed child views plus
 * the LinearLayout root. Callers either use an inflate overload or call bind on an existing view.
 * bind looks up each required id in a fixed order. It then either builds the binding with every
 * reference or throws, naming the first missing view. All fields are final, so a binding stays
 * tied to the views it was built from.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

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

import com.heytap.unified.comment.base.common.ui.NiceImageView;
import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentReplyItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final NiceImageView ivAvatar;

  @NonNull
  public final ImageView ivShowMoreButton;

  @NonNull
  public final ImageView ivThumbUp;

  @NonNull
  public final RelativeLayout slotDown;

  @NonNull
  public final RelativeLayout slotUp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpandTime;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvThumbUpCount;

  @NonNull
  public final TextView tvUserName;

  private UnifiedCommentReplyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull NiceImageView ivAvatar,
      @NonNull ImageView ivShowMoreButton, @NonNull ImageView ivThumbUp,
      @NonNull RelativeLayout slotDown, @NonNull RelativeLayout slotUp, @NonNull TextView tvContent,
      @NonNull TextView tvExpand, @NonNull TextView tvExpandTime, @NonNull TextView tvShowMore,
      @NonNull TextView tvTag, @NonNull TextView tvThumbUpCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivAvatar = ivAvatar;
    this.ivShowMoreButton = ivShowMoreButton;
    this.ivThumbUp = ivThumbUp;
    this.slotDown = slotDown;
    this.slotUp = slotUp;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvExpandTime = tvExpandTime;
    this.tvShowMore = tvShowMore;
    this.tvTag = tvTag;
    this.tvThumbUpCount = tvThumbUpCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentReplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentReplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The item is attached below via
    // addView, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.unified_comment_reply_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentReplyItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labeled block is left with
    // id still set to that view's id, and the code after the block turns it into a resource name.
    int id;
    // The labeled block is the single exit for every failure: each null check breaks out of it,
    // while the success path returns from inside. So the code after the block runs only when a
    // view is missing.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both iv_avatar and
      // tv_tag are absent, only iv_avatar is reported, because the block is left before tv_tag is
      // searched.
      id = R.id.fl_image_container;
      FrameLayout flImageContainer = rootView.findViewById(id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NiceImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_show_more_button;
      ImageView ivShowMoreButton = rootView.findViewById(id);
      if (ivShowMoreButton == null) {
        break missingId;
      }

      id = R.id.iv_thumb_up;
      ImageView ivThumbUp = rootView.findViewById(id);
      if (ivThumbUp == null) {
        break missingId;
      }

      id = R.id.slot_down;
      RelativeLayout slotDown = rootView.findViewById(id);
      if (slotDown == null) {
        break missingId;
      }

      id = R.id.slot_up;
      RelativeLayout slotUp = rootView.findViewById(id);
      if (slotUp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_expand_time;
      TextView tvExpandTime = rootView.findViewById(id);
      if (tvExpandTime == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_thumb_up_count;
      TextView tvThumbUpCount = rootView.findViewById(id);
      if (tvThumbUpCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new UnifiedCommentReplyItemLayoutBinding((LinearLayout) rootView, flImageContainer,
          ivAvatar, ivShowMoreButton, ivThumbUp, slotDown, slotUp, tvContent, tvExpand,
          tvExpandTime, tvShowMore, tvTag, tvThumbUpCount, tvUserName);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
