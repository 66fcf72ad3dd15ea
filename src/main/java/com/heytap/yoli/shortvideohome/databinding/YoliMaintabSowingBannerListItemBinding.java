/*
 * Binds a banner list row: a ConstraintLayout root with a YoliBanner, a separator View, a
 * COUIPageIndicator and a FrameLayout. inflate builds the row detached, and bind resolves the four
 * children by ID, throwing a NullPointerException that names the first one absent. The imported R
 * belongs to another package, so this package's layout and most IDs are written fully qualified,
 * and mixing the two up would look up the wrong resource.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.heytap.yoli.component.view.yolibanner.YoliBanner;
import com.support.appcompat.R;

/**
 * A view binding for the layout yoli_maintab_sowing_banner_list_item.xml.
 */
public final class YoliMaintabSowingBannerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoliBanner banner;

  @NonNull
  public final View bannerLine;

  @NonNull
  public final COUIPageIndicator indicator;

  @NonNull
  public final FrameLayout roundLayout;

  private YoliMaintabSowingBannerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoliBanner banner, @NonNull View bannerLine, @NonNull COUIPageIndicator indicator,
      @NonNull FrameLayout roundLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLine = bannerLine;
    this.indicator = indicator;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabSowingBannerListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabSowingBannerListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is qualified because the simple name R refers to the imported package;
    // inflating detached lets parent supply layout parameters, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(
        com.heytap.yoli.shortvideohome.R.layout.yoli_maintab_sowing_banner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabSowingBannerListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the child that failed; checks stop
    // at the first absent view, so a missing bannerLine is reported before indicator is looked up.
    missingId: {
      id = com.heytap.yoli.shortvideohome.R.id.banner;
      YoliBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = com.heytap.yoli.shortvideohome.R.id.bannerLine;
      View bannerLine = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine == null) {
        break missingId;
      }

      // Unlike the other IDs, the indicator ID comes from the imported com.support.appcompat R.
      id = R.id.indicator;
      COUIPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = com.heytap.yoli.shortvideohome.R.id.round_layout;
      FrameLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new YoliMaintabSowingBannerListItemBinding((ConstraintLayout) rootView, banner,
          bannerLine, indicator, roundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
