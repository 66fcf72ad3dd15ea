/*
 * Turns the layout yoli_mine_minors_limit_time_panel into a holder for its ConstraintLayout root
 * and three children: a TextView, a COUIDialogToolBar and a FrameLayout. bind finds them in that
 * order below the root, passes them to the private constructor, and throws a NullPointerException
 * naming the first missing id. Both inflate overloads inflate without attaching, optionally add
 * the root to a parent, and then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineMinorsLimitTimePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView limitTimeMessage;

  @NonNull
  public final COUIDialogToolBar limitTimeToolbar;

  @NonNull
  public final FrameLayout panelLayout;

  private YoliMineMinorsLimitTimePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView limitTimeMessage, @NonNull COUIDialogToolBar limitTimeToolbar,
      @NonNull FrameLayout panelLayout) {
    this.rootView = rootView;
    this.limitTimeMessage = limitTimeMessage;
    this.limitTimeToolbar = limitTimeToolbar;
    this.panelLayout = panelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMinorsLimitTimePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMinorsLimitTimePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params only. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.yoli_mine_minors_limit_time_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMinorsLimitTimePanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup sets id before searching, so a break carries the id that failed. If panelLayout
    // is missing, for example, the two earlier views are dropped and panelLayout is reported.
    missingId: {
      id = R.id.limitTimeMessage;
      TextView limitTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeMessage == null) {
        break missingId;
      }

      id = R.id.limitTimeToolbar;
      // The view under limitTimeToolbar must be a COUIDialogToolBar for this assignment to
      // succeed.
      COUIDialogToolBar limitTimeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeToolbar == null) {
        break missingId;
      }

      id = R.id.panelLayout;
      FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new YoliMineMinorsLimitTimePanelBinding((ConstraintLayout) rootView, limitTimeMessage,
          limitTimeToolbar, panelLayout);
    }
    // The int id from the failed step is resolved to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
