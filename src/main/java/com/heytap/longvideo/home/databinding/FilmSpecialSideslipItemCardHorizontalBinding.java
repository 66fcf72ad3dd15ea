/*
 * Gives typed access to the views of the film_special_sideslip_item_card_horizontal layout. Its
 * root is a ConstraintLayout holding a nested ConstraintLayout, a HorizontalViewLarge and two
 * TextView children. Both inflate methods inflate the layout and delegate to bind, which can also
 * be given an existing view. bind resolves the children by ID in a fixed order and throws on the
 * first one it cannot find, so an instance is only built with every field set.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;

public final class FilmSpecialSideslipItemCardHorizontalBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HorizontalViewLarge thumbnailView;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTitle1;

  private FilmSpecialSideslipItemCardHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull HorizontalViewLarge thumbnailView, @NonNull TextView tvSubTitle1,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.rootLayout = rootLayout;
    this.thumbnailView = thumbnailView;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSpecialSideslipItemCardHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialSideslipItemCardHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attachment, and the explicit addView keeps the result
    // bound to the item root. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.film_special_sideslip_item_card_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialSideslipItemCardHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching rootView's descendants. Leaving the block
    // through a break keeps the first missing ID; for example, if both thumbnailView and tv_title1
    // are absent, thumbnailView is the one reported.
    missingId: {
      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is reused as rootLayout. The cast throws ClassCastException for a
      // non-ConstraintLayout root, and it is only reached after imageLayout has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.thumbnailView;
      HorizontalViewLarge thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tv_subTitle1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new FilmSpecialSideslipItemCardHorizontalBinding((ConstraintLayout) rootView,
          imageLayout, rootLayout, thumbnailView, tvSubTitle1, tvTitle1);
    }
    // Runs only after a break. getResourceName turns the failed ID into the resource name that
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
