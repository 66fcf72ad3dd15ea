/*
 * Binds a toolbar header whose root AppBarLayout holds a divider view and a COUIToolbar. inflate
 * builds the tree from a fixed layout id and passes it to bind. bind looks up the two children and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.support.appcompat.R;

public final class StActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final COUIToolbar toolbar;

  private StActivityToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View dividerLine,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.dividerLine = dividerLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StActivityToolbarBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the given view and never matches the root itself. For
    // that reason the appbarLayout field is filled by casting the root, so rootView and
    // appbarLayout refer to the same object.
    AppBarLayout appbarLayout = (AppBarLayout) rootView;

    int id;
    missingId: {
      // The divider is found before the toolbar, so if both are missing only the divider is
      // reported.
      id = 2131362948;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The toolbar id is taken from the imported appcompat R class, and the view found under it
      // must be a COUIToolbar.
      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same AppBarLayout is passed twice, once as the root returned by getRoot and once as
      // the public appbarLayout field.
      return new StActivityToolbarBinding((AppBarLayout) rootView, appbarLayout, dividerLine,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it
    // directly.
    View root = inflater.inflate(2131559588, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
