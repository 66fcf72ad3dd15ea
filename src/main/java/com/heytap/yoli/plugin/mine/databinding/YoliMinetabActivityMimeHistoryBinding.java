/*
 * Binds the history activity layout, whose one required child is a FrameLayout container under a
 * CoordinatorLayout root. inflate builds the tree from
 * R.layout.yoli_minetab_activity_mime_history, and bind either finds frame_layout_container or
 * throws a NullPointerException naming that id.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabActivityMimeHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id among the root's descendants; the root itself is never matched against this id.
   */
  @NonNull
  public final FrameLayout frameLayoutContainer;

  private YoliMinetabActivityMimeHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabActivityMimeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabActivityMimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it. attachToParent true needs a
    // non-null parent, or the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.yoli_minetab_activity_mime_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabActivityMimeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id as R.id.frame_layout_container, so that
    // is the only name the exception can carry.
    missingId: {
      id = R.id.frame_layout_container;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // The root is cast only after the container is found, so a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new YoliMinetabActivityMimeHistoryBinding((CoordinatorLayout) rootView,
          frameLayoutContainer);
    }
    // getResourceName resolves the id to a full name ending in id/frame_layout_container for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
