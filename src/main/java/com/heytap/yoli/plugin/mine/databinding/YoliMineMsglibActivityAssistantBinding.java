/*
 * Binds the assistant activity layout: a LinearLayout root holding a frame container, a bottom
 * navigation view and an included header. inflate loads the layout and passes its root to bind,
 * which finds each child by id in a fixed order. For the header it hands the found view to
 * YoliMineMsglibSplitMineHeaderBinding.bind, so the nested layout is exposed as its own binding
 * object. A missing id aborts with a NullPointerException naming that resource.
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

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineMsglibActivityAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final COUINavigationView delBottom;

  /**
   * A nested binding, not a View; bind builds it from the view found under R.id.header.
   */
  @NonNull
  public final YoliMineMsglibSplitMineHeaderBinding header;

  private YoliMineMsglibActivityAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull COUINavigationView delBottom,
      @NonNull YoliMineMsglibSplitMineHeaderBinding header) {
    this.rootView = rootView;
    this.container = container;
    this.delBottom = delBottom;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMsglibActivityAssistantBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMsglibActivityAssistantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment is left to the check below.
    View root = inflater.inflate(R.layout.yoli_mine_msglib_activity_assistant, parent, false);
    // A true flag with a null parent fails here on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMsglibActivityAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.del_bottom;
      COUINavigationView delBottom = ViewBindings.findChildViewById(rootView, id);
      if (delBottom == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because only its id is needed here; the typed views inside it are
      // resolved by the nested bind call that follows.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      YoliMineMsglibSplitMineHeaderBinding binding_header = YoliMineMsglibSplitMineHeaderBinding.bind(header);

      return new YoliMineMsglibActivityAssistantBinding((LinearLayout) rootView, container,
          delBottom, binding_header);
    }
    // Reached only through break, so id is the first id that was not found; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
