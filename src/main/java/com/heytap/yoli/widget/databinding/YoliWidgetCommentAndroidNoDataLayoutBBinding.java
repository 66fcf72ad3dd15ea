/*
 * Gives typed access to a layout whose ConstraintLayout root holds a COUIEmptyStateView. inflate
 * creates the tree and hands the root to bind, which finds that one child by id and returns a
 * binding, or throws a NullPointerException naming the id when the child is absent.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.emptyview.COUIEmptyStateView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentAndroidNoDataLayoutBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIEmptyStateView couiEmptyStateView;

  /**
   * Refers to the root view, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout emptyFooter;

  private YoliWidgetCommentAndroidNoDataLayoutBBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIEmptyStateView couiEmptyStateView, @NonNull ConstraintLayout emptyFooter) {
    this.rootView = rootView;
    this.couiEmptyStateView = couiEmptyStateView;
    this.emptyFooter = emptyFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoDataLayoutBBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoDataLayoutBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(2131560361, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoDataLayoutBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coui_empty_state_view;
      COUIEmptyStateView couiEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (couiEmptyStateView == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call; a root of another type throws
      // ClassCastException.
      ConstraintLayout emptyFooter = (ConstraintLayout) rootView;

      return new YoliWidgetCommentAndroidNoDataLayoutBBinding((ConstraintLayout) rootView,
          couiEmptyStateView, emptyFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
