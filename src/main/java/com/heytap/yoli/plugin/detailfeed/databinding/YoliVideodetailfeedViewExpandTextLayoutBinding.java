/*
 * Binds the expand-text layout's two text views, tvCollapsed and tvExpanded, with the same pattern
 * as the other bindings: inflate() attaches the layout into the given parent and binds that parent
 * as the root, and bind() requires both views to be present.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

import java.util.Objects;

/**
 * A view binding class for the layout R.layout.yoli_videodetailfeed_view_expand_text_layout.
 * Provides access to the layout's views
 * without having to use [View.findViewById].
 */
public final class YoliVideodetailfeedViewExpandTextLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCollapsed;

  @NonNull
  public final AppCompatTextView tvExpanded;

  private YoliVideodetailfeedViewExpandTextLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCollapsed, @NonNull AppCompatTextView tvExpanded) {
    this.rootView = rootView;
    this.tvCollapsed = tvCollapsed;
    this.tvExpanded = tvExpanded;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedViewExpandTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");

    // Attaches the layout into parent; bind(parent) below depends on the two text views being
    // descendants of parent.
    inflater.inflate(R.layout.yoli_videodetailfeed_view_expand_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedViewExpandTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Looks up the collapsed view first, then the expanded one; the first ID not found stays in id
    // and is named in the thrown exception.
    missingId: {
      id = R.id.tv_collapsed;
      AppCompatTextView tvCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsed == null) {
        break missingId;
      }

      id = R.id.tv_expanded;
      AppCompatTextView tvExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvExpanded == null) {
        break missingId;
      }

      return new YoliVideodetailfeedViewExpandTextLayoutBinding(rootView, tvCollapsed, tvExpanded);
    }
    // Converts the missing ID to its resource name so the exception message reads as a layout ID
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
