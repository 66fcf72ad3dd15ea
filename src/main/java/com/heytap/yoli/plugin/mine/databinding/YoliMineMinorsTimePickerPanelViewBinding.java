/*
 * Wraps the minors time-picker panel layout: inflate loads the layout resource and hands its root
 * to bind, which looks up the toolbar, message text and panel frame by id and keeps them in final
 * fields. Both inflate overloads end in bind, and the constructor is private, so every instance
 * comes from bind and holds three non-null views. bind stops at the first id it cannot find and
 * throws a NullPointerException naming that resource.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

public final class YoliMineMinorsTimePickerPanelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIDialogToolBar dialogToolbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout panelLayout;

  private YoliMineMinorsTimePickerPanelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIDialogToolBar dialogToolbar, @NonNull TextView message,
      @NonNull FrameLayout panelLayout) {
    this.rootView = rootView;
    this.dialogToolbar = dialogToolbar;
    this.message = message;
    this.panelLayout = panelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMinorsTimePickerPanelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMinorsTimePickerPanelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching is done by hand below so one path serves both flag values.
    View root = inflater.inflate(com.heytap.yoli.plugin.mine.R.layout.yoli_mine_minors_time_picker_panel_view, parent, false);
    // If attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMinorsTimePickerPanelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path with id still holding the id
    // that failed. For example, if the toolbar is found but the message is not, id equals
    // R.id.message and the exception names that resource.
    missingId: {
      id = com.heytap.yoli.plugin.mine.R.id.dialog_toolbar;
      COUIDialogToolBar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      // This id constant is read from androidx.transition.R, not from the plugin's R class used by
      // the other two lookups.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = com.heytap.yoli.plugin.mine.R.id.panel_layout;
      FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new YoliMineMinorsTimePickerPanelViewBinding((ConstraintLayout) rootView,
          dialogToolbar, message, panelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
