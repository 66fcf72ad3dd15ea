/*
 * Binds the film detail data-info panel, which nests three item sub-layouts and one watched-tips
 * sub-layout next to a recommend text view. Inflation delegates to bind, which looks up each
 * required child and immediately hands each nested container to that nested type's own bind. It
 * then builds the binding from the cast ConstraintLayout root. Because the nested binds run in
 * sequence, a view missing inside the score item fails there, before the time item, the tips or
 * the recommend view are checked. The root ConstraintLayout is held twice, as the private rootView
 * and as the public layoutDataInfoContainer.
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

public final class LayoutSelectedFilmDetailDataInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDataInfoContainer;

  /**
   * The hot, score and time fields share one item binding type, and each is bound to a different
   * child container.
   */
  @NonNull
  public final LayoutSelectedFilmDetailDataInfoItemBinding layoutSelectedFilmDetailInfoHot;

  @NonNull
  public final LayoutSelectedFilmDetailDataInfoItemBinding layoutSelectedFilmDetailInfoScore;

  @NonNull
  public final LayoutSelectedFilmDetailDataInfoItemBinding layoutSelectedFilmDetailInfoTime;

  @NonNull
  public final LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding layoutSelectedFilmDetailWatchMovieTips;

  @NonNull
  public final COUITextView tvSelectedFilmDetailRecommend;

  private LayoutSelectedFilmDetailDataInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDataInfoContainer,
      @NonNull LayoutSelectedFilmDetailDataInfoItemBinding layoutSelectedFilmDetailInfoHot,
      @NonNull LayoutSelectedFilmDetailDataInfoItemBinding layoutSelectedFilmDetailInfoScore,
      @NonNull LayoutSelectedFilmDetailDataInfoItemBinding layoutSelectedFilmDetailInfoTime,
      @NonNull LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding layoutSelectedFilmDetailWatchMovieTips,
      @NonNull COUITextView tvSelectedFilmDetailRecommend) {
    this.rootView = rootView;
    this.layoutDataInfoContainer = layoutDataInfoContainer;
    this.layoutSelectedFilmDetailInfoHot = layoutSelectedFilmDetailInfoHot;
    this.layoutSelectedFilmDetailInfoScore = layoutSelectedFilmDetailInfoScore;
    this.layoutSelectedFilmDetailInfoTime = layoutSelectedFilmDetailInfoTime;
    this.layoutSelectedFilmDetailWatchMovieTips = layoutSelectedFilmDetailWatchMovieTips;
    this.tvSelectedFilmDetailRecommend = tvSelectedFilmDetailRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root its layout params from the parent without
    // attaching it, so inflate returns the panel root itself. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_film_detail_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id tracks the most recent lookup, and a break lands below with that ID, so the error names
    // the first missing direct child.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child lookup.
      ConstraintLayout layoutDataInfoContainer = (ConstraintLayout) rootView;

      id = R.id.layout_selected_film_detail_info_hot;
      View layoutSelectedFilmDetailInfoHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedFilmDetailInfoHot == null) {
        break missingId;
      }
      // A missing view inside this nested layout throws from the nested bind with the nested ID,
      // not from this method's break path.
      LayoutSelectedFilmDetailDataInfoItemBinding binding_layoutSelectedFilmDetailInfoHot = LayoutSelectedFilmDetailDataInfoItemBinding.bind(layoutSelectedFilmDetailInfoHot);

      id = R.id.layout_selected_film_detail_info_score;
      View layoutSelectedFilmDetailInfoScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedFilmDetailInfoScore == null) {
        break missingId;
      }
      LayoutSelectedFilmDetailDataInfoItemBinding binding_layoutSelectedFilmDetailInfoScore = LayoutSelectedFilmDetailDataInfoItemBinding.bind(layoutSelectedFilmDetailInfoScore);

      id = R.id.layout_selected_film_detail_info_time;
      View layoutSelectedFilmDetailInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedFilmDetailInfoTime == null) {
        break missingId;
      }
      LayoutSelectedFilmDetailDataInfoItemBinding binding_layoutSelectedFilmDetailInfoTime = LayoutSelectedFilmDetailDataInfoItemBinding.bind(layoutSelectedFilmDetailInfoTime);

      // Unlike the three items, this container is bound with the watched-tips binding, whose own
      // bind also requires its root to be a ConstraintLayout.
      id = R.id.layout_selected_film_detail_watch_movie_tips;
      View layoutSelectedFilmDetailWatchMovieTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedFilmDetailWatchMovieTips == null) {
        break missingId;
      }
      LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding binding_layoutSelectedFilmDetailWatchMovieTips = LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding.bind(layoutSelectedFilmDetailWatchMovieTips);

      // Checked last, so its absence is reported only after all four nested layouts have bound
      // successfully.
      id = R.id.tv_selected_film_detail_recommend;
      COUITextView tvSelectedFilmDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailRecommend == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and layoutDataInfoContainer.
      return new LayoutSelectedFilmDetailDataInfoBinding((ConstraintLayout) rootView,
          layoutDataInfoContainer, binding_layoutSelectedFilmDetailInfoHot,
          binding_layoutSelectedFilmDetailInfoScore, binding_layoutSelectedFilmDetailInfoTime,
          binding_layoutSelectedFilmDetailWatchMovieTips, tvSelectedFilmDetailRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
