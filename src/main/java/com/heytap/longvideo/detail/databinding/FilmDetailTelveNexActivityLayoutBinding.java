/*
 * Inflates a screen layout with a CoordinatorLayout root and binds four required descendants: a
 * LinearLayout container, a COUINavigationView, a COUITabLayout and a CustomViewPager. Both
 * inflate overloads end in bind. bind looks the children up in field order and either returns a
 * binding whose fields are all set or throws with the resource name of the first view it did not
 * find.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.longvideo.detail.telvenex.view.CustomViewPager;

public final class FilmDetailTelveNexActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final COUINavigationView delBottom;

  @NonNull
  public final COUITabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private FilmDetailTelveNexActivityLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull COUINavigationView delBottom,
      @NonNull COUITabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.delBottom = delBottom;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailTelveNexActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailTelveNexActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params; addView attaches the root
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558953, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailTelveNexActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is containerLayout, delBottom, tabLayout, viewPager. If tabLayout is
    // missing, for example, the break leaves id at the tab layout's ID and viewPager is not
    // searched.
    missingId: {
      id = 2131362605;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362835;
      COUINavigationView delBottom = ViewBindings.findChildViewById(rootView, id);
      if (delBottom == null) {
        break missingId;
      }

      id = 2131365620;
      COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131366947;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FilmDetailTelveNexActivityLayoutBinding((CoordinatorLayout) rootView,
          containerLayout, delBottom, tabLayout, viewPager);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
