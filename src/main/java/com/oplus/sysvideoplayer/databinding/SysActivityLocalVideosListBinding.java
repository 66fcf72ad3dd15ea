/*
 * Binds the local-videos-list layout to typed fields. inflate loads the layout and hands the root
 * to bind, which looks up the one required child and wraps the root and that child in a holder.
 * The root view also fills localVideoContainer, so that field and getRoot return the same
 * ConstraintLayout.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

public final class SysActivityLocalVideosListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout localVideoContainer;

  /**
   * Private, so instances come only from bind, after the required view has been found.
   */
  private SysActivityLocalVideosListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout localVideoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.localVideoContainer = localVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysActivityLocalVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysActivityLocalVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sys_activity_local_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysActivityLocalVideosListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned before each lookup so that, on a break, it names the view that was
      // missing.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up. A root that is not a ConstraintLayout
      // fails with ClassCastException.
      ConstraintLayout localVideoContainer = (ConstraintLayout) rootView;

      return new SysActivityLocalVideosListBinding((ConstraintLayout) rootView, container,
          localVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
