/*
 * Binds one VIP card item: a LinearLayout root wrapping a card view, a constraint container, two
 * images, and title and subtitle texts. bind looks up the six children by id one after another and
 * constructs the binding only when all are present; otherwise it throws, naming the first absent
 * id. inflate creates the layout and forwards its root to bind. Fields are final and set once in
 * the private constructor, so a binding always reflects the views found at bind time.
 */
package com.heytap.yoli.plugin.mine.databinding;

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

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabLayoutAccountVipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUICardView cardContainer;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivCardViptype;

  @NonNull
  public final ImageView tagContainer;

  @NonNull
  public final TextView tvCardSubtitle;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Private, so the only way to get an instance is through bind's full check of all six views.
   */
  private YoliMinetabLayoutAccountVipItemBinding(@NonNull LinearLayout rootView,
      @NonNull COUICardView cardContainer, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivCardViptype, @NonNull ImageView tagContainer,
      @NonNull TextView tvCardSubtitle, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.clContainer = clContainer;
    this.ivCardViptype = ivCardViptype;
    this.tagContainer = tagContainer;
    this.tvCardSubtitle = tvCardSubtitle;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutAccountVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutAccountVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Adding the root to it waits for the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.yoli_minetab_layout_account_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutAccountVipItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so the reported id is the earliest missing one. For
      // example, if both tag_container and tv_card_title are absent, the error names
      // tag_container.
      id = R.id.card_container;
      COUICardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_card_viptype;
      ImageView ivCardViptype = ViewBindings.findChildViewById(rootView, id);
      if (ivCardViptype == null) {
        break missingId;
      }

      id = R.id.tag_container;
      ImageView tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_subtitle;
      TextView tvCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new YoliMinetabLayoutAccountVipItemBinding((LinearLayout) rootView, cardContainer,
          clContainer, ivCardViptype, tagContainer, tvCardSubtitle, tvCardTitle);
    }
    // getResourceName resolves id against the root's resources to give the package-qualified name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
