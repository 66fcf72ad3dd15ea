/*
 * Wraps the already-watched tips layout: it inflates the layout resource, finds its required child
 * views and holds them in final fields, so callers reach each view without further lookups. Both
 * inflate overloads funnel into bind, which checks the child views in a fixed order and throws on
 * the first one it does not find. The root is cast to ConstraintLayout and stored both as the
 * private rootView and as the public tipsRootView, so those two fields refer to the same object.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dividingLine;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final DrawableView tipsArrow;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout tipsRootView;

  @NonNull
  public final TextView title;

  private LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView dividingLine,
      @NonNull TextView ticketDate, @NonNull DrawableView tipsArrow,
      @NonNull ConstraintLayout tipsRootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.ticketDate = ticketDate;
    this.tipsArrow = tipsArrow;
    this.tipsRootView = tipsRootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the parent supply layout params, while the call
    // returns the inflated root rather than the parent. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_selected_film_detail_data_already_watch_movie_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id always holds the last ID looked up, so after a break it names the first missing view. For
    // example, with ticket_date absent the message ends with a name of the form
    // package:id/ticket_date.
    missingId: {
      id = R.id.dividing_line;
      TextView dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.ticket_date;
      TextView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.tips_arrow;
      DrawableView tipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (tipsArrow == null) {
        break missingId;
      }

      // The cast comes after the arrow lookup but before the title lookup, so a wrong root type
      // with a missing title throws ClassCastException first.
      ConstraintLayout tipsRootView = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSelectedFilmDetailDataAlreadyWatchMovieTipsBinding((ConstraintLayout) rootView,
          dividingLine, ticketDate, tipsArrow, tipsRootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
