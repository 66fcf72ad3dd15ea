/*
 * Binds ellatia_home_list_item_title_text, a LinearLayout row whose title, tag, series, button and
 * icon views are held as typed fields. bind walks the eight child ids in field order and stops at
 * the first one that is absent. The ninth field, titleLayout, is taken from the root itself
 * partway through that walk rather than searched for. inflate always ends in bind, so a returned
 * instance never holds a null field.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

/**
 * Binding for ellatia_home_list_item_title_text. titleLayout is the root LinearLayout itself,
 * while the other eight fields are required children found by id.
 */
public final class EllatiaHomeListItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeriesClickArea;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView tagLayout;

  @NonNull
  public final TextView titleButton;

  /**
   * This is not a lookup result: bind assigns the root LinearLayout here, so titleLayout and
   * getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleRightContainer;

  @NonNull
  public final TextView titleSeries;

  @NonNull
  public final TextView tvTitle;

  private EllatiaHomeListItemTitleTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeriesClickArea, @NonNull TextView rightButton,
      @NonNull ImageView rightIcon, @NonNull TextView tagLayout, @NonNull TextView titleButton,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleRightContainer,
      @NonNull TextView titleSeries, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSeriesClickArea = llSeriesClickArea;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.tagLayout = tagLayout;
    this.titleButton = titleButton;
    this.titleLayout = titleLayout;
    this.titleRightContainer = titleRightContainer;
    this.titleSeries = titleSeries;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaHomeListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaHomeListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive layout params from it without
    // attaching. The addView below does the attaching and throws if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.ellatia_home_list_item_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaHomeListItemTitleTextBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // Lookups run in field order from ll_series_click_area to tv_title. For example, if only
      // right_icon and tv_title are absent, the block exits at right_icon with id set to it, and
      // tv_title is never looked up.
      id = R.id.ll_series_click_area;
      LinearLayout llSeriesClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llSeriesClickArea == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TextView tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_button;
      TextView titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      // This sits between the title_button and title_right_container checks, so the cast throws
      // ClassCastException for a non-LinearLayout root only after the first five lookups have
      // succeeded.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.title_right_container;
      LinearLayout titleRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleRightContainer == null) {
        break missingId;
      }

      id = R.id.title_series;
      TextView titleSeries = ViewBindings.findChildViewById(rootView, id);
      if (titleSeries == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all eight children found. rootView is cast again and passed alongside
      // titleLayout, which is the same object.
      return new EllatiaHomeListItemTitleTextBinding((LinearLayout) rootView, llSeriesClickArea,
          rightButton, rightIcon, tagLayout, titleButton, titleLayout, titleRightContainer,
          titleSeries, tvTitle);
    }
    // id still holds the last value assigned before the break, which is the failing child's id,
    // and getResourceName turns it into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
