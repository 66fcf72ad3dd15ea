/*
 * Binds the detail list screen layout and gives typed access to its back icon and the frame that
 * holds the list fragment. inflate builds the tree and passes it to bind, which finds both
 * children by id under the root. If one is absent it throws, naming the first one missing;
 * otherwise it casts the root to ConstraintLayout and keeps all three references.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedDetaillistActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView detailBackIcon;

  @NonNull
  public final FrameLayout detailListFragmentContainer;

  /**
   * Reached only from bind, once both lookups have returned non-null views.
   */
  private YoliVideodetailfeedDetaillistActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView detailBackIcon,
      @NonNull FrameLayout detailListFragmentContainer) {
    this.rootView = rootView;
    this.detailBackIcon = detailBackIcon;
    this.detailListFragmentContainer = detailListFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static YoliVideodetailfeedDetaillistActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; any attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detaillist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // The back icon is checked first, so if both children are absent the message names
      // detailBackIcon.
      id = R.id.detailBackIcon;
      DrawableView detailBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailBackIcon == null) {
        break missingId;
      }

      id = R.id.detailListFragmentContainer;
      FrameLayout detailListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailListFragmentContainer == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a wrong root type shows up as a
      // ClassCastException only when both children exist.
      return new YoliVideodetailfeedDetaillistActivityBinding((ConstraintLayout) rootView,
          detailBackIcon, detailListFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
