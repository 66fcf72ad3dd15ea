/*
 * Gives typed access to the search-result title row: a more icon, the row itself and a title text
 * view, all under a percent-width linear layout root. Both inflate overloads end in bind, which
 * looks up the icon and then the title text. The titleAll field is taken from the root view itself
 * rather than looked up, so it is the same object that getRoot returns. Other bindings build this
 * one through its bind when they include the title layout.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthLinearLayout;
import com.heytap.yoli.component.view.MarkTextView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchResultTitleItemBinding implements ViewBinding {
  @NonNull
  private final COUIPercentWidthLinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final COUIPercentWidthLinearLayout titleAll;

  @NonNull
  public final MarkTextView tvTitle;

  /**
   * Private; titleAll and rootView receive the same object from bind.
   */
  private YoliSearchResultTitleItemBinding(@NonNull COUIPercentWidthLinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull COUIPercentWidthLinearLayout titleAll,
      @NonNull MarkTextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.titleAll = titleAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public COUIPercentWidthLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params and attached only below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.yoli_search_result_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if the icon and the title text are both missing, the message names
      // iv_more.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is the titleAll view, so this needs no lookup and cannot fail on a missing id;
      // the cast requires the layout's root to be a COUIPercentWidthLinearLayout.
      COUIPercentWidthLinearLayout titleAll = (COUIPercentWidthLinearLayout) rootView;

      id = R.id.tv_title;
      // The view found under this id must be a MarkTextView; a missing one sends control to the
      // throw below.
      MarkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as titleAll.
      return new YoliSearchResultTitleItemBinding((COUIPercentWidthLinearLayout) rootView, ivMore,
          titleAll, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
