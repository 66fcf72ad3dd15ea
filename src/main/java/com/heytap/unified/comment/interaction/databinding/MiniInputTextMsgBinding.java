/*
 * Binds the text input layout: a ConstraintLayout root containing two LinearLayouts, an ImageView,
 * a TextView used as the send control, and an EditText. inflate turns the layout resource into
 * views and hands the root to bind. bind resolves five children by id in order, reuses the root
 * itself for the root field, and throws a NullPointerException naming the first missing id. Both
 * paths end in the private constructor, so each instance holds non-null references set at
 * construction.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MiniInputTextMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final ImageView quickTalkIcon;

  /**
   * Refers to the same object as rootView, since bind assigns both from its one argument; it lets
   * the layout root be reached as a named field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sendBt;

  @NonNull
  public final EditText textInputEt;

  /**
   * Arguments are stored as given; when called from bind, rootView and root are the same view.
   */
  private MiniInputTextMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull LinearLayout inputArea,
      @NonNull ImageView quickTalkIcon, @NonNull ConstraintLayout root, @NonNull TextView sendBt,
      @NonNull EditText textInputEt) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.inputArea = inputArea;
    this.quickTalkIcon = quickTalkIcon;
    this.root = root;
    this.sendBt = sendBt;
    this.textInputEt = textInputEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the view is added to parent explicitly
    // below, so it joins the parent once.
    View root = inflater.inflate(2131559411, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniInputTextMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = 2131362553;
      LinearLayout commentContainer = (LinearLayout) rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = 2131363632;
      LinearLayout inputArea = (LinearLayout) rootView.findViewById(id);
      if (inputArea == null) {
        break missingId;
      }

      id = 2131364900;
      ImageView quickTalkIcon = (ImageView) rootView.findViewById(id);
      if (quickTalkIcon == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so it sits between lookups without
      // resetting id; a failure on sendBt still reports sendBt's id.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131365291;
      TextView sendBt = (TextView) rootView.findViewById(id);
      if (sendBt == null) {
        break missingId;
      }

      // textInputEt is the last check; reaching the return means all five lookups succeeded.
      id = 2131365718;
      EditText textInputEt = (EditText) rootView.findViewById(id);
      if (textInputEt == null) {
        break missingId;
      }

      return new MiniInputTextMsgBinding((ConstraintLayout) rootView, commentContainer, inputArea,
          quickTalkIcon, root, sendBt, textInputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
