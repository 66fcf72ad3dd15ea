/*
 * Gives field access to the views of one layout with a ConstraintLayout root, two DrawableView
 * children and eight TextView children. Either inflate overload inflates the layout and passes the
 * root to bind. Bind looks up all ten children by id in declaration order, and only then casts the
 * root and calls the private constructor. A missing child stops binding with a
 * NullPointerException naming that child's id, so any instance that is returned has every field
 * set to a found view.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoFilmRankingListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivRecommendImg;

  @NonNull
  public final DrawableView ivTag;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvDynamicInfo;

  @NonNull
  public final TextView tvHotCount;

  @NonNull
  public final TextView tvHotName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPlayName;

  @NonNull
  public final TextView tvRankingPosition;

  /**
   * Private, so bind is the only way to build an instance, and every argument comes from a
   * successful lookup.
   */
  private YoliSearchvideoFilmRankingListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivRecommendImg, @NonNull DrawableView ivTag, @NonNull TextView tvBrief,
      @NonNull TextView tvDynamicInfo, @NonNull TextView tvHotCount, @NonNull TextView tvHotName,
      @NonNull TextView tvName, @NonNull TextView tvPlayCount, @NonNull TextView tvPlayName,
      @NonNull TextView tvRankingPosition) {
    this.rootView = rootView;
    this.ivRecommendImg = ivRecommendImg;
    this.ivTag = ivTag;
    this.tvBrief = tvBrief;
    this.tvDynamicInfo = tvDynamicInfo;
    this.tvHotCount = tvHotCount;
    this.tvHotName = tvHotName;
    this.tvName = tvName;
    this.tvPlayCount = tvPlayCount;
    this.tvPlayName = tvPlayName;
    this.tvRankingPosition = tvRankingPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchvideoFilmRankingListChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters and never attaches on its own. Attaching
   * happens here only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static YoliSearchvideoFilmRankingListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_searchvideo_film_ranking_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing. With both tvBrief
   * and tvName absent, id ends at tvBrief's value, because the first null breaks out before tvName
   * is searched. A child found under the right id but of another class throws ClassCastException
   * at its assignment.
   */
  @NonNull
  public static YoliSearchvideoFilmRankingListChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivRecommendImg;
      DrawableView ivRecommendImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImg == null) {
        break missingId;
      }

      id = R.id.ivTag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvDynamicInfo;
      TextView tvDynamicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicInfo == null) {
        break missingId;
      }

      id = R.id.tvHotCount;
      TextView tvHotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCount == null) {
        break missingId;
      }

      id = R.id.tvHotName;
      TextView tvHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvPlayName;
      TextView tvPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayName == null) {
        break missingId;
      }

      id = R.id.tvRankingPosition;
      TextView tvRankingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingPosition == null) {
        break missingId;
      }

      // The root is cast only after all lookups. So with a root of the wrong type, any missing
      // child is still reported first as a NullPointerException; otherwise this line throws
      // ClassCastException.
      return new YoliSearchvideoFilmRankingListChildBinding((ConstraintLayout) rootView,
          ivRecommendImg, ivTag, tvBrief, tvDynamicInfo, tvHotCount, tvHotName, tvName, tvPlayCount,
          tvPlayName, tvRankingPosition);
    }
    // Reached only through a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
