/*
 * Binds the film_detail_layout_episode_pop resource, a ConstraintLayout root holding a
 * COUIRecyclerView, a COUIToolbar, a TextView and a top View. Either inflate overload inflates the
 * resource and calls bind, which returns an instance only when all four children are found. The
 * root appears twice in the binding, as the private rootView behind getRoot and as the public
 * layoutRoot, and both hold the same object.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.heytap.longvideo.detail.R;

public final class FilmDetailLayoutEpisodePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final COUIRecyclerView rvPositive;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View viewTop;

  private FilmDetailLayoutEpisodePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull COUIRecyclerView rvPositive,
      @NonNull COUIToolbar toolbar, @NonNull TextView tvMsg, @NonNull View viewTop) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.rvPositive = rvPositive;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailLayoutEpisodePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailLayoutEpisodePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_detail_layout_episode_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailLayoutEpisodePopBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // layoutRoot is the root itself, taken by a cast rather than a lookup because
      // findChildViewById only searches below the root; a root that is not a ConstraintLayout
      // throws ClassCastException here, before any child is searched.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rv_positive;
      COUIRecyclerView rvPositive = ViewBindings.findChildViewById(rootView, id);
      if (rvPositive == null) {
        break missingId;
      }

      // The toolbar id comes from the com.support.appcompat R class, not this module's R, so the
      // layout must use that library's toolbar id for the lookup to succeed.
      id = com.support.appcompat.R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Typed as plain View, so the view at view_top may be of any class.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new FilmDetailLayoutEpisodePopBinding((ConstraintLayout) rootView, layoutRoot,
          rvPositive, toolbar, tvMsg, viewTop);
    }
    // id holds the id of the failed lookup; for example, a missing tv_msg leaves id at R.id.tv_msg
    // after rv_positive and toolbar were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
