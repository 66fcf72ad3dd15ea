/*
 * Gives typed access to five child views of the coui_component_empty_state layout: an action text,
 * an EmptyStateAnimView, a COUIMaxHeightScrollView, a subtitle and a title. Both inflate overloads
 * build the view tree and end in bind. bind looks up every child id beneath the root and builds
 * the binding only when all of them are found, so a built instance never holds a null field. Any
 * id that is not found ends in a NullPointerException carrying that id's resource name.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.emptyview.EmptyStateAnimView;
import com.garberex.appcompat.statement.COUIMaxHeightScrollView;
import com.support.component.R;

public final class CouiComponentEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyViewAction;

  @NonNull
  public final EmptyStateAnimView emptyViewAnim;

  @NonNull
  public final COUIMaxHeightScrollView emptyViewContent;

  @NonNull
  public final TextView emptyViewSubtitle;

  @NonNull
  public final TextView emptyViewTitle;

  private CouiComponentEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyViewAction, @NonNull EmptyStateAnimView emptyViewAnim,
      @NonNull COUIMaxHeightScrollView emptyViewContent, @NonNull TextView emptyViewSubtitle,
      @NonNull TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewAction = emptyViewAction;
    this.emptyViewAnim = emptyViewAnim;
    this.emptyViewContent = emptyViewContent;
    this.emptyViewSubtitle = emptyViewSubtitle;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiComponentEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for it. attachToRoot stays
    // false because LayoutInflater would otherwise return the parent, not the layout root that
    // bind needs. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.coui_component_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentEmptyStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ids are tried in this order. If empty_view_anim and empty_view_title were both absent, the
      // message would name empty_view_anim, the first one reached.
      id = R.id.empty_view_action;
      TextView emptyViewAction = rootView.findViewById(id);
      if (emptyViewAction == null) {
        break missingId;
      }

      id = R.id.empty_view_anim;
      EmptyStateAnimView emptyViewAnim = rootView.findViewById(id);
      if (emptyViewAnim == null) {
        break missingId;
      }

      id = R.id.empty_view_content;
      COUIMaxHeightScrollView emptyViewContent = rootView.findViewById(id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = R.id.empty_view_subtitle;
      TextView emptyViewSubtitle = rootView.findViewById(id);
      if (emptyViewSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      TextView emptyViewTitle = rootView.findViewById(id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even with every child
      // present.
      return new CouiComponentEmptyStateBinding((LinearLayout) rootView, emptyViewAction,
          emptyViewAnim, emptyViewContent, emptyViewSubtitle, emptyViewTitle);
    }
    // id still holds the last id tried, which is the one not found; getResourceName expands it to
    // its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
