/*
 * Binds the fragment_theater_category_select_panel layout, a LinearLayout holding a category
 * COUIRecyclerView and confirm and reset COUIButtons. inflate creates the layout detached,
 * optionally attaches it, and passes the root to bind. bind checks each required child in order
 * and throws NullPointerException naming the first missing id. panelRootView is the root itself,
 * not a separate child.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.playlet.R;

public final class FragmentTheaterCategorySelectPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton confirmSelect;

  @NonNull
  public final LinearLayout panelRootView;

  @NonNull
  public final COUIRecyclerView recyclerCategory;

  @NonNull
  public final COUIButton resetSelect;

  private FragmentTheaterCategorySelectPanelBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton confirmSelect, @NonNull LinearLayout panelRootView,
      @NonNull COUIRecyclerView recyclerCategory, @NonNull COUIButton resetSelect) {
    this.rootView = rootView;
    this.confirmSelect = confirmSelect;
    this.panelRootView = panelRootView;
    this.recyclerCategory = recyclerCategory;
    this.resetSelect = resetSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterCategorySelectPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterCategorySelectPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own LinearLayout; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_theater_category_select_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterCategorySelectPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      // confirm_select is looked up first, so a missing confirm button is reported before the root
      // type is ever checked.
      id = R.id.confirm_select;
      COUIButton confirmSelect = ViewBindings.findChildViewById(rootView, id);
      if (confirmSelect == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, before recycler_category
      // and reset_select are looked up.
      LinearLayout panelRootView = (LinearLayout) rootView;

      id = R.id.recycler_category;
      COUIRecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.reset_select;
      COUIButton resetSelect = ViewBindings.findChildViewById(rootView, id);
      if (resetSelect == null) {
        break missingId;
      }

      // rootView and panelRootView end up as the same LinearLayout instance.
      return new FragmentTheaterCategorySelectPanelBinding((LinearLayout) rootView, confirmSelect,
          panelRootView, recyclerCategory, resetSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
