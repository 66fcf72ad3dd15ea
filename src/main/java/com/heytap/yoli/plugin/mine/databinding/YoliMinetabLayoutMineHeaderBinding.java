/*
 * Binds the mine-tab header layout, whose root is a GameVipCard with no child views bound. bind
 * only checks the root for null and casts it, so rootView and mineAccountCard are the same object
 * and there is no missing-view path. inflate creates the layout and delegates to bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.mine.R;
import com.platform.sdk.center.sdk.mvvm.view.ui.GameVipCard;

import java.util.Objects;

public final class YoliMinetabLayoutMineHeaderBinding implements ViewBinding {
  @NonNull
  private final GameVipCard rootView;

  @NonNull
  public final GameVipCard mineAccountCard;

  private YoliMinetabLayoutMineHeaderBinding(@NonNull GameVipCard rootView,
      @NonNull GameVipCard mineAccountCard) {
    this.rootView = rootView;
    this.mineAccountCard = mineAccountCard;
  }

  @Override
  @NonNull
  public GameVipCard getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.yoli_minetab_layout_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutMineHeaderBinding bind(@NonNull View rootView) {
    // A cast lets null through, so this check stops a null root from becoming a binding with null
    // fields.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException.
    GameVipCard mineAccountCard = (GameVipCard) rootView;

    return new YoliMinetabLayoutMineHeaderBinding((GameVipCard) rootView, mineAccountCard);
  }
}
