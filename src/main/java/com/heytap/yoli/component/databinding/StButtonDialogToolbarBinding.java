/*
 * Binds a dialog title bar whose ConstraintLayout root holds three TextViews: a close control, a
 * right-side action and a title. inflate builds the tree from a fixed layout id and passes it to
 * bind. bind resolves the three children by id and throws if any is missing.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.support.appcompat.R;

public final class StButtonDialogToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  private StButtonDialogToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull TextView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StButtonDialogToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three ids come from three different library R classes, so the layout's views must
      // carry exactly these ids for each lookup to succeed.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The view with the right id must be a TextView. The generic lookup returns it already typed
      // as TextView, so a view of another type would cause a ClassCastException at this
      // assignment.
      id = androidx.legacy.v4.R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups must succeed before the root is cast to ConstraintLayout and the binding
      // is built.
      return new StButtonDialogToolbarBinding((ConstraintLayout) rootView, close, right, title);
    }
    // Falling through here means id holds the first of the three ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StButtonDialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StButtonDialogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view to parent. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(2131559590, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
