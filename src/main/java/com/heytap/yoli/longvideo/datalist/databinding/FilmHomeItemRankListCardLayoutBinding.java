/*
 * Holds typed references to the rank list card, which has a CardView root and fifteen children
 * found by id. The children are a title container, a list name and an arrow, a leader image, three
 * LinearLayouts, three TextViews and three Views named for ranks one to three, and two mask views.
 * inflate builds the card detached, attaches it on request and passes the root to bind. bind casts
 * the root first, then resolves the children in a fixed order, stopping at the first absent one
 * and reporting its resource name.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.longvideo.datalist.R;

/**
 * A view binding for com.heytap.yoli.longvideo.datalist.R.layout.film_home_item_rank_list_card_layout
 */
public final class FilmHomeItemRankListCardLayoutBinding implements ViewBinding {
  /**
   * The card root; cardContainer points to this same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final DrawableView ivLeader;

  @NonNull
  public final LinearLayout llTopOne;

  @NonNull
  public final LinearLayout llTopThree;

  @NonNull
  public final LinearLayout llTopTwo;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvRankTopOne;

  @NonNull
  public final TextView tvRankTopThree;

  @NonNull
  public final TextView tvRankTopTwo;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBottomMask;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewTopOne;

  @NonNull
  public final View viewTopThree;

  @NonNull
  public final View viewTopTwo;

  /**
   * All seventeen arguments are stored unchanged. The constructor is private, so bind is its only
   * caller.
   */
  private FilmHomeItemRankListCardLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardContainer, @NonNull ConstraintLayout clTitleContainer,
      @NonNull ImageView ivArrow, @NonNull DrawableView ivLeader, @NonNull LinearLayout llTopOne,
      @NonNull LinearLayout llTopThree, @NonNull LinearLayout llTopTwo,
      @NonNull TextView tvListName, @NonNull TextView tvRankTopOne,
      @NonNull TextView tvRankTopThree, @NonNull TextView tvRankTopTwo,
      @NonNull View viewBottomMask, @NonNull View viewMask, @NonNull View viewTopOne,
      @NonNull View viewTopThree, @NonNull View viewTopTwo) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.clTitleContainer = clTitleContainer;
    this.ivArrow = ivArrow;
    this.ivLeader = ivLeader;
    this.llTopOne = llTopOne;
    this.llTopThree = llTopThree;
    this.llTopTwo = llTopTwo;
    this.tvListName = tvListName;
    this.tvRankTopOne = tvRankTopOne;
    this.tvRankTopThree = tvRankTopThree;
    this.tvRankTopTwo = tvRankTopTwo;
    this.viewBottomMask = viewBottomMask;
    this.viewMask = viewMask;
    this.viewTopOne = viewTopOne;
    this.viewTopThree = viewTopThree;
    this.viewTopTwo = viewTopTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemRankListCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemRankListCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params. The view joins parent solely through the
    // addView below.
    View root = inflater.inflate(R.layout.film_home_item_rank_list_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemRankListCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child is present.
      CardView cardContainer = (CardView) rootView;

      // From here on, id is overwritten before each search, so the throw reports the first failure
      // in this sequence. For example, with clTitleContainer, iv_arrow and iv_leader present but
      // ll_top_one absent, the message names ll_top_one and the eleven later lookups are skipped.
      id = R.id.clTitleContainer;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_leader;
      DrawableView ivLeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLeader == null) {
        break missingId;
      }

      id = R.id.ll_top_one;
      // The rows resolve in the order one, three, two. This order only decides which id is
      // reported when several are missing.
      LinearLayout llTopOne = ViewBindings.findChildViewById(rootView, id);
      if (llTopOne == null) {
        break missingId;
      }

      id = R.id.ll_top_three;
      LinearLayout llTopThree = ViewBindings.findChildViewById(rootView, id);
      if (llTopThree == null) {
        break missingId;
      }

      id = R.id.ll_top_two;
      LinearLayout llTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTopTwo == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.tv_rank_top_one;
      TextView tvRankTopOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTopOne == null) {
        break missingId;
      }

      id = R.id.tv_rank_top_three;
      TextView tvRankTopThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTopThree == null) {
        break missingId;
      }

      id = R.id.tv_rank_top_two;
      TextView tvRankTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTopTwo == null) {
        break missingId;
      }

      id = R.id.view_bottom_mask;
      // The mask and rank views follow the same break-on-null rule as the typed children.
      View viewBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMask == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_top_one;
      View viewTopOne = ViewBindings.findChildViewById(rootView, id);
      if (viewTopOne == null) {
        break missingId;
      }

      id = R.id.view_top_three;
      View viewTopThree = ViewBindings.findChildViewById(rootView, id);
      if (viewTopThree == null) {
        break missingId;
      }

      id = R.id.view_top_two;
      View viewTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTwo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; cardContainer and the first argument are
      // the same root.
      return new FilmHomeItemRankListCardLayoutBinding((CardView) rootView, cardContainer,
          clTitleContainer, ivArrow, ivLeader, llTopOne, llTopThree, llTopTwo, tvListName,
          tvRankTopOne, tvRankTopThree, tvRankTopTwo, viewBottomMask, viewMask, viewTopOne,
          viewTopThree, viewTopTwo);
    }
    // getResourceName converts the failing id into its package:type/entry name, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
