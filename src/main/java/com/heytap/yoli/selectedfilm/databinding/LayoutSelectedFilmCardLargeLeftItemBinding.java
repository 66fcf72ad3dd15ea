/*
 * Binds the item layout of a large card: a ConstraintLayout root holding two included play-button
 * layouts, several text views and one DrawableView. Both inflate overloads inflate the layout,
 * optionally attach it to a parent and then call bind. bind finds each child by id in a fixed
 * order. For the two included layouts it wraps the found view in that layout's own binding, so
 * those fields hold bindings rather than raw views. The first id that cannot be found stops the
 * search and is reported by name in a NullPointerException.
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

public final class LayoutSelectedFilmCardLargeLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built in bind from the child with id large_layout_play_button, by passing that child to the
   * wrapper binding's own bind.
   */
  @NonNull
  public final LayoutSelectedFilmDetailPlayButtonWrapperBinding largeLayoutPlayButton;

  /**
   * Built in bind from the child with id large_layout_play_button_detail.
   */
  @NonNull
  public final LayoutSelectedFilmDetailPlayButtonLargeDetailBinding largeLayoutPlayButtonDetail;

  /**
   * Not looked up. It is the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout largeLeftContainerItem;

  @NonNull
  public final COUITextView largeSelectedFilmDetailIssue;

  @NonNull
  public final COUITextView largeSelectedFilmDetailIssueRecommend;

  @NonNull
  public final COUITextView largeSelectedFilmDetailMovieTitle;

  @NonNull
  public final COUITextView largeSelectedFilmDetailRecommend;

  @NonNull
  public final DrawableView largeSelectedFimDetailMark;

  @NonNull
  public final COUITextView largeSelectedFimDetailTags;

  private LayoutSelectedFilmCardLargeLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSelectedFilmDetailPlayButtonWrapperBinding largeLayoutPlayButton,
      @NonNull LayoutSelectedFilmDetailPlayButtonLargeDetailBinding largeLayoutPlayButtonDetail,
      @NonNull ConstraintLayout largeLeftContainerItem,
      @NonNull COUITextView largeSelectedFilmDetailIssue,
      @NonNull COUITextView largeSelectedFilmDetailIssueRecommend,
      @NonNull COUITextView largeSelectedFilmDetailMovieTitle,
      @NonNull COUITextView largeSelectedFilmDetailRecommend,
      @NonNull DrawableView largeSelectedFimDetailMark,
      @NonNull COUITextView largeSelectedFimDetailTags) {
    this.rootView = rootView;
    this.largeLayoutPlayButton = largeLayoutPlayButton;
    this.largeLayoutPlayButtonDetail = largeLayoutPlayButtonDetail;
    this.largeLeftContainerItem = largeLeftContainerItem;
    this.largeSelectedFilmDetailIssue = largeSelectedFilmDetailIssue;
    this.largeSelectedFilmDetailIssueRecommend = largeSelectedFilmDetailIssueRecommend;
    this.largeSelectedFilmDetailMovieTitle = largeSelectedFilmDetailMovieTitle;
    this.largeSelectedFilmDetailRecommend = largeSelectedFilmDetailRecommend;
    this.largeSelectedFimDetailMark = largeSelectedFimDetailMark;
    this.largeSelectedFimDetailTags = largeSelectedFimDetailTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout attributes are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so that attaching can happen explicitly below.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_film_card_large_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every search first records its id in id, so a break leaves id pointing at the missing view.
    // For example, if both play-button views are found but large_selected_film_detail_issue is
    // not, the message names that id and the later text views are never searched.
    missingId: {
      id = R.id.large_layout_play_button;
      View largeLayoutPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (largeLayoutPlayButton == null) {
        break missingId;
      }
      // The nested binding is made as soon as its container is found, before the remaining lookups
      // run.
      LayoutSelectedFilmDetailPlayButtonWrapperBinding binding_largeLayoutPlayButton = LayoutSelectedFilmDetailPlayButtonWrapperBinding.bind(largeLayoutPlayButton);

      id = R.id.large_layout_play_button_detail;
      View largeLayoutPlayButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (largeLayoutPlayButtonDetail == null) {
        break missingId;
      }
      // Same pattern as the first included layout: the found container is handed straight to its
      // own binding's bind.
      LayoutSelectedFilmDetailPlayButtonLargeDetailBinding binding_largeLayoutPlayButtonDetail = LayoutSelectedFilmDetailPlayButtonLargeDetailBinding.bind(largeLayoutPlayButtonDetail);

      // Cast after the two included layouts are bound. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout largeLeftContainerItem = (ConstraintLayout) rootView;

      id = R.id.large_selected_film_detail_issue;
      COUITextView largeSelectedFilmDetailIssue = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFilmDetailIssue == null) {
        break missingId;
      }

      id = R.id.large_selected_film_detail_issue_recommend;
      COUITextView largeSelectedFilmDetailIssueRecommend = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFilmDetailIssueRecommend == null) {
        break missingId;
      }

      id = R.id.large_selected_film_detail_movie_title;
      COUITextView largeSelectedFilmDetailMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFilmDetailMovieTitle == null) {
        break missingId;
      }

      id = R.id.large_selected_film_detail_recommend;
      COUITextView largeSelectedFilmDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFilmDetailRecommend == null) {
        break missingId;
      }

      // The id and field name are used exactly as spelled in the layout resources, so renaming the
      // field requires renaming the resource id as well.
      id = R.id.large_selected_fim_detail_mark;
      DrawableView largeSelectedFimDetailMark = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFimDetailMark == null) {
        break missingId;
      }

      id = R.id.large_selected_fim_detail_tags;
      COUITextView largeSelectedFimDetailTags = ViewBindings.findChildViewById(rootView, id);
      if (largeSelectedFimDetailTags == null) {
        break missingId;
      }

      // Reached only when all eight lookups, including the two included containers, returned a
      // view.
      return new LayoutSelectedFilmCardLargeLeftItemBinding((ConstraintLayout) rootView,
          binding_largeLayoutPlayButton, binding_largeLayoutPlayButtonDetail, largeLeftContainerItem,
          largeSelectedFilmDetailIssue, largeSelectedFilmDetailIssueRecommend,
          largeSelectedFilmDetailMovieTitle, largeSelectedFilmDetailRecommend,
          largeSelectedFimDetailMark, largeSelectedFimDetailTags);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
