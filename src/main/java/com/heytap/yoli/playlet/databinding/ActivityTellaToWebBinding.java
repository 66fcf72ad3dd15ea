/*
 * Ties the web screen's layout to its full-screen frame, state view and web view. inflate builds
 * the tree and hands it to bind, which looks up each child in turn and casts the root to
 * ConstraintLayout. The first missing id stops the lookup and makes bind throw, naming that
 * resource, so all three views must exist in the layout.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;
import com.heytap.yoli.playlet.ui.widget.StateView;
import com.heytap.yoli.tellaTo.widget.PictorialWebView;

public final class ActivityTellaToWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final PictorialWebView webView;

  /**
   * Private, so instances are made only after bind has found all three views.
   */
  private ActivityTellaToWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFull, @NonNull StateView stateView,
      @NonNull PictorialWebView webView) {
    this.rootView = rootView;
    this.flFull = flFull;
    this.stateView = stateView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTellaToWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTellaToWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_short_drama_web, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTellaToWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Looks up the frame, then the state view, then the web view; id keeps the current one, so a
    // break reports the first missing id.
    missingId: {
      id = R.id.fl_full;
      FrameLayout flFull = ViewBindings.findChildViewById(rootView, id);
      if (flFull == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.web_view;
      PictorialWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityTellaToWebBinding((ConstraintLayout) rootView, flFull, stateView,
          webView);
    }
    // Reached only by a break out of the block above; the resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
