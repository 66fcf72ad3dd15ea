/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, giving typed
 * access to a ProgressBar and a DrawableView. inflate adds the views to the parent and then binds
 * the parent itself. getRoot therefore returns that parent rather than a newly created view, and
 * there is no overload that works without a parent.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;
import com.heytap.common.image.widget.DrawableView;

import java.util.Objects;

public final class YoliVideocomHorizontalIconProgressBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar iconProgressBar;

  @NonNull
  public final DrawableView progressIcon;

  private YoliVideocomHorizontalIconProgressBarViewBinding(@NonNull View rootView,
      @NonNull ProgressBar iconProgressBar, @NonNull DrawableView progressIcon) {
    this.rootView = rootView;
    this.iconProgressBar = iconProgressBar;
    this.progressIcon = progressIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomHorizontalIconProgressBarViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the inflated views go straight into it; a null fails here
    // with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent; its return value is not kept,
    // because bind works from the parent.
    inflater.inflate(R.layout.yoli_videocom_horizontal_icon_progress_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideocomHorizontalIconProgressBarViewBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_progress_bar;
      ProgressBar iconProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (iconProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      DrawableView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container holding both ids can be
      // bound.
      return new YoliVideocomHorizontalIconProgressBarViewBinding(rootView, iconProgressBar,
          progressIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
