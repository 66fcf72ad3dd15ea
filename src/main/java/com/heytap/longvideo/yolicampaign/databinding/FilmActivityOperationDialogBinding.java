/*
 * Binds a dialog layout whose LinearLayout root holds a constraint-based content area with title
 * and subtitle text, three image views, a close button and a view group helper. bind looks up the
 * eight views by id in field order and returns the binding only when all are found; otherwise it
 * throws with the resource name of the first id it could not find. The inflate overloads share one
 * path: inflate unattached, optionally add to the parent, then bind.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.yolicampaign.R;

/**
 * Every field is set once from a single bind call and cannot be null in a returned instance.
 */
public final class FilmActivityOperationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableView btnImgCard;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A constraint Group is a view too, so it is found and checked like the others; changing its
   * visibility in code changes the visibility of the views it references.
   */
  @NonNull
  public final Group groupEpisode;

  @NonNull
  public final DrawableView imgCard;

  @NonNull
  public final ImageButton imgbtnClose;

  @NonNull
  public final DrawableView ivJump;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FilmActivityOperationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableView btnImgCard, @NonNull ConstraintLayout content,
      @NonNull Group groupEpisode, @NonNull DrawableView imgCard, @NonNull ImageButton imgbtnClose,
      @NonNull DrawableView ivJump, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnImgCard = btnImgCard;
    this.content = content;
    this.groupEpisode = groupEpisode;
    this.imgCard = imgCard;
    this.imgbtnClose = imgbtnClose;
    this.ivJump = ivJump;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmActivityOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmActivityOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root detached so bind receives the root itself;
    // with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.film_activity_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmActivityOperationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress; if btn_img_card and tv_title both could
    // not be found, the exception would name btn_img_card, the first checked.
    missingId: {
      id = R.id.btn_img_card;
      DrawableView btnImgCard = ViewBindings.findChildViewById(rootView, id);
      if (btnImgCard == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.group_episode;
      Group groupEpisode = ViewBindings.findChildViewById(rootView, id);
      if (groupEpisode == null) {
        break missingId;
      }

      id = R.id.img_card;
      DrawableView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgbtn_close;
      ImageButton imgbtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnClose == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      DrawableView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast must match the layout's LinearLayout root or a ClassCastException is thrown.
      return new FilmActivityOperationDialogBinding((LinearLayout) rootView, btnImgCard, content,
          groupEpisode, imgCard, imgbtnClose, ivJump, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
