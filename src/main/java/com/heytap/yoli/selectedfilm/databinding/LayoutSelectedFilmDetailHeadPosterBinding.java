/*
 * Binds the detail header poster layout: a card view, a bottom mask view and a poster image inside
 * a ConstraintLayout root. Inflation goes through bind, which checks the three children in order,
 * throws on the first missing one, and only then casts the root. The root is exposed both through
 * getRoot and through the public layoutSelectedFilmDetailHeadPoster field, which refer to the same
 * object.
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

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class LayoutSelectedFilmDetailHeadPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICardView ivSelectedFilmDetailCardview;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View ivSelectedFilmDetailMaskBottom;

  @NonNull
  public final DrawableView ivSelectedFilmDetailPoster;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSelectedFilmDetailHeadPoster;

  private LayoutSelectedFilmDetailHeadPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICardView ivSelectedFilmDetailCardview,
      @NonNull View ivSelectedFilmDetailMaskBottom,
      @NonNull DrawableView ivSelectedFilmDetailPoster,
      @NonNull ConstraintLayout layoutSelectedFilmDetailHeadPoster) {
    this.rootView = rootView;
    this.ivSelectedFilmDetailCardview = ivSelectedFilmDetailCardview;
    this.ivSelectedFilmDetailMaskBottom = ivSelectedFilmDetailMaskBottom;
    this.ivSelectedFilmDetailPoster = ivSelectedFilmDetailPoster;
    this.layoutSelectedFilmDetailHeadPoster = layoutSelectedFilmDetailHeadPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmDetailHeadPosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmDetailHeadPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView call below, so the returned binding always wraps the
    // inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_film_detail_head_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmDetailHeadPosterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // On a break, id still holds the ID of the lookup that returned null. For a missing poster,
    // the message ends in a name of the form package:id/iv_selected_film_detail_poster.
    missingId: {
      id = R.id.iv_selected_film_detail_cardview;
      COUICardView ivSelectedFilmDetailCardview = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFilmDetailCardview == null) {
        break missingId;
      }

      id = R.id.iv_selected_film_detail_mask_bottom;
      View ivSelectedFilmDetailMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFilmDetailMaskBottom == null) {
        break missingId;
      }

      id = R.id.iv_selected_film_detail_poster;
      DrawableView ivSelectedFilmDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFilmDetailPoster == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so missing children are reported before a wrong
      // root type would raise ClassCastException.
      ConstraintLayout layoutSelectedFilmDetailHeadPoster = (ConstraintLayout) rootView;

      return new LayoutSelectedFilmDetailHeadPosterBinding((ConstraintLayout) rootView,
          ivSelectedFilmDetailCardview, ivSelectedFilmDetailMaskBottom, ivSelectedFilmDetailPoster,
          layoutSelectedFilmDetailHeadPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
