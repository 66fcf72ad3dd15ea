/*
 * Ties the home screen's layout to its single child container. inflate builds the tree and hands
 * it to bind, which finds the container under the root and casts the root to LinearLayout. A
 * missing container id makes bind throw, naming the resource.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

public final class ActivityTellaToHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tellaToContainer;

  /**
   * Private, so every instance comes from bind with both views present.
   */
  private ActivityTellaToHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tellaToContainer) {
    this.rootView = rootView;
    this.tellaToContainer = tellaToContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTellaToHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTellaToHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_short_drama_home, parent, false);
    // With attachToParent true, a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTellaToHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The container is the only required child, so one failed lookup is the only way to reach the
    // throw below.
    missingId: {
      id = R.id.short_drama_container;
      FrameLayout tellaToContainer = ViewBindings.findChildViewById(rootView, id);
      if (tellaToContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is some other view type.
      return new ActivityTellaToHomeBinding((LinearLayout) rootView, tellaToContainer);
    }
    // Names the missing id's resource so the failure shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
