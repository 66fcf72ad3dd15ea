/*
 * Binds a card layout whose root is a COUICardView, holding two arrow images, two LinearLayout
 * rows, a plain background view, a recycler view and two text views. inflate creates the tree and
 * passes it to bind, which checks the eight required children in a fixed order. The first absent
 * one ends the lookups and is reported by name in a NullPointerException.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchRankListLayoutBinding implements ViewBinding {
  /**
   * The card itself. getRoot returns this type rather than a plain View, so callers can use card
   * methods without casting.
   */
  @NonNull
  private final COUICardView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRankArrow;

  @NonNull
  public final LinearLayout llCheckMore;

  @NonNull
  public final LinearLayout llRankTitle;

  /**
   * Typed as plain View, so any view class placed under this id in the layout is accepted.
   */
  @NonNull
  public final View rankGradientBg;

  @NonNull
  public final COUIRecyclerView rankList;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * Called only from bind once all eight lookups succeeded, so none of the public fields can be
   * null.
   */
  private YoliSearchRankListLayoutBinding(@NonNull COUICardView rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRankArrow,
      @NonNull LinearLayout llCheckMore, @NonNull LinearLayout llRankTitle,
      @NonNull View rankGradientBg, @NonNull COUIRecyclerView rankList,
      @NonNull TextView tvCheckMore, @NonNull TextView tvRankTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRankArrow = ivRankArrow;
    this.llCheckMore = llCheckMore;
    this.llRankTitle = llRankTitle;
    this.rankGradientBg = rankGradientBg;
    this.rankList = rankList;
    this.tvCheckMore = tvCheckMore;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. addView below does the attaching, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_search_rank_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchRankListLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that after a break it names the missing view. For example, a
    // layout without ll_check_more stops after the two arrow lookups and reports ll_check_more.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_rank_arrow;
      ImageView ivRankArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRankArrow == null) {
        break missingId;
      }

      id = R.id.ll_check_more;
      LinearLayout llCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (llCheckMore == null) {
        break missingId;
      }

      id = R.id.ll_rank_title;
      LinearLayout llRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRankTitle == null) {
        break missingId;
      }

      id = R.id.rank_gradient_bg;
      View rankGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (rankGradientBg == null) {
        break missingId;
      }

      id = R.id.rank_list;
      COUIRecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.tv_check_more;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a COUICardView.
      return new YoliSearchRankListLayoutBinding((COUICardView) rootView, ivArrow, ivRankArrow,
          llCheckMore, llRankTitle, rankGradientBg, rankList, tvCheckMore, tvRankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
