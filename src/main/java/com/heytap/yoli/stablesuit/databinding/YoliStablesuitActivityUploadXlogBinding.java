/*
 * Binds the upload-xlog activity layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up the toolbar include, the confirm
 * button and the fragment container by id, then wraps them in one holder whose fields are final.
 * It throws a NullPointerException naming the first id it cannot find, so a binding is returned
 * only when all three lookups succeed.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.component.databinding.StActivityToolbarBinding;
import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitActivityUploadXlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included toolbar layout rather than a raw view, so the
   * toolbar's own children are reachable through it.
   */
  @NonNull
  public final StActivityToolbarBinding appbarLayout;

  @NonNull
  public final COUIButton confirmButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private YoliStablesuitActivityUploadXlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull StActivityToolbarBinding appbarLayout, @NonNull COUIButton confirmButton,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.confirmButton = confirmButton;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitActivityUploadXlogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so bind always receives the layout's own
   * root. It is added to parent afterwards only on request, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static YoliStablesuitActivityUploadXlogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_stablesuit_activity_upload_xlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitActivityUploadXlogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the constructor and reaches
    // the throw below with id still holding the missing view's id.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The found view goes to the toolbar binding's own bind, which checks that included layout's
      // children in turn.
      StActivityToolbarBinding binding_appbarLayout = StActivityToolbarBinding.bind(appbarLayout);

      id = R.id.confirm_button;
      COUIButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new YoliStablesuitActivityUploadXlogBinding((ConstraintLayout) rootView,
          binding_appbarLayout, confirmButton, fragmentContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
