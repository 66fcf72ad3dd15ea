/*
 * Binds the playback comment layout resource, rooted at a LinearLayoutCompat, to typed fields.
 * inflate builds the tree and passes the root to bind, which finds Handle, the detail container,
 * title and tvClose by id in that order and throws naming the first absent one. The field root is
 * the root view itself, so it and getRoot() return the same LinearLayoutCompat.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentDetailBottomPlaybackCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a plain View, so any view type with id Handle satisfies bind.
   */
  @NonNull
  public final View Handle;

  /**
   * Typed FrameLayout: the view with id playback_detail_container must be a FrameLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout playbackDetailContainer;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvClose;

  private YoliWidgetCommentDetailBottomPlaybackCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View Handle, @NonNull FrameLayout playbackDetailContainer,
      @NonNull LinearLayoutCompat root, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.Handle = Handle;
    this.playbackDetailContainer = playbackDetailContainer;
    this.root = root;
    this.title = title;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentDetailBottomPlaybackCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentDetailBottomPlaybackCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. addView below attaches, and it throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.yoli_widget_comment_detail_bottom_playback_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentDetailBottomPlaybackCommentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.Handle;
      View Handle = ViewBindings.findChildViewById(rootView, id);
      if (Handle == null) {
        break missingId;
      }

      id = R.id.playback_detail_container;
      FrameLayout playbackDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (playbackDetailContainer == null) {
        break missingId;
      }

      // Reached only after Handle and playback_detail_container are found, so those are checked
      // before the root's type. A root that is not a LinearLayoutCompat fails here with
      // ClassCastException.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new YoliWidgetCommentDetailBottomPlaybackCommentBinding((LinearLayoutCompat) rootView,
          Handle, playbackDetailContainer, root, title, tvClose);
    }
    // The message names the id of the first lookup that returned null; later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
