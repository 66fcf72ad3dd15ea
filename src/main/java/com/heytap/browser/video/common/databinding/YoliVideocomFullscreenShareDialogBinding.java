/*
 * Binds the full share-dialog layout: a ConstraintLayout root, a HorizontalScrollView and five
 * TextViews. bind resolves all six children in a fixed order and stops at the first one not found,
 * throwing an exception that carries that id's resource name. If all are found, it passes them
 * with the cast root to the private constructor. The inflate overloads only produce the view tree
 * and hand it to bind, so every instance comes from bind with all fields set.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;

public final class YoliVideocomFullscreenShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView more;

  /**
   * The view found under share_layout is cast to HorizontalScrollView on assignment in bind, so a
   * view of a different type there throws ClassCastException instead of reaching the missing-view
   * check.
   */
  @NonNull
  public final HorizontalScrollView shareLayout;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView wechatFriend;

  @NonNull
  public final TextView wechatFriendCircle;

  private YoliVideocomFullscreenShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyLink, @NonNull TextView more,
      @NonNull HorizontalScrollView shareLayout, @NonNull TextView shareSina,
      @NonNull TextView wechatFriend, @NonNull TextView wechatFriendCircle) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.more = more;
    this.shareLayout = shareLayout;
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
  public static YoliVideocomFullscreenShareDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomFullscreenShareDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root for bind; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videocom_fullscreen_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomFullscreenShareDialogBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are absent: if more and share_sina
    // are both missing, more is named because it is searched first.
    missingId: {
      id = R.id.copy_link;
      TextView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.share_layout;
      HorizontalScrollView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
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

      return new YoliVideocomFullscreenShareDialogBinding((ConstraintLayout) rootView, copyLink,
          more, shareLayout, shareSina, wechatFriend, wechatFriendCircle);
    }
    // Only reached by a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
