/*
 * Wraps one inflated ranking-item layout whose root is a COUICardView, and holds direct references
 * to its guideline, its hot-word RecyclerView and its top gradient view, so callers skip repeated
 * findViewById calls. Either inflate overload parses the layout and hands the root to bind. bind
 * looks up each child by id and builds the holder only when all three exist; otherwise it throws
 * with the name of the first id it could not find.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchVideoSearchRankingItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the narrower COUICardView type
   * rather than a plain View.
   */
  @NonNull
  private final COUICardView rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final RecyclerView searchVideoHotWordRecyclerView;

  @NonNull
  public final View yoliSearchvideoBgTopGradient;

  private YoliSearchVideoSearchRankingItemBinding(@NonNull COUICardView rootView,
      @NonNull Guideline guide, @NonNull RecyclerView searchVideoHotWordRecyclerView,
      @NonNull View yoliSearchvideoBgTopGradient) {
    this.rootView = rootView;
    this.guide = guide;
    this.searchVideoHotWordRecyclerView = searchVideoHotWordRecyclerView;
    this.yoliSearchvideoBgTopGradient = yoliSearchvideoBgTopGradient;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the root stays detached.
   */
  @NonNull
  public static YoliSearchVideoSearchRankingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchVideoSearchRankingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.yoli_search_video_search_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchVideoSearchRankingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so id names the earliest absent view;
    // the cast below throws ClassCastException if the root is not a COUICardView.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.search_video_hot_word_recycler_view;
      RecyclerView searchVideoHotWordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoHotWordRecyclerView == null) {
        break missingId;
      }

      id = R.id.yoliSearchvideoBgTopGradient;
      View yoliSearchvideoBgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (yoliSearchvideoBgTopGradient == null) {
        break missingId;
      }

      return new YoliSearchVideoSearchRankingItemBinding((COUICardView) rootView, guide,
          searchVideoHotWordRecyclerView, yoliSearchvideoBgTopGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
