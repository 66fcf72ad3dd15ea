/*
 * Binds a section layout with a ConstraintLayout root that holds a ScrollingNearRecyclerView list,
 * a title container and two TextViews. inflate builds the tree from a layout resource and passes
 * it straight to bind, and bind also works on a tree obtained elsewhere. bind checks the four
 * children in order and builds the binding only when all are present, so each public field is
 * non-null. Otherwise it throws with the first missing child's resource name.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;

public final class FilmDetailListTrailerRecyleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts rootView for this field and passes the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clPositive;

  @NonNull
  public final ScrollingNearRecyclerView listTrailer;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView positive;

  @NonNull
  public final ConstraintLayout titleContainer;

  private FilmDetailListTrailerRecyleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPositive, @NonNull ScrollingNearRecyclerView listTrailer,
      @NonNull TextView more, @NonNull TextView positive,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.clPositive = clPositive;
    this.listTrailer = listTrailer;
    this.more = more;
    this.positive = positive;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListTrailerRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListTrailerRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes resolve against
    // that parent. The optional addView afterwards needs parent to be non-null.
    View root = inflater.inflate(2131558997, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListTrailerRecyleviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path. id is set before each
    // lookup so the error path knows which one failed; for example, a missing more view reports
    // its ID even though listTrailer was found.
    missingId: {
      ConstraintLayout clPositive = (ConstraintLayout) rootView;

      id = 2131364104;
      ScrollingNearRecyclerView listTrailer = ViewBindings.findChildViewById(rootView, id);
      if (listTrailer == null) {
        break missingId;
      }

      id = 2131364392;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = 2131364816;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = 2131365815;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new FilmDetailListTrailerRecyleviewBinding((ConstraintLayout) rootView, clPositive,
          listTrailer, more, positive, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
