/*
 * Binds the detail header intro layout, exposing a mark image and three text views for issue,
 * movie title and tags. The inflate overloads create the view from its layout resource and hand
 * the root to bind. bind checks the four children in declaration order and throws
 * NullPointerException naming the first one not found. No public field repeats the root, so only
 * getRoot returns it.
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

public final class LayoutSelectedFilmDetailHeadIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivSelectedFimDetailMark;

  @NonNull
  public final COUITextView tvSelectedFilmDetailIssue;

  @NonNull
  public final COUITextView tvSelectedFilmDetailMovieTitle;

  @NonNull
  public final COUITextView tvSelectedFimDetailTags;

  private LayoutSelectedFilmDetailHeadIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivSelectedFimDetailMark,
      @NonNull COUITextView tvSelectedFilmDetailIssue,
      @NonNull COUITextView tvSelectedFilmDetailMovieTitle,
      @NonNull COUITextView tvSelectedFimDetailTags) {
    this.rootView = rootView;
    this.ivSelectedFimDetailMark = ivSelectedFimDetailMark;
    this.tvSelectedFilmDetailIssue = tvSelectedFilmDetailIssue;
    this.tvSelectedFilmDetailMovieTitle = tvSelectedFilmDetailMovieTitle;
    this.tvSelectedFimDetailTags = tvSelectedFimDetailTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmDetailHeadIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmDetailHeadIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root take layout params from the parent while
    // the method returns the root itself. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selected_film_detail_head_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmDetailHeadIntroBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id on the view that was not
    // found. That ID is then turned into its resource name for the message.
    missingId: {
      id = R.id.iv_selected_fim_detail_mark;
      DrawableView ivSelectedFimDetailMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFimDetailMark == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_issue;
      COUITextView tvSelectedFilmDetailIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailIssue == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_movie_title;
      COUITextView tvSelectedFilmDetailMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailMovieTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_fim_detail_tags;
      COUITextView tvSelectedFimDetailTags = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFimDetailTags == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a non-ConstraintLayout root that
      // has every child fails with ClassCastException rather than the missing-view message.
      return new LayoutSelectedFilmDetailHeadIntroBinding((ConstraintLayout) rootView,
          ivSelectedFimDetailMark, tvSelectedFilmDetailIssue, tvSelectedFilmDetailMovieTitle,
          tvSelectedFimDetailTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
