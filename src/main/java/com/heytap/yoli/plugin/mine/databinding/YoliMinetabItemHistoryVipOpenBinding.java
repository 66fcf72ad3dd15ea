/*
 * Gives typed access to a row with a RelativeLayout root and one TextView, id item_vip_open.
 * inflate loads R.layout.yoli_minetab_item_history_vip_open without attaching, adds it to the
 * parent when asked, and then binds. bind alone serves trees inflated elsewhere and throws when
 * that TextView is missing.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

/**
 * Always use {@link #inflate} or {@link #bind} to create a binding object.
 */
public final class YoliMinetabItemHistoryVipOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemVipOpen;

  private YoliMinetabItemHistoryVipOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemVipOpen) {
    this.rootView = rootView;
    this.itemVipOpen = itemVipOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemHistoryVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemHistoryVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only provides layout parameters; attachToParent set to true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.yoli_minetab_item_history_vip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemHistoryVipOpenBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.item_vip_open;
      // Descendants of rootView are searched, but rootView itself is not, so the TextView must sit
      // below the root.
      TextView itemVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (itemVipOpen == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new YoliMinetabItemHistoryVipOpenBinding((RelativeLayout) rootView, itemVipOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
