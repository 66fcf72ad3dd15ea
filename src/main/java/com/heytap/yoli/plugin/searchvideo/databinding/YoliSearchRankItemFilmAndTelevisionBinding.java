/*
 * Wraps an inflated rank-list item layout so callers get typed references to its views without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes it to bind. bind looks up eleven required child views by id in a fixed order and stops at
 * the first one that is missing. When all are found, the private constructor stores them in final
 * fields, and getRoot returns the top-level ConstraintLayout.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.widget.ExposeStatView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchRankItemFilmAndTelevisionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExposeStatView exposureView;

  @NonNull
  public final ImageView ivDescriptionPre;

  @NonNull
  public final DrawableView ivRankingTag;

  @NonNull
  public final TextView rankGrade;

  @NonNull
  public final DrawableView rankThumb;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final TextView tvContentProperty;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReasonsOnTheList;

  @NonNull
  public final TextView tvScoreAndEpisode;

  @NonNull
  public final TextView tvScoreAndeEpisodeValue;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, so each field is
   * set once and is never null afterwards.
   */
  private YoliSearchRankItemFilmAndTelevisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExposeStatView exposureView, @NonNull ImageView ivDescriptionPre,
      @NonNull DrawableView ivRankingTag, @NonNull TextView rankGrade,
      @NonNull DrawableView rankThumb, @NonNull TextView rankTitle,
      @NonNull TextView tvContentProperty, @NonNull TextView tvDescription,
      @NonNull TextView tvReasonsOnTheList, @NonNull TextView tvScoreAndEpisode,
      @NonNull TextView tvScoreAndeEpisodeValue) {
    this.rootView = rootView;
    this.exposureView = exposureView;
    this.ivDescriptionPre = ivDescriptionPre;
    this.ivRankingTag = ivRankingTag;
    this.rankGrade = rankGrade;
    this.rankThumb = rankThumb;
    this.rankTitle = rankTitle;
    this.tvContentProperty = tvContentProperty;
    this.tvDescription = tvDescription;
    this.tvReasonsOnTheList = tvReasonsOnTheList;
    this.tvScoreAndEpisode = tvScoreAndEpisode;
    this.tvScoreAndeEpisodeValue = tvScoreAndeEpisodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * view is left detached.
   */
  @NonNull
  public static YoliSearchRankItemFilmAndTelevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchRankItemFilmAndTelevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which throws a NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.yoli_search_rank_item_film_and_television, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchRankItemFilmAndTelevisionBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the first view that was
    // not found. For example, if iv_description_pre is absent, the block is left with id set to
    // it, and the nine lookups after it never run.
    int id;
    missingId: {
      id = R.id.exposure_view;
      // findChildViewById searches the children of rootView, not rootView itself. A null result is
      // the only failure signal checked here.
      ExposeStatView exposureView = ViewBindings.findChildViewById(rootView, id);
      if (exposureView == null) {
        break missingId;
      }

      id = R.id.iv_description_pre;
      ImageView ivDescriptionPre = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionPre == null) {
        break missingId;
      }

      id = R.id.iv_ranking_tag;
      DrawableView ivRankingTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingTag == null) {
        break missingId;
      }

      id = R.id.rank_grade;
      TextView rankGrade = ViewBindings.findChildViewById(rootView, id);
      if (rankGrade == null) {
        break missingId;
      }

      id = R.id.rank_thumb;
      DrawableView rankThumb = ViewBindings.findChildViewById(rootView, id);
      if (rankThumb == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_property;
      TextView tvContentProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProperty == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_reasons_on_the_list;
      TextView tvReasonsOnTheList = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsOnTheList == null) {
        break missingId;
      }

      id = R.id.tv_score_and_episode;
      TextView tvScoreAndEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAndEpisode == null) {
        break missingId;
      }

      id = R.id.tv_score_ande_episode_value;
      TextView tvScoreAndeEpisodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAndeEpisodeValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // raises ClassCastException here even though every child was found.
      return new YoliSearchRankItemFilmAndTelevisionBinding((ConstraintLayout) rootView,
          exposureView, ivDescriptionPre, ivRankingTag, rankGrade, rankThumb, rankTitle,
          tvContentProperty, tvDescription, tvReasonsOnTheList, tvScoreAndEpisode,
          tvScoreAndeEpisodeValue);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
