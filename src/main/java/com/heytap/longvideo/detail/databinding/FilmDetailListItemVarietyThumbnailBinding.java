/*
 * Binds the views of a thumbnail list item: the ConstraintLayout root, a HorizontalViewLarge
 * thumbnail and a TextView title. inflate creates the tree from its layout resource and passes it
 * to bind, and bind may also be used on an existing tree. bind resolves the two children in order
 * and returns a binding whose public fields are all non-null. If a child is missing, it throws
 * with the resource name of the first child it could not find.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;

public final class FilmDetailListItemVarietyThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout thumbnailRoot;

  @NonNull
  public final HorizontalViewLarge thumbnailView;

  @NonNull
  public final TextView tvTitle;

  private FilmDetailListItemVarietyThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout thumbnailRoot, @NonNull HorizontalViewLarge thumbnailView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.thumbnailRoot = thumbnailRoot;
    this.thumbnailView = thumbnailView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListItemVarietyThumbnailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemVarietyThumbnailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply the root's layout params. Adding is a
    // separate step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558995, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemVarietyThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the thumbnailRoot, so this cast throws ClassCastException if bind is
      // given a view that is not a ConstraintLayout.
      ConstraintLayout thumbnailRoot = (ConstraintLayout) rootView;

      id = 2131365755;
      HorizontalViewLarge thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = 2131366769;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmDetailListItemVarietyThumbnailBinding((ConstraintLayout) rootView,
          thumbnailRoot, thumbnailView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
