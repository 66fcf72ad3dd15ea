/*
 * Binds the assistant fragment layout: a FrameLayout root holding an included loading view, an
 * empty-state layout, a recycler view and a refresh layout. inflate inflates the layout and routes
 * the root through bind, which resolves each id in turn and stores the views in final fields. The
 * loading view is wrapped with StCouiLoadingBinding.bind, so it is exposed as a binding rather
 * than a View. If any id is absent, bind throws a NullPointerException with the resource name and
 * no binding is built.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.RecyclerViewWithTopLineKt;
import com.heytap.yoli.component.databinding.StCouiLoadingBinding;
import com.heytap.yoli.plugin.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliMineMsglibFragmentAssistantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object for the included loading layout; its root and children are reached through
   * it.
   */
  @NonNull
  public final StCouiLoadingBinding loadingView;

  /**
   * findChildViewById is generic, so the found view is cast to LinearLayout at assignment; a
   * different widget under no_msg_tv throws ClassCastException here, not a NullPointerException.
   */
  @NonNull
  public final LinearLayout noMsgTv;

  @NonNull
  public final RecyclerViewWithTopLineKt recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private YoliMineMsglibFragmentAssistantBinding(@NonNull FrameLayout rootView,
      @NonNull StCouiLoadingBinding loadingView, @NonNull LinearLayout noMsgTv,
      @NonNull RecyclerViewWithTopLineKt recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.noMsgTv = noMsgTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMsglibFragmentAssistantBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMsglibFragmentAssistantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachment depends on the flag below, and a true
    // flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.yoli_mine_msglib_fragment_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMsglibFragmentAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading_view;
      // Typed as plain View because it is only handed to the nested bind after the null check.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind is called only with a non-null view, as the check above breaks out first.
      StCouiLoadingBinding binding_loadingView = StCouiLoadingBinding.bind(loadingView);

      id = R.id.no_msg_tv;
      LinearLayout noMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (noMsgTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewWithTopLineKt recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new YoliMineMsglibFragmentAssistantBinding((FrameLayout) rootView, binding_loadingView,
          noMsgTv, recyclerView, refreshLayout);
    }
    // id is the first id that was not found, since every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
