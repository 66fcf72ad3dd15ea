/*
 * Binds a list row that holds only a YoliBanner inside a ConstraintLayout root. inflate builds the
 * row and bind finds the banner by ID, throwing a NullPointerException with the ID's name when it
 * is absent.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.yolibanner.YoliBanner;
import com.heytap.yoli.shortvideohome.R;

/**
 * A view binding for the layout yoli_maintab_smallvideo_recycler_banner.xml.
 */
public final class YoliMaintabSmallvideoRecyclerBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoliBanner banner;

  private YoliMaintabSmallvideoRecyclerBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoliBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; attachToParent then
    // adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_maintab_smallvideo_recycler_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, a break here can only come from the banner lookup, so id
    // always holds R.id.banner when the exception is built.
    missingId: {
      id = R.id.banner;
      YoliBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new YoliMaintabSmallvideoRecyclerBannerBinding((ConstraintLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
