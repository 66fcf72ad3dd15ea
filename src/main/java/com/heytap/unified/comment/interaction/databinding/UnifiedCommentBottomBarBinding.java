/*
 * Binds the bottom bar layout, whose root is a LinearLayout holding one TextView named
 * fakeEditText. inflate creates the tree first and then delegates to bind. bind finds that
 * TextView by id and throws a NullPointerException with its resource name if it is absent. The
 * root appears twice, as the private rootView returned by getRoot and as the public root field.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fakeEditText;

  @NonNull
  public final LinearLayout root;

  /**
   * Both LinearLayout arguments are the same object when called from bind.
   */
  private UnifiedCommentBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fakeEditText, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.fakeEditText = fakeEditText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent passed in only supplies layout params here, since attaching is done separately
    // below.
    View root = inflater.inflate(2131559841, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = 2131363148;
      TextView fakeEditText = (TextView) rootView.findViewById(id);
      if (fakeEditText == null) {
        break missingId;
      }

      // Reuses the argument instead of a lookup; the cast throws ClassCastException when the root
      // is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new UnifiedCommentBottomBarBinding((LinearLayout) rootView, fakeEditText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
