/*
 * Binds a small layout whose FrameLayout root holds a single required entrance view. inflate
 * inflates the layout resource and passes the root to bind. bind looks up that one child by id and
 * either returns a binding or throws with the missing view's resource name.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.common.comment.micro.widget.SmallVideoCommentEntranceView;

public final class YoliWidgetCommentEarlysmallvideoCommentEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmallVideoCommentEntranceView baozanEnterView;

  private YoliWidgetCommentEarlysmallvideoCommentEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull SmallVideoCommentEntranceView baozanEnterView) {
    this.rootView = rootView;
    this.baozanEnterView = baozanEnterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoCommentEntranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoCommentEntranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only supplies layout params. Attachment is done by the
    // optional addView below, which needs a non-null parent.
    View root = inflater.inflate(2131560371, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoCommentEntranceBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, this labeled block exits early only when baozanEnterView is absent,
    // leaving id pointing at it for the error message.
    missingId: {
      id = 2131362160;
      SmallVideoCommentEntranceView baozanEnterView = ViewBindings.findChildViewById(rootView, id);
      if (baozanEnterView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new YoliWidgetCommentEarlysmallvideoCommentEntranceBinding((FrameLayout) rootView,
          baozanEnterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
