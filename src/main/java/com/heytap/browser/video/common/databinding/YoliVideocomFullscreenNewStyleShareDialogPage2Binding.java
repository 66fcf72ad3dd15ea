/*
 * Binds a share-dialog page layout that has a ConstraintLayout root and one required TextView,
 * more. inflate produces the view tree, and bind checks for the child before the private
 * constructor stores both references, so neither field is ever null on a built instance.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;

public final class YoliVideocomFullscreenNewStyleShareDialogPage2Binding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  private YoliVideocomFullscreenNewStyleShareDialogPage2Binding(
      @NonNull ConstraintLayout rootView, @NonNull TextView more) {
    this.rootView = rootView;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomFullscreenNewStyleShareDialogPage2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomFullscreenNewStyleShareDialogPage2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; the parent only
    // lends layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videocom_fullscreen_new_style_share_dialog_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomFullscreenNewStyleShareDialogPage2Binding bind(
      @NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // With a single lookup, a break can only mean the more view is absent, and the thrown message
    // then names R.id.more.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new YoliVideocomFullscreenNewStyleShareDialogPage2Binding((ConstraintLayout) rootView,
          more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
