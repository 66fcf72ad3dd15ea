/*
 * Binds the empty-state variant of the large card item: a ConstraintLayout root and three text
 * views. The inflate overloads inflate the layout, optionally add it to a parent and pass the root
 * to bind. bind takes the root as largeLeftContainerItem, then looks up the three text views in
 * order. It throws, naming the first missing id, unless all three are found.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.selectedfilm.R;

public final class LayoutSelectedFilmCardLargeLeftItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is taken from the root by a cast, not found by id.
   */
  @NonNull
  public final ConstraintLayout largeLeftContainerItem;

  @NonNull
  public final COUITextView largeSelectedFilmEmptyPrepare;

  @NonNull
  public final COUITextView largeSelectedFilmEmptyTitle;

  @NonNull
  public final COUITextView largeSelectedFilmEmptyTitle1;

  private LayoutSelectedFilmCardLargeLeftItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout largeLeftContainerItem,
      @NonNull COUITextView largeSelectedFilmEmptyPrepare,
      @NonNull COUITextView largeSelectedFilmEmptyTitle,
      @NonNull COUITextView largeSelectedFilmEmptyTitle1) {
    this.rootView = rootView;
    this.largeLeftContainerItem = largeLeftContainerItem;
    this.largeSelectedFilmEmptyPrepare = largeSelectedFilmEmptyPrepare;
    this.largeSelectedFilmEmptyTitle = largeSelectedFilmEmptyTitle;
    this.largeSelectedFilmEmptyTitle1 = largeSelectedFilmEmptyTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftItemEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftItemEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done on the next lines,
    // so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_selected_film_card_large_left_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftItemEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with
      // ClassCastException before any text view is searched.
      ConstraintLayout largeLeftContainerItem = (ConstraintLayout) rootView;

      // id is assigned before each search so that a break leaves it naming the missing view. For
      // example, if prepare and title resolve but title1 does not, the message names
      // large_selected_film_empty_title1.
      id = R.id.large_selected_film_empty_prepare;
      COUITextView largeSelectedFilmEmptyPrepare = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFilmEmptyPrepare == null) {
        break missingId;
      }

      id = R.id.large_selected_film_empty_title;
      COUITextView largeSelectedFilmEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFilmEmptyTitle == null) {
        break missingId;
      }

      id = R.id.large_selected_film_empty_title1;
      COUITextView largeSelectedFilmEmptyTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFilmEmptyTitle1 == null) {
        break missingId;
      }

      // Reached only after all three text views were found.
      return new LayoutSelectedFilmCardLargeLeftItemEmptyBinding((ConstraintLayout) rootView,
          largeLeftContainerItem, largeSelectedFilmEmptyPrepare, largeSelectedFilmEmptyTitle,
          largeSelectedFilmEmptyTitle1);
    }
    // Resolves the stored id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
