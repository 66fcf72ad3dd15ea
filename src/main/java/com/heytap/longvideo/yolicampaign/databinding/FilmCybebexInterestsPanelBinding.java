/*
 * Exposes the interests panel layout through typed fields for its required children and for the
 * root itself. Inflation always goes through bind, which looks up the children in order and then
 * reuses the root as taskPanel rather than searching for it. bind returns only when every lookup
 * succeeds. Otherwise it throws with the resource name of the first view it could not find.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

/**
 * Binding for film_cybebex_interests_panel; taskPanel and the root refer to the same
 * ConstraintLayout.
 */
public final class FilmCybebexInterestsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final View contentBottom;

  @NonNull
  public final LinearLayoutCompat installMoreTip;

  @NonNull
  public final COUIDialogToolBar interestsToolbar;

  @NonNull
  public final TextView rule;

  /**
   * Holds the same ConstraintLayout object as rootView, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout taskPanel;

  private FilmCybebexInterestsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull View contentBottom,
      @NonNull LinearLayoutCompat installMoreTip, @NonNull COUIDialogToolBar interestsToolbar,
      @NonNull TextView rule, @NonNull ConstraintLayout taskPanel) {
    this.rootView = rootView;
    this.content = content;
    this.contentBottom = contentBottom;
    this.installMoreTip = installMoreTip;
    this.interestsToolbar = interestsToolbar;
    this.rule = rule;
    this.taskPanel = taskPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexInterestsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexInterestsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, but the inflater never attaches to it. Attaching
    // happens below only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.film_cybebex_interests_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexInterestsPanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view is reported by its resource name.
    int id;
    // The lookups stop at the first null. For example, a layout lacking both content and rule
    // reports only content.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_bottom;
      View contentBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.install_more_tip;
      LinearLayoutCompat installMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (installMoreTip == null) {
        break missingId;
      }

      id = R.id.interests_toolbar;
      COUIDialogToolBar interestsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (interestsToolbar == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      // taskPanel is taken from the root instead of looked up because findChildViewById searches
      // only views under the root, so a lookup could never return the root itself. This cast and
      // the next fail with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout taskPanel = (ConstraintLayout) rootView;

      return new FilmCybebexInterestsPanelBinding((ConstraintLayout) rootView, content,
          contentBottom, installMoreTip, interestsToolbar, rule, taskPanel);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
