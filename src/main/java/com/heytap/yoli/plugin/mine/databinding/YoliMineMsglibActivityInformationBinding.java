/*
 * Binds the information activity layout under a CoordinatorLayout root: a linear container, a
 * debug text view, an included notification-settings layout, a tab layout and a view pager.
 * inflate turns the layout resource into a view tree and bind resolves the five ids in order. It
 * wraps the notification view in its own binding through
 * YoliMineMsglibLayoutNotificationSetBinding.bind. Callers get either a binding with every field
 * set or a NullPointerException naming the first absent id; there is no partial result.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineMsglibActivityInformationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contanierLayout;

  @NonNull
  public final TextView debugSplitVersion;

  /**
   * Held as a nested binding, so the views inside the included layout are reached through this
   * object rather than through lookups on the root.
   */
  @NonNull
  public final YoliMineMsglibLayoutNotificationSetBinding notificationLayout;

  @NonNull
  public final COUITabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private: instances come only from bind, which has null-checked every argument first.
   */
  private YoliMineMsglibActivityInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contanierLayout, @NonNull TextView debugSplitVersion,
      @NonNull YoliMineMsglibLayoutNotificationSetBinding notificationLayout,
      @NonNull COUITabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contanierLayout = contanierLayout;
    this.debugSplitVersion = debugSplitVersion;
    this.notificationLayout = notificationLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMsglibActivityInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMsglibActivityInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so layout params come from parent while attachment stays under
    // the attachToParent check.
    View root = inflater.inflate(R.layout.yoli_mine_msglib_activity_information, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMsglibActivityInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides only which id the error names: a layout lacking both tab_layout and
    // viewpager reports tab_layout, because that lookup comes first and breaks out.
    missingId: {
      id = R.id.contanier_layout;
      LinearLayout contanierLayout = ViewBindings.findChildViewById(rootView, id);
      if (contanierLayout == null) {
        break missingId;
      }

      id = R.id.debug_split_version;
      TextView debugSplitVersion = ViewBindings.findChildViewById(rootView, id);
      if (debugSplitVersion == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always gets the found view.
      YoliMineMsglibLayoutNotificationSetBinding binding_notificationLayout = YoliMineMsglibLayoutNotificationSetBinding.bind(notificationLayout);

      id = R.id.tab_layout;
      COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new YoliMineMsglibActivityInformationBinding((CoordinatorLayout) rootView,
          contanierLayout, debugSplitVersion, binding_notificationLayout, tabLayout, viewpager);
    }
    // id still holds the id of the lookup that broke out; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
