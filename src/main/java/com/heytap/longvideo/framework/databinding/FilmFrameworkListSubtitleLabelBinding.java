/*
 * Holds typed references to the views of the subtitle label layout, whose outermost
 * ConstraintLayout also serves as labelLayout. inflate builds the tree and delegates to bind. bind
 * resolves the operation icon, the operation layout and two label text views in order, and stops
 * at the first missing one with a NullPointerException that names it.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.R;

public final class FilmFrameworkListSubtitleLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOperationType;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final LinearLayout lvSubTitleLabelOperationLayout;

  @NonNull
  public final TextView tvSubTitleLabelOperation;

  @NonNull
  public final TextView tvSubTitleLabelRank;

  private FilmFrameworkListSubtitleLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOperationType, @NonNull ConstraintLayout labelLayout,
      @NonNull LinearLayout lvSubTitleLabelOperationLayout,
      @NonNull TextView tvSubTitleLabelOperation, @NonNull TextView tvSubTitleLabelRank) {
    this.rootView = rootView;
    this.ivOperationType = ivOperationType;
    this.labelLayout = labelLayout;
    this.lvSubTitleLabelOperationLayout = lvSubTitleLabelOperationLayout;
    this.tvSubTitleLabelOperation = tvSubTitleLabelOperation;
    this.tvSubTitleLabelRank = tvSubTitleLabelRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkListSubtitleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkListSubtitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout parameters; attaching happens in the next
    // step, and only when requested.
    View root = inflater.inflate(R.layout.film_framework_list_subtitle_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkListSubtitleLabelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at the missing view's ID. If only
    // tv_subTitle_label_rank is absent, the first three lookups succeed and the message names that
    // ID.
    missingId: {
      id = R.id.ivOperationType;
      ImageView ivOperationType = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationType == null) {
        break missingId;
      }

      // The cast comes after ivOperationType is found, so a missing icon is reported before a
      // wrong root type can throw ClassCastException.
      ConstraintLayout labelLayout = (ConstraintLayout) rootView;

      id = R.id.lvSubTitleLabelOperationLayout;
      LinearLayout lvSubTitleLabelOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvSubTitleLabelOperationLayout == null) {
        break missingId;
      }

      id = R.id.tv_subTitle_label_operation;
      TextView tvSubTitleLabelOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleLabelOperation == null) {
        break missingId;
      }

      id = R.id.tv_subTitle_label_rank;
      TextView tvSubTitleLabelRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleLabelRank == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; both casts yield the same
      // ConstraintLayout.
      return new FilmFrameworkListSubtitleLabelBinding((ConstraintLayout) rootView, ivOperationType,
          labelLayout, lvSubTitleLabelOperationLayout, tvSubTitleLabelOperation, tvSubTitleLabelRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
