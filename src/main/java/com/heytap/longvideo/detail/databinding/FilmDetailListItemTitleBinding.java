/*
 * Holds typed references to the views of the film_detail_list_item_title layout: title and
 * overview text, a source row with icon and label, a language image and text, rank and score tags,
 * and three category tags, each tag with a card and a text. Both inflate overloads build the tree
 * and pass it to bind. bind makes 22 id lookups in a fixed order and one cast of the root, then
 * passes all 23 results with rootView to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException that names that id, so every field of a returned holder is
 * non-null.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailListItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each COUICardView field shares a name with a TextView field, such as cvTagRank and
   * textTagRank. bind still finds each one by its own lookup from the root, so nothing in this
   * code ties a card to its text.
   */
  @NonNull
  public final COUICardView cvSource;

  @NonNull
  public final COUICardView cvTagCategory1;

  @NonNull
  public final COUICardView cvTagCategory2;

  @NonNull
  public final COUICardView cvTagCategory3;

  @NonNull
  public final COUICardView cvTagRank;

  @NonNull
  public final COUICardView cvTagScore;

  /**
   * This is the layout root itself and the same object as rootView. It is cast rather than found
   * by id.
   */
  @NonNull
  public final ConstraintLayout infoRootView;

  @NonNull
  public final ImageFilterView ivLanguage;

  @NonNull
  public final DrawableView ivSourceIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView overview;

  @NonNull
  public final ImageView sourceAllIv;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TextView textTagCategory1;

  @NonNull
  public final TextView textTagCategory2;

  @NonNull
  public final TextView textTagCategory3;

  @NonNull
  public final TextView textTagRank;

  @NonNull
  public final TextView textTagScore;

  /**
   * This is a separate view from textTagScore with its own id, text_tag_score_t. Both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView textTagScoreT;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSource;

  /**
   * Typed as a plain View, so a caller that needs a particular subclass must cast it.
   */
  @NonNull
  public final View viewPoint;

  /**
   * The argument order must match the call at the end of bind. With ten TextView parameters side
   * by side, a swapped pair still compiles but wires the wrong view to a field.
   */
  private FilmDetailListItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICardView cvSource, @NonNull COUICardView cvTagCategory1,
      @NonNull COUICardView cvTagCategory2, @NonNull COUICardView cvTagCategory3,
      @NonNull COUICardView cvTagRank, @NonNull COUICardView cvTagScore,
      @NonNull ConstraintLayout infoRootView, @NonNull ImageFilterView ivLanguage,
      @NonNull DrawableView ivSourceIcon, @NonNull LinearLayout llTitle, @NonNull TextView overview,
      @NonNull ImageView sourceAllIv, @NonNull LinearLayout sourceLayout,
      @NonNull TextView textTagCategory1, @NonNull TextView textTagCategory2,
      @NonNull TextView textTagCategory3, @NonNull TextView textTagRank,
      @NonNull TextView textTagScore, @NonNull TextView textTagScoreT, @NonNull TextView title,
      @NonNull TextView tvLanguage, @NonNull TextView tvSource, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.cvSource = cvSource;
    this.cvTagCategory1 = cvTagCategory1;
    this.cvTagCategory2 = cvTagCategory2;
    this.cvTagCategory3 = cvTagCategory3;
    this.cvTagRank = cvTagRank;
    this.cvTagScore = cvTagScore;
    this.infoRootView = infoRootView;
    this.ivLanguage = ivLanguage;
    this.ivSourceIcon = ivSourceIcon;
    this.llTitle = llTitle;
    this.overview = overview;
    this.sourceAllIv = sourceAllIv;
    this.sourceLayout = sourceLayout;
    this.textTagCategory1 = textTagCategory1;
    this.textTagCategory2 = textTagCategory2;
    this.textTagCategory3 = textTagCategory3;
    this.textTagRank = textTagRank;
    this.textTagScore = textTagScore;
    this.textTagScoreT = textTagScoreT;
    this.title = title;
    this.tvLanguage = tvLanguage;
    this.tvSource = tvSource;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching happens in addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.film_detail_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below and stop at the first null, with id left on that view.
    // For example, if cv_tag_rank and title are both absent, the first four cards resolve, id is
    // R.id.cv_tag_rank at the break, and only that name reaches the message.
    missingId: {
      id = R.id.cv_source;
      COUICardView cvSource = ViewBindings.findChildViewById(rootView, id);
      if (cvSource == null) {
        break missingId;
      }

      id = R.id.cv_tag_category_1;
      COUICardView cvTagCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (cvTagCategory1 == null) {
        break missingId;
      }

      id = R.id.cv_tag_category_2;
      COUICardView cvTagCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (cvTagCategory2 == null) {
        break missingId;
      }

      id = R.id.cv_tag_category_3;
      COUICardView cvTagCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (cvTagCategory3 == null) {
        break missingId;
      }

      id = R.id.cv_tag_rank;
      COUICardView cvTagRank = ViewBindings.findChildViewById(rootView, id);
      if (cvTagRank == null) {
        break missingId;
      }

      id = R.id.cv_tag_score;
      COUICardView cvTagScore = ViewBindings.findChildViewById(rootView, id);
      if (cvTagScore == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException. It runs after the
      // six card lookups, so a missing card is reported before a wrong root type.
      ConstraintLayout infoRootView = (ConstraintLayout) rootView;

      id = R.id.iv_language;
      ImageFilterView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_source_icon;
      DrawableView ivSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.overview;
      TextView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.source_all_iv;
      ImageView sourceAllIv = ViewBindings.findChildViewById(rootView, id);
      if (sourceAllIv == null) {
        break missingId;
      }

      id = R.id.source_layout;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.text_tag_category_1;
      TextView textTagCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (textTagCategory1 == null) {
        break missingId;
      }

      id = R.id.text_tag_category_2;
      TextView textTagCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (textTagCategory2 == null) {
        break missingId;
      }

      id = R.id.text_tag_category_3;
      TextView textTagCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (textTagCategory3 == null) {
        break missingId;
      }

      id = R.id.text_tag_rank;
      TextView textTagRank = ViewBindings.findChildViewById(rootView, id);
      if (textTagRank == null) {
        break missingId;
      }

      id = R.id.text_tag_score;
      TextView textTagScore = ViewBindings.findChildViewById(rootView, id);
      if (textTagScore == null) {
        break missingId;
      }

      id = R.id.text_tag_score_t;
      TextView textTagScoreT = ViewBindings.findChildViewById(rootView, id);
      if (textTagScoreT == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.view_point;
      // A plain View is requested, so any view carrying this id passes, whatever its type.
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only after all 22 lookups have succeeded. rootView is cast again here, so the same
      // root is passed both as rootView and as infoRootView.
      return new FilmDetailListItemTitleBinding((ConstraintLayout) rootView, cvSource,
          cvTagCategory1, cvTagCategory2, cvTagCategory3, cvTagRank, cvTagScore, infoRootView,
          ivLanguage, ivSourceIcon, llTitle, overview, sourceAllIv, sourceLayout, textTagCategory1,
          textTagCategory2, textTagCategory3, textTagRank, textTagScore, textTagScoreT, title,
          tvLanguage, tvSource, viewPoint);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
