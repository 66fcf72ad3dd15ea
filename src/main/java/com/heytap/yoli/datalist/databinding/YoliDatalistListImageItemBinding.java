/*
 * Binds a layout made of a single DrawableView root, which serves both as the root and as the
 * image field, so bind does no child lookup.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.datalist.R;

public final class YoliDatalistListImageItemBinding implements ViewBinding {
  @NonNull
  private final DrawableView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final DrawableView image;

  private YoliDatalistListImageItemBinding(@NonNull DrawableView rootView,
      @NonNull DrawableView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public DrawableView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliDatalistListImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistListImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.yoli_datalist_list_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistListImageItemBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView instead of yielding a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a DrawableView.
    DrawableView image = (DrawableView) rootView;

    return new YoliDatalistListImageItemBinding((DrawableView) rootView, image);
  }
}
