/*
 * Binds the assistant list item layout under a ConstraintLayout root: content and title text, an
 * avatar image, a next icon and a red-dot hint view. inflate loads the layout and hands the root
 * to bind. bind treats the root itself as assistantBtn and resolves the other five views by id in
 * a fixed order. Any missing id stops bind with a NullPointerException naming that resource, so a
 * returned binding always has every field set.
 */
package com.heytap.yoli.plugin.mine.databinding;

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

import com.garberex.appcompat.reddot.COUIHintRedDot;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineMsglibItemAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout assistantBtn;

  @NonNull
  public final TextView assistantContent;

  @NonNull
  public final TextView assistantTitle;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final COUIHintRedDot numTipTv;

  private YoliMineMsglibItemAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assistantBtn, @NonNull TextView assistantContent,
      @NonNull TextView assistantTitle, @NonNull ImageView avatarImg,
      @NonNull ImageView iconNext, @NonNull COUIHintRedDot numTipTv) {
    this.rootView = rootView;
    this.assistantBtn = assistantBtn;
    this.assistantContent = assistantContent;
    this.assistantTitle = assistantTitle;
    this.avatarImg = avatarImg;
    this.iconNext = iconNext;
    this.numTipTv = numTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMsglibItemAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMsglibItemAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment follows the flag, and a true flag with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.yoli_mine_msglib_item_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMsglibItemAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root with no id assigned; the error path still reads a set id, because each
      // break below comes after an assignment to id.
      ConstraintLayout assistantBtn = (ConstraintLayout) rootView;

      id = R.id.assistant_content;
      TextView assistantContent = ViewBindings.findChildViewById(rootView, id);
      if (assistantContent == null) {
        break missingId;
      }

      id = R.id.assistant_title;
      TextView assistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistantTitle == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.num_tip_tv;
      // findChildViewById is generic, so a view of another type under num_tip_tv throws
      // ClassCastException at this assignment rather than reaching the null check.
      COUIHintRedDot numTipTv = ViewBindings.findChildViewById(rootView, id);
      if (numTipTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; assistantBtn and
      // rootView end up as the same reference.
      return new YoliMineMsglibItemAssistantBinding((ConstraintLayout) rootView, assistantBtn,
          assistantContent, assistantTitle, avatarImg, iconNext, numTipTv);
    }
    // id holds the first of the five ids that was not found; e.g. with assistant_content present
    // and assistant_title absent, the message names assistant_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
