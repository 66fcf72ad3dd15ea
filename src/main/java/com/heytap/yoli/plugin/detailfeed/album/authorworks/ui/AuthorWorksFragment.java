/*
 * Shows one author's works as a vertical video list under a header with the author's avatar, name
 * and follow button. onCreate reads the source page info and media identity from the activity
 * intent before the base fragment is created, and init builds the list channel from that page
 * info. initViewModel loads the author profile once through AuthorWorksViewModel, which also holds
 * the FeedArgs map that setupChannelItemContext hands to list items. The list only pages by
 * pulling up, and onDataReceived sets the footer and load-more state for each result. Follow state
 * comes in from the "event_follow" bus and goes out through IFollowService, and returning from
 * playback can replace the list, the profile and the scroll position.
 */
package com.heytap.yoli.plugin.detailfeed.album.authorworks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.network.pb.PbFeedList;
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper;
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter;
import com.heytap.mid_kit.common.view.RecycleViewFooter;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.ControlPanel2;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.commoninterface.follow.model.FollowRequestParam;
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam;
import com.heytap.yoli.commoninterface.follow.model.FollowStateParam;
import com.heytap.yoli.commoninterface.follow.provide.connector.IFollowService;
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextKt;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel;
import com.heytap.yoli.datalist.videolist.ui.AbsVideoLinearListFragment;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.album.authorworks.viewmodel.AuthorWorksViewModel;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedAlbumAuthorworksFragmentBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import adapteritem.ItemContext;
import app.feed2.FeedArgs;
import app.service.ServiceRouter;
import constants3.EventKeys;

/**
 * 个人主页作品合集
 */
public class AuthorWorksFragment extends AbsVideoLinearListFragment<BaseResult<PbFeedList.FeedsList>, List<DrareVanContentEntity>> {

    /**
     * Set in onAttach and used for the footer, toasts, colors and stat reports.
     */
    private Context mContext;

    /**
     * Read from intent extras only when the launch is not a scheme jump, otherwise they stay null;
     * both are passed to FeedArgs and getMediaInfo.
     */
    private String mediaSource;
    private String mediaNo;

    /** mediaSource与mediaNo对应的媒体类型 **/
    private int type;

    /**
     * Null until the profile LiveData first emits; follow, the header updates, reportMedia and
     * onRetry all check it.
     */
    private UserProfileMediaData mUserProfileMediaData;
    /**
     * Assigned in initBindingView; onDestroy treats a null binding as a view that was never
     * created.
     */
    private YoliVideodetailfeedAlbumAuthorworksFragmentBinding binding;
    private SourcePageInfo mSourcePageInfo;

    /**
     * Created in initSmartRefreshLayout; it is hidden while paging works and shown with retry text
     * after a failed page, when a click requests the page again.
     */
    private RecycleViewFooter mFooter;

    // 入口视频上报
    private DrareVanContentEntity mEntranceVideoinfo;

    /**
     * Holds each exposed article id at most once, and only once the author profile has loaded.
     */
    private final List<String> articleIds = new ArrayList<>();

