/*
 * Wraps a layout consisting of a single TextView: inflate builds it detached and optionally adds
 * it to the given parent, and bind exposes that root both through getRoot and as navigationTitle.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FilmHomeDialogItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView navigationTitle;

  private FilmHomeDialogItemTitleBinding(@NonNull TextView rootView,
      @NonNull TextView navigationTitle) {
    this.rootView = rootView;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeDialogItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeDialogItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559067, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeDialogItemTitleBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the parameter name; there are no child lookups,
    // so the only other failure is ClassCastException when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView navigationTitle = (TextView) rootView;

    return new FilmHomeDialogItemTitleBinding((TextView) rootView, navigationTitle);
  }
}
