/*
 * Binds the home page of the selected-film advocacy layout. bind checks six children by id in a
 * fixed order, wraps the arrowNext child in a nested LayoutNextArrowBinding, and treats the
 * ConstraintLayout root itself as rootLayout. inflate only creates the tree and passes it to bind,
 * so both paths share the same checks. The first child not found ends binding with a
 * NullPointerException naming its resource, and later children are not looked up.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.selectedfilm.R;

public final class FragmentSelectedFilmAdvocacyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNextArrowBinding arrowNext;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAnchor;

  private FragmentSelectedFilmAdvocacyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNextArrowBinding arrowNext, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedFilmAdvocacyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedFilmAdvocacyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selected_film_advocacy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedFilmAdvocacyHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrowNext, iv_bg, iv_logo, tv_content, tv_title, view_anchor; with
    // both iv_logo and tv_title absent, only iv_logo is reported.
    missingId: {
      id = R.id.arrowNext;
      View arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }
      // The nested binding is built as soon as arrowNext is found, so any failure inside it
      // surfaces before iv_bg is checked.
      LayoutNextArrowBinding binding_arrowNext = LayoutNextArrowBinding.bind(arrowNext);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // rootLayout is the root cast rather than a lookup, so it never takes the missing-id path; a
      // root of another type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      // view_anchor is kept as a plain View, so any view type with that id is accepted.
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      return new FragmentSelectedFilmAdvocacyHomeBinding((ConstraintLayout) rootView,
          binding_arrowNext, ivBg, ivLogo, rootLayout, tvContent, tvTitle, viewAnchor);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
