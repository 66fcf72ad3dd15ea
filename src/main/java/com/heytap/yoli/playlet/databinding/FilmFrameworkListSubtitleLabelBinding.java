/*
 * Binds the film_framework_list_subtitle_label layout, a ConstraintLayout holding an operation
 * icon, an operation text inside a LinearLayout, and a rank text. inflate creates the layout
 * detached, optionally adds it to a parent, and passes the root to bind. bind looks up the four
 * child ids in order, and the first absent one raises NullPointerException with its resource name.
 * labelLayout is not found by lookup; it is the root itself.
 */
package com.heytap.yoli.playlet.databinding;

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

import com.heytap.yoli.playlet.R;

public final class FilmFrameworkListSubtitleLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOperationType;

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
    // Inflated detached, with parent used only for layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.film_framework_list_subtitle_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkListSubtitleLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      // iv_operation_type is checked before the root cast below, so a missing icon is reported
      // even when the root has the wrong type.
      id = R.id.iv_operation_type;
      ImageView ivOperationType = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationType == null) {
        break missingId;
      }

      // The root doubles as labelLayout. This cast throws ClassCastException if the root is not a
      // ConstraintLayout, before the remaining three lookups run.
      ConstraintLayout labelLayout = (ConstraintLayout) rootView;

      id = R.id.lv_sub_title_label_operation_layout;
      LinearLayout lvSubTitleLabelOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvSubTitleLabelOperationLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_label_operation;
      TextView tvSubTitleLabelOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleLabelOperation == null) {
        break missingId;
      }

      // This is the last lookup; if both tv_sub_title_label_operation and this view are absent,
      // the message names only tv_sub_title_label_operation.
      id = R.id.tv_sub_title_label_rank;
      TextView tvSubTitleLabelRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleLabelRank == null) {
        break missingId;
      }

      // rootView and labelLayout are passed as the same object, so changes made through either
      // field affect one view.
      return new FilmFrameworkListSubtitleLabelBinding((ConstraintLayout) rootView, ivOperationType,
          labelLayout, lvSubTitleLabelOperationLayout, tvSubTitleLabelOperation,
          tvSubTitleLabelRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
