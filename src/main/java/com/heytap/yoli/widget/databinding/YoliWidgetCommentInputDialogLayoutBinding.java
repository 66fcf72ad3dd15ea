/*
 * Binds the comment input dialog layout: an edit text, a send button, an emoji button, a
 * ViewPager, several RelativeLayout areas and plain views. The inflate overloads delegate to bind,
 * which looks up thirteen children in field order and breaks out at the first missing one to throw
 * with its resource name. The root is exposed twice, through getRoot and as rootLayout, and both
 * refer to the same ConstraintLayout instance, so code holding either sees identical state.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.edittext.COUIEditText;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentInputDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIEditText commentEdittext;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final RelativeLayout emojiDisplayArea;

  @NonNull
  public final RelativeLayout functionArea;

  @NonNull
  public final RelativeLayout inputArea;

  @NonNull
  public final RelativeLayout keyboardArea;

  @NonNull
  public final View lineGap;

  @NonNull
  public final View outsideArea;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final ImageView quickTalkIcon;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final COUIButton sendTv;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final View yoliWidgetCommentInputDialogBg;

  /**
   * Parameter order follows field order; bind passes the cast root twice, once as rootView and
   * once as rootLayout.
   */
  private YoliWidgetCommentInputDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIEditText commentEdittext, @NonNull ImageView emojiBtn,
      @NonNull RelativeLayout emojiDisplayArea, @NonNull RelativeLayout functionArea,
      @NonNull RelativeLayout inputArea, @NonNull RelativeLayout keyboardArea, @NonNull View lineGap,
      @NonNull View outsideArea, @NonNull LinearLayout points, @NonNull ImageView quickTalkIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull COUIButton sendTv, @NonNull ViewPager viewpager,
      @NonNull View yoliWidgetCommentInputDialogBg) {
    this.rootView = rootView;
    this.commentEdittext = commentEdittext;
    this.emojiBtn = emojiBtn;
    this.emojiDisplayArea = emojiDisplayArea;
    this.functionArea = functionArea;
    this.inputArea = inputArea;
    this.keyboardArea = keyboardArea;
    this.lineGap = lineGap;
    this.outsideArea = outsideArea;
    this.points = points;
    this.quickTalkIcon = quickTalkIcon;
    this.rootLayout = rootLayout;
    this.sendTv = sendTv;
    this.viewpager = viewpager;
    this.yoliWidgetCommentInputDialogBg = yoliWidgetCommentInputDialogBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentInputDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not built until some parent assigns
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the layout's own root; attaching, when asked,
    // happens afterwards.
    View root = inflater.inflate(R.layout.yoli_widget_comment_input_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentInputDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is set before each; for example, if the first ten views
    // exist but send_tv does not, id is R.id.send_tv at the break, the message names send_tv, and
    // viewpager and the background view are never searched.
    missingId: {
      id = R.id.comment_edittext;
      COUIEditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.emoji_btn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.emoji_display_area;
      RelativeLayout emojiDisplayArea = ViewBindings.findChildViewById(rootView, id);
      if (emojiDisplayArea == null) {
        break missingId;
      }

      id = R.id.function_area;
      RelativeLayout functionArea = ViewBindings.findChildViewById(rootView, id);
      if (functionArea == null) {
        break missingId;
      }

      id = R.id.input_area;
      RelativeLayout inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.keyboard_area;
      RelativeLayout keyboardArea = ViewBindings.findChildViewById(rootView, id);
      if (keyboardArea == null) {
        break missingId;
      }

      id = R.id.line_gap;
      View lineGap = ViewBindings.findChildViewById(rootView, id);
      if (lineGap == null) {
        break missingId;
      }

      id = R.id.outside_area;
      View outsideArea = ViewBindings.findChildViewById(rootView, id);
      if (outsideArea == null) {
        break missingId;
      }

      id = R.id.points;
      LinearLayout points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.quick_talk_icon;
      ImageView quickTalkIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickTalkIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is cast here instead of
      // looked up; a root of another class throws ClassCastException before the remaining lookups
      // run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.send_tv;
      COUIButton sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Must be an androidx ViewPager; another class under this id fails with a ClassCastException
      // at this assignment.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.yoli_widget_comment_input_dialog_bg;
      View yoliWidgetCommentInputDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (yoliWidgetCommentInputDialogBg == null) {
        break missingId;
      }

      return new YoliWidgetCommentInputDialogLayoutBinding((ConstraintLayout) rootView,
          commentEdittext, emojiBtn, emojiDisplayArea, functionArea, inputArea, keyboardArea,
          lineGap, outsideArea, points, quickTalkIcon, rootLayout, sendTv, viewpager,
          yoliWidgetCommentInputDialogBg);
    }
    // Converts the id to its package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
