/*
 * Binds the mine-tab table item layout, a FrameLayout holding a service label and a RecyclerView,
 * into typed fields. inflate creates the layout and hands its root to bind. bind finds each child
 * by id in a fixed order and throws on the first one absent, so a returned binding always has both
 * views.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabItemMineTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mineTabService;

  @NonNull
  public final RecyclerView mineTableRecycler;

  private YoliMinetabItemMineTableBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mineTabService, @NonNull RecyclerView mineTableRecycler) {
    this.rootView = rootView;
    this.mineTabService = mineTabService;
    this.mineTableRecycler = mineTableRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemMineTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemMineTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and is not attached here. With attachToParent true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_minetab_item_mine_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemMineTableBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.mine_tab_service;
      TextView mineTabService = ViewBindings.findChildViewById(rootView, id);
      if (mineTabService == null) {
        break missingId;
      }

      // Checked only after mine_tab_service was found, so when both views are missing the error
      // names mine_tab_service.
      id = R.id.mine_table_recycler;
      RecyclerView mineTableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mineTableRecycler == null) {
        break missingId;
      }

      return new YoliMinetabItemMineTableBinding((FrameLayout) rootView, mineTabService,
          mineTableRecycler);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
