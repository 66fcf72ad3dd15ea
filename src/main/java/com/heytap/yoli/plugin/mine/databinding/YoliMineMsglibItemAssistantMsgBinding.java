/*
 * Binds one assistant message item: an avatar drawable view, a selection check box, a divider, a
 * rounded message container, message text, show-detail text and time text under a ConstraintLayout
 * root. inflate inflates the item layout and passes its root to bind. With attachToParent false,
 * the three-argument inflate returns a root that has not been added to parent. bind resolves seven
 * ids in a fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent one.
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

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.mid_kit.common.view.RoundLayout;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineMsglibItemAssistantMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView avatarImg;

  @NonNull
  public final COUICheckBox cbCheck;

  /**
   * Typed as plain View, so any widget under R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundLayout msgContainer;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView showDetailTv;

  @NonNull
  public final TextView timeTv;

  private YoliMineMsglibItemAssistantMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView avatarImg, @NonNull COUICheckBox cbCheck, @NonNull View divider,
      @NonNull RoundLayout msgContainer, @NonNull TextView msgTv,
      @NonNull TextView showDetailTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.msgContainer = msgContainer;
    this.msgTv = msgTv;
    this.showDetailTv = showDetailTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMsglibItemAssistantMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMsglibItemAssistantMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below just when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.yoli_mine_msglib_item_assistant_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMsglibItemAssistantMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; if time_tv alone is missing, six views are found, id ends as
    // R.id.time_tv, and the exception names it.
    missingId: {
      id = R.id.avatar_img;
      // The generic lookup casts at assignment, so a non-DrawableView under avatar_img throws
      // ClassCastException here.
      DrawableView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.cb_check;
      COUICheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.msg_container;
      RoundLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.show_detail_tv;
      TextView showDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (showDetailTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new YoliMineMsglibItemAssistantMsgBinding((ConstraintLayout) rootView, avatarImg,
          cbCheck, divider, msgContainer, msgTv, showDetailTv, timeTv);
    }
    // Reached only through break, so id is set by the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
