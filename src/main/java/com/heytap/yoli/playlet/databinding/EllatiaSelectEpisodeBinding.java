/*
 * Lets code reach the views of ellatia_select_episode through typed fields rather than id lookups.
 * inflate builds the tree and hands the root to bind. bind resolves the seven children in
 * alphabetical field order and either constructs the binding with all of them or throws, naming
 * the first one that is absent. The fields are final, so a binding stays tied to the views found
 * at bind time.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.playlet.R;

/**
 * Binding for ellatia_select_episode, with a LinearLayout root. All seven fields are required
 * children looked up by id, and none is the root itself.
 */
public final class EllatiaSelectEpisodeBinding implements ViewBinding {
  /**
   * The layout's root, whose type the cast in bind fixes as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView episodeRecyclerview;

  @NonNull
  public final STPageStatusView pageStatusView;

  @NonNull
  public final TextView spaceView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  private EllatiaSelectEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTextView, @NonNull FrameLayout content,
      @NonNull RecyclerView episodeRecyclerview, @NonNull STPageStatusView pageStatusView,
      @NonNull TextView spaceView, @NonNull TabLayout tabLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.content = content;
    this.episodeRecyclerview = episodeRecyclerview;
    this.pageStatusView = pageStatusView;
    this.spaceView = spaceView;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent so the root gets matching layout params, but attaching is left
    // to the addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ellatia_select_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaSelectEpisodeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // First of seven checks, in the order close_text_view, content, episode_recyclerview,
      // page_status_view, space_view, tab_layout, title_text_view. If, say, tab_layout and content
      // are both absent, id stops at content.
      id = R.id.close_text_view;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.episode_recyclerview;
      RecyclerView episodeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (episodeRecyclerview == null) {
        break missingId;
      }

      id = R.id.page_status_view;
      STPageStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.space_view;
      TextView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout, even though every child was found.
      return new EllatiaSelectEpisodeBinding((LinearLayout) rootView, closeTextView, content,
          episodeRecyclerview, pageStatusView, spaceView, tabLayout, titleTextView);
    }
    // id keeps the value set just before the failing lookup, and getResourceName maps it to a name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
