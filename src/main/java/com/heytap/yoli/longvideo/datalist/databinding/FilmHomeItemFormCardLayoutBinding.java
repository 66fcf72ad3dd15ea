/*
 * Gives typed access to the form card layout: a title text, an arrow image and a
 * MediaCardFlowView, all under a ConstraintLayout root. inflate builds the layout detached,
 * optionally attaches it, and delegates to bind. bind finds the three children in order and throws
 * on the first one absent.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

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

import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.widget.pictorial.MediaCardFlowView;

/**
 * A view binding for com.heytap.yoli.longvideo.datalist.R.layout.film_home_item_form_card_layout
 */
public final class FilmHomeItemFormCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MediaCardFlowView mcfvListCard;

  @NonNull
  public final TextView tvListTitle;

  private FilmHomeItemFormCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull MediaCardFlowView mcfvListCard,
      @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.mcfvListCard = mcfvListCard;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemFormCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemFormCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_home_item_form_card_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemFormCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrow, card flow, title, and a break leaves id holding the id that
    // just failed. For example, if iv_arrow and mcfv_list_card resolve but tv_list_title does not,
    // the message names tv_list_title.
    missingId: {
      id = R.id.iv_arrow;
      // The result type is inferred from the declared variable, so a view of another class under
      // this id fails with ClassCastException at this assignment.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.mcfv_list_card;
      MediaCardFlowView mcfvListCard = ViewBindings.findChildViewById(rootView, id);
      if (mcfvListCard == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new FilmHomeItemFormCardLayoutBinding((ConstraintLayout) rootView, ivArrow,
          mcfvListCard, tvListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
