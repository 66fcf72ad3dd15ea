/*
 * Binds a dialog layout with a LinearLayout root that holds a COUIDialogToolBar and an included
 * tab section. bind finds the toolbar, then the tab view, and wraps the tab view in its own
 * StTabLinkViewpagerBinding. Callers reach the tab's inner views through the tab field. A missing
 * toolbar or tab view produces a NullPointerException naming that id.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.databinding.StTabLinkViewpagerBinding;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmSlideMultipleTabsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIDialogToolBar dialogToolbar;

  /**
   * A nested binding rather than a view; its root is the view found under the id tab.
   */
  @NonNull
  public final StTabLinkViewpagerBinding tab;

  private FilmSlideMultipleTabsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull COUIDialogToolBar dialogToolbar, @NonNull StTabLinkViewpagerBinding tab) {
    this.rootView = rootView;
    this.dialogToolbar = dialogToolbar;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSlideMultipleTabsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSlideMultipleTabsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_slide_multiple_tabs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSlideMultipleTabsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_toolbar;
      COUIDialogToolBar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      // This is checked only after the toolbar is found, so when both are absent the error names
      // dialog_toolbar.
      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // The nested bind runs on the found view, so the tab's own children are resolved against it
      // rather than against this root.
      StTabLinkViewpagerBinding binding_tab = StTabLinkViewpagerBinding.bind(tab);

      return new FilmSlideMultipleTabsDialogBinding((LinearLayout) rootView, dialogToolbar,
          binding_tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
