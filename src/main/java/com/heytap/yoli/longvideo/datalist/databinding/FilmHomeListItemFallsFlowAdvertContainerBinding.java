/*
 * Wraps the falls flow advert container layout, whose root is itself the CardView exposed as
 * adContainer. inflate loads it unattached and passes the root to bind. bind performs no child
 * lookups, so it has no missing-ID failure path.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.longvideo.datalist.R;

import java.util.Objects;

public final class FilmHomeListItemFallsFlowAdvertContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView adContainer;

  private FilmHomeListItemFallsFlowAdvertContainerBinding(@NonNull CardView rootView,
      @NonNull CardView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FilmHomeListItemFallsFlowAdvertContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListItemFallsFlowAdvertContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.film_home_list_item_falls_flow_advert_container, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListItemFallsFlowAdvertContainerBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException when the root is not a CardView, so the layout root must keep that
    // type.
    final CardView adContainer = (CardView) rootView;
    return new FilmHomeListItemFallsFlowAdvertContainerBinding((CardView) rootView, adContainer);
  }
}
