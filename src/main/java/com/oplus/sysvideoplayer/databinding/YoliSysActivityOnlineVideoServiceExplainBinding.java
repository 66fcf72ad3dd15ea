/*
 * Binds the yoli_sys_activity_online_video_service_explain layout, whose root is a
 * CoordinatorLayout, to seven typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up each id in turn and constructs the object only once all seven are found. Otherwise
 * it throws a NullPointerException naming the first id whose lookup returned null.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.sysvideoplayer.R;

public final class YoliSysActivityOnlineVideoServiceExplainBinding implements ViewBinding {
  /**
   * The root itself, not found by id. getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields are final and set once by the private constructor. They hold the views found under
   * rootView, each with the type its lookup was cast to.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView influenceContent;

  @NonNull
  public final TextView influenceTitle;

  @NonNull
  public final COUIButton onlineVideoServicesExplainClose;

  @NonNull
  public final ScrollView slvDesc;

  @NonNull
  public final TextView turnOnContent;

  @NonNull
  public final TextView turnOnTitle;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private YoliSysActivityOnlineVideoServiceExplainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView influenceContent,
      @NonNull TextView influenceTitle, @NonNull COUIButton onlineVideoServicesExplainClose,
      @NonNull ScrollView slvDesc, @NonNull TextView turnOnContent,
      @NonNull TextView turnOnTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.influenceContent = influenceContent;
    this.influenceTitle = influenceTitle;
    this.onlineVideoServicesExplainClose = onlineVideoServicesExplainClose;
    this.slvDesc = slvDesc;
    this.turnOnContent = turnOnContent;
    this.turnOnTitle = turnOnTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSysActivityOnlineVideoServiceExplainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSysActivityOnlineVideoServiceExplainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not parent. Attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.yoli_sys_activity_online_video_service_explain, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind runs, so
    // a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSysActivityOnlineVideoServiceExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids mix camelCase and snake_case names; each must match the layout exactly, or its
      // lookup returns null and bind throws.
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.influenceContent;
      TextView influenceContent = ViewBindings.findChildViewById(rootView, id);
      if (influenceContent == null) {
        break missingId;
      }

      id = R.id.influenceTitle;
      TextView influenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (influenceTitle == null) {
        break missingId;
      }

      id = R.id.online_video_services_explain_close;
      // The assignment casts to COUIButton, so a view of another class under this id throws
      // ClassCastException instead of hitting the null check.
      COUIButton onlineVideoServicesExplainClose = ViewBindings.findChildViewById(rootView, id);
      if (onlineVideoServicesExplainClose == null) {
        break missingId;
      }

      id = R.id.slvDesc;
      ScrollView slvDesc = ViewBindings.findChildViewById(rootView, id);
      if (slvDesc == null) {
        break missingId;
      }

      id = R.id.turnOnContent;
      TextView turnOnContent = ViewBindings.findChildViewById(rootView, id);
      if (turnOnContent == null) {
        break missingId;
      }

      id = R.id.turnOnTitle;
      TextView turnOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnOnTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException here
      // even when all seven ids were found.
      return new YoliSysActivityOnlineVideoServiceExplainBinding((CoordinatorLayout) rootView,
          containerLayout, influenceContent, influenceTitle, onlineVideoServicesExplainClose,
          slvDesc, turnOnContent, turnOnTitle);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
