/*
 * Wraps the yoli_minetab_layout_mine_preview layout. inflate builds the tree and passes its root
 * to bind, which resolves the horizontal card image, the title container and three text views by
 * id and keeps them with the root. The root is cast to RelativeLayout. A missing child ends bind
 * with a NullPointerException naming its id resource.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.horizontal_card.HorizontalViewSmall;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabLayoutMinePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalViewSmall imageView;

  @NonNull
  public final ConstraintLayout llTitleContainer;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private YoliMinetabLayoutMinePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalViewSmall imageView, @NonNull ConstraintLayout llTitleContainer,
      @NonNull TextView tvFrom, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llTitleContainer = llTitleContainer;
    this.tvFrom = tvFrom;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutMinePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutMinePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_minetab_layout_mine_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutMinePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // The checks run image, title container, from, tag, then title. For example, with tvTag and
    // tvTitle both absent, the message names tv_tag, because id still holds that value when the
    // break fires.
    missingId: {
      id = R.id.imageView;
      HorizontalViewSmall imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      ConstraintLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException only when all children exist.
      return new YoliMinetabLayoutMinePreviewBinding((RelativeLayout) rootView, imageView,
          llTitleContainer, tvFrom, tvTag, tvTitle);
    }
    // id holds the last id assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
