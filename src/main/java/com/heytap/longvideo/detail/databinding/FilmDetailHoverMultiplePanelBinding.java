/*
 * Holds typed references to the views of the film_detail_hover_multiple_panel layout: two
 * FilmHoverIconProgressBar panels, play and next DrawableViews, and a progress row with a
 * TimeSeekBar between start and end TextViews. Views reach the binding through inflate, which adds
 * the layout into a required parent, or through bind, which finds each child by id under a given
 * root. bind checks the eight ids in a fixed order and either returns a binding with every field
 * set or throws for the first id it cannot find, so no field is left null.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.player.core.view.FilmHoverIconProgressBar;

public final class FilmDetailHoverMultiplePanelBinding implements ViewBinding {
  /**
   * The view that the lookups ran under; when built through inflate this is the caller's parent,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FilmHoverIconProgressBar panelBrightness;

  @NonNull
  public final DrawableView panelNext;

  @NonNull
  public final DrawableView panelPlay;

  @NonNull
  public final LinearLayout panelProgress;

  @NonNull
  public final FilmHoverIconProgressBar panelVolume;

  @NonNull
  public final TimeSeekBar progressBar;

  @NonNull
  public final TextView progressEnd;

  @NonNull
  public final TextView progressStart;

  /**
   * Private, so instances come only from bind, after it has found every view.
   */
  private FilmDetailHoverMultiplePanelBinding(@NonNull View rootView,
      @NonNull FilmHoverIconProgressBar panelBrightness, @NonNull DrawableView panelNext,
      @NonNull DrawableView panelPlay, @NonNull LinearLayout panelProgress,
      @NonNull FilmHoverIconProgressBar panelVolume, @NonNull TimeSeekBar progressBar,
      @NonNull TextView progressEnd, @NonNull TextView progressStart) {
    this.rootView = rootView;
    this.panelBrightness = panelBrightness;
    this.panelNext = panelNext;
    this.panelPlay = panelPlay;
    this.panelProgress = panelProgress;
    this.panelVolume = panelVolume;
    this.progressBar = progressBar;
    this.progressEnd = progressEnd;
    this.progressStart = progressStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The ids are tried in the order brightness, next, play, progress row, volume, seek bar, end
   * text, start text; findChildViewById searches below rootView and yields null when no view there
   * carries the id.
   */
  @NonNull
  public static FilmDetailHoverMultiplePanelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the first absent view; e.g. if
    // panel_play is missing, panel_brightness and panel_next were found and the message carries
    // panel_play's resource name.
    missingId: {
      id = R.id.panel_brightness;
      FilmHoverIconProgressBar panelBrightness = ViewBindings.findChildViewById(rootView, id);
      if (panelBrightness == null) {
        break missingId;
      }

      id = R.id.panel_next;
      DrawableView panelNext = ViewBindings.findChildViewById(rootView, id);
      if (panelNext == null) {
        break missingId;
      }

      id = R.id.panel_play;
      DrawableView panelPlay = ViewBindings.findChildViewById(rootView, id);
      if (panelPlay == null) {
        break missingId;
      }

      id = R.id.panel_progress;
      LinearLayout panelProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelProgress == null) {
        break missingId;
      }

      id = R.id.panel_volume;
      FilmHoverIconProgressBar panelVolume = ViewBindings.findChildViewById(rootView, id);
      if (panelVolume == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      TimeSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_end;
      TextView progressEnd = ViewBindings.findChildViewById(rootView, id);
      if (progressEnd == null) {
        break missingId;
      }

      id = R.id.progress_start;
      TextView progressStart = ViewBindings.findChildViewById(rootView, id);
      if (progressStart == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FilmDetailHoverMultiplePanelBinding(rootView, panelBrightness, panelNext,
          panelPlay, panelProgress, panelVolume, progressBar, progressEnd, progressStart);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the other bindings here there is no attachToParent flag and no overload without a
   * parent: the layout is always inflated into parent.
   */
  @NonNull
  public static FilmDetailHoverMultiplePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a clear message instead of inflating with no root to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument inflate attaches the new views to parent.
    inflater.inflate(R.layout.film_detail_hover_multiple_panel, parent);
    // Binding runs against parent, so the lookups see the views just added as well as any children
    // parent already had, and getRoot later returns parent.
    return bind(parent);
  }
}
