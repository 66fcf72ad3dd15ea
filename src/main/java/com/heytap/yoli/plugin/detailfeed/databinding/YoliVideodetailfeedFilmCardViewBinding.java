/*
 * Binds a film-card layout whose views are inflated straight into a caller-supplied parent, and
 * that parent then serves as the binding's root. The layout carries two card variants, one
 * complete and one simple, and bind requires every view of both, eleven in all. inflate is the
 * only factory that builds views: it adds them to parent and then runs bind on parent, so
 * getRoot() returns the caller's own container. bind can also be called on any view that already
 * holds these ids, and it throws for the first one missing.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedFilmCardViewBinding implements ViewBinding {
  /**
   * Typed as plain View, not a layout class, because the root is whatever container the views were
   * inflated into; bind never casts it.
   */
  @NonNull
  private final View rootView;

  /**
   * Views named complete belong to the fuller card variant (cover, title container, title,
   * summary, arrow), and those named simple belong to the smaller one (icon, title, film title,
   * divider). bind requires both sets together, so neither variant can be left out of the layout.
   */
  @NonNull
  public final LinearLayout completeFilmCard;

  @NonNull
  public final DrawableView completeFilmCardArrow;

  @NonNull
  public final DrawableView completeFilmCardCover;

  @NonNull
  public final TextView completeFilmCardFilmSummary;

  @NonNull
  public final TextView completeFilmCardFilmTitle;

  @NonNull
  public final RelativeLayout completeFilmCardTitleContainer;

  @NonNull
  public final LinearLayout simpleFilmCard;

  @NonNull
  public final View simpleFilmCardDivideLine;

  @NonNull
  public final TextView simpleFilmCardFilmTitle;

  @NonNull
  public final DrawableView simpleFilmCardIcon;

  @NonNull
  public final TextView simpleFilmCardTitle;

  private YoliVideodetailfeedFilmCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayout completeFilmCard, @NonNull DrawableView completeFilmCardArrow,
      @NonNull DrawableView completeFilmCardCover, @NonNull TextView completeFilmCardFilmSummary,
      @NonNull TextView completeFilmCardFilmTitle,
      @NonNull RelativeLayout completeFilmCardTitleContainer, @NonNull LinearLayout simpleFilmCard,
      @NonNull View simpleFilmCardDivideLine, @NonNull TextView simpleFilmCardFilmTitle,
      @NonNull DrawableView simpleFilmCardIcon, @NonNull TextView simpleFilmCardTitle) {
    this.rootView = rootView;
    this.completeFilmCard = completeFilmCard;
    this.completeFilmCardArrow = completeFilmCardArrow;
    this.completeFilmCardCover = completeFilmCardCover;
    this.completeFilmCardFilmSummary = completeFilmCardFilmSummary;
    this.completeFilmCardFilmTitle = completeFilmCardFilmTitle;
    this.completeFilmCardTitleContainer = completeFilmCardTitleContainer;
    this.simpleFilmCard = simpleFilmCard;
    this.simpleFilmCardDivideLine = simpleFilmCardDivideLine;
    this.simpleFilmCardFilmTitle = simpleFilmCardFilmTitle;
    this.simpleFilmCardIcon = simpleFilmCardIcon;
    this.simpleFilmCardTitle = simpleFilmCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or the view passed to bind, not a view created from
    // the layout.
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedFilmCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent before inflating so a null parent fails with a NullPointerException whose
    // message is "parent", instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches whenever its root is non-null, so the layout's views
    // become children of parent right away; there is no detached form because the views need a
    // parent to live in.
    inflater.inflate(R.layout.yoli_videodetailfeed_film_card_view, parent);
    // Binds parent rather than a new view; if parent already held views with these ids, for
    // example from an earlier inflate into it, a lookup can match one of those instead of the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedFilmCardViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.complete_film_card;
      // Lookups search below rootView, so all eleven views must be descendants of the container;
      // the container itself is never matched.
      LinearLayout completeFilmCard = ViewBindings.findChildViewById(rootView, id);
      if (completeFilmCard == null) {
        break missingId;
      }

      id = R.id.complete_film_card_arrow;
      DrawableView completeFilmCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (completeFilmCardArrow == null) {
        break missingId;
      }

      id = R.id.complete_film_card_cover;
      DrawableView completeFilmCardCover = ViewBindings.findChildViewById(rootView, id);
      if (completeFilmCardCover == null) {
        break missingId;
      }

      id = R.id.complete_film_card_film_summary;
      TextView completeFilmCardFilmSummary = ViewBindings.findChildViewById(rootView, id);
      if (completeFilmCardFilmSummary == null) {
        break missingId;
      }

      id = R.id.complete_film_card_film_title;
      TextView completeFilmCardFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeFilmCardFilmTitle == null) {
        break missingId;
      }

      id = R.id.complete_film_card_title_container;
      RelativeLayout completeFilmCardTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeFilmCardTitleContainer == null) {
        break missingId;
      }

      // The simple card's views are checked only after every complete-card view has been found.
      id = R.id.simple_film_card;
      LinearLayout simpleFilmCard = ViewBindings.findChildViewById(rootView, id);
      if (simpleFilmCard == null) {
        break missingId;
      }

      id = R.id.simple_film_card_divide_line;
      View simpleFilmCardDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (simpleFilmCardDivideLine == null) {
        break missingId;
      }

      id = R.id.simple_film_card_film_title;
      TextView simpleFilmCardFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleFilmCardFilmTitle == null) {
        break missingId;
      }

      id = R.id.simple_film_card_icon;
      DrawableView simpleFilmCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (simpleFilmCardIcon == null) {
        break missingId;
      }

      id = R.id.simple_film_card_title;
      TextView simpleFilmCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleFilmCardTitle == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View, so any container type works as
      // long as all eleven children are found.
      return new YoliVideodetailfeedFilmCardViewBinding(rootView, completeFilmCard,
          completeFilmCardArrow, completeFilmCardCover, completeFilmCardFilmSummary,
          completeFilmCardFilmTitle, completeFilmCardTitleContainer, simpleFilmCard,
          simpleFilmCardDivideLine, simpleFilmCardFilmTitle, simpleFilmCardIcon, simpleFilmCardTitle
          );
    }
    // Example: if the five complete-card views and the simple card's container are present but
    // simple_film_card_divide_line is not, id holds that id when control leaves the block, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