    /**
     * The RecyclerView that already has the scroll and attach listeners; onDestroyView clears it
     * so a recreated view gets its own listeners.
     */
    private RecyclerView mListenedRecyclerView;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        exitTrack();
        // 先初始化 mSourcePageInfo，在 init() 之前
        Intent intent = requireActivity().getIntent();
        if (null != intent) {
            // A scheme jump needs both the flag and "uri_data"; with the flag set but no
            // "uri_data", the extras path below is taken.
            boolean schemeJump = intent.getBooleanExtra("jump_with_scheme", false)
                    && intent.hasExtra("uri_data");
            if (schemeJump) {
                // Scheme launches get a fixed page info and leave mediaSource, mediaNo, type and
                // the entrance video unset.
                mSourcePageInfo = new SourcePageInfo("7004", "7004", "8003", "8003", 0, "-1", -1, 0, "", 0);
            } else {
                mediaSource = intent.getStringExtra("mediaSource");
                mediaNo = intent.getStringExtra("mediaNo");
                type = intent.getIntExtra("type", 0);

                mSourcePageInfo = (SourcePageInfo) intent.getSerializableExtra("source_pageinfo");
                // 获取入口视频数据
                mEntranceVideoinfo = (DrareVanContentEntity) intent.getSerializableExtra("video_info");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Channel channel = new Channel();
        channel.setChannelId("7004");
        channel.setName("author_works");
        channel.setType("video");
        // Reads mSourcePageInfo, so it must already be set from the intent when init runs.
        channel.setSource(mSourcePageInfo.getSPageDetail());
        setChannelInfo(channel);
    }

    @Override
    public void initSmartRefreshLayout() {
        // Pull-down refresh is off; new data only arrives through load-more or the footer click.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(true);

        mFooter = new RecycleViewFooter(mContext);
        mFooter.setFooterViewEnable(false);
        mFooter.setOnClickListener(v -> {
            // Throttled so quick repeated taps do not send duplicate page requests; the footer
            // shows the loading text before the request goes out.
            if (ClickThrottle.isClickTooFast()) {
                return;
            }
            mFooter.setRefreshText(R.string.getting_data_tip);
            getVideoListViewModel().pullUpRefresh(generateRequestParam());
        });

        getRefreshLayout().setRefreshFooter(mFooter);
        // 移除最大拉伸效果
        getRefreshLayout().setFooterMaxDragRate(1);
        // The footer height comes from a pixel dimension converted with getPx2dp before it is
        // passed to the layout.
        getRefreshLayout().setFooterHeight(DimenExtendsKt.getPx2dp(mContext.getResources().getDimension(R.dimen.yoli_reslib_60px)));
        // 取消底部刷新回弹效果
        getRefreshLayout().setEnableFooterFollowWhenNoMoreData(true);
    }

    @NonNull
    @Override
    public Map<String, String> generateRequestParam() {
        // Returns a new empty map on each call, so neither the footer retry nor the base paging
        // gets extra keys from this fragment.
        return new HashMap<>();
    }

    /**
     * 设置列表容器，一般用于替换默认的recyclerview
     *
     * @return 容器
     */
    @NonNull
    @Override
    public RecyclerView getListRecyclerView() {
        // The scroll listener and the attach listener are added once per RecyclerView; onResume
        // calls this method too, so later calls skip adding them.
        RecyclerView recyclerView = binding.videoList.recyclerView;
        // 调整recyclerView的顶部间距
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        ((SmartRefreshLayout.LayoutParams) params).setMargins(0,
                (int) ResourceUtils.Companion.getDimensionFloat(R.dimen.yoli_videodetail_vertical_line_height),
                0, 0);

        // The top margin is set again on every call, before this check, so a call that returns
        // early still applies it.
        if (recyclerView == mListenedRecyclerView) {
            return recyclerView;
        }
        mListenedRecyclerView = recyclerView;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = null;
                if (recyclerView != null && recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                } else {
                    return;
                }

                // The divider line is hidden while the first item is fully visible and shown once
                // it scrolls away. Visibility is checked first so scrolling does not reset it on
                // every frame.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (binding.line.getVisibility() != View.GONE) {
                        binding.line.setVisibility(View.GONE);
                    }
                } else {
                    if (binding.line.getVisibility() != View.VISIBLE) {
                        binding.line.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Each attached child reports an item show with the object tagged under
                // tag_report_key and the channel's fromId; detaching ends the show for the same
                // tag.
                VideoLogShowHelper.getInstance().itemShow(
                        new VideoShowParameter.Builder()
                                .info(view.getTag(R.id.tag_report_key))
                                .fromId(getChannelInfo().getFromId())
                                .build()
                );
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoLogShowHelper.getInstance().itemShowEnd(view.getTag(R.id.tag_report_key));
            }
        });

        return recyclerView;
    }

    @NonNull
    @Override
    public STPageStatusView getPageStatusView() {
        return binding.videoList.pageStatus;
    }

    @Override
    public View getMaskView() {
        return binding.videoList.masking;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.videoList.refreshLayout;
    }

    @Override
    public AppCompatImageView getTopMaskView() {
        return binding.videoList.topMasking;
    }

    @Override
    public void onRetry() {
        // Retry only reloads the profile when it has not arrived yet; otherwise nothing is
        // requested here.
        if (mUserProfileMediaData == null) {
            initUserProfileMediaData();
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Profile loading starts after the base view model setup, so getVideoListViewModel can be
        // cast and FeedArgs set first.
        initUserProfileMediaData();
    }

    @Override
    public void onDataReceived(List<DrareVanContentEntity> list) {
        // A null list means the request failed. With 20 items already shown, the footer shows
        // load_more_failed and load-more stays on; with no items, the footer is hidden and
        // load-more turns off. The toast text depends on whether the network is connected.
        if (list == null) {
            super.onDataReceived(null);
            ToastEx.makeText(mContext, !APIExtendKt.isNetworkConnected() ? R.string.getdata_failure : R.string.service_error_content).show();
            if (getVideoListAdapter().getItemCount() > 0) {
                mFooter.setFooterViewEnable(true);
                // 上拉分页，加载失败后允许继续上拉刷新
                mFooter.setRefreshText(R.string.load_more_failed);
                getRefreshLayout().setEnableLoadMore(true);
            } else {
                // 首次拉取失败，列表无数据
                mFooter.setFooterViewEnable(false);
                getRefreshLayout().setEnableLoadMore(false);
            }
        } else if (list.size() == 0) {
            // 列表拉完
            super.onDataReceived(list);
            mFooter.setFooterViewEnable(false);
            getRefreshLayout().setEnableLoadMore(getVideoListAdapter().getItemCount() > 0);
        } else {
            // 资讯、视频
            for (DrareVanContentEntity entity : list) {
                // 设置上报的推荐渠道
                entity.getReportInfo().setChannelType(getChannelInfo().getType());
                // Every received entity gets the channel type and the entrance video before the
                // base class stores it, and autoplay is scheduled after layout.
                entity.setPrevVideoInfo(mEntranceVideoinfo);
            }
            super.onDataReceived(list);
            getRefreshLayout().setEnableLoadMore(true);
            mFooter.setFooterViewEnable(false);

            autoPlayTaskAfterGlobalLayout();
        }
    }

    @Override
    public void onLoadMoreWithNoNetwork() {
        // Only acts while the footer is in the Loading state and the list has items; a first page
        // that fails with no network leaves the footer hidden.
        if (getRefreshLayout().getState() == RefreshState.Loading) {
            if (getVideoListAdapter().getItemCount() > 0) {
                mFooter.setRefreshText(R.string.load_more_failed);
                mFooter.setFooterViewEnable(true);
            }
        }
    }

    @Override
    public void onVideoExposure(int status, DrareVanContentEntity drareVanContentEntity) {
        String articleId = drareVanContentEntity.getArticleId();
        // The id is recorded only after the profile has loaded and only if it is not already in
        // the list.
        if (mUserProfileMediaData != null && !articleIds.contains(articleId)) {
            articleIds.add(articleId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getListRecyclerView, which reapplies the margin but skips adding listeners again,
        // then reports the items that are visible now.
        VideoLogShowHelper.getInstance().showVisibleItem(getListRecyclerView(),
                getChannelInfo().getFromId(),
                -1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends every open item show, so a paused page stops counting exposure.
        VideoLogShowHelper.getInstance().itemAllShowEnd(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view's RecyclerView is not taken for the one that already has
        // listeners.
        mListenedRecyclerView = null;
        if (null != getListExposure()) {
            getListExposure().destroy();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the current player panel when it belongs to this fragment's context, or when
        // the binding was never created, before the base destroy runs.
        ControlPanel2 controlPanel = PlayControlPanel.getCurrentPanel();
        if (null != controlPanel && (PlayerStrategyUtils.isSameContext(controlPanel, getContext()) || null == binding)) {
            PlayerStrategyUtils.releasePlayable(controlPanel, controlPanel.getPlayerManager().getPlayable(), true);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        List<DrareVanContentEntity> list = new ArrayList<>();
        boolean carryVideoListDataComeAndBack = data.getBooleanExtra("carryVideoListDataComeAndBack", false);
        // Fills the list from ToPlaybackInfoWithUnifiedVideoArticleEntity; the list is replaced
        // only when the returned flag is set and at least one entity came back, otherwise only the
        // base handler runs.
        ToPlaybackInfoWithUnifiedVideoArticleEntity.getDatas(list);
        if (carryVideoListDataComeAndBack && list.size() != 0) {
            for (DrareVanContentEntity entity : list) {
                // 更新上报数据
                entity.setStyleType(StyleServerType.VIDEO.getType());
                entity.setPrevVideoInfo(mEntranceVideoinfo);
            }

            // 用新的数据源刷新列表
            getVideoListAdapter().clearAll();
            getVideoListAdapter().setDataList(list);

            // The base handler runs only after the adapter already holds the returned list.
            super.onActivityResult(requestCode, resultCode, data);

            // 更新作者资料
            Bundle profileBundle = data.getBundleExtra("playbackImmersedprofileBundle");
            if (profileBundle != null) {
                // Storing the returned bundle in the view model's FeedArgs means later calls to
                // setupChannelItemContext pass on the updated profile.
                FeedArgs feedArgs = new FeedArgs(profileBundle);
                ((AuthorWorksViewModel) getVideoListViewModel()).setMap(feedArgs);
                updateProfileData(profileBundle);
            }

            // 更新 recyclerView 的位置
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getListRecyclerView().getLayoutManager();
            // Defaults to position 0; the scroll is posted so it runs after the new data is laid
            // out, with the item context's Y location as the offset.
            int positionToScroll = data.getIntExtra("coverVideoInfoPosition", 0);
            if (linearLayoutManager != null) {
                getListRecyclerView().post(() -> linearLayoutManager.scrollToPositionWithOffset(positionToScroll,
                        (int) ItemContextKt.getLocationY(getVideoListAdapter().getItemContext())));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @NonNull
    @Override
    public ItemContext setupChannelItemContext() {
        ItemContext itemContext = super.setupChannelItemContext();
        // Each item context gets the profile bundle from the view model's FeedArgs and the
        // carry-list flag that onActivityResult checks in returned data.
        ItemContextKt.setProfileData(itemContext, ((AuthorWorksViewModel) getVideoListViewModel()).getMap().getBundle());
        ItemContextKt.setCarryVideoListDataComeAndBack(itemContext, true);

        return itemContext;
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.initView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public YoliVideodetailfeedAlbumAuthorworksFragmentBinding initBindingView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = YoliVideodetailfeedAlbumAuthorworksFragmentBinding.inflate(inflater, container, false);

        // Taps run follow(), and the button also gets the scale touch effect.
        binding.tvFollow.setOnClickListener(v -> follow());
        StViewScaleUtils.attachScaleTouchListeners(binding.tvFollow);

        // The observer is bound to the view's lifecycle, so it is removed at onDestroyView.
        LiveDataBus.get().with("event_follow", EventKeys.StatusMessage.class).observe(getViewLifecycleOwner(), statusMessage -> {
            // The event's success flag is the new follow state; the header changes only when the
            // message equals this author's id. Every UnifiedVideoArticleEntity in the list is
            // switched, whatever the message.
            boolean followType = statusMessage.success;
            if (null != mUserProfileMediaData && mUserProfileMediaData.getId().equals(statusMessage.message)) {
                mUserProfileMediaData.updateFollowType(followType);
                updateFollowStatus();
            }

            // 更新所有关注的状态
            for (DrareVanContentEntity contentEntity : getVideoListAdapter().getDataList()) {
                if (contentEntity instanceof UnifiedVideoArticleEntity) {
                    boolean followed = followType;
                    UnifiedVideoArticleEntityKt.switchRelationType((UnifiedVideoArticleEntity) contentEntity, ((UnifiedVideoArticleEntity) contentEntity).getRelationType(), followed);
                }
            }
        });

        return binding;
    }

    private void follow() {
        // Following needs a loaded profile and an attached activity; a failed login check also
        // ends the call without a request.
        if (mUserProfileMediaData == null || getActivity() == null) {
            return;
        }
        boolean isLogin = ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement(getActivity(), mSourcePageInfo, false);
        if (!isLogin) {
            return;
        }

        String mediaId = mUserProfileMediaData.getId();
        String channelSource = mUserProfileMediaData.getSource();

        FollowRequestParam followRequestParam = new FollowRequestParam();
        followRequestParam.setFromDocid("");
        followRequestParam.setMediaId(mediaId);
        // The request carries a fixed location number and an empty source doc id, and the UI state
        // uses event group "10009", the same group reportMedia uses.
        followRequestParam.setLocationNumber(150);
        followRequestParam.setMediaSource(channelSource);

        FollowStateParam uiFollowStateParam = new FollowStateParam(mSourcePageInfo,
                "",
                "",
                mediaId,
                mUserProfileMediaData.getName(),
                "",
                channelSource,
                "10009");

        // The current follow state decides between follow and followCancel. Each click gets its
        // own LiveData, observed with the fragment's lifecycle, and its response message is shown
        // as a toast.
        boolean followed = mUserProfileMediaData.isFollowed();
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("category", "shortVideo");
        MutableLiveData<FollowResponseParam> followResponseLiveData = new MutableLiveData<>();
        followResponseLiveData.observe(this, followResponseParam -> ToastEx.makeText(mContext, followResponseParam.getMessage()).show());

        if (!followed) {
            ServiceRouter.getService(IFollowService.class).follow(followRequestParam, uiFollowStateParam, mapParam, followResponseLiveData);
        } else {
            ServiceRouter.getService(IFollowService.class).followCancel(followRequestParam, uiFollowStateParam, mapParam, followResponseLiveData);
        }
    }

    private void initUserProfileMediaData() {
        AuthorWorksViewModel authorWorksViewModel = (AuthorWorksViewModel) getVideoListViewModel();
        // FeedArgs is stored before the profile query, so item contexts built later carry this
        // media identity.
        authorWorksViewModel.setMap(new FeedArgs(mediaNo, mediaSource, type));
        LiveData<UserProfileMediaData> userProfileMediaDataMutableLiveData = authorWorksViewModel.getMediaInfo(mediaNo, mediaSource);
        userProfileMediaDataMutableLiveData.observe(this, new Observer<UserProfileMediaData>() {
            @Override
            public void onChanged(UserProfileMediaData userProfileMediaData) {
                // The observer removes itself on the first emission, so the header, follow button
                // and media report are applied only once per call.
                userProfileMediaDataMutableLiveData.removeObserver(this);
                mUserProfileMediaData = userProfileMediaData;
                updateAuthor();
                updateFollowStatus();

                reportMedia();
            }
        });
    }

    private void updateFollowStatus() {
        if (mUserProfileMediaData == null) {
            return;
        }

        boolean isFollow = mUserProfileMediaData.isFollowed();
        TextView tvFollow = binding.tvFollow;
        // The button is hidden entirely when the profile says not to show it; the color,
        // background and text all follow the follow state.
        tvFollow.setVisibility(mUserProfileMediaData.isShowFollowButton() ? View.VISIBLE : View.GONE);
        int fontColor = ContextCompat.getColor(mContext, isFollow ? R.color.yoli_videodetail_follow_at_text_color : R.color.yoli_videodetail_un_follow_text_color);
        int bgRes = isFollow ? R.drawable.yoli_videodetail_follow_at_btn_bg : R.drawable.yoli_videodetail_follow_btn_bg;
        tvFollow.setBackgroundResource(bgRes);
        tvFollow.setTextColor(fontColor);
        tvFollow.setText(isFollow ? R.string.already_follow : R.string.follow);
    }

    private void updateAuthor() {
        if (mUserProfileMediaData == null) {
            return;
        }

        // Fills the header avatar and name from the loaded profile; it returns early while the
        // profile is still null.
        binding.publisherAvatarImg.setImageUrl(mUserProfileMediaData.getUrl());
        binding.publisherNameTv.setText(mUserProfileMediaData.getName());
    }

    private void reportMedia() {
        if (mUserProfileMediaData == null) {
            return;
        }
        // Reports a page event for page "7004" with the author's id, name and source, and flags
        // for the follow state and button visibility as 1 or 0.
        ModelStat.createPage(
                mContext,
                "7004",
                -1,
                "-1",
                -1
        )
                .setEventGroup("10009")
                .setEventId("20180004")
                .put("mediaID", mUserProfileMediaData.getId())
                .put("mediaName", mUserProfileMediaData.getName())
                .put("contentProvider", mUserProfileMediaData.getSource())
                .putInt("following", mUserProfileMediaData.isFollowed() ? 1 : 0)
                .putInt("followButton", mUserProfileMediaData.isShowFollowButton() ? 1 : 0)
                .report();
    }

    @NonNull
    @Override
    public SourcePageInfo getSourcePageInfo() {
        return mSourcePageInfo;
    }

    @NonNull
    @Override
    public AbsVideoListViewModel<BaseResult<PbFeedList.FeedsList>, List<DrareVanContentEntity>> getVideoListViewModel() {
        // ViewModelProvider scoped to this fragment returns the same AuthorWorksViewModel on each
        // call, so the casts in other methods share its FeedArgs and data.
        return new ViewModelProvider(this).get(AuthorWorksViewModel.class);
    }
}
