/*
 * Wraps the inflated HTTPS option layout, whose root is a CoordinatorLayout, and holds two setting
 * items and a card view. inflate inflates the resource and passes it to bind, which resolves the
 * three children by ID and returns a complete binding or throws naming the first one it cannot
 * find.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.mine.setting.CommonSettingItemView;
import com.heytap.yoli.plugin.mine.R;

/** Binding for {@code R.layout.yoli_mineactlib_activity_https_option}. */
public final class YoliMineactlibActivityHttpsOptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The capitalised field name mirrors the ID R.id.IgnoreButton exactly.
   */
  @NonNull
  public final CommonSettingItemView IgnoreButton;

  @NonNull
  public final COUICardView contentLayout;

  @NonNull
  public final CommonSettingItemView httpsButton;

  /**
   * Used only by bind after every lookup succeeds; argument order must line up with the call
   * there.
   */
  private YoliMineactlibActivityHttpsOptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonSettingItemView IgnoreButton, @NonNull COUICardView contentLayout,
      @NonNull CommonSettingItemView httpsButton) {
    this.rootView = rootView;
    this.IgnoreButton = IgnoreButton;
    this.contentLayout = contentLayout;
    this.httpsButton = httpsButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActivityHttpsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityHttpsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root; parent, if given, only shapes the layout params until
    // addView runs below.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_https_option, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActivityHttpsOptionBinding bind(@NonNull View rootView) {
    // Still holds the failing ID after a break, for the error message.
    int id;
    missingId: {
      id = R.id.IgnoreButton;
      CommonSettingItemView IgnoreButton = ViewBindings.findChildViewById(rootView, id);
      if (IgnoreButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      COUICardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.httpsButton;
      CommonSettingItemView httpsButton = ViewBindings.findChildViewById(rootView, id);
      if (httpsButton == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout or this cast throws a ClassCastException.
      return new YoliMineactlibActivityHttpsOptionBinding((CoordinatorLayout) rootView, IgnoreButton,
          contentLayout, httpsButton);
    }
    // Example: if only httpsButton is absent, the first two lookups succeed and the message names
    // R.id.httpsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
