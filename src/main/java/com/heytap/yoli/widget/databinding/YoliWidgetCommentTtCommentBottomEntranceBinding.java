/*
 * Binds an entry layout whose ConstraintLayout root holds a LinearLayout container, a DrawableView
 * icon and a TextView for tips. The two inflate methods inflate without attaching, optionally add
 * the root to a parent, then call bind. bind resolves commentContainer, commentIcon and
 * commentTips in that order and builds the holder only when all three exist. If any is missing it
 * throws with the resource name of the first one not found.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliWidgetCommentTtCommentBottomEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final DrawableView commentIcon;

  @NonNull
  public final TextView commentTips;

  private YoliWidgetCommentTtCommentBottomEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull DrawableView commentIcon,
      @NonNull TextView commentTips) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentIcon = commentIcon;
    this.commentTips = commentTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentTtCommentBottomEntranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentTtCommentBottomEntranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the ConstraintLayout root that bind casts.
    View root = inflater.inflate(2131560399, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentTtCommentBottomEntranceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131362553;
      // The lookup searches the root's descendants by id, and the declared LinearLayout type means
      // a view of another class under this id throws ClassCastException.
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = 2131362558;
      DrawableView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = 2131362564;
      TextView commentTips = ViewBindings.findChildViewById(rootView, id);
      if (commentTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new YoliWidgetCommentTtCommentBottomEntranceBinding((ConstraintLayout) rootView,
          commentContainer, commentIcon, commentTips);
    }
    // id is left at the first id whose lookup returned null; for example, a missing commentIcon
    // reports the second id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
