/*
 * Binds a permission panel whose root LinearLayout holds a confirm button, a title text and a
 * nested LinearLayout that receives several permission entries. inflate builds the view tree from
 * a fixed layout id and passes it to bind. bind looks up each required child by id and throws at
 * once if any child is absent. The object keeps the root and the three child views so callers can
 * fill in the text and handle the button click.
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

public final class BizCommonPanelMultiPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton gotit;

  @NonNull
  public final LinearLayout permissionContent;

  @NonNull
  public final TextView txtTitle;

  private BizCommonPanelMultiPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton gotit, @NonNull LinearLayout permissionContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.gotit = gotit;
    this.permissionContent = permissionContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCommonPanelMultiPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // assigned before each lookup, so after a break it still holds the id of the view that was
    // missing.
    missingId: {
      id = 2131363444;
      COUIButton gotit = ViewBindings.findChildViewById(rootView, id);
      if (gotit == null) {
        break missingId;
      }

      id = 2131364662;
      LinearLayout permissionContent = ViewBindings.findChildViewById(rootView, id);
      if (permissionContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new BizCommonPanelMultiPermissionLayoutBinding((LinearLayout) rootView, gotit,
          permissionContent, txtTitle);
    }
    // Turns the failing id into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BizCommonPanelMultiPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCommonPanelMultiPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params that suit that
    // parent. Attaching happens separately below, after which bind still runs on the detached
    // root.
    View root = inflater.inflate(2131558476, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
