/*
 * Holds typed references to a ConstraintLayout root and five of its child views, so callers reach
 * them without repeated id lookups. Callers either use one of the inflate overloads, which inflate
 * a layout resource and pass the result to bind, or call bind directly on a view tree they already
 * have. bind resolves every child and builds an instance only when all of them exist. All fields
 * are final and set once in the private constructor, so a binding never changes which views it
 * points at.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmCorePlayVipNeededPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final TextView tvDoTaskTips;

  @NonNull
  public final TextView tvVipPrewatchTime;

  @NonNull
  public final View tvVipPrewatchTimeLine;

  @NonNull
  public final TextView tvVipRegisterPrompt;

  private FilmCorePlayVipNeededPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tipsContainer, @NonNull TextView tvDoTaskTips,
      @NonNull TextView tvVipPrewatchTime, @NonNull View tvVipPrewatchTimeLine,
      @NonNull TextView tvVipRegisterPrompt) {
    this.rootView = rootView;
    this.tipsContainer = tipsContainer;
    this.tvDoTaskTips = tvDoTaskTips;
    this.tvVipPrewatchTime = tvVipPrewatchTime;
    this.tvVipPrewatchTimeLine = tvVipPrewatchTimeLine;
    this.tvVipRegisterPrompt = tvVipRegisterPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCorePlayVipNeededPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCorePlayVipNeededPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. With attach
    // set to true the inflater would return the parent instead, so passing false keeps the
    // layout's own root as the view handed to bind.
    View root = inflater.inflate(2131558933, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCorePlayVipNeededPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored in id before its lookup, so after a break id names the view that was
    // missing. For example, if tipsContainer is found but tvDoTaskTips is not, the message names
    // the second id and the remaining three are never searched.
    missingId: {
      id = 2131365796;
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = 2131366517;
      TextView tvDoTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDoTaskTips == null) {
        break missingId;
      }

      id = 2131366809;
      TextView tvVipPrewatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrewatchTime == null) {
        break missingId;
      }

      id = 2131366810;
      View tvVipPrewatchTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrewatchTimeLine == null) {
        break missingId;
      }

      id = 2131366811;
      TextView tvVipRegisterPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRegisterPrompt == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FilmCorePlayVipNeededPopupBinding((ConstraintLayout) rootView, tipsContainer,
          tvDoTaskTips, tvVipPrewatchTime, tvVipPrewatchTimeLine, tvVipRegisterPrompt);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
