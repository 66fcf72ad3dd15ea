/*
 * Ties the error-state layout to typed fields: the root LinearLayout, exposed a second time as
 * layoutLoadContent, and a page status view. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind casts the root and finds the
 * status view, throwing with the resource name if it is absent. rootView and layoutLoadContent
 * refer to one object, so a change made through either one shows through the other.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.playlet.R;

public final class FilmFrameworkLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoadContent;

  @NonNull
  public final STPageStatusView pageStatus;

  /**
   * Private; bind supplies the same LinearLayout for both the root and the content layout.
   */
  private FilmFrameworkLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoadContent, @NonNull STPageStatusView pageStatus) {
    this.rootView = rootView;
    this.layoutLoadContent = layoutLoadContent;
    this.pageStatus = pageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.film_framework_layout_error, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkLayoutErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout layoutLoadContent = (LinearLayout) rootView;

    int id;
    // Only the status view needs a lookup; the content layout is the root cast above.
    missingId: {
      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      // The root goes in twice, once as the root and once as the content layout.
      return new FilmFrameworkLayoutErrorBinding((LinearLayout) rootView, layoutLoadContent,
          pageStatus);
    }
    // Reached only when the status view is missing; the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
