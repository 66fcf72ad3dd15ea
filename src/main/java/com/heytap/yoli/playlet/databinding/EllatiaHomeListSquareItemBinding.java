/*
 * Binds ellatia_home_list_square_item, a ConstraintLayout holding a DrawableView and two
 * TextViews. bind takes the container straight from the root, then checks image, state and title
 * in that order. It throws for the first one that is absent, so a returned binding always has all
 * its views. Both inflate overloads end in bind.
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
 * Binding for ellatia_home_list_square_item. ellatiaContainer is the root ConstraintLayout, and
 * image, state and title are required children.
 */
public final class EllatiaHomeListSquareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout ellatiaContainer;

  @NonNull
  public final DrawableView ellatiaImage;

  @NonNull
  public final TextView ellatiaState;

  @NonNull
  public final TextView ellatiaTitle;

  private EllatiaHomeListSquareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ellatiaContainer, @NonNull DrawableView ellatiaImage,
      @NonNull TextView ellatiaState, @NonNull TextView ellatiaTitle) {
    this.rootView = rootView;
    this.ellatiaContainer = ellatiaContainer;
    this.ellatiaImage = ellatiaImage;
    this.ellatiaState = ellatiaState;
    this.ellatiaTitle = ellatiaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaHomeListSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaHomeListSquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be generated. Attaching happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ellatia_home_list_square_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaHomeListSquareItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // The cast runs ahead of the lookups, so a root of another type throws ClassCastException
      // before any child is checked.
      ConstraintLayout ellatiaContainer = (ConstraintLayout) rootView;

      // For example, with image present but state missing, id is left as ellatia_state and title
      // is never searched.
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

      // Reached only when all three children were found. The root is passed both as rootView and
      // as ellatiaContainer.
      return new EllatiaHomeListSquareItemBinding((ConstraintLayout) rootView, ellatiaContainer,
          ellatiaImage, ellatiaState, ellatiaTitle);
    }
    // The break leaves id as the failing lookup's id, which getResourceName renders as a name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
