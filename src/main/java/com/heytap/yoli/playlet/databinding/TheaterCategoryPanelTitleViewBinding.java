/*
 * Holds typed references to the theater_category_panel_title_view layout: a RelativeLayout root
 * with a close TextView and a title TextView. Both inflate overloads lead into bind. bind checks
 * the two ids in a fixed order, close first, and stops at the first one it cannot find.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

public final class TheaterCategoryPanelTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView theaterCategoryPanelClose;

  @NonNull
  public final TextView theaterCategoryPanelTitle;

  private TheaterCategoryPanelTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView theaterCategoryPanelClose, @NonNull TextView theaterCategoryPanelTitle) {
    this.rootView = rootView;
    this.theaterCategoryPanelClose = theaterCategoryPanelClose;
    this.theaterCategoryPanelTitle = theaterCategoryPanelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TheaterCategoryPanelTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheaterCategoryPanelTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. The
    // view is added by hand only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.theater_category_panel_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheaterCategoryPanelTitleViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.theater_category_panel_close;
      TextView theaterCategoryPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (theaterCategoryPanelClose == null) {
        // Breaking out of the labelled block skips construction and leaves id at the failing
        // lookup, so when both views are absent the error names only theater_category_panel_close.
        break missingId;
      }

      id = R.id.theater_category_panel_title;
      TextView theaterCategoryPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (theaterCategoryPanelTitle == null) {
        break missingId;
      }

      return new TheaterCategoryPanelTitleViewBinding((RelativeLayout) rootView,
          theaterCategoryPanelClose, theaterCategoryPanelTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
