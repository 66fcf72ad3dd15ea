/*
 * Holds typed references to a share-dialog page layout that has a ConstraintLayout root and four
 * TextViews. Both inflate overloads end in bind. bind looks the children up by id in a fixed order
 * and either builds the object through the private constructor or throws naming the first id it
 * could not find. As a result, every field is non-null once an instance exists.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;

public final class YoliVideocomFullscreenNewStyleShareDialogPage1Binding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView wechatFriend;

  @NonNull
  public final TextView wechatFriendCircle;

  private YoliVideocomFullscreenNewStyleShareDialogPage1Binding(
      @NonNull ConstraintLayout rootView, @NonNull TextView copyLink,
      @NonNull TextView shareSina, @NonNull TextView wechatFriend,
      @NonNull TextView wechatFriendCircle) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.shareSina = shareSina;
    this.wechatFriend = wechatFriend;
    this.wechatFriendCircle = wechatFriendCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomFullscreenNewStyleShareDialogPage1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without parent layout params, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomFullscreenNewStyleShareDialogPage1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent, which bind
    // needs; attaching happens separately below, and passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.yoli_videocom_fullscreen_new_style_share_dialog_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomFullscreenNewStyleShareDialogPage1Binding bind(
      @NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // id is set before each search, so a break leaves it on the first missing view: with copy_link
    // and share_sina both absent, only copy_link is reported.
    missingId: {
      id = R.id.copy_link;
      TextView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.share_sina;
      TextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.wechat_friend;
      TextView wechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriend == null) {
        break missingId;
      }

      id = R.id.wechat_friend_circle;
      TextView wechatFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriendCircle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // four lookups succeeded.
      return new YoliVideocomFullscreenNewStyleShareDialogPage1Binding((ConstraintLayout) rootView,
          copyLink, shareSina, wechatFriend, wechatFriendCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
