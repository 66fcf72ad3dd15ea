/*
 * Binds the film_home_list_squared_single_line_squared_item layout, whose root is a
 * SingleLineSquaredItemView with no child views looked up. inflate creates the view detached,
 * optionally adds it to the parent and calls bind, which only casts the root.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.widget.SingleLineSquaredItemView;

public final class FilmHomeListSquaredSingleLineSquaredItemBinding implements ViewBinding {
  @NonNull
  private final SingleLineSquaredItemView rootView;

  /**
   * Same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final SingleLineSquaredItemView rootLayout;

  private FilmHomeListSquaredSingleLineSquaredItemBinding(@NonNull SingleLineSquaredItemView rootView,
      @NonNull SingleLineSquaredItemView rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public SingleLineSquaredItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListSquaredSingleLineSquaredItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListSquaredSingleLineSquaredItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_home_list_squared_single_line_squared_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListSquaredSingleLineSquaredItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard; a null view gives a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    SingleLineSquaredItemView rootLayout = (SingleLineSquaredItemView) rootView;

    return new FilmHomeListSquaredSingleLineSquaredItemBinding((SingleLineSquaredItemView) rootView,
        rootLayout);
  }
}
