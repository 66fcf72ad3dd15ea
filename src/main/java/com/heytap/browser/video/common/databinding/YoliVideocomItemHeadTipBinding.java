/*
 * Wraps a small LinearLayout header layout holding two text views and returns typed references to
 * both. inflate builds the layout and then passes its root to bind, and bind can also take a root
 * the caller inflated some other way. The two lookups happen in a fixed order and the first one
 * that fails ends the bind with an exception naming that ID.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideocomItemHeadTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchInternetText;

  @NonNull
  public final TextView searchInternetTip;

  /**
   * Keeps the three views found by bind. There are no setters, so the references stay the same for
   * the life of the object.
   */
  private YoliVideocomItemHeadTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchInternetText, @NonNull TextView searchInternetTip) {
    this.rootView = rootView;
    this.searchInternetText = searchInternetText;
    this.searchInternetTip = searchInternetTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomItemHeadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomItemHeadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the last argument is false, the call returns the inflated root itself and not the
    // parent. The parent is still used for layout params, and it is attached below only on
    // request.
    View root = inflater.inflate(2131560245, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomItemHeadTipBinding bind(@NonNull View rootView) {
    int id;
    // If searchInternetText is missing, searchInternetTip is never looked up, and the error names
    // only the first missing ID.
    missingId: {
      id = 2131365209;
      TextView searchInternetText = ViewBindings.findChildViewById(rootView, id);
      if (searchInternetText == null) {
        break missingId;
      }

      id = 2131365210;
      TextView searchInternetTip = ViewBindings.findChildViewById(rootView, id);
      if (searchInternetTip == null) {
        break missingId;
      }

      // Casting to LinearLayout means that a root of another type, even one that has both
      // children, ends in ClassCastException rather than the missing-view error.
      return new YoliVideocomItemHeadTipBinding((LinearLayout) rootView, searchInternetText,
          searchInternetTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
