/*
 * Binds the film_framework_layout_no_more_data layout: a FrameLayout root holding a single
 * TextView, no_more_data_tv. Both inflate overloads create the layout detached, optionally attach
 * it, and call bind on the new root. bind builds the holder once the text view is found, or throws
 * naming that id.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.R;

public final class FilmFrameworkLayoutNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noMoreDataTv;

  private FilmFrameworkLayoutNoMoreDataBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noMoreDataTv) {
    this.rootView = rootView;
    this.noMoreDataTv = noMoreDataTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkLayoutNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view lets bind search from this layout's own root,
    // not the parent's other children. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.film_framework_layout_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkLayoutNoMoreDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_more_data_tv;
      TextView noMoreDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noMoreDataTv == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the text view is found, so a root of another type
      // fails with ClassCastException at this point.
      return new FilmFrameworkLayoutNoMoreDataBinding((FrameLayout) rootView, noMoreDataTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
