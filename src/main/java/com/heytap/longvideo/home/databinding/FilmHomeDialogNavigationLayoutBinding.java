/*
 * Holds typed references to the views of the film_home_dialog_navigation_layout layout, whose root
 * is a CardView. Both inflate methods end in bind, and bind can also take a root that was inflated
 * elsewhere. bind finds each required child by id and returns a binding only when all three are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.ui.dialog.MaxHeightLinearLayout;

public final class FilmHomeDialogNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final COUIRecyclerView channelRecycleView;

  @NonNull
  public final MaxHeightLinearLayout maxHeightLayout;

  @NonNull
  public final LinearLayout navigationTitle;

  private FilmHomeDialogNavigationLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardContainer, @NonNull COUIRecyclerView channelRecycleView,
      @NonNull MaxHeightLinearLayout maxHeightLayout, @NonNull LinearLayout navigationTitle) {
    this.rootView = rootView;
    // cardContainer is the same object as rootView, because bind casts the root into both, so
    // cardContainer and getRoot() can be used interchangeably.
    this.cardContainer = cardContainer;
    this.channelRecycleView = channelRecycleView;
    this.maxHeightLayout = maxHeightLayout;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeDialogNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeDialogNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here. This keeps the returned view the inflated root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.film_home_dialog_navigation_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeDialogNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the lookup that
    // failed. The lookups run in order and stop at the first miss.
    missingId: {
      CardView cardContainer = (CardView) rootView;

      id = R.id.channel_recycle_view;
      COUIRecyclerView channelRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (channelRecycleView == null) {
        break missingId;
      }

      id = R.id.max_height_layout;
      MaxHeightLinearLayout maxHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxHeightLayout == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      LinearLayout navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      return new FilmHomeDialogNavigationLayoutBinding((CardView) rootView, cardContainer,
          channelRecycleView, maxHeightLayout, navigationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
