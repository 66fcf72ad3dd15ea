/*
 * Binds the empty-data list layout: a ConstraintLayout root with an image, two text views and a
 * button. bind resolves the four children in a fixed order and sets emptyFooter to the root
 * itself, so that field needs no lookup. inflate only creates the tree and hands it to bind.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentLhListDataEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns it from a cast of the root, not from findViewById.
   */
  @NonNull
  public final ConstraintLayout emptyFooter;

  @NonNull
  public final ImageView ivCommentEmpty;

  /**
   * Cast to COUIButton in bind, so a view under tv_addcomment of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final COUIButton tvAddcomment;

  @NonNull
  public final TextView tvCommentEmptyTips;

  @NonNull
  public final TextView tvCommentEmptyTitle;

  private UnifiedCommentLhListDataEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyFooter, @NonNull ImageView ivCommentEmpty,
      @NonNull COUIButton tvAddcomment, @NonNull TextView tvCommentEmptyTips,
      @NonNull TextView tvCommentEmptyTitle) {
    this.rootView = rootView;
    this.emptyFooter = emptyFooter;
    this.ivCommentEmpty = ivCommentEmpty;
    this.tvAddcomment = tvAddcomment;
    this.tvCommentEmptyTips = tvCommentEmptyTips;
    this.tvCommentEmptyTitle = tvCommentEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentLhListDataEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentLhListDataEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the caller's attachToParent flag alone decides whether
    // parent.addView runs.
    View root = inflater.inflate(R.layout.unified_comment_lh_list_data_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentLhListDataEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first and needs no null check, because rootView is itself required to
      // be non-null. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any lookup.
      ConstraintLayout emptyFooter = (ConstraintLayout) rootView;

      id = R.id.iv_comment_empty;
      ImageView ivCommentEmpty = (ImageView) rootView.findViewById(id);
      if (ivCommentEmpty == null) {
        break missingId;
      }

      // Each id assignment comes before its lookup, so the failure message names the first missing
      // child in the order image, button, tips, title.
      id = R.id.tv_addcomment;
      COUIButton tvAddcomment = (COUIButton) rootView.findViewById(id);
      if (tvAddcomment == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_tips;
      TextView tvCommentEmptyTips = (TextView) rootView.findViewById(id);
      if (tvCommentEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_title;
      TextView tvCommentEmptyTitle = (TextView) rootView.findViewById(id);
      if (tvCommentEmptyTitle == null) {
        break missingId;
      }

      return new UnifiedCommentLhListDataEmptyLayoutBinding((ConstraintLayout) rootView,
          emptyFooter, ivCommentEmpty, tvAddcomment, tvCommentEmptyTips, tvCommentEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
