/*
 * Binds the play button layout: a play icon and two text views for time and title on a
 * ConstraintLayout root. The inflate overloads create the view from its layout resource and pass
 * the root to bind. bind looks up the icon, casts the root, then looks up the time and title
 * views, throwing NullPointerException with the resource name of the first one not found. The root
 * is stored both as the private rootView and as the public layoutSelectedFilmDetailPlay.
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
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class LayoutSelectedFilmDetailPlayButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivSelectedFilmDetailPlay;

  @NonNull
  public final ConstraintLayout layoutSelectedFilmDetailPlay;

  @NonNull
  public final COUITextView tvSelectedFilmDetailPlayButtonTime;

  @NonNull
  public final COUITextView tvSelectedFilmDetailPlayButtonTitle;

  private LayoutSelectedFilmDetailPlayButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivSelectedFilmDetailPlay,
      @NonNull ConstraintLayout layoutSelectedFilmDetailPlay,
      @NonNull COUITextView tvSelectedFilmDetailPlayButtonTime,
      @NonNull COUITextView tvSelectedFilmDetailPlayButtonTitle) {
    this.rootView = rootView;
    this.ivSelectedFilmDetailPlay = ivSelectedFilmDetailPlay;
    this.layoutSelectedFilmDetailPlay = layoutSelectedFilmDetailPlay;
    this.tvSelectedFilmDetailPlayButtonTime = tvSelectedFilmDetailPlayButtonTime;
    this.tvSelectedFilmDetailPlayButtonTitle = tvSelectedFilmDetailPlayButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmDetailPlayButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmDetailPlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the return value as the inflated root.
    // A true attachToParent calls addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_selected_film_detail_play_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmDetailPlayButtonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup, so the break path reports whichever required view was
    // found missing first.
    missingId: {
      id = R.id.iv_selected_film_detail_play;
      DrawableView ivSelectedFilmDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFilmDetailPlay == null) {
        break missingId;
      }

      // This cast sits between lookups. With a missing play icon the missing-view message wins,
      // but a wrong root type throws ClassCastException before the time and title views are
      // checked.
      ConstraintLayout layoutSelectedFilmDetailPlay = (ConstraintLayout) rootView;

      id = R.id.tv_selected_film_detail_play_button_time;
      COUITextView tvSelectedFilmDetailPlayButtonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailPlayButtonTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_play_button_title;
      COUITextView tvSelectedFilmDetailPlayButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailPlayButtonTitle == null) {
        break missingId;
      }

      return new LayoutSelectedFilmDetailPlayButtonBinding((ConstraintLayout) rootView,
          ivSelectedFilmDetailPlay, layoutSelectedFilmDetailPlay, tvSelectedFilmDetailPlayButtonTime,
          tvSelectedFilmDetailPlayButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
