/*
 * Binding for the short_drama_dp_drama_top_select_view layout: a RelativeLayout root with a
 * LinearLayout card and a percent-width RecyclerView. bind looks up the card, casts the root, and
 * then looks up the list. Either lookup failing ends in an exception that names the id that was
 * tried.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.heytap.yoli.playlet.R;

public final class TellaToDpDramaTopSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required child. It is checked first, so if both children are missing, random_card is the id
   * that gets reported.
   */
  @NonNull
  public final LinearLayout randomCard;

  /**
   * The same object as the root, filled in by a cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlTopDramaCard;

  @NonNull
  public final COUIPercentWidthRecyclerView rvDramaCard;

  private TellaToDpDramaTopSelectViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout randomCard, @NonNull RelativeLayout rlTopDramaCard,
      @NonNull COUIPercentWidthRecyclerView rvDramaCard) {
    this.rootView = rootView;
    this.randomCard = randomCard;
    this.rlTopDramaCard = rlTopDramaCard;
    this.rvDramaCard = rvDramaCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToDpDramaTopSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToDpDramaTopSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root is returned. parent only contributes
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.short_drama_dp_drama_top_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToDpDramaTopSelectViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.random_card;
      LinearLayout randomCard = ViewBindings.findChildViewById(rootView, id);
      if (randomCard == null) {
        break missingId;
      }

      // The cast sits between the two lookups, with id still holding R.id.random_card. A wrong
      // root type therefore fails with ClassCastException, not with that id in the message.
      RelativeLayout rlTopDramaCard = (RelativeLayout) rootView;

      // The second and last lookup. If it fails, the break leaves id at R.id.rv_drama_card.
      id = R.id.rv_drama_card;
      COUIPercentWidthRecyclerView rvDramaCard = ViewBindings.findChildViewById(rootView, id);
      if (rvDramaCard == null) {
        break missingId;
      }

      return new TellaToDpDramaTopSelectViewBinding((RelativeLayout) rootView, randomCard,
          rlTopDramaCard, rvDramaCard);
    }
    // The message shows the full resource name of whichever of the two lookups failed, not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
