/*
 * Binds a LinearLayout root, exposed again as titleLayout, and the TextView tvTitle inside it.
 * inflate creates the view and bind resolves tvTitle, throwing with the id's resource name when it
 * is absent.
 */
package com.heytap.yoli.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TellaToHomeTitleTextBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout titleLayout;

  @NonNull public final TextView tvTitle;

  private TellaToHomeTitleTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToHomeTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToHomeTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559573, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToHomeTitleTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if tvTitle exists.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = 2131366769;
      // This is the single lookup, so any missing-view error from this binding names tvTitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as the value getRoot returns and once as titleLayout.
      return new TellaToHomeTitleTextBinding((LinearLayout) rootView, titleLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
