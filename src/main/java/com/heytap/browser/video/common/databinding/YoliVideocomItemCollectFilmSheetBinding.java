/*
 * Binds an item layout with a ConstraintLayout root and nine required children of mixed view
 * types. bind resolves the children in a fixed order and stops at the first missing one, throwing
 * with its resource name. Otherwise it casts the root and passes all ten views to the private
 * constructor. The inflate overloads only create the tree and delegate to bind, so a built
 * instance never has a null field.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.browser.video.common.R;

public final class YoliVideocomItemCollectFilmSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  /**
   * Found by the content_container id under the root, so it is a separate view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView filmSheetLayer;

  @NonNull
  public final FrameLayout itemRemove;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvFilmSheetCount;

  @NonNull
  public final TextView tvFilmSheetTitle;

  @NonNull
  public final TextView tvTag;

  private YoliVideocomItemCollectFilmSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICheckBox checkBox, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView filmSheetLayer, @NonNull FrameLayout itemRemove,
      @NonNull ImageView thumbnailView, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvFilmSheetCount, @NonNull TextView tvFilmSheetTitle,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentContainer = contentContainer;
    this.filmSheetLayer = filmSheetLayer;
    this.itemRemove = itemRemove;
    this.thumbnailView = thumbnailView;
    this.titleContainer = titleContainer;
    this.tvFilmSheetCount = tvFilmSheetCount;
    this.tvFilmSheetTitle = tvFilmSheetTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomItemCollectFilmSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the item view comes back unattached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomItemCollectFilmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the return value so bind receives it;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.yoli_videocom_item_collect_film_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomItemCollectFilmSheetBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Nine lookups run in this order, and the first null one ends the block, so later ids are
    // neither searched nor reported. For example, if item_remove and tv_tag are both missing, only
    // item_remove is named.
    missingId: {
      id = R.id.checkBox;
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.film_sheet_layer;
      ImageView filmSheetLayer = ViewBindings.findChildViewById(rootView, id);
      if (filmSheetLayer == null) {
        break missingId;
      }

      id = R.id.item_remove;
      FrameLayout itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Ids here mix camel case and snake case; each must match the layout's id exactly, otherwise
      // the lookup returns null and bind throws.
      id = R.id.tvFilmSheetCount;
      TextView tvFilmSheetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmSheetCount == null) {
        break missingId;
      }

      id = R.id.tvFilmSheetTitle;
      TextView tvFilmSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmSheetTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast only after all nine children were found, so a non-ConstraintLayout root
      // throws ClassCastException here rather than the missing-view exception.
      return new YoliVideocomItemCollectFilmSheetBinding((ConstraintLayout) rootView, checkBox,
          contentContainer, filmSheetLayer, itemRemove, thumbnailView, titleContainer,
          tvFilmSheetCount, tvFilmSheetTitle, tvTag);
    }
    // Only reached through a break; the name comes from the root view's resources, so the thrown
    // text carries the full resource name instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
