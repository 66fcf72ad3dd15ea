/*
 * Binds the popup list window layout, whose root is a RoundFrameLayout holding one list view, to a
 * typed binding. Both inflate overloads pass the inflated root to bind. bind requires the child
 * with id coui_popup_list_view and throws, naming that id, when it is absent.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.list.COUIForegroundListView;
import com.garberex.appcompat.poplist.RoundFrameLayout;
import com.support.appcompat.R;

public final class CouiInputPopupListWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final COUIForegroundListView couiPopupListView;

  private CouiInputPopupListWindowLayoutBinding(@NonNull RoundFrameLayout rootView,
      @NonNull COUIForegroundListView couiPopupListView) {
    this.rootView = rootView;
    this.couiPopupListView = couiPopupListView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiInputPopupListWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiInputPopupListWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a parent only provides layout params. Attachment happens
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coui_input_popup_list_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiInputPopupListWindowLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.coui_popup_list_view;
      COUIForegroundListView couiPopupListView = rootView.findViewById(id);
      if (couiPopupListView == null) {
        break missingId;
      }

      // The root itself must be a RoundFrameLayout, or this cast throws ClassCastException.
      return new CouiInputPopupListWindowLayoutBinding((RoundFrameLayout) rootView,
          couiPopupListView);
    }
    // There is only one lookup, so any failure reaches here with id equal to
    // R.id.coui_popup_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
