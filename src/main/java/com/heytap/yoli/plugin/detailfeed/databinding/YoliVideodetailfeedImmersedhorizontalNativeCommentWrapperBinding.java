/*
 * Binds a FrameLayout-rooted layout to one page status view and wraps both in an immutable holder.
 * inflate builds the view tree and hands it to bind, bind looks up the required child, and getRoot
 * returns the root to callers. The root is exposed twice, privately as rootView and publicly as
 * container, so both fields point at the same FrameLayout.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedImmersedhorizontalNativeCommentWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it, so this
   * field can never hold a different view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final STPageStatusView pageStatus;

  private YoliVideodetailfeedImmersedhorizontalNativeCommentWrapperBinding(
      @NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull STPageStatusView pageStatus) {
    this.rootView = rootView;
    this.container = container;
    this.pageStatus = pageStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalNativeCommentWrapperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalNativeCommentWrapperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the XML layout attributes become layout params
    // suited to parent's type, and addView(root) keeps those params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_native_comment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalNativeCommentWrapperBinding bind(
      @NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException rather than with the missing-view error.
    FrameLayout container = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      return new YoliVideodetailfeedImmersedhorizontalNativeCommentWrapperBinding((FrameLayout) rootView,
          container, pageStatus);
    }
    // Reached only through the break, with id still holding page_status; its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
