/*
 * Binds ellatia_home_list_horizontal_group_item, an item layout of one DrawableView and three
 * TextViews inside a ConstraintLayout. bind casts the root first, then resolves the four children
 * in a fixed order. It leaves through a break at the first null, so the shared id names the
 * missing view in the thrown message. inflate always ends in bind, so every instance has all five
 * fields non-null.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;

/**
 * Binding for ellatia_home_list_horizontal_group_item. ellatiaContainer and getRoot() are the same
 * ConstraintLayout, and the four other views are found by id.
 */
public final class EllatiaHomeListHorizontalGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so code can use either one to reach the item's root.
   */
  @NonNull
  public final ConstraintLayout ellatiaContainer;

  @NonNull
  public final DrawableView ellatiaImage;

  @NonNull
  public final TextView ellatiaState;

  @NonNull
  public final TextView ellatiaTitle;

  @NonNull
  public final TextView ellatiaTotal;

  private EllatiaHomeListHorizontalGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ellatiaContainer, @NonNull DrawableView ellatiaImage,
      @NonNull TextView ellatiaState, @NonNull TextView ellatiaTitle,
      @NonNull TextView ellatiaTotal) {
    this.rootView = rootView;
    this.ellatiaContainer = ellatiaContainer;
    this.ellatiaImage = ellatiaImage;
    this.ellatiaState = ellatiaState;
    this.ellatiaTitle = ellatiaTitle;
    this.ellatiaTotal = ellatiaTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaHomeListHorizontalGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaHomeListHorizontalGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps the layout params from
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ellatia_home_list_horizontal_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaHomeListHorizontalGroupItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout ellatiaContainer = (ConstraintLayout) rootView;

      // Lookup order is image, state, title, total. For example, with state and total both absent,
      // id ends as ellatia_state and the message names that view.
      id = R.id.ellatia_image;
      DrawableView ellatiaImage = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaImage == null) {
        break missingId;
      }

      id = R.id.ellatia_state;
      TextView ellatiaState = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaState == null) {
        break missingId;
      }

      id = R.id.ellatia_title;
      TextView ellatiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaTitle == null) {
        break missingId;
      }

      id = R.id.ellatia_total;
      TextView ellatiaTotal = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaTotal == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root is passed twice, once as rootView
      // and once as ellatiaContainer.
      return new EllatiaHomeListHorizontalGroupItemBinding((ConstraintLayout) rootView,
          ellatiaContainer, ellatiaImage, ellatiaState, ellatiaTitle, ellatiaTotal);
    }
    // getResourceName converts the stored integer id into its resource name, so the message shows
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
