/*
 * Binds a layout with no required children: its RelativeLayout root is both the private root
 * returned by getRoot and the public deleteGridItem field. bind has no id lookups, so it fails
 * only on a null root or on a root of another type.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class UnifiedCommentDeleteGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deleteGridItem;

  private UnifiedCommentDeleteGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteGridItem) {
    this.rootView = rootView;
    this.deleteGridItem = deleteGridItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentDeleteGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentDeleteGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the branch below adds the view to parent, which must then be
    // non-null.
    View root = inflater.inflate(2131559842, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentDeleteGridItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently;
    // requireNonNull throws a NullPointerException with the message "rootView" instead.
    Objects.requireNonNull(rootView, "rootView");

    // deleteGridItem is the root itself, so both fields always refer to one view.
    RelativeLayout deleteGridItem = (RelativeLayout) rootView;

    return new UnifiedCommentDeleteGridItemBinding((RelativeLayout) rootView, deleteGridItem);
  }
}
