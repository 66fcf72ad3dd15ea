/*
 * Binds a ConstraintLayout-rooted layout to three required children: a plain View and two
 * TextViews. inflate builds the tree from a layout resource, optionally adds it to a parent, then
 * passes it to bind. bind resolves each child by id in a fixed order and stops at the first one
 * missing. The resulting object exposes the children as final fields and the root through getRoot,
 * all set at construction.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentTopicListNoNetworkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View noNetworkImg;

  @NonNull
  public final TextView noNetworkSetting;

  @NonNull
  public final TextView noNetworkText;

  private UnifiedCommentTopicListNoNetworkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View noNetworkImg, @NonNull TextView noNetworkSetting,
      @NonNull TextView noNetworkText) {
    this.rootView = rootView;
    this.noNetworkImg = noNetworkImg;
    this.noNetworkSetting = noNetworkSetting;
    this.noNetworkText = noNetworkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentTopicListNoNetworkLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller owns placement; a given parent still shapes the inflated
   * root's layout params.
   */
  @NonNull
  public static UnifiedCommentTopicListNoNetworkLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559879, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentTopicListNoNetworkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before calling findViewById, so when one returns null and breaks
    // out, id identifies that child. For example, if noNetworkImg is found but noNetworkSetting is
    // not, the exception reports the second id.
    missingId: {
      id = 2131364498;
      View noNetworkImg = rootView.findViewById(id);
      if (noNetworkImg == null) {
        break missingId;
      }

      id = 2131364500;
      TextView noNetworkSetting = (TextView) rootView.findViewById(id);
      if (noNetworkSetting == null) {
        break missingId;
      }

      id = 2131364501;
      TextView noNetworkText = (TextView) rootView.findViewById(id);
      if (noNetworkText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three children were found.
      return new UnifiedCommentTopicListNoNetworkLayoutBinding((ConstraintLayout) rootView,
          noNetworkImg, noNetworkSetting, noNetworkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
