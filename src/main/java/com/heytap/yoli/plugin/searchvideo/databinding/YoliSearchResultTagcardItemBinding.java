/*
 * Gives typed access to one tag card list item: a percent-width frame for the card content and a
 * nested title binding. Both inflate overloads end in bind. Bind finds the content frame first and
 * then the title view. It wraps the title view in its own binding, so the item is valid only when
 * both lookups succeed and the title's own lookups succeed too.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthFrameLayout;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchResultTagcardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIPercentWidthFrameLayout tagCardContent;

  @NonNull
  public final YoliSearchResultTitleItemBinding titleLayout;

  /**
   * Private; the nested title binding handed in has already been built by bind.
   */
  private YoliSearchResultTagcardItemBinding(@NonNull LinearLayout rootView,
      @NonNull COUIPercentWidthFrameLayout tagCardContent,
      @NonNull YoliSearchResultTitleItemBinding titleLayout) {
    this.rootView = rootView;
    this.tagCardContent = tagCardContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultTagcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultTagcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but attached only below, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.yoli_search_result_tagcard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultTagcardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports tag_card_content.
      id = R.id.tag_card_content;
      COUIPercentWidthFrameLayout tagCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tagCardContent == null) {
        break missingId;
      }

      View titleLayout;
      id = R.id.title_layout;
      // Only the title's root view is looked up here; its inner views are checked by the nested
      // bind below.
      titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs after the null check, so a missing title root is reported here, while a missing inner
      // title view is reported by the nested bind with that view's id.
      YoliSearchResultTitleItemBinding binding_titleLayout = YoliSearchResultTitleItemBinding.bind(titleLayout);

      // The cast requires the item layout's root to be a LinearLayout.
      return new YoliSearchResultTagcardItemBinding((LinearLayout) rootView, tagCardContent,
          binding_titleLayout);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
