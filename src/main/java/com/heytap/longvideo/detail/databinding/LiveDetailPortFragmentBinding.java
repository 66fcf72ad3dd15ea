/*
 * Binds the portrait live-detail screen. Its views include an app bar, a player view and plugin
 * container, a refresh layout, two lists, source and time cards, title and introduction texts, a
 * page status view and a nested no-data section. inflate builds the tree and hands it to bind,
 * which looks up 26 children by id in a fixed order and binds the no-data section through its own
 * binding class. It takes the container field from the root and then constructs the instance. The
 * first child not found ends the search and is reported by resource name in a
 * NullPointerException, so no instance is ever half-bound.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.player.core.view.FilmPlayerPluginContainer;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.livedetail.view.LivePlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and set once in the constructor, so callers read views from it but
 * cannot replace them.
 */
public final class LiveDetailPortFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A constraint Barrier is a View too, so it is found and held the same way as the visible
     * children.
     */
    @NonNull
    public final Barrier barrierHead;

    @NonNull
    public final ConstraintLayout clInfomation;

    /**
     * container is the root view under another name, so it is the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final COUICardView cvSource;

    @NonNull
    public final COUICardView cvTime;

    @NonNull
    public final TextView idTvSource;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageFilterView ivSource;

    @NonNull
    public final DrawableView ivTopicHeader;

    /**
     * Holds a binding object rather than a view; the no-data views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final LiveDetailLayoutNoDataBinding layoutNoData;

    @NonNull
    public final CoordinatorLayout liveMessage;

    @NonNull
    public final STPageStatusView pageStatusView;

    @NonNull
    public final LivePlayerView playerview;

    @NonNull
    public final FilmPlayerPluginContainer pluginContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final RecyclerView rvScenesMachinePosition;

    @NonNull
    public final ImageView sourceBg;

    @NonNull
    public final ImageView sourceImage;

    @NonNull
    public final LinearLayout sourceLayout;

    @NonNull
    public final FrameLayout statusBarSpacer;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvIntroductionTitle;

    @NonNull
    public final TextView tvScenesMachinePositionTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The 28 arguments are positional, and many share a type: three ConstraintLayouts, two card
     * views, two RecyclerViews, three ImageViews and six TextViews. The call in bind must list
     * them in this exact order or views would be swapped without any compile error.
     */
    private LiveDetailPortFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrierHead,
            @NonNull ConstraintLayout clInfomation, @NonNull ConstraintLayout container,
            @NonNull COUICardView cvSource, @NonNull COUICardView cvTime,
            @NonNull TextView idTvSource, @NonNull ImageView ivBack,
            @NonNull ImageFilterView ivSource, @NonNull DrawableView ivTopicHeader,
            @NonNull LiveDetailLayoutNoDataBinding layoutNoData,
            @NonNull CoordinatorLayout liveMessage, @NonNull STPageStatusView pageStatusView,
            @NonNull LivePlayerView playerview, @NonNull FilmPlayerPluginContainer pluginContainer,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDetail,
            @NonNull RecyclerView rvScenesMachinePosition, @NonNull ImageView sourceBg,
            @NonNull ImageView sourceImage, @NonNull LinearLayout sourceLayout,
            @NonNull FrameLayout statusBarSpacer, @NonNull TextView tvIntroduction,
            @NonNull TextView tvIntroductionTitle, @NonNull TextView tvScenesMachinePositionTitle,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.barrierHead = barrierHead;
        this.clInfomation = clInfomation;
        this.container = container;
        this.cvSource = cvSource;
        this.cvTime = cvTime;
        this.idTvSource = idTvSource;
        this.ivBack = ivBack;
        this.ivSource = ivSource;
        this.ivTopicHeader = ivTopicHeader;
        this.layoutNoData = layoutNoData;
        this.liveMessage = liveMessage;
        this.pageStatusView = pageStatusView;
        this.playerview = playerview;
        this.pluginContainer = pluginContainer;
        this.refreshLayout = refreshLayout;
        this.rvDetail = rvDetail;
        this.rvScenesMachinePosition = rvScenesMachinePosition;
        this.sourceBg = sourceBg;
        this.sourceImage = sourceImage;
        this.sourceLayout = sourceLayout;
        this.statusBarSpacer = statusBarSpacer;
        this.tvIntroduction = tvIntroduction;
        this.tvIntroductionTitle = tvIntroductionTitle;
        this.tvScenesMachinePositionTitle = tvScenesMachinePositionTitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same view as container. It is the view to place in a hierarchy after
     * inflate(inflater) or inflate(inflater, parent, false).
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDetailPortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and stays detached; the caller
        // attaches getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDetailPortFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false so the returned view is the layout root that
        // bind expects. Passing parent only lets the inflater build layout params for it.
        View root = inflater.inflate(R.layout.live_detail_port_fragment, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts any view, not only one from inflate, so it can wrap a tree inflated elsewhere.
     * The root must be a ConstraintLayout with all 26 ids present beneath it.
     */
    @NonNull
    public static LiveDetailPortFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        missingId: {
            // Lookups run in field order and each one overwrites id first. For example, if
            // app_bar_layout exists but barrier_head does not, the break leaves id at
            // R.id.barrier_head and that name is what the exception carries.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.barrier_head;
            Barrier barrierHead = ViewBindings.findChildViewById(rootView, id);
            if (barrierHead == null) {
                break missingId;
            }

            id = R.id.cl_infomation;
            ConstraintLayout clInfomation = ViewBindings.findChildViewById(rootView, id);
            if (clInfomation == null) {
                break missingId;
            }

            // The container field is the root itself, cast like the returned root.
            // findChildViewById searches only the root's descendants, so the root cannot be found
            // by id.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.cv_source;
            COUICardView cvSource = ViewBindings.findChildViewById(rootView, id);
            if (cvSource == null) {
                break missingId;
            }

            id = R.id.cv_time;
            COUICardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }

            id = R.id.id_tv_source;
            TextView idTvSource = ViewBindings.findChildViewById(rootView, id);
            if (idTvSource == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_source;
            ImageFilterView ivSource = ViewBindings.findChildViewById(rootView, id);
            if (ivSource == null) {
                break missingId;
            }

            id = R.id.iv_topic_header;
            DrawableView ivTopicHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicHeader == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            // Fetched as a plain View because it is the root of the no-data layout. Its presence
            // is checked here before the nested bind runs.
            View layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }
            // The nested bind does its own checks. Anything it throws propagates directly and is
            // not routed through the missingId block, so its message comes from that class, not
            // this one.
            LiveDetailLayoutNoDataBinding binddetailLayoutNoData =
                    LiveDetailLayoutNoDataBinding.bind(layoutNoData);

            id = R.id.live_message;
            CoordinatorLayout liveMessage = ViewBindings.findChildViewById(rootView, id);
            if (liveMessage == null) {
                break missingId;
            }

            id = R.id.page_status_view;
            STPageStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
            if (pageStatusView == null) {
                break missingId;
            }

            id = R.id.playerview;
            LivePlayerView playerview = ViewBindings.findChildViewById(rootView, id);
            if (playerview == null) {
                break missingId;
            }

            id = R.id.plugin_container;
            FilmPlayerPluginContainer pluginContainer = ViewBindings.findChildViewById(rootView, id);
            if (pluginContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.rv_scenes_machine_position;
            RecyclerView rvScenesMachinePosition = ViewBindings.findChildViewById(rootView, id);
            if (rvScenesMachinePosition == null) {
                break missingId;
            }

            id = R.id.source_bg;
            ImageView sourceBg = ViewBindings.findChildViewById(rootView, id);
            if (sourceBg == null) {
                break missingId;
            }

            id = R.id.source_image;
            ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
            if (sourceImage == null) {
                break missingId;
            }

            id = R.id.source_layout;
            LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
            if (sourceLayout == null) {
                break missingId;
            }

            id = R.id.status_bar_spacer;
            FrameLayout statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpacer == null) {
                break missingId;
            }

            id = R.id.tv_introduction;
            TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_introduction_title;
            TextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroductionTitle == null) {
                break missingId;
            }

            id = R.id.tv_scenes_machine_position_title;
            TextView tvScenesMachinePositionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScenesMachinePositionTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw layoutNoData view, and passes the root twice,
            // once as rootView and once as container. Argument order mirrors the constructor.
            return new LiveDetailPortFragmentBinding((ConstraintLayout) rootView, appBarLayout,
                    barrierHead, clInfomation, container, cvSource, cvTime, idTvSource, ivBack,
                    ivSource, ivTopicHeader, binddetailLayoutNoData, liveMessage, pageStatusView, playerview,
                    pluginContainer, refreshLayout, rvDetail, rvScenesMachinePosition, sourceBg,
                    sourceImage, sourceLayout, statusBarSpacer, tvIntroduction, tvIntroductionTitle,
                    tvScenesMachinePositionTitle, tvTime, tvTitle);
        }
        // getResourceName turns the integer id into its full package:type/name form, so a missing
        // tv_title is reported by the name of R.id.tv_title rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
