/*
 * Binds the chasing item layout to typed fields: a ConstraintLayout root holding an image area
 * with a horizontal thumbnail view and two text lines. Both inflate overloads inflate unattached
 * and delegate to bind. bind checks four child IDs in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. The root appears twice, as rootView
 * behind getRoot and as the public rootLayout.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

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
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemChasingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Same object as rootView, not a child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HorizontalViewLarge thumbnailView;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTitle1;

  private FilmHomeListItemChasingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull HorizontalViewLarge thumbnailView, @NonNull TextView tvSubTitle1,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.rootLayout = rootLayout;
    this.thumbnailView = thumbnailView;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvTitle1 = tvTitle1;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListItemChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListItemChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_home_list_item_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListItemChasingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image_layout, thumbnail_view, tv_sub_title_1, tv_title_1. If both
    // image_layout and tv_title_1 are missing, only image_layout is reported, because the break
    // happens at the first null.
    missingId: {
      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger the missing-ID path. A root of another
      // type throws ClassCastException here instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.thumbnail_view;
      HorizontalViewLarge thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new FilmHomeListItemChasingBinding((ConstraintLayout) rootView, imageLayout,
          rootLayout, thumbnailView, tvSubTitle1, tvTitle1);
    }
    // Reached only through a break, so id still holds the last ID assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
