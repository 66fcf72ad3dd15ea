/*
 * Binds a bottom-dialog layout with a RecyclerView panel and a cancel label under a
 * ConstraintLayout root. inflate builds the layout and forwards the new root to bind, while bind
 * can also wrap an existing tree. bind checks the list first and the label second, and throws for
 * the first one it cannot find.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedFilmDetailFeedBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is bound; its item views are bound by their own binding for each
   * item, not here.
   */
  @NonNull
  public final RecyclerView panelRv;

  @NonNull
  public final TextView twoLevelMoreCancel;

  private YoliVideodetailfeedFilmDetailFeedBottomDialogBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView panelRv,
      @NonNull TextView twoLevelMoreCancel) {
    this.rootView = rootView;
    this.panelRv = panelRv;
    this.twoLevelMoreCancel = twoLevelMoreCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedFilmDetailFeedBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedFilmDetailFeedBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches below only on request, and a true request
    // with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_film_detail_feed_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedFilmDetailFeedBottomDialogBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.panel_rv;
      // If both children are absent, this first check decides that the message names panel_rv.
      RecyclerView panelRv = ViewBindings.findChildViewById(rootView, id);
      if (panelRv == null) {
        break missingId;
      }

      id = R.id.two_level_more_cancel;
      TextView twoLevelMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (twoLevelMoreCancel == null) {
        break missingId;
      }

      // After both lookups succeed, a root of any type other than ConstraintLayout throws
      // ClassCastException here.
      return new YoliVideodetailfeedFilmDetailFeedBottomDialogBinding((ConstraintLayout) rootView, panelRv,
          twoLevelMoreCancel);
    }
    // The resource name gives the entry behind the id that was last assigned before the break,
    // which is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
