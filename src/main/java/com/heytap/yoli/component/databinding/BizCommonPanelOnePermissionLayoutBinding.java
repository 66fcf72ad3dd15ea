/*
 * Binds the single-permission variant of the panel. Its root LinearLayout holds a confirm button,
 * a title text and one TextView that shows the permission content, where the multi-permission
 * panel uses a container. inflate builds the view from a fixed layout id and hands it to bind.
 * bind checks the three children in order and reports the first one that is missing.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.support.appcompat.R;

public final class BizCommonPanelOnePermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton gotit;

  @NonNull
  public final TextView permissionContentPanel;

  @NonNull
  public final TextView txtTitle;

  private BizCommonPanelOnePermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton gotit, @NonNull TextView permissionContentPanel,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.gotit = gotit;
    this.permissionContentPanel = permissionContentPanel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCommonPanelOnePermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the child that failed. Lookups
    // after the first failure are skipped.
    missingId: {
      id = 2131363444;
      COUIButton gotit = ViewBindings.findChildViewById(rootView, id);
      if (gotit == null) {
        break missingId;
      }

      id = 2131364663;
      TextView permissionContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (permissionContentPanel == null) {
        break missingId;
      }

      // The title id comes from the imported appcompat R class rather than a numeric literal. The
      // layout must use that same id for the lookup to succeed.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the unchecked cast throws ClassCastException.
      return new BizCommonPanelOnePermissionLayoutBinding((LinearLayout) rootView, gotit,
          permissionContentPanel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BizCommonPanelOnePermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCommonPanelOnePermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so a null parent is allowed
    // here. It is only added to parent afterwards if the caller asked for that.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
