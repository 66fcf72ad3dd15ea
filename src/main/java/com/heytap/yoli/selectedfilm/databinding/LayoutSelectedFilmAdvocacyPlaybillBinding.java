/*
 * Binds a ConstraintLayout-rooted layout that holds three numbered image views. Both inflate
 * overloads inflate the layout, optionally attach it to a parent and hand the root to bind. bind
 * searches for the three images in order and builds an instance only when all are found. Otherwise
 * it throws a NullPointerException whose message names the first missing id.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.selectedfilm.R;

public final class LayoutSelectedFilmAdvocacyPlaybillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaybill1;

  @NonNull
  public final ImageView ivPlaybill2;

  @NonNull
  public final ImageView ivPlaybill3;

  private LayoutSelectedFilmAdvocacyPlaybillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaybill1, @NonNull ImageView ivPlaybill2,
      @NonNull ImageView ivPlaybill3) {
    this.rootView = rootView;
    this.ivPlaybill1 = ivPlaybill1;
    this.ivPlaybill2 = ivPlaybill2;
    this.ivPlaybill3 = ivPlaybill3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmAdvocacyPlaybillBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmAdvocacyPlaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root's layout params fit it. Attaching happens on the next
    // line, and only when requested.
    View root = inflater.inflate(R.layout.layout_selected_film_advocacy_playbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmAdvocacyPlaybillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after a break, the failure message names exactly the
      // view that was missing.
      id = R.id.iv_playbill_1;
      ImageView ivPlaybill1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybill1 == null) {
        break missingId;
      }

      id = R.id.iv_playbill_2;
      ImageView ivPlaybill2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybill2 == null) {
        break missingId;
      }

      id = R.id.iv_playbill_3;
      ImageView ivPlaybill3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybill3 == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout passes all three lookups
      // and then fails with ClassCastException.
      return new LayoutSelectedFilmAdvocacyPlaybillBinding((ConstraintLayout) rootView, ivPlaybill1,
          ivPlaybill2, ivPlaybill3);
    }
    // Builds the message from the resource name of the missing id, for example the name of
    // iv_playbill_2 when the first image was found and the second was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
