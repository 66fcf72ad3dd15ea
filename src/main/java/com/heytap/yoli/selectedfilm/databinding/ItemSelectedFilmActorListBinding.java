/*
 * Binds the actor list item layout, holding its two drawable views and its name text. inflate
 * expands the resource and hands the root to bind, which looks up the three children in order.
 * bind then either returns an immutable binding or throws, naming the first absent id. Unlike the
 * screen bindings it keeps no rootLayout field, so the root is reached only through getRoot.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class ItemSelectedFilmActorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView bgSelectedFilmActor;

  @NonNull
  public final DrawableView ivSelectedFilmActor;

  @NonNull
  public final COUITextView ivSelectedFilmActorName;

  private ItemSelectedFilmActorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView bgSelectedFilmActor, @NonNull DrawableView ivSelectedFilmActor,
      @NonNull COUITextView ivSelectedFilmActorName) {
    this.rootView = rootView;
    this.bgSelectedFilmActor = bgSelectedFilmActor;
    this.ivSelectedFilmActor = ivSelectedFilmActor;
    this.ivSelectedFilmActorName = ivSelectedFilmActorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedFilmActorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the root's layout attributes be resolved against it, while leaving
   * attachment to the caller when attachToParent is false.
   */
  @NonNull
  public static ItemSelectedFilmActorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_film_actor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedFilmActorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here carries the failing id out to the error path; falling through to the return
    // means all three views exist.
    missingId: {
      id = R.id.bg_selected_film_actor;
      DrawableView bgSelectedFilmActor = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectedFilmActor == null) {
        break missingId;
      }

      id = R.id.iv_selected_film_actor;
      DrawableView ivSelectedFilmActor = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFilmActor == null) {
        break missingId;
      }

      id = R.id.iv_selected_film_actor_name;
      COUITextView ivSelectedFilmActorName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFilmActorName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a missing child is
      // reported before any cast failure.
      return new ItemSelectedFilmActorListBinding((ConstraintLayout) rootView, bgSelectedFilmActor,
          ivSelectedFilmActor, ivSelectedFilmActorName);
    }
    // For example, if bg_selected_film_actor is present but iv_selected_film_actor is not, id
    // still equals R.id.iv_selected_film_actor and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
