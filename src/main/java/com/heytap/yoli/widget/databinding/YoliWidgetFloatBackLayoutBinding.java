/*
 * Holds a FrameLayout root together with the FloatBackView found inside it. Both inflate overloads
 * inflate the layout and hand the root to bind, which finds the child and constructs the holder.
 * bind throws if the child is missing and returns a fully populated holder otherwise.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.FloatBackView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetFloatBackLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatBackView floatBack;

  private YoliWidgetFloatBackLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FloatBackView floatBack) {
    this.rootView = rootView;
    this.floatBack = floatBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetFloatBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetFloatBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it. The addView below does the adding, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_widget_float_back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetFloatBackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block exists only to provide a break target. A null lookup jumps past the return with id
    // set to the float_back id.
    missingId: {
      id = R.id.float_back;
      FloatBackView floatBack = ViewBindings.findChildViewById(rootView, id);
      if (floatBack == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new YoliWidgetFloatBackLayoutBinding((FrameLayout) rootView, floatBack);
    }
    // Reached only when the lookup returned null. The id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
