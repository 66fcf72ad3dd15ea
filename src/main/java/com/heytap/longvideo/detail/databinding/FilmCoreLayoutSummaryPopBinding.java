/*
 * Gives typed access to the summary pop-up layout: a toolbar, a DrawableView poster, a
 * COUINestedScrollView, two ScrollingNearRecyclerView lists, a LinearLayout title group and
 * several text views. inflate builds the tree from R.layout.film_core_layout_summary_pop and
 * passes its root to bind. bind resolves thirteen children by id in a fixed nested chain and only
 * then calls the private constructor. Either every field is non-null or bind throws, naming the
 * first id that was missing.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.scrollview.COUINestedScrollView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

public final class FilmCoreLayoutSummaryPopBinding implements ViewBinding {
    @NonNull
    public final COUIDialogToolBar dialogToolbar;

    @NonNull
    public final TextView episodeDescTitle;

    @NonNull
    public final TextView filmCoreExpandableText;

    @NonNull
    public final DrawableView ivVideoPoster;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final COUINestedScrollView layoutScroll;

    /**
     * listTag and rvSummaryActor are both ScrollingNearRecyclerView, so only the ids used in bind
     * tell them apart.
     */
    @NonNull
    public final ScrollingNearRecyclerView listTag;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollingNearRecyclerView rvSummaryActor;

    @NonNull
    public final TextView tvActorListTitle;

    @NonNull
    public final TextView tvMovieScore;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout tvTitleRoot;

    @NonNull
    public final TextView tvUpdateInfo;

    /**
     * Called only from bind, after every lookup has succeeded. The first and sixth arguments are
     * the same root view.
     */
    private FilmCoreLayoutSummaryPopBinding(@NonNull LinearLayout rootView, @NonNull COUIDialogToolBar dialogToolbar, @NonNull TextView episodeDescTitle, @NonNull TextView filmCoreExpandableText, @NonNull DrawableView ivVideoPoster, @NonNull LinearLayout layoutRoot, @NonNull COUINestedScrollView layoutScroll, @NonNull ScrollingNearRecyclerView listTag, @NonNull ScrollingNearRecyclerView rvSummaryActor, @NonNull TextView tvActorListTitle, @NonNull TextView tvMovieScore, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull LinearLayout tvTitleRoot, @NonNull TextView tvUpdateInfo) {
        this.rootView = rootView;
        this.dialogToolbar = dialogToolbar;
        this.episodeDescTitle = episodeDescTitle;
        this.filmCoreExpandableText = filmCoreExpandableText;
        this.ivVideoPoster = ivVideoPoster;
        this.layoutRoot = layoutRoot;
        this.layoutScroll = layoutScroll;
        this.listTag = listTag;
        this.rvSummaryActor = rvSummaryActor;
        this.tvActorListTitle = tvActorListTitle;
        this.tvMovieScore = tvMovieScore;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvTitleRoot = tvTitleRoot;
        this.tvUpdateInfo = tvUpdateInfo;
    }

    @NonNull
    public static FilmCoreLayoutSummaryPopBinding bind(@NonNull View view) {
        // i tracks the id of the current lookup. Each success moves it to the next id, so after a
        // miss it still names the view that was not found.
        int i = R.id.dialog_toolbar;
        COUIDialogToolBar dialogToolbar = (COUIDialogToolBar) ViewBindings.findChildViewById(view, i);
        if (dialogToolbar != null) {
            i = R.id.episode_desc_title;
            TextView episodeDescTitle = (TextView) ViewBindings.findChildViewById(view, i);
            if (episodeDescTitle != null) {
                i = R.id.film_core_expandable_text;
                TextView filmCoreExpandableText = (TextView) ViewBindings.findChildViewById(view, i);
                if (filmCoreExpandableText != null) {
                    i = R.id.iv_video_poster;
                    DrawableView drawableView = (DrawableView) ViewBindings.findChildViewById(view, i);
                    if (drawableView != null) {
                        // The root is cast here, after four children were found. A missing
                        // toolbar, title, text or poster is therefore reported before a wrong root
                        // type would raise ClassCastException.
                        LinearLayout linearLayout = (LinearLayout) view;
                        i = R.id.layout_scroll;
                        COUINestedScrollView layoutScroll = (COUINestedScrollView) ViewBindings.findChildViewById(view, i);
                        if (layoutScroll != null) {
                            i = R.id.list_tag;
                            ScrollingNearRecyclerView listTag = (ScrollingNearRecyclerView) ViewBindings.findChildViewById(view, i);
                            if (listTag != null) {
                                i = R.id.rv_summary_actor;
                                ScrollingNearRecyclerView rvSummaryActor = (ScrollingNearRecyclerView) ViewBindings.findChildViewById(view, i);
                                if (rvSummaryActor != null) {
                                    i = R.id.tv_actor_list_title;
                                    TextView tvActorListTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvActorListTitle != null) {
                                        i = R.id.tv_movie_score;
                                        TextView tvMovieScore = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tvMovieScore != null) {
                                            i = R.id.tv_sub_title;
                                            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvSubTitle != null) {
                                                i = R.id.tv_title;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tvTitle != null) {
                                                    i = R.id.tv_title_root;
                                                    // tvTitleRoot is looked up as a LinearLayout. If the
                                                    // view under tv_title_root is of another type, this
                                                    // cast throws ClassCastException rather than the
                                                    // NullPointerException used for missing views.
                                                    LinearLayout tvTitleRoot = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (tvTitleRoot != null) {
                                                        i = R.id.tv_update_info;
                                                        TextView tvUpdateInfo = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (tvUpdateInfo != null) {
                                                            // Reached only when all thirteen lookups succeed,
                                                            // and linearLayout fills both rootView and
                                                            // layoutRoot.
                                                            return new FilmCoreLayoutSummaryPopBinding(linearLayout, dialogToolbar, episodeDescTitle, filmCoreExpandableText, drawableView, linearLayout, layoutScroll, listTag, rvSummaryActor, tvActorListTitle, tvMovieScore, tvSubTitle, tvTitle, tvTitleRoot, tvUpdateInfo);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to tv_movie_score exists but tv_sub_title does not, i
        // equals R.id.tv_sub_title and the message ends with its resource name. Later ids such as
        // tv_title are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmCoreLayoutSummaryPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmCoreLayoutSummaryPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only provides layout params at this point. It receives the view just below
        // when attachToParent is true, so that case needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.film_core_layout_summary_pop, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
