/*
 * Binds the live_detail_machine_position_item layout, whose ConstraintLayout root is also exposed
 * as clMechinePosition. It gives typed fields for a HorizontalViewLarge and two TextViews. inflate
 * hands its tree to bind, which takes the root first, then resolves the three children in order
 * and throws on the first missing one.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;

public final class LiveDetailMachinePositionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMechinePosition;

  /**
   * This field is typed as HorizontalViewLarge. If the view under its ID has another type, bind
   * fails with ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final HorizontalViewLarge ivMechinePosition;

  @NonNull
  public final TextView tvMechinePosition;

  @NonNull
  public final TextView tvVip;

  private LiveDetailMachinePositionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMechinePosition, @NonNull HorizontalViewLarge ivMechinePosition,
      @NonNull TextView tvMechinePosition, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.clMechinePosition = clMechinePosition;
    this.ivMechinePosition = ivMechinePosition;
    this.tvMechinePosition = tvMechinePosition;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailMachinePositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailMachinePositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned root the layout's own view. With
    // attachToParent true, the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.live_detail_machine_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailMachinePositionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set. id is still definitely assigned on the error path,
      // because every break below follows an assignment to id.
      ConstraintLayout clMechinePosition = (ConstraintLayout) rootView;

      id = R.id.iv_mechine_position;
      HorizontalViewLarge ivMechinePosition = ViewBindings.findChildViewById(rootView, id);
      if (ivMechinePosition == null) {
        break missingId;
      }

      id = R.id.tv_mechine_position;
      TextView tvMechinePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMechinePosition == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      return new LiveDetailMachinePositionItemBinding((ConstraintLayout) rootView,
          clMechinePosition, ivMechinePosition, tvMechinePosition, tvVip);
    }
    // Resolves the failed ID, for example R.id.tv_vip, to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
