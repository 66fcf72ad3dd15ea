/*
 * Holds the views of one data-info item: a data value, its unit and a tag, all inside a
 * ConstraintLayout root. Either inflate overload creates the item from its layout resource and
 * passes it to bind, which requires all three text views and throws on the first one absent. The
 * data-info panel calls bind on each of its three item containers, so one instance of this type
 * exists for each item shown there. The root appears both as the private rootView and as the
 * public dataInfoRootView.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.selectedfilm.R;

public final class LayoutSelectedFilmDetailDataInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dataInfoRootView;

  @NonNull
  public final COUITextView tvSelectedFilmDetailInfoItemData;

  @NonNull
  public final COUITextView tvSelectedFilmDetailInfoItemDataUnit;

  @NonNull
  public final COUITextView tvSelectedFilmDetailInfoItemTag;

  private LayoutSelectedFilmDetailDataInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataInfoRootView,
      @NonNull COUITextView tvSelectedFilmDetailInfoItemData,
      @NonNull COUITextView tvSelectedFilmDetailInfoItemDataUnit,
      @NonNull COUITextView tvSelectedFilmDetailInfoItemTag) {
    this.rootView = rootView;
    this.dataInfoRootView = dataInfoRootView;
    this.tvSelectedFilmDetailInfoItemData = tvSelectedFilmDetailInfoItemData;
    this.tvSelectedFilmDetailInfoItemDataUnit = tvSelectedFilmDetailInfoItemDataUnit;
    this.tvSelectedFilmDetailInfoItemTag = tvSelectedFilmDetailInfoItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attachment, when asked for, happens through
    // addView. A null parent therefore works only with attachToParent false.
    View root = inflater.inflate(R.layout.layout_selected_film_detail_data_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataInfoItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run data, unit, then tag, and id is assigned before each one. The thrown message
    // names the first of those that is missing, for example
    // package:id/tv_selected_film_detail_info_item_data_unit when only the unit view is absent.
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout dataInfoRootView = (ConstraintLayout) rootView;

      id = R.id.tv_selected_film_detail_info_item_data;
      COUITextView tvSelectedFilmDetailInfoItemData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailInfoItemData == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_info_item_data_unit;
      COUITextView tvSelectedFilmDetailInfoItemDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailInfoItemDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_info_item_tag;
      COUITextView tvSelectedFilmDetailInfoItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailInfoItemTag == null) {
        break missingId;
      }

      return new LayoutSelectedFilmDetailDataInfoItemBinding((ConstraintLayout) rootView,
          dataInfoRootView, tvSelectedFilmDetailInfoItemData, tvSelectedFilmDetailInfoItemDataUnit,
          tvSelectedFilmDetailInfoItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
