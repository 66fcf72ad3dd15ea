/*
 * Binds the history-delete bottom bar layout: a LinearLayout root, exposed both as rootView and as
 * llNavigationDelMask, with a navigation view child. bind performs a single id lookup for that
 * navigation view and throws if it is missing. inflate creates the layout and passes the root to
 * bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabLayoutHistoryDeleteBottonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUINavigationView historyDel;

  @NonNull
  public final LinearLayout llNavigationDelMask;

  private YoliMinetabLayoutHistoryDeleteBottonBinding(@NonNull LinearLayout rootView,
      @NonNull COUINavigationView historyDel, @NonNull LinearLayout llNavigationDelMask) {
    this.rootView = rootView;
    this.historyDel = historyDel;
    this.llNavigationDelMask = llNavigationDelMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutHistoryDeleteBottonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutHistoryDeleteBottonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the check below. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.yoli_minetab_layout_history_delete_botton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutHistoryDeleteBottonBinding bind(@NonNull View rootView) {
    // Assigned before the only break, so it always names the history_del id when the exception is
    // thrown.
    int id;
    missingId: {
      id = R.id.history_del;
      COUINavigationView historyDel = ViewBindings.findChildViewById(rootView, id);
      if (historyDel == null) {
        break missingId;
      }

      // No lookup is needed because the mask is the root view itself. This cast and the
      // constructor's cast must both succeed, so the root must be a LinearLayout.
      LinearLayout llNavigationDelMask = (LinearLayout) rootView;

      return new YoliMinetabLayoutHistoryDeleteBottonBinding((LinearLayout) rootView, historyDel,
          llNavigationDelMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
