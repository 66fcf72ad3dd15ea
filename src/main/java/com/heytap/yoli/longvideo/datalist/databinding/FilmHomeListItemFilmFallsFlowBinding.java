/*
 * Binds the film falls flow card layout, rooted at a COUICardView, to typed references for its
 * thumbnail, gradient, tag, operator icon, title, subtitle, kind, score and position views.
 * inflate loads the layout without attaching it, optionally adds it to parent, then calls bind.
 * bind checks thirteen child IDs in a fixed order and wraps the subtitle label subtree in a nested
 * binding class rather than exposing it as a plain view. Any missing ID ends the walk with a
 * NullPointerException naming the first ID not found.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.databinding.FilmFrameworkListSubtitleLabelBinding;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemFilmFallsFlowBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  @NonNull
  public final DrawableView coverGradient;

  /**
   * Same object as rootView; bind casts the root instead of looking up an ID.
   */
  @NonNull
  public final COUICardView fallsFlowCard;

  @NonNull
  public final DrawableView ivFilmTag;

  @NonNull
  public final DrawableView ivFilmThumb;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final LinearLayout llFilmTagContainer;

  /**
   * Nested binding built from the sub_title_label_layout subtree, so that subtree's views are
   * reached through this object rather than directly on this class.
   */
  @NonNull
  public final FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout;

  @NonNull
  public final LinearLayout titleContent;

  @NonNull
  public final TextView tvFilmKind;

  @NonNull
  public final TextView tvFilmScore;

  @NonNull
  public final TextView tvFilmSubTitle;

  @NonNull
  public final TextView tvFilmTag;

  @NonNull
  public final TextView tvFilmTitle;

  @NonNull
  public final TextView tvItemPosition;

  private FilmHomeListItemFilmFallsFlowBinding(@NonNull COUICardView rootView,
      @NonNull DrawableView coverGradient, @NonNull COUICardView fallsFlowCard,
      @NonNull DrawableView ivFilmTag, @NonNull DrawableView ivFilmThumb,
      @NonNull ImageView ivOperator, @NonNull LinearLayout llFilmTagContainer,
      @NonNull FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout,
      @NonNull LinearLayout titleContent, @NonNull TextView tvFilmKind,
      @NonNull TextView tvFilmScore, @NonNull TextView tvFilmSubTitle,
      @NonNull TextView tvFilmTag, @NonNull TextView tvFilmTitle,
      @NonNull TextView tvItemPosition) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
    this.fallsFlowCard = fallsFlowCard;
    this.ivFilmTag = ivFilmTag;
    this.ivFilmThumb = ivFilmThumb;
    this.ivOperator = ivOperator;
    this.llFilmTagContainer = llFilmTagContainer;
    this.subTitleLabelLayout = subTitleLabelLayout;
    this.titleContent = titleContent;
    this.tvFilmKind = tvFilmKind;
    this.tvFilmScore = tvFilmScore;
    this.tvFilmSubTitle = tvFilmSubTitle;
    this.tvFilmTag = tvFilmTag;
    this.tvFilmTitle = tvFilmTitle;
    this.tvItemPosition = tvItemPosition;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FilmHomeListItemFilmFallsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListItemFilmFallsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root, so bind can cast it; with
    // true, inflate would return the parent instead. Attaching then happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.film_home_list_item_film_falls_flow, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListItemFilmFallsFlowBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so a break leaves the failing ID in
    // id for the message below. The check order (coverGradient, iv_film_tag, iv_film_thumb and
    // onward) decides which ID is reported when several are absent.
    missingId: {
      id = R.id.coverGradient;
      DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      // Cast of the root itself. A root that is not a COUICardView throws ClassCastException here,
      // after coverGradient has already been found.
      COUICardView fallsFlowCard = (COUICardView) rootView;

      id = R.id.iv_film_tag;
      DrawableView ivFilmTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFilmTag == null) {
        break missingId;
      }

      id = R.id.iv_film_thumb;
      DrawableView ivFilmThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivFilmThumb == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.ll_film_tag_container;
      LinearLayout llFilmTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilmTagContainer == null) {
        break missingId;
      }

      id = R.id.sub_title_label_layout;
      // Kept as a plain View and only then wrapped, so a missing subtree is reported by this
      // method's own ID check before the nested bind runs.
      View subTitleLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabelLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later ID such
      // as title_content turns out to be missing and the whole call then throws.
      FilmFrameworkListSubtitleLabelBinding bindingSubTitleLabelLayout = FilmFrameworkListSubtitleLabelBinding.bind(subTitleLabelLayout);

      id = R.id.title_content;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_film_kind;
      TextView tvFilmKind = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmKind == null) {
        break missingId;
      }

      id = R.id.tv_film_score;
      TextView tvFilmScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmScore == null) {
        break missingId;
      }

      id = R.id.tv_film_sub_title;
      TextView tvFilmSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_film_tag;
      TextView tvFilmTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmTag == null) {
        break missingId;
      }

      id = R.id.tv_film_title;
      TextView tvFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_position;
      TextView tvItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPosition == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot and as fallsFlowCard.
      return new FilmHomeListItemFilmFallsFlowBinding((COUICardView) rootView, coverGradient,
          fallsFlowCard, ivFilmTag, ivFilmThumb, ivOperator, llFilmTagContainer,
          bindingSubTitleLabelLayout, titleContent, tvFilmKind, tvFilmScore, tvFilmSubTitle,
          tvFilmTag, tvFilmTitle, tvItemPosition);
    }
    // Example: if only tv_item_position is absent, every earlier lookup succeeds and the message
    // ends with the resource name of tv_item_position in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
