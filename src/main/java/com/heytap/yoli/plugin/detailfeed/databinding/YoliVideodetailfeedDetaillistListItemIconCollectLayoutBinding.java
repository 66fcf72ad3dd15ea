/*
 * Binds the collect action group, a LinearLayoutCompat root with an icon child and a text child.
 * The list item binding calls bind on this group's view during its own bind, so a failure here
 * aborts the whole item binding. inflate builds the group on its own and also ends in bind.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding implements
    ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Image child for the collect icon, found under the root by the collectView id.
   */
  @NonNull
  public final AppCompatImageView collectView;

  /**
   * Text shown beside the collect icon, found by the collect_view_text id.
   */
  @NonNull
  public final TextView collectViewText;

  private YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView collectView,
      @NonNull TextView collectViewText) {
    this.rootView = rootView;
    this.collectView = collectView;
    this.collectViewText = collectViewText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detaillist_list_item_icon_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding bind(
      @NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // The icon is checked before the text, so with both absent the error names collectView.
      id = R.id.collectView;
      AppCompatImageView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.collect_view_text;
      TextView collectViewText = ViewBindings.findChildViewById(rootView, id);
      if (collectViewText == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayoutCompat throws
      // ClassCastException only after both children have been found.
      return new YoliVideodetailfeedDetaillistListItemIconCollectLayoutBinding((LinearLayoutCompat) rootView,
          collectView, collectViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
