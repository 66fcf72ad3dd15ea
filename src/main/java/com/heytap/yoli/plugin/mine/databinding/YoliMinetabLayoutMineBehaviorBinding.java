/*
 * Binds the mine-tab behavior section: a FrameLayout root, also exposed as mineHistoryRoot, that
 * holds a card recycler, a horizontal load indicator, a preview banner and its pressable
 * container. bind looks up the four children by id in order and creates the binding only if all
 * are found; otherwise it throws, naming the first absent id. inflate creates the layout and
 * delegates to bind. The indicator's id comes from a different R class than the other three ids.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.yolibanner.YoliBanner;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.view.HorizontalLoadIndicator;
import com.heytap.yoli.plugin.mine.view.PressableBgRelativeLayout;

public final class YoliMinetabLayoutMineBehaviorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cardRecycleView;

  @NonNull
  public final HorizontalLoadIndicator indicator;

  @NonNull
  public final FrameLayout mineHistoryRoot;

  @NonNull
  public final YoliBanner previewBanner;

  @NonNull
  public final PressableBgRelativeLayout previewContainer;

  private YoliMinetabLayoutMineBehaviorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cardRecycleView, @NonNull HorizontalLoadIndicator indicator,
      @NonNull FrameLayout mineHistoryRoot, @NonNull YoliBanner previewBanner,
      @NonNull PressableBgRelativeLayout previewContainer) {
    this.rootView = rootView;
    this.cardRecycleView = cardRecycleView;
    this.indicator = indicator;
    this.mineHistoryRoot = mineHistoryRoot;
    this.previewBanner = previewBanner;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutMineBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutMineBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but attaching is decided afterwards. attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.yoli_minetab_layout_mine_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutMineBehaviorBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.card_recycle_view;
      RecyclerView cardRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecycleView == null) {
        break missingId;
      }

      // This id belongs to com.support.appcompat.R, not the module's own R. The layout must tag
      // the indicator with that id for the lookup to match.
      id = com.support.appcompat.R.id.indicator;
      HorizontalLoadIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This is the root itself, so rootView and mineHistoryRoot always refer to the same
      // FrameLayout.
      FrameLayout mineHistoryRoot = (FrameLayout) rootView;

      id = R.id.preview_banner;
      YoliBanner previewBanner = ViewBindings.findChildViewById(rootView, id);
      if (previewBanner == null) {
        break missingId;
      }

      // This is the last check. A layout missing both the banner and the container reports
      // preview_banner, because that one is checked first.
      id = R.id.preview_container;
      PressableBgRelativeLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      return new YoliMinetabLayoutMineBehaviorBinding((FrameLayout) rootView, cardRecycleView,
          indicator, mineHistoryRoot, previewBanner, previewContainer);
    }
    // id holds the failed lookup, for example card_recycle_view when the recycler is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
