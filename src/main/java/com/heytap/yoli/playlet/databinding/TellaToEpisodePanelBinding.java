/*
 * Binds the episode panel layout: a linear root holding a tab row, an episode list, a nested
 * recommendation section, a shortcut button and an install area with its own progress view and
 * label. inflate reads the layout and passes the root to bind. bind resolves the required children
 * in a fixed order, hands the included section to LayoutDramaEpisodePanelRecommendBinding.bind,
 * and only then constructs the holder. Any absent id ends the lookup and becomes a
 * NullPointerException carrying that id's resource name, so a partly built holder is never
 * returned. rootView and panelRootView refer to the same LinearLayout.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.install.view.XifanInstallProgressView;

public final class TellaToEpisodePanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout episodeContent;

    @NonNull
    public final RecyclerView episodeRecyclerview;

    /**
     * Holds a nested binding for the included section rather than its bare view, so that section's
     * children are reached through this object.
     */
    @NonNull
    public final LayoutDramaEpisodePanelRecommendBinding includeRecommend;

    @NonNull
    public final LinearLayout panelRootView;

    @NonNull
    public final TextView shortcutAddBtn;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final XifanInstallProgressView xifanInstallBtn;

    @NonNull
    public final LinearLayout xifanInstallContainer;

    @NonNull
    public final TextView xifanInstallTextview;

    private TellaToEpisodePanelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout episodeContent, @NonNull RecyclerView episodeRecyclerview,
            @NonNull LayoutDramaEpisodePanelRecommendBinding includeRecommend,
            @NonNull LinearLayout panelRootView, @NonNull TextView shortcutAddBtn,
            @NonNull TabLayout tabLayout, @NonNull XifanInstallProgressView xifanInstallBtn,
            @NonNull LinearLayout xifanInstallContainer, @NonNull TextView xifanInstallTextview) {
        this.rootView = rootView;
        this.episodeContent = episodeContent;
        this.episodeRecyclerview = episodeRecyclerview;
        this.includeRecommend = includeRecommend;
        this.panelRootView = panelRootView;
        this.shortcutAddBtn = shortcutAddBtn;
        this.tabLayout = tabLayout;
        this.xifanInstallBtn = xifanInstallBtn;
        this.xifanInstallContainer = xifanInstallContainer;
        this.xifanInstallTextview = xifanInstallTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToEpisodePanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToEpisodePanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params, and the attach is
        // done by hand below. attachToParent true with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.short_drama_episode_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToEpisodePanelBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The ids are checked in this order, so with several missing views the message names
            // the earliest one in this sequence.
            id = R.id.episode_content;
            LinearLayout episodeContent = ViewBindings.findChildViewById(rootView, id);
            if (episodeContent == null) {
                break missingId;
            }

            id = R.id.episode_recyclerview;
            RecyclerView episodeRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (episodeRecyclerview == null) {
                break missingId;
            }

            id = R.id.include_recommend;
            // The include is fetched as a plain View only to test that it exists. Its own children
            // are bound on the next step.
            View includeRecommend = ViewBindings.findChildViewById(rootView, id);
            if (includeRecommend == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught here. It reaches the caller
            // directly rather than through the missing-id path below, and so does not name
            // include_recommend.
            LayoutDramaEpisodePanelRecommendBinding binding_includeRecommend = LayoutDramaEpisodePanelRecommendBinding.bind(includeRecommend);

            // The cast comes after three lookups. A root that is not a LinearLayout therefore
            // fails with ClassCastException only once episode_content, episode_recyclerview and
            // include_recommend are all found. If one of those is absent, the NullPointerException
            // comes first.
            LinearLayout panelRootView = (LinearLayout) rootView;

            id = R.id.shortcut_add_btn;
            TextView shortcutAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (shortcutAddBtn == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.xifan_install_btn;
            // The lookup's generic return type lets this assign to XifanInstallProgressView
            // without a visible cast. A view of another type under this id would fail with
            // ClassCastException at this assignment rather than being reported as missing.
            XifanInstallProgressView xifanInstallBtn = ViewBindings.findChildViewById(rootView, id);
            if (xifanInstallBtn == null) {
                break missingId;
            }

            id = R.id.xifan_install_container;
            LinearLayout xifanInstallContainer = ViewBindings.findChildViewById(rootView, id);
            if (xifanInstallContainer == null) {
                break missingId;
            }

            id = R.id.xifan_install_textview;
            TextView xifanInstallTextview = ViewBindings.findChildViewById(rootView, id);
            if (xifanInstallTextview == null) {
                break missingId;
            }

            return new TellaToEpisodePanelBinding((LinearLayout) rootView, episodeContent,
                    episodeRecyclerview, binding_includeRecommend, panelRootView, shortcutAddBtn,
                    tabLayout, xifanInstallBtn, xifanInstallContainer, xifanInstallTextview);
        }
        // For example, a layout lacking tab_layout produces "Missing required view with ID: "
        // followed by its full resource name, ending in id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
