/*
 * Wraps one inflated dialog layout, rooted at a LinearLayout, and exposes its eleven named child
 * views as final fields so callers skip repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves every child id in a fixed order and, on the
 * first id it can't find, throws NullPointerException carrying that id's resource name. Only bind
 * calls the private constructor, so an instance exists only when every lookup succeeded, and all
 * its fields then hold non-null views.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.ScaleSimpleDraweeView;
import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitTopicAlbumDialogLayoutBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it is given to LinearLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ScaleSimpleDraweeView copyLink;

  @NonNull
  public final TextView messageNotice;

  @NonNull
  public final ScaleSimpleDraweeView more;

  @NonNull
  public final TextView relativeShareTitle;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ScaleSimpleDraweeView shareSina;

  @NonNull
  public final LinearLayout userOpLayout;

  @NonNull
  public final ScaleSimpleDraweeView wechatFriend;

  @NonNull
  public final ScaleSimpleDraweeView wechatFriendCircle;

  private YoliStablesuitTopicAlbumDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView cancel, @NonNull ScaleSimpleDraweeView copyLink,
      @NonNull TextView messageNotice, @NonNull ScaleSimpleDraweeView more,
      @NonNull TextView relativeShareTitle, @NonNull LinearLayout shareLayout,
      @NonNull ScaleSimpleDraweeView shareSina, @NonNull LinearLayout userOpLayout,
      @NonNull ScaleSimpleDraweeView wechatFriend,
      @NonNull ScaleSimpleDraweeView wechatFriendCircle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.copyLink = copyLink;
    this.messageNotice = messageNotice;
    this.more = more;
    this.relativeShareTitle = relativeShareTitle;
    this.shareLayout = shareLayout;
    this.shareSina = shareSina;
    this.userOpLayout = userOpLayout;
    this.wechatFriend = wechatFriend;
    this.wechatFriendCircle = wechatFriendCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitTopicAlbumDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and the caller
    // must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitTopicAlbumDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it. The explicit addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_stablesuit_topic_album_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitTopicAlbumDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being sought, so breaking out of this labeled block
    // leaves id naming the first missing view. For example, if bottom_line is found but cancel
    // isn't, id holds R.id.cancel and the exception names cancel.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy_link;
      ScaleSimpleDraweeView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.message_notice;
      TextView messageNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageNotice == null) {
        break missingId;
      }

      id = R.id.more;
      ScaleSimpleDraweeView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.relative_share_title;
      TextView relativeShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeShareTitle == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_sina;
      ScaleSimpleDraweeView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.user_op_layout;
      LinearLayout userOpLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOpLayout == null) {
        break missingId;
      }

      id = R.id.wechat_friend;
      ScaleSimpleDraweeView wechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriend == null) {
        break missingId;
      }

      id = R.id.wechat_friend_circle;
      ScaleSimpleDraweeView wechatFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriendCircle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException if
      // the bound root isn't a LinearLayout.
      return new YoliStablesuitTopicAlbumDialogLayoutBinding((LinearLayout) rootView, bottomLine,
          cancel, copyLink, messageNotice, more, relativeShareTitle, shareLayout, shareSina,
          userOpLayout, wechatFriend, wechatFriendCircle);
    }
    // Turns the failing id into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
