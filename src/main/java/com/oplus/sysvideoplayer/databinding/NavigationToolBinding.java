/*
 * Binds the navigation_tool layout, whose root view is itself the COUINavigationView. No child
 * lookup is needed, and the private root and the public navigationTool field end up as the same
 * object.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.oplus.sysvideoplayer.R;

import java.util.Objects;

public final class NavigationToolBinding implements ViewBinding {
  @NonNull
  private final COUINavigationView rootView;

  @NonNull
  public final COUINavigationView navigationTool;

  private NavigationToolBinding(@NonNull COUINavigationView rootView,
      @NonNull COUINavigationView navigationTool) {
    this.rootView = rootView;
    this.navigationTool = navigationTool;
  }

  @Override
  @NonNull
  public COUINavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.navigation_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationToolBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root of any other type
    // throws ClassCastException on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    COUINavigationView navigationTool = (COUINavigationView) rootView;

    return new NavigationToolBinding((COUINavigationView) rootView, navigationTool);
  }
}
