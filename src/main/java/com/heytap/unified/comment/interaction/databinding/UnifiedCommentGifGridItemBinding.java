/*
 * Binds the GIF grid item layout: a RelativeLayout root holding an image view and a circular
 * progress indicator, both required. bind checks them in order, casts the root between the two
 * lookups, and reports the first missing id in a NullPointerException.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.support.appcompat.R;

public final class UnifiedCommentGifGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView gifGridItem;

  @NonNull
  public final RelativeLayout gifGridItemLayout;

  /**
   * Found with an id from the imported library R class rather than a literal, so this layout must
   * use that shared id.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  private UnifiedCommentGifGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView gifGridItem, @NonNull RelativeLayout gifGridItemLayout,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.gifGridItem = gifGridItem;
    this.gifGridItemLayout = gifGridItemLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentGifGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentGifGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added manually, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131559846, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentGifGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131363429;
      ShapeableImageView gifGridItem = rootView.findViewById(id);
      if (gifGridItem == null) {
        break missingId;
      }

      // Runs between the two lookups, so a root of the wrong type throws a ClassCastException
      // after gifGridItem is found but before progress is ever checked.
      RelativeLayout gifGridItemLayout = (RelativeLayout) rootView;

      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new UnifiedCommentGifGridItemBinding((RelativeLayout) rootView, gifGridItem,
          gifGridItemLayout, progress);
    }
    // id still holds the value of whichever lookup failed, either the image view's literal id or
    // R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
