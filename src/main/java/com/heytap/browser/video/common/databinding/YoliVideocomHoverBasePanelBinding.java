/*
 * Gives typed access to a panel whose ConstraintLayout container and two DrawableViews are
 * inflated into an existing parent. inflate requires that parent, adds the layout's views to it
 * and binds the parent, so the parent becomes the root returned by getRoot. bind checks the three
 * ids in order and throws with the name of the first absent one.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;
import com.heytap.common.image.widget.DrawableView;

import java.util.Objects;

public final class YoliVideocomHoverBasePanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout multiPanelContainer;

  @NonNull
  public final DrawableView panelInfo;

  @NonNull
  public final DrawableView panelMode;

  private YoliVideocomHoverBasePanelBinding(@NonNull View rootView,
      @NonNull ConstraintLayout multiPanelContainer, @NonNull DrawableView panelInfo,
      @NonNull DrawableView panelMode) {
    this.rootView = rootView;
    this.multiPanelContainer = multiPanelContainer;
    this.panelInfo = panelInfo;
    this.panelMode = panelMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomHoverBasePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches whenever parent is non-null; the returned view is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.yoli_videocom_hover_base_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideocomHoverBasePanelBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // A missing panel_mode is reported only after multi_panel_container and panel_info were both
    // found, because the checks run in this order.
    missingId: {
      id = R.id.multi_panel_container;
      ConstraintLayout multiPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiPanelContainer == null) {
        break missingId;
      }

      id = R.id.panel_info;
      DrawableView panelInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelInfo == null) {
        break missingId;
      }

      id = R.id.panel_mode;
      DrawableView panelMode = ViewBindings.findChildViewById(rootView, id);
      if (panelMode == null) {
        break missingId;
      }

      // No cast is applied to rootView, unlike the layouts here whose root must be a
      // ConstraintLayout.
      return new YoliVideocomHoverBasePanelBinding(rootView, multiPanelContainer, panelInfo,
          panelMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
