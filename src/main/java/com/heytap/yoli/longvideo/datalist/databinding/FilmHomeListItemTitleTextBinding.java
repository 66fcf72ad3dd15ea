/*
 * Binds the film_home_list_item_title_text layout, a LinearLayout row whose root also serves as
 * titleLayout. bind finds eight views beneath the root in field order and turns the tagLayout view
 * into a FilmHomeTagBinding. It passes all of them to the private constructor; a missing view
 * stops the walk with a NullPointerException naming its ID.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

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

import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeriesClickArea;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ImageView rightIcon;

  /**
   * A nested binding for the included tag layout, reached through its own fields rather than as a
   * view.
   */
  @NonNull
  public final FilmHomeTagBinding tagLayout;

  @NonNull
  public final TextView titleButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleRightContainer;

  @NonNull
  public final TextView titleSeries;

  @NonNull
  public final TextView tvTitle;

  private FilmHomeListItemTitleTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeriesClickArea, @NonNull TextView rightButton,
      @NonNull ImageView rightIcon, @NonNull FilmHomeTagBinding tagLayout,
      @NonNull TextView titleButton, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout titleRightContainer, @NonNull TextView titleSeries,
      @NonNull TextView tvTitle) {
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
  public static FilmHomeListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, because addView runs on it next.
    View root = inflater.inflate(R.layout.film_home_list_item_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListItemTitleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so the value left at a break is the failed ID. For example,
    // with a missing titleButton the first four lookups succeed and the message names titleButton.
    missingId: {
      id = R.id.llSeriesClickArea;
      LinearLayout llSeriesClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llSeriesClickArea == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The ID here is right_icon while the field is rightIcon, so a failure names right_icon.
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      View tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }
      // Made only after the tag view is found. The tag layout's inner views are bound inside
      // FilmHomeTagBinding.bind, outside the break path below.
      FilmHomeTagBinding binding_tagLayout = FilmHomeTagBinding.bind(tagLayout);

      id = R.id.titleButton;
      TextView titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      // titleLayout is the root itself, cast after five lookups succeed. A root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.titleRightContainer;
      LinearLayout titleRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleRightContainer == null) {
        break missingId;
      }

      id = R.id.titleSeries;
      TextView titleSeries = ViewBindings.findChildViewById(rootView, id);
      if (titleSeries == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmHomeListItemTitleTextBinding((LinearLayout) rootView, llSeriesClickArea,
          rightButton, rightIcon, binding_tagLayout, titleButton, titleLayout, titleRightContainer,
          titleSeries, tvTitle);
    }
    // getResourceName gives a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
