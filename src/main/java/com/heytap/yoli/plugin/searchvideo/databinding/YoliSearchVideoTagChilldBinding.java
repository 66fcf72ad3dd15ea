/*
 * Holds the single RadioButton found inside a LinearLayout-rooted tab item layout. inflate parses
 * the layout and passes the root to bind. bind returns a holder only if a button with the expected
 * id is present, and otherwise throws naming that id.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchVideoTagChilldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton tabItemCb;

  private YoliSearchVideoTagChilldBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton tabItemCb) {
    this.rootView = rootView;
    this.tabItemCb = tabItemCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchVideoTagChilldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchVideoTagChilldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root layout params sized for that
    // container; a true attachToParent with a null parent ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.yoli_search_video_tag_chilld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchVideoTagChilldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tab_item_cb;
      RadioButton tabItemCb = ViewBindings.findChildViewById(rootView, id);
      if (tabItemCb == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new YoliSearchVideoTagChilldBinding((LinearLayout) rootView, tabItemCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
