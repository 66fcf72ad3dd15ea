/*
 * Binds a layout whose root is the GridView itself; bind makes no lookups, so it fails only on a
 * null root or on a root that is not a GridView.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentGifGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gifGridView;

  private UnifiedCommentGifGridViewBinding(@NonNull GridView rootView,
      @NonNull GridView gifGridView) {
    this.rootView = rootView;
    this.gifGridView = gifGridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentGifGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentGifGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is added to it manually
    // after inflation.
    View root = inflater.inflate(2131559847, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentGifGridViewBinding bind(@NonNull View rootView) {
    // The check happens at run time because the annotation does not enforce it; a null root would
    // otherwise pass the cast silently and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridView gifGridView = (GridView) rootView;

    return new UnifiedCommentGifGridViewBinding((GridView) rootView, gifGridView);
  }
}
