/*
 * Holds typed references to the views of the comment input dialog layout that bind requires, so
 * callers can use them without repeated lookups. A caller gets an instance either from inflate,
 * which builds the layout from a resource and can add it to a parent, or from bind, which takes a
 * root that is already inflated. Both paths end in bind, which finds each required child by id in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. Every
 * reference is final and set only by the private constructor, so an instance never changes after
 * it is built.
 */
package com.heytap.unified.comment.interaction.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.reddot.COUIHintRedDot;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.heytap.unified.comment.interaction.view.dialog.BounceBackViewPager;
import com.heytap.unified.comment.interaction.view.dialog.UnifiedTagMatchEditText;
import com.support.appcompat.R;

public final class UnifiedCommentDialogNewInputTextMsgBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as the public root
   * field, because bind passes the cast root view into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragBar;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final RelativeLayout emojiDisplayArea;

  @NonNull
  public final ImageView gifBtn;

  @NonNull
  public final RelativeLayout gifDisplayArea;

  @NonNull
  public final LinearLayout gifPoints;

  @NonNull
  public final BounceBackViewPager gifViewpager;

  @NonNull
  public final RelativeLayout inputArea;

  @NonNull
  public final ShapeableImageView ivPicturePreShow;

  @NonNull
  public final RelativeLayout ivPicturePreShowClose;

  @NonNull
  public final TextView ivQuickEmoji1;

  @NonNull
  public final TextView ivQuickEmoji2;

  @NonNull
  public final TextView ivQuickEmoji3;

  @NonNull
  public final TextView ivQuickEmoji4;

  @NonNull
  public final TextView ivQuickEmoji5;

  @NonNull
  public final TextView ivQuickEmoji6;

  @NonNull
  public final TextView ivQuickEmoji7;

  @NonNull
  public final FrameLayout keyboardArea;

  /**
   * Typed as plain View, so bind accepts any view class found at this id.
   */
  @NonNull
  public final View outsideArea;

  @NonNull
  public final ImageView picSelectBtn;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final RelativeLayout postViewDragBarContainer;

  /**
   * Unlike most views here, its id comes from the imported library R class rather than a literal,
   * so this layout must use that shared id for bind to succeed.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final LinearLayout quickEmojiArea;

  @NonNull
  public final RelativeLayout quickTalk;

  @NonNull
  public final LinearLayout quickTalkArea;

  @NonNull
  public final ImageView quickTalkIcon;

  @NonNull
  public final TextView quickTalkText;

  @NonNull
  public final RelativeLayout rlPicturePreShow;

  /**
   * Same instance as rootView; it is exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final COUIButton sendBt;

  @NonNull
  public final RelativeLayout textInputContainer;

  @NonNull
  public final UnifiedTagMatchEditText textInputEt;

  @NonNull
  public final COUIHintRedDot topicBtnRedDot;

  @NonNull
  public final ImageView topicSelectBtn;

  @NonNull
  public final LinearLayout topicSelectBtnContainer;

  @NonNull
  public final BounceBackViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores references and does no lookups or checks of its own.
   */
  private UnifiedCommentDialogNewInputTextMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dragBar, @NonNull ImageView emojiBtn,
      @NonNull RelativeLayout emojiDisplayArea, @NonNull ImageView gifBtn,
      @NonNull RelativeLayout gifDisplayArea, @NonNull LinearLayout gifPoints,
      @NonNull BounceBackViewPager gifViewpager, @NonNull RelativeLayout inputArea,
      @NonNull ShapeableImageView ivPicturePreShow,
      @NonNull RelativeLayout ivPicturePreShowClose, @NonNull TextView ivQuickEmoji1,
      @NonNull TextView ivQuickEmoji2, @NonNull TextView ivQuickEmoji3,
      @NonNull TextView ivQuickEmoji4, @NonNull TextView ivQuickEmoji5,
      @NonNull TextView ivQuickEmoji6, @NonNull TextView ivQuickEmoji7,
      @NonNull FrameLayout keyboardArea, @NonNull View outsideArea, @NonNull ImageView picSelectBtn,
      @NonNull LinearLayout points, @NonNull RelativeLayout postViewDragBarContainer,
      @NonNull CircularProgressIndicator progress, @NonNull LinearLayout quickEmojiArea,
      @NonNull RelativeLayout quickTalk, @NonNull LinearLayout quickTalkArea,
      @NonNull ImageView quickTalkIcon, @NonNull TextView quickTalkText,
      @NonNull RelativeLayout rlPicturePreShow, @NonNull ConstraintLayout root,
      @NonNull COUIButton sendBt, @NonNull RelativeLayout textInputContainer,
      @NonNull UnifiedTagMatchEditText textInputEt, @NonNull COUIHintRedDot topicBtnRedDot,
      @NonNull ImageView topicSelectBtn, @NonNull LinearLayout topicSelectBtnContainer,
      @NonNull BounceBackViewPager viewpager) {
    this.rootView = rootView;
    this.dragBar = dragBar;
    this.emojiBtn = emojiBtn;
    this.emojiDisplayArea = emojiDisplayArea;
    this.gifBtn = gifBtn;
    this.gifDisplayArea = gifDisplayArea;
    this.gifPoints = gifPoints;
    this.gifViewpager = gifViewpager;
    this.inputArea = inputArea;
    this.ivPicturePreShow = ivPicturePreShow;
    this.ivPicturePreShowClose = ivPicturePreShowClose;
    this.ivQuickEmoji1 = ivQuickEmoji1;
    this.ivQuickEmoji2 = ivQuickEmoji2;
    this.ivQuickEmoji3 = ivQuickEmoji3;
    this.ivQuickEmoji4 = ivQuickEmoji4;
    this.ivQuickEmoji5 = ivQuickEmoji5;
    this.ivQuickEmoji6 = ivQuickEmoji6;
    this.ivQuickEmoji7 = ivQuickEmoji7;
    this.keyboardArea = keyboardArea;
    this.outsideArea = outsideArea;
    this.picSelectBtn = picSelectBtn;
    this.points = points;
    this.postViewDragBarContainer = postViewDragBarContainer;
    this.progress = progress;
    this.quickEmojiArea = quickEmojiArea;
    this.quickTalk = quickTalk;
    this.quickTalkArea = quickTalkArea;
    this.quickTalkIcon = quickTalkIcon;
    this.quickTalkText = quickTalkText;
    this.rlPicturePreShow = rlPicturePreShow;
    this.root = root;
    this.sendBt = sendBt;
    this.textInputContainer = textInputContainer;
    this.textInputEt = textInputEt;
    this.topicBtnRedDot = topicBtnRedDot;
    this.topicSelectBtn = topicSelectBtn;
    this.topicSelectBtnContainer = topicSelectBtnContainer;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so layout params from a parent are not applied to
   * the root, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static UnifiedCommentDialogNewInputTextMsgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned root is the inflated view and not the
   * parent, while a non-null parent still supplies layout params for it.
   */
  @NonNull
  public static UnifiedCommentDialogNewInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559843, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; the view is added only after inflation, so the parent receives a fully
    // built subtree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById returns the first match it finds in rootView's subtree, so each id must be unique
   * within this layout for every field to receive the intended view.
   */
  @NonNull
  public static UnifiedCommentDialogNewInputTextMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds exactly the id that
      // failed; for example, if dragBar is found but emojiBtn is not, id keeps emojiBtn's value
      // and the exception names that resource.
      id = 2131362994;
      ImageView dragBar = rootView.findViewById(id);
      if (dragBar == null) {
        break missingId;
      }

      id = 2131363068;
      ImageView emojiBtn = rootView.findViewById(id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = 2131363069;
      RelativeLayout emojiDisplayArea = rootView.findViewById(id);
      if (emojiDisplayArea == null) {
        break missingId;
      }

      id = 2131363427;
      ImageView gifBtn = rootView.findViewById(id);
      if (gifBtn == null) {
        break missingId;
      }

      id = 2131363428;
      RelativeLayout gifDisplayArea = rootView.findViewById(id);
      if (gifDisplayArea == null) {
        break missingId;
      }

      id = 2131363432;
      LinearLayout gifPoints = rootView.findViewById(id);
      if (gifPoints == null) {
        break missingId;
      }

      id = 2131363433;
      BounceBackViewPager gifViewpager = rootView.findViewById(id);
      if (gifViewpager == null) {
        break missingId;
      }

      id = 2131363632;
      RelativeLayout inputArea = rootView.findViewById(id);
      if (inputArea == null) {
        break missingId;
      }

      id = 2131363829;
      ShapeableImageView ivPicturePreShow = rootView.findViewById(id);
      if (ivPicturePreShow == null) {
        break missingId;
      }

      id = 2131363830;
      RelativeLayout ivPicturePreShowClose = rootView.findViewById(id);
      if (ivPicturePreShowClose == null) {
        break missingId;
      }

      id = 2131363842;
      TextView ivQuickEmoji1 = rootView.findViewById(id);
      if (ivQuickEmoji1 == null) {
        break missingId;
      }

      id = 2131363843;
      TextView ivQuickEmoji2 = rootView.findViewById(id);
      if (ivQuickEmoji2 == null) {
        break missingId;
      }

      id = 2131363844;
      TextView ivQuickEmoji3 = rootView.findViewById(id);
      if (ivQuickEmoji3 == null) {
        break missingId;
      }

      id = 2131363845;
      TextView ivQuickEmoji4 = rootView.findViewById(id);
      if (ivQuickEmoji4 == null) {
        break missingId;
      }

      id = 2131363846;
      TextView ivQuickEmoji5 = rootView.findViewById(id);
      if (ivQuickEmoji5 == null) {
        break missingId;
      }

      id = 2131363847;
      TextView ivQuickEmoji6 = rootView.findViewById(id);
      if (ivQuickEmoji6 == null) {
        break missingId;
      }

      id = 2131363848;
      TextView ivQuickEmoji7 = rootView.findViewById(id);
      if (ivQuickEmoji7 == null) {
        break missingId;
      }

      id = 2131363930;
      FrameLayout keyboardArea = rootView.findViewById(id);
      if (keyboardArea == null) {
        break missingId;
      }

      id = 2131364591;
      View outsideArea = rootView.findViewById(id);
      if (outsideArea == null) {
        break missingId;
      }

      id = 2131364671;
      ImageView picSelectBtn = rootView.findViewById(id);
      if (picSelectBtn == null) {
        break missingId;
      }

      id = 2131364798;
      LinearLayout points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = 2131364820;
      RelativeLayout postViewDragBarContainer = rootView.findViewById(id);
      if (postViewDragBarContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = 2131364897;
      LinearLayout quickEmojiArea = rootView.findViewById(id);
      if (quickEmojiArea == null) {
        break missingId;
      }

      id = 2131364898;
      RelativeLayout quickTalk = rootView.findViewById(id);
      if (quickTalk == null) {
        break missingId;
      }

      id = 2131364899;
      LinearLayout quickTalkArea = rootView.findViewById(id);
      if (quickTalkArea == null) {
        break missingId;
      }

      id = 2131364900;
      ImageView quickTalkIcon = rootView.findViewById(id);
      if (quickTalkIcon == null) {
        break missingId;
      }

      id = 2131364901;
      TextView quickTalkText = rootView.findViewById(id);
      if (quickTalkText == null) {
        break missingId;
      }

      id = 2131365086;
      RelativeLayout rlPicturePreShow = rootView.findViewById(id);
      if (rlPicturePreShow == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view exception; views checked
      // after this point are never looked up in that case.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131365291;
      COUIButton sendBt = rootView.findViewById(id);
      if (sendBt == null) {
        break missingId;
      }

      id = 2131365714;
      RelativeLayout textInputContainer = rootView.findViewById(id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = 2131365718;
      UnifiedTagMatchEditText textInputEt = rootView.findViewById(id);
      if (textInputEt == null) {
        break missingId;
      }

      id = 2131365870;
      COUIHintRedDot topicBtnRedDot = rootView.findViewById(id);
      if (topicBtnRedDot == null) {
        break missingId;
      }

      id = 2131365873;
      ImageView topicSelectBtn = rootView.findViewById(id);
      if (topicSelectBtn == null) {
        break missingId;
      }

      id = 2131365874;
      LinearLayout topicSelectBtnContainer = rootView.findViewById(id);
      if (topicSelectBtnContainer == null) {
        break missingId;
      }

      id = 2131366994;
      BounceBackViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded, so each constructor argument is
      // non-null; the root appears twice because rootView and root share one object.
      return new UnifiedCommentDialogNewInputTextMsgBinding((ConstraintLayout) rootView, dragBar,
          emojiBtn, emojiDisplayArea, gifBtn, gifDisplayArea, gifPoints, gifViewpager, inputArea,
          ivPicturePreShow, ivPicturePreShowClose, ivQuickEmoji1, ivQuickEmoji2, ivQuickEmoji3,
          ivQuickEmoji4, ivQuickEmoji5, ivQuickEmoji6, ivQuickEmoji7, keyboardArea, outsideArea,
          picSelectBtn, points, postViewDragBarContainer, progress, quickEmojiArea, quickTalk,
          quickTalkArea, quickTalkIcon, quickTalkText, rlPicturePreShow, root, sendBt,
          textInputContainer, textInputEt, topicBtnRedDot, topicSelectBtn, topicSelectBtnContainer,
          viewpager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is not defined in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
