/*
 * Binds the larger dialog layout, rooted at a NestedScrollView, whose nineteen child views become
 * final fields. inflate builds the tree and passes its root to bind, which looks the ids up in a
 * fixed order and throws NullPointerException naming the first required view it can't find. Unlike
 * the other lookups, user_op_layout is optional: bind accepts its absence, so userOpLayout is the
 * one field that may be null and callers must check it before use.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.ScaleSimpleDraweeView;
import com.heytap.yoli.stablesuit.R;

/**
 * Callers read the fields directly after bind; nothing here sets listeners or content, so wiring
 * behaviour is left to the code holding the binding.
 */
public final class YoliStablesuitTransmitDialogLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView, so bind requires the root it receives to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ScaleSimpleDraweeView collect;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final ScaleSimpleDraweeView copyLink;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutNoInterest;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final TextView messageNotice;

  @NonNull
  public final ScaleSimpleDraweeView more;

  @NonNull
  public final ScaleSimpleDraweeView noInterest;

  @NonNull
  public final ScaleSimpleDraweeView report;

  /**
   * Typed HorizontalScrollView here. The assignment in bind narrows the looked-up view to that
   * type, so a view of a different class under share_layout throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView shareLayout;

  @NonNull
  public final ScaleSimpleDraweeView shareSina;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null when the bound layout has no user_op_layout view; bind guarantees every other field is
   * non-null.
   */
  @Nullable
  public final LinearLayout userOpLayout;

  @NonNull
  public final ScaleSimpleDraweeView wechatFriend;

  @NonNull
  public final ScaleSimpleDraweeView wechatFriendCircle;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on all fields except userOpLayout.
   */
  private YoliStablesuitTransmitDialogLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomLine, @NonNull TextView cancel, @NonNull ScaleSimpleDraweeView collect,
      @NonNull TextView collectText, @NonNull ScaleSimpleDraweeView copyLink,
      @NonNull LinearLayout layoutCollect, @NonNull LinearLayout layoutNoInterest,
      @NonNull LinearLayout layoutReport, @NonNull TextView messageNotice,
      @NonNull ScaleSimpleDraweeView more, @NonNull ScaleSimpleDraweeView noInterest,
      @NonNull ScaleSimpleDraweeView report, @NonNull HorizontalScrollView shareLayout,
      @NonNull ScaleSimpleDraweeView shareSina, @NonNull TextView tvClose,
      @NonNull TextView tvTitle, @Nullable LinearLayout userOpLayout,
      @NonNull ScaleSimpleDraweeView wechatFriend, @NonNull ScaleSimpleDraweeView wechatFriendCircle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.collect = collect;
    this.collectText = collectText;
    this.copyLink = copyLink;
    this.layoutCollect = layoutCollect;
    this.layoutNoInterest = layoutNoInterest;
    this.layoutReport = layoutReport;
    this.messageNotice = messageNotice;
    this.more = more;
    this.noInterest = noInterest;
    this.report = report;
    this.shareLayout = shareLayout;
    this.shareSina = shareSina;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.userOpLayout = userOpLayout;
    this.wechatFriend = wechatFriend;
    this.wechatFriendCircle = wechatFriendCircle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitTransmitDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitTransmitDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_stablesuit_transmit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitTransmitDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the sought id in id first, so breaking out of this block leaves id on the
    // first missing view. If collect is absent, bottom_line and cancel pass and the message names
    // collect.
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

      id = R.id.collect;
      ScaleSimpleDraweeView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_text;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.copy_link;
      ScaleSimpleDraweeView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_no_interest;
      LinearLayout layoutNoInterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInterest == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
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

      id = R.id.no_interest;
      ScaleSimpleDraweeView noInterest = ViewBindings.findChildViewById(rootView, id);
      if (noInterest == null) {
        break missingId;
      }

      id = R.id.report;
      ScaleSimpleDraweeView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.share_layout;
      // findChildViewById is generic, so the result type comes from this declaration; a mismatch
      // fails at this assignment, not inside the lookup.
      HorizontalScrollView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_sina;
      ScaleSimpleDraweeView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No null check follows. A missing user_op_layout lets binding continue, and the next
      // assignment overwrites id, so its absence is never reported.
      id = R.id.user_op_layout;
      LinearLayout userOpLayout = ViewBindings.findChildViewById(rootView, id);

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

      // Reached only when all eighteen required lookups succeed; userOpLayout is passed through
      // even if null.
      return new YoliStablesuitTransmitDialogLayoutBinding((NestedScrollView) rootView, bottomLine,
          cancel, collect, collectText, copyLink, layoutCollect, layoutNoInterest, layoutReport,
          messageNotice, more, noInterest, report, shareLayout, shareSina, tvClose, tvTitle,
          userOpLayout, wechatFriend, wechatFriendCircle);
    }
    // The failing id is turned into its resource name so the exception identifies the absent view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
