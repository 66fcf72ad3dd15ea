/*
 * Runs a full-screen feed that pages vertically through videos, one video per page. onCreate reads
 * the host activity's intent to choose a first video, a source page and a pull mode. From these it
 * builds the adapter and the videos requester that matches the mode, and onCreateView then
 * attaches a paging layout manager to the RecyclerView. mFocusPagePosition is the shared cursor.
 * Each newly focused page starts preloading, asks for more videos once it is one of the last two
 * items, and sends show and show-end logs. Fetched pages come back through
 * onVideosRequestComplete, which appends them and starts autoplay after the next layout.
 * LiveDataBus events delete items, update follow state and pass on orientation changes.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.ad.bean.AdEntity;
import com.heytap.common.ad.log.utils.AdStatCountObject;
import com.heytap.common.ad.stat.YoliAdStatReporter;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.common.utils.StringUtils;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.route.ARouterOpenHelper;
import com.heytap.mid_kit.common.route.VideoOpenEntity;
import com.heytap.mid_kit.common.taskcenter.awards.SimpleActivityPresenter;
import com.heytap.mid_kit.common.taskcenter.task.AwardLayoutUtils;
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper;
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter;
import com.heytap.mid_kit.common.view.RecycleViewFooter;
import com.heytap.player.feature.tracker.PlayerTrackerHelper;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.ControlPanel2;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue;
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextKt;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity;
import com.heytap.yoli.component.app.BaseFragment;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.SystemBarUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.utils.StatusBarHelper;
import com.heytap.yoli.component.view.guide.PlaybackImmersedStyleguideView;
import com.heytap.yoli.component.view.pager.ViewPagerLayoutManager;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.adapter.PlaybackImmersedVideoListAdapter;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.common.PlaybackImmersedPreloadController;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.view.PlaybackImmersedLVguideView;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider.IVideosReceiver;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider.IVideosRequester;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider.PlaybackImmersedAuthorWorksVideosProvider;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider.PlaybackImmersedChannelVideosProvider;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider.PlaybackImmersedRelativeVideosProvider;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.scroll.PageListener;
import app.preload3.AbsPreloadController;
import app.preload3.PreloadProvider;
import app.norrelia.AdEntityConverter;
import app.aldanor.AldaNorManager;
import app.pref.PrefsHelper;
import app.AppContextHolder;
import app.service.ServiceRouter;
import app.log4.YoliLog;
import app.player3.LayoutParamsFactory;
import app.common3.BuildFlags;
import app.common3.StyleTypeCheckKt;
import app.feed.entity.FeedEntityUtilKt;
import app.multiplayer.tracker.VideoPlayTracker;
import constants3.EventKeys;
import feeds.stat.FeedsStatisticsHelper;
import media.playback.PlaybackState2;
import adapteritem.ItemContext;
import player.api.Playable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * <p>
 * 沉浸式播放页
 */

public class PlaybackImmersedFragment extends BaseFragment implements IVideosReceiver<DrareVanContentEntity>,
        PreloadProvider<DrareVanContentEntity>
{
    /**
     * Log tag built from the class's simple name and used by every YoliLog call here.
     */
    private static final String TAG = PlaybackImmersedFragment.class.getSimpleName();

    /**
     * Set only in onCreateView, so onVideosRequestComplete checks it for null, since results can
     * arrive before the view exists.
     */
    private YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding mBinding;

    /**
     * Created lazily by getPreloadController and then reused for every page focus.
     */
    private AbsPreloadController<DrareVanContentEntity> mPreloadController;
    private PlaybackImmersedVideoListAdapter mAdapter;
    private SimpleActivityPresenter mPresenter;
    private SourcePageInfo mSourcePageInfo;
    private PlaybackState2 mPlayInfo;

    /**
     * Cached by getPreloadAnchor. It reads mFocusPagePosition on every call, so it always resolves
     * to the page focused at that moment.
     */
    private Function0<DrareVanContentEntity> mPreloadAnchor;

    /**
     * Comes from the intent in the non-scheme path. It is passed to the author-works provider in
     * pull mode 4 and into the item context.
     */
    private Bundle mProfileBundle;
    /**
     * Category sent with show logs. Scheme jumps fix it to "o_video_landscape"; otherwise it comes
     * from the intent and may be null.
     */
    private String mCategory;

    /**
     * Created in onCreate by initReport; onFragmentPause still checks for null before using it.
     */
    @Nullable
    private DurationRecord2 mDurationRecord;
    /**
     * Once init finishes this is never null. With no usable video it holds an EMPTY-style
     * placeholder, which hasEmptyVideoInfo detects and onVideosRequestComplete replaces with the
     * first fetched item.
     */
    private DrareVanContentEntity mFirstVideoInfo;
    /**
     * Stays null in pull mode 3 and for unknown modes, so canLoadMoreDatas refuses and no page is
     * ever fetched.
     */
    private IVideosRequester<DrareVanContentEntity> mVideosRequester;

    /**
     * Set only for scheme jumps. When true, onOrientationPort stops portrait events from reaching
     * the adapter.
     */
    private boolean mIsLandscapeDrawOnly;
    private boolean mCarryVideoListDataComeAndBack;
    private boolean mCoverVideoInfoWhenBack;

    /**
     * A value of -1 means no page is focused. Autoplay then selects index 0, and the preload
     * anchor, show logs and follow updates do nothing.
     */
    private int mFocusPagePosition = -1;
    private int mCoverVideoInfoPosition;
    /**
     * Chooses the requester in initVideoRequester: 0 and 1 use the channel provider, 2 related
     * videos (a video must be given), 3 none, 4 author works.
     */
    private int mVideoListPullMode = 0;
    private int mPlayModeWhenBack;
    /**
     * Page released most recently. onPageSelected compares it with the new position to tell
     * whether focus moved backward.
     */
    private int mLastPosition = -1;
    /**
     * Parsed by getDealFromGid and sent with show logs; -1 when the extra is missing or not
     * numeric.
     */
    private long mFromGid;
    /**
     * Starts from the current connectivity and is updated by the observer. Loading is refused only
     * when both this flag and the live check report no network.
     */
    private boolean mNetworkConnected = APIExtendKt.isNetworkConnected();

    /**
     * When the network comes back, retries a load for the focused page and allows the no-more-data
     * toast.
     */
    private final NetworkObserver.INetworkObserver mNetworkObserver = (isConnected, networkTag, isCheapNetwork, isMetered) -> {
        YoliLog.info(TAG, "network connected %b", isConnected);
        mNetworkConnected = isConnected;
        if (isConnected) {
            loadMoreData(mFocusPagePosition, true);
        }
    };

    /**
     * Attached only in pull mode 2. It just closes the footer after 200 ms; new data comes from
     * focus-driven loadMoreData, not from this footer.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = refreshLayout -> refreshLayout.finishLoadMore(200);

    /**
     * Bridges paging callbacks from ViewPagerLayoutManager to the adapter, the preloader, the
     * requester and the show logs.
     */
    private final PageListener mOnViewPagerListener = new PageListener() {
        @Override
        public void onPageRelease(boolean isNext, int position) {
            YoliLog.info(TAG, "onPageRelease, position=%d", position);
            // Tells the adapter first, then records the released index so the next selection can
            // work out its direction.
            mAdapter.onItemLoseFocused(isNext, position);
            mLastPosition = position;
            // mFocusPagePosition still holds the page being left, so the show-end report goes to
            // the outgoing item.
            exposeItemShowEnd();
        }

        @Override
        public void onPageSelected(int position, boolean isBottom, boolean isAutoRefresh) {
            YoliLog.info(TAG, "onPageSelected, position=%d, isBottom=%b", position, isBottom);
            // Autoplay is posted to the main thread and can run after the fragment has detached,
            // so selection stops here when there is no context.
            if (getContext() == null) {
                return;
            }

            // Only the placeholder is present, so there is nothing to play. Resetting to -1 makes
            // the first real page go through the full focus path.
            if (hasEmptyVideoInfo()) {
                mFocusPagePosition = -1;
                return;
            }

            // The second argument is true when moving up: released 5, selected 4 gives true. This
            // runs even when the position is unchanged, so an autoplay re-select still refocuses
            // the adapter.
            mAdapter.onItemFocused(position, position < mLastPosition, isAutoRefresh);
            // Preloading, loading and the show log run only once per new focus. A repeated select
            // of the same page, as from autoplay, skips them.
            if (position != mFocusPagePosition) {
                mFocusPagePosition = position;
                // 开始预加载下一路视频
                getPreloadController(AppContextHolder.getInstance().getContext()).requestPreload(mAdapter.getDataList(),
                        getPreloadAnchor(0));
                // For example, with 10 items, focusing index 8 triggers a fetch through
                // canLoadMoreDatas.
                loadMoreData(position, true);
                exposeItemShow();
            }
        }

        @Override
        public void onInitComplete(View view) {
            YoliLog.info(TAG, "onInitComplete");
        }

    };

    /**
     * Removes itself on its first callback, so each registration starts autoplay exactly once,
     * after the RecyclerView has laid out the changed list.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            onVideoNeedStart();
        }
    };

    /**
     * Plays by re-selecting the focused page. With no focus yet it selects 0, which goes through
     * the full first-focus path.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int autoPlayIndex = mFocusPagePosition == -1 ? 0 : mFocusPagePosition;
            PlaybackImmersedFragment.this.mOnViewPagerListener.onPageSelected(autoPlayIndex, false, false);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreate runs before this method and has already built mAdapter and read the pull mode,
        // so initView can use both.
        mBinding = YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding.inflate(inflater,
                container, false);
        initView(mBinding);
        // Runs after initView because the guide view needs the root view and the RecyclerView from
        // the binding.
        showSlideGuideView();
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        // Sets immersive mode on the host window as soon as the fragment attaches, before any view
        // is created.
        SystemBarUtils.setImmersiveMode(requireActivity().getWindow());
    }

    /**
     * 初始化RecyclerView布局
     *
     * @param viewBinding RecyclerView存在的布局
     */
    private void initView(YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding viewBinding) {
        // Pull-to-refresh is off. Load-more is on but never triggers itself, and the footer can be
        // dragged only to its own height.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setEnableLoadMore(true);
        viewBinding.refreshLayout.setRefreshFooter(new RecycleViewFooter(getContext(),
                R.color.yoli_videodetailfeed_immersedhorizontal_black_background));
        viewBinding.refreshLayout.setFooterMaxDragRate(1);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        viewBinding.refreshLayout.setEnableOverScrollBounce(false);
        viewBinding.refreshLayout.setFooterHeight(DimenExtendsKt.getDp(requireActivity().getResources()
                .getDimension(R.dimen.yoli_videodetailfeed_immersedhorizontal_70dp)));
        // Only pull mode 2 attaches a load-more listener, and that listener only closes the footer
        // again.
        if (mVideoListPullMode == 2) {
            viewBinding.refreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        }
        mBinding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A vertical pager that snaps one item per page and drives mOnViewPagerListener. It also
        // receives the refresh layout.
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(),
                RecyclerView.VERTICAL, mBinding.refreshLayout, true);
        viewPagerLayoutManager.setOnViewPagerListener(mOnViewPagerListener);
        viewBinding.recyclerView.setLayoutManager(viewPagerLayoutManager);
        viewBinding.recyclerView.setAdapter(mAdapter);
        // In author-works mode the list opens at the position taken from the intent.
        if (mVideoListPullMode == 4) {
            viewBinding.recyclerView.scrollToPosition(mCoverVideoInfoPosition);
        }

        //初始活动组件
        mPresenter = AwardLayoutUtils.getSimpleActivityPresenter(getActivity(), viewBinding.getRoot());
        // The activity presenter may be missing for this activity. When present it runs
        // full-screen, and a tap on its circle reports an "integral_time_icon" statistic with the
        // tapped tag.
        if (mPresenter != null) {
            mPresenter.setFullScreenMode(true);
            mPresenter.setOnCircleClickListener(tag -> FeedsStatisticsHelper.INSTANCE
                    .fillCommonStatistics(null, "integral_time_icon",
                            null, null, null, -1,
                            null, "integral_time_icon",
                            null, null, null,
                            tag, null).report());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
        // init has to run before registerLiveDataBus, because the bus handlers use mAdapter, which
        // init builds.
        init(savedInstanceState);
        initReport();
        registerLiveDataBus();
    }

    /**
     * 初始化页面信息
     *
     * @param savedInstanceState 与视图相关的数据
     */
    private void init(@Nullable Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        DrareVanContentEntity info = null;
        // A scheme jump needs both the flag and a "uri_data" extra; otherwise the normal extras
        // path is taken.
        boolean isJumpWithScheme = intent.getBooleanExtra("jump_with_scheme", false)
                && intent.hasExtra("uri_data");
        if (isJumpWithScheme) {
            VideoOpenEntity videoOpenEntity =
                    ARouterOpenHelper.Companion.parseFromUri(intent);
            // If the URI cannot be parsed the activity finishes and init returns early, before any
            // adapter or first video is set up.
            if (videoOpenEntity == null) {
                requireActivity().finish();
                return;
            }
            String videoId = videoOpenEntity.getId();
            // With an empty id, info stays null, so a placeholder is used and mode 0 fetches from
            // the default channel.
            if (!TextUtils.isEmpty(videoId)) {
                UnifiedVideoArticleEntity unifiedVideoArticleEntity = new UnifiedVideoArticleEntity();
                unifiedVideoArticleEntity.setArticleId(videoId);
                unifiedVideoArticleEntity.setStyleType(StyleServerType.EMPTY.getType());
                unifiedVideoArticleEntity.setSource(videoOpenEntity.getSource());
                info = unifiedVideoArticleEntity;
            }

            // Scheme jumps always use channel mode 0 with no cover or return behaviour, and allow
            // landscape layout only.
            mPlayModeWhenBack = 0;
            mCoverVideoInfoWhenBack = false;
            mCoverVideoInfoPosition = -1;
            mVideoListPullMode = 0;
            intent.getBooleanExtra("from_app_push", false);
            mIsLandscapeDrawOnly = true;
            mCategory = "o_video_landscape";
            // Falls back to source page id "8003" when the URI gives none.
            String fromId = !TextUtils.isEmpty(videoOpenEntity.getSpageID()) ?
                    videoOpenEntity.getSpageID() : "8003";
            mSourcePageInfo = new SourcePageInfo("6006",
                    "6006",
                    fromId, fromId, 0, "-1", -1, 0,
                    "", 0);
        } else {
            info = (DrareVanContentEntity) intent.getSerializableExtra("video_info");
            // Without the extra the pull mode defaults to 0, the default channel feed.
            mVideoListPullMode = intent.getIntExtra("playbackImmersedPullMode", 0);
            // Pulling related videos requires the video info
            if (info == null && mVideoListPullMode == 2) {
                throw new IllegalArgumentException();
            }
            mPlayModeWhenBack = intent.getIntExtra("playModeWhenBack", 0);
            mCoverVideoInfoWhenBack = intent.getBooleanExtra("coverVideoInfoWhenBack", false);
            mCoverVideoInfoPosition = intent.getIntExtra("coverVideoInfoPosition", -1);
            mProfileBundle = intent.getBundleExtra("playbackImmersedprofileBundle");
            mPlayInfo = new PlaybackState2();
            mPlayInfo.retryCount = intent.getIntExtra("PlayStage",
                    0);
            mPlayInfo.position = intent.getLongExtra("PlayPosition", 0);
            mPlayInfo.source = info;
            intent.getIntExtra("from", 0);
            mCategory = intent.getStringExtra("playbackImmersedExposeEndCategory");
            // Throws NullPointerException if the intent has no "source_pageinfo" extra.
            mSourcePageInfo = (SourcePageInfo) Objects.requireNonNull(
                    intent.getSerializableExtra("source_pageinfo"));
        }

        // Both paths read the gid and the carry flag from the intent.
        mFromGid = getDealFromGid(intent);
        mCarryVideoListDataComeAndBack = intent.getBooleanExtra("carryVideoListDataComeAndBack", false);

        if (info != null) {
            Playable oldPlayable = PlayControlPanel.getInstance().getPlayerManager().getPlayable();
            // If the shared player is still playing the same player id, the first video resumes
            // from the player's current position.
            if (oldPlayable != null && Objects.equals(oldPlayable.getPlayerId(), info.getPlayerId())) {
                info.setContinuePosition(PlayControlPanel.getInstance().getPlayerManager().getCurrentPosition());
            }
            mFirstVideoInfo = info;
        } else {
            // Placeholder with an EMPTY style and no article id. hasEmptyVideoInfo relies on this
            // value.
            UnifiedVideoArticleEntity emptyInfo = new UnifiedVideoArticleEntity();
            emptyInfo.setStyleType(StyleServerType.EMPTY.getType());
            mFirstVideoInfo = emptyInfo;
        }

        // Must run last, because the adapter and the requester depend on mFirstVideoInfo and
        // mVideoListPullMode set above.
        initAdapter();
    }

    /**
     * Returns the gid as a long when StringUtils.isNumStr accepts the extra, and -1 otherwise.
     */
    private long getDealFromGid(Intent intent) {
        String fromGid = intent.getStringExtra("playbackImmersedExposeEndFromgid");
        long result = -1;
        if (!StringUtils.isNumStr(fromGid)) {
            return result;
        }
        return Long.parseLong(fromGid);
    }

    /**
     * 更新视图数据
     */
    private void initAdapter() {
        // getFeedsContext builds a fresh ItemContext from the current fields, so the adapter sees
        // the state init has just set.
        mAdapter = new PlaybackImmersedVideoListAdapter(getFeedsContext());
        mAdapter.addExposureTime(5, 1000)
                .addOutPercent(5, 0.01f)
                .setExposureFunc(items -> {
                    // Each batch is split: content items are reported with reportEvent, ad and
                    // transparent items go through exposeAdvert. The filter passed last accepts
                    // every item.
                    for (AbsExposedAdapter.ExposureItem exposureItem : (List<? extends AbsExposedAdapter.ExposureItem>) items) {
                        if (!StyleTypeCheckKt.isAdOrTransparent(((DrareVanContentEntity) exposureItem.getItem2()).getStyleType())) {
                            FeedsStatisticsHelper.INSTANCE.reportEvent((DrareVanContentEntity)
                                            exposureItem.getItem2(), ((int) exposureItem.getAdapterPosition()),
                                    "content_list", null, getFeedsContext(),
                                    null, exposureItem.getStartTimeMillis());
                        } else {
                            exposeAdvert(((DrareVanContentEntity) exposureItem.getItem2()), ((int) exposureItem.getAdapterPosition()));
                        }
                    }
                }, item -> true);
        // Created before the list is filled, because providers for modes 0, 1 and 2 take mAdapter
        // and the placeholder path below calls loadMoreData.
        initVideoRequester();
        ArrayList<DrareVanContentEntity> datas = new ArrayList<>();
        // 是否沿用上个页面传递过来的视频列表数据
        if (mCarryVideoListDataComeAndBack) {
            //使用上个页面视频列表数据
            ToPlaybackInfoWithUnifiedVideoArticleEntity.getDatas(datas);
            Iterator<DrareVanContentEntity> iterator = datas.iterator();
            // Removes every item that is neither VIDEO nor AD_VIDEO_BIG_IMAGE. Each remaining item
            // whose article id differs from the first video's gets the first video as its previous
            // video.
            while (iterator.hasNext()) {
                DrareVanContentEntity next = iterator.next();
                //如果不是视频则去除。视频类型包括普通视频和视频广告。
                if (next.getStyleType() != StyleServerType.VIDEO.getType()
                        && next.getStyleType() != StyleServerType.AD_VIDEO_BIG_IMAGE.getType()) {
                    iterator.remove();
                } else if (!next.getArticleId().equals(mFirstVideoInfo.getArticleId())) {
                    next.setPrevVideoInfo(mFirstVideoInfo);
                }
            }
        } else if (mFirstVideoInfo != null) {
            datas.add(mFirstVideoInfo);
            // For a placeholder, loadMoreData(-1) has a one-item list, and -1 + 2 >= 1, so a fetch
            // starts if a requester exists and the network is up.
            if (hasEmptyVideoInfo()) {
                loadMoreData(-1, true);
            }
        }
        mAdapter.setDataList(datas);
    }

    private void initReport() {
        mDurationRecord = new DurationRecord2(TAG);
        // Marks the duration record as selected at creation; onFragmentPause later clears focus on
        // it.
        mDurationRecord.setSelected(true);
    }

    private void initVideoRequester() {
        switch (mVideoListPullMode) {
            case 2:
                mVideosRequester = new PlaybackImmersedRelativeVideosProvider(this,
                        this,
                        mFirstVideoInfo,
                        mAdapter);
                break;
            case 3:
                //do nothing
                break;
            case 4:
                mVideosRequester = new PlaybackImmersedAuthorWorksVideosProvider(this,
                        mFirstVideoInfo,
                        this,
                        mProfileBundle);
                break;
            case 0:
                Channel info = new Channel();
                info.setFromId("video");
                info.setType("video");
                // Placeholder pages use the stored first-channel source; otherwise the source
                // comes from the first video.
                info.setSource(hasEmptyVideoInfo() ?
                        PrefsHelper.getFirstChannelSource() : FeedEntityUtilKt.getSource3(mFirstVideoInfo));
                mVideosRequester = new PlaybackImmersedChannelVideosProvider(this,
                        mFirstVideoInfo,
                        this,
                        info,
                        getRecType(),
                        mAdapter);
                break;
            case 1:
                Channel channel = new Channel();
                // Mode 1 takes the channel's fromId from the source page's detail, while mode 0
                // uses "video".
                channel.setFromId(mSourcePageInfo.getSPageDetail());
                channel.setType("video");
                channel.setSource(hasEmptyVideoInfo() ?
                        PrefsHelper.getFirstChannelSource() : FeedEntityUtilKt.getSource3(mFirstVideoInfo));
                mVideosRequester = new PlaybackImmersedChannelVideosProvider(this,
                        mFirstVideoInfo,
                        this,
                        channel,
                        getRecType(),
                        mAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Acts only when the whole app has left the foreground. It marks the play tracker's stop
        // mode as return-home and signals activity stop.
        if (!ServiceRouter.getService(IAppService.class).isForeground()) {
            VideoPlayTracker playerTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
            if (playerTracker != null) {
                playerTracker.setStopMode(StopMode.RETURN_HOME_PAGE);
                playerTracker.onActivityStop();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the current list in the same holder that initAdapter reads when
        // mCarryVideoListDataComeAndBack is set.
        if (mAdapter != null) {
            ToPlaybackInfoWithUnifiedVideoArticleEntity.setDatas(mAdapter.getDataList());
        }
    }

    @Override
    public void onFragmentPause(boolean isFirstIn) {
        super.onFragmentPause(isFirstIn);
        if (!isAdded()) {
            return;
        }

        // Stops network callbacks from starting loads while paused, pauses playback, and ends the
        // show log opened on resume or focus.
        NetworkObserver.getInstance().unregisterObserver(mNetworkObserver);
        onVideoNeedPause();
        if (mDurationRecord != null) {
            mDurationRecord.setFocused(false);
        }
        if (mAdapter != null) {
            exposeItemShowEnd();
        }
    }

    @Override
    public void onFragmentResume(boolean isFirstIn) {
        super.onFragmentResume(isFirstIn);
        if (!isAdded()) {
            return;
        }

        Activity activity = requireActivity();
        // On large screens in multi-window mode the status bar and window background turn black.
        // In every other case immersive flags are applied.
        if (ComponentUtils.INSTANCE.isLargeScreen()) {
            if (activity.isInMultiWindowMode()) {
                StatusBarHelper.setStatusBarColor(activity, ResourceUtils.INSTANCE.getColor(R.color
                        .yoli_videodetailfeed_immersedhorizontal_black_background));
                activity.getWindow().getDecorView().setBackgroundColor(ResourceUtils.INSTANCE
                        .getColor(R.color.yoli_videodetailfeed_immersedhorizontal_black_background));
            } else {
                SystemBarUtils.setImmersiveFlags(activity);
            }
        } else {
            SystemBarUtils.setImmersiveFlags(activity);
        }

        NetworkObserver.getInstance().registerObserver(mNetworkObserver);
        // On later resumes autoplay waits for the next layout, and the focused page rechecks
        // loading with isAutoRefresh false, so no toast appears.
        if (!isFirstIn()) {
            mBinding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            if (mFocusPagePosition != -1) {
                loadMoreData(mFocusPagePosition, false);
            }
        }
        if (mAdapter != null) {
            // Opens a show log for the focused item, matching the show-end sent on pause.
            exposeItemShow();
        }
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    /**
     * 在主线程上从当前焦点位置开始播放
     */
    private void onVideoNeedStart() {
        // 移除之前的定时任务，再做开始
        AppExecutors.removeOnMainThread(mAutoPlayTask);
        // Removing before posting keeps at most one autoplay pending, so several layout triggers
        // in a row play once.
        AppExecutors.runOnMainThread(mAutoPlayTask);
    }

    private void onVideoNeedPause() {
        FragmentActivity activity = getActivity();
        PlayControlPanel controlPanel2 = PlayControlPanel.getInstance();
        // Pauses only when the shared panel is attached to this activity, so playback owned by
        // another screen is left alone.
        if (PlayerStrategyUtils.isAttachedTo(controlPanel2, activity)) {
            controlPanel2.pause(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ControlPanel2 controlPanel2 = PlayControlPanel.getInstance();
        // Stops the current playable only when the panel belongs to this page.
        if (PlayerStrategyUtils.isAttachedTo(controlPanel2, getContext())) {
            PlayerStrategyUtils.stopPlayable(controlPanel2, controlPanel2.getPlayerManager().getPlayable());
        }
        Intent intent = requireActivity().getIntent();
        // An "adInfoPlaying" extra keeps the ad cache, so an ad still playing elsewhere keeps its
        // data.
        boolean isAdPlaying = intent != null && intent.getBooleanExtra("adInfoPlaying", false);
        YoliLog.debug(TAG, "onDestroy: isAdPlaying: %d", isAdPlaying ? 1 : 0);
        //在广告播放时，不清除广告缓存
        if (!isAdPlaying) {
            AldaNorManager.getInstance().clearAdCache();
        }

        // Cancels a pending autoplay so it cannot run after destroy, then removes the bus
        // observers this page registered.
        AppExecutors.removeOnMainThread(mAutoPlayTask);
        LiveDataBus.get().with("delete_ad_item").removeObservers(this);
        LiveDataBus.get().with("delete_item").removeObservers(this);
        LiveDataBus.get().with("on_orientation_port_main").removeObservers(this);
        LiveDataBus.get().with("on_orientation_land_main").removeObservers(this);
        LiveDataBus.get().with("event_follow").removeObservers(this);
    }

    @Override
    public void onVideosRequestComplete(@NonNull List<DrareVanContentEntity> list, boolean isAppend) {
        // Results that arrive with no view are dropped, even before the footer is reset.
        if (mBinding == null) {
            return;
        }
        if (isAppend) {
            // Append results mark the footer as out of data, then turn load-more back on so the
            // footer stays usable.
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            mBinding.refreshLayout.setEnableLoadMore(true);
        } else {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
        }

        // An empty result only closes the footer; the list and the focus stay as they were.
        if (ListUtils.isEmpty(list)) {
            YoliLog.info(TAG, "onComplete:video list is empty!");
            return;
        }

        // The placeholder is replaced: the first fetched item becomes mFirstVideoInfo, and the
        // list is cleared before appending, so the placeholder page is removed.
        if (hasEmptyVideoInfo()) {
            mFirstVideoInfo = list.get(0);
            mAdapter.clearAll();
            mAdapter.appendDataList(list);
        } else {
            mAdapter.appendDataList(list);
        }
        // Autoplay waits for the layout pass that shows the new items.
        mBinding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        for (DrareVanContentEntity e : list) {
            // Copies the first video's first-load flag onto each new item. After a placeholder
            // swap, the first video is list[0] itself.
            e.getReportInfo().setFirstLoadData(getFirstVideoInfo().getReportInfo().isFirstLoadData());
        }
    }

    @NonNull
    @Override
    public Function0<DrareVanContentEntity> getPreloadAnchor(int strategy) {
        // The strategy argument is ignored, and one cached lambda is returned for every call.
        if (mPreloadAnchor == null) {
            mPreloadAnchor = () -> {
                if (mFocusPagePosition == -1) {
                    return null;
                } else {
                    return mAdapter.getItem(mFocusPagePosition);
                }
            };
        }
        return mPreloadAnchor;
    }

    @NonNull
    @Override
    public AbsPreloadController<DrareVanContentEntity> getPreloadController(@NonNull Context context) {
        // The context argument is ignored; the controller is always built with the application
        // context.
        if (mPreloadController == null) {
            mPreloadController = new PlaybackImmersedPreloadController(AppContextHolder.getInstance().getContext());
        }
        return mPreloadController;
    }

    /**
     * 加载更多数据
     *
     * @param position     当前焦点位置
     * @param isAutoRefresh 没有更多数据时是否提示
     */
    private void loadMoreData(int position, boolean isAutoRefresh) {
        // Fetches when canLoadMoreDatas allows it, and returns without showing the toast.
        if (canLoadMoreDatas(position)) {
            mVideosRequester.load();
            return;
        }
        // The toast appears only when the requester has no more data, the focused page is the last
        // item, and the caller asked for it.
        if (mVideosRequester != null && mVideosRequester.hasNoMoreData()
                && mFocusPagePosition == mAdapter.getItemCount() - 1 && isAutoRefresh) {
            ToastEx.makeText(getActivity(), 2131889747).show();
        }
    }

    private boolean canLoadMoreDatas(int focusedPagePosition) {
        // The requester is null in pull mode 3, and the adapter can be null before init.
        if (mVideosRequester == null || mAdapter == null) {
            YoliLog.info(TAG, "Not init data request");
            return false;
        }
        // Both checks must fail to block loading, so a stale flag alone does not stop a fetch.
        if (!APIExtendKt.isNetworkConnected() && !mNetworkConnected) {
            YoliLog.info(TAG, "isNetworkAvailable is false");
            return false;
        }
        // Fetch once the focus is one of the last two items. With 10 items, focus 8 gives 10 >=
        // 10, so a fetch starts; focus 7 gives 9, so none does.
        if (!mVideosRequester.hasNoMoreData() && focusedPagePosition + 2
                >= mAdapter.getItemCount()) {
            return true;
        }
        return false;
    }

    /**
     * 曝光广告上报
     *
     * @param feedsInfo    视频资讯信息
     * @param item_indexes 当前Item的索引
     */
    private void exposeAdvert(DrareVanContentEntity feedsInfo, int item_indexes) {
        // Titles are logged only in debug builds.
        if (BuildFlags.isDebug) {
            YoliLog.info(TAG, "exposeAdvert " + feedsInfo.getTitle());
        }
        // Called from the exposure batch for ad and transparent items. The guard also keeps any
        // other caller from reporting content as an ad.
        if (!StyleTypeCheckKt.isAdOrTransparent(feedsInfo.getStyleType())) {
            return;
        }
        // Each exposure increments the shared ad-shown counter and passes the new value into the
        // built AdEntity.
        AdEntity adEntity = AdEntityConverter.toAdEntityWithSourcePageInfo(feedsInfo, item_indexes,
                false, "", "", AdStatCountObject.getAdShownCounter().increment(), mSourcePageInfo);

        YoliAdStatReporter.Companion.reportExposeEvent(adEntity, "horizontalLandscapeFeed", 0, mBinding.recyclerView,
                null, null);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

        // Leaving multi-window mode reapplies immersive flags, which the multi-window branch of
        // onFragmentResume does not set.
        if (!isInMultiWindowMode) {
            SystemBarUtils.setImmersiveFlags(getActivity());
        }

    }

    /**
     * Public hook that forwards finish to the adapter. It does nothing if the adapter was never
     * built.
     */
    public void finish() {
        if (mAdapter != null) {
            mAdapter.onFinish();
        }
    }

    private DrareVanContentEntity getFirstVideoInfo() {
        return mFirstVideoInfo;
    }

    private String getRecType() {
        return RecTypeValue.HORIZONTAL_SCREEN.getType();
    }

    /**
     * Dereferences mFirstVideoInfo, so this may only be called after init has assigned it.
     */
    private boolean hasEmptyVideoInfo() {
        return mFirstVideoInfo.getStyleType() == StyleServerType.EMPTY.getType();
    }

    public YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding getViewBinding() {
        return mBinding;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private ItemContext getFeedsContext() {
        // Each call builds a new context from the current fields, so later field changes reach
        // only contexts built afterwards.
        ItemContext itemContext = new ItemContext(this);
        ItemContextKt.setSourcePageInfo(itemContext, mSourcePageInfo);
        ItemContextKt.setIsFullscreen(itemContext, true);
        ItemContextKt.setPlayModeWhenBack(itemContext, mPlayModeWhenBack);
        ItemContextKt.setCoverVideoInfoWhenBack(itemContext, mCoverVideoInfoWhenBack);
        ItemContextKt.setCoverVideoInfoOnPosition(itemContext, mCoverVideoInfoPosition);
        // Play info exists only on the non-scheme path, and the profile bundle only when the
        // intent supplied one.
        if (mPlayInfo != null) {
            ItemContextKt.setPlayInfo(itemContext, mPlayInfo);
        }
        if (mProfileBundle != null) {
            ItemContextKt.setProfileData(itemContext, mProfileBundle);
        }
        ItemContextKt.setCarryVideoListDataComeAndBack(itemContext, mCarryVideoListDataComeAndBack);
        return itemContext;
    }

    /**
     * 注册事件监听
     */
    private void registerLiveDataBus() {
        // Observers are bound to this fragment's lifecycle. onDestroy also removes five of them
        // explicitly.
        LiveDataBus.get().with("on_orientation_port_main", Boolean.class).observe(this,
                (Boolean aBoolean) -> onOrientationPort(aBoolean));
        LiveDataBus.get().with("on_orientation_land_main", Boolean.class).observe(this,
                (Boolean aBoolean) -> onOrientationLand(aBoolean));
        LiveDataBus.get().with("event_follow", EventKeys.StatusMessage.class)
                .observe(this, this::onFollowStatusChange);
        LiveDataBus.get().with("delete_item", DeleteInfo.class).observe(this, this::onNoInteresting);
        LiveDataBus.get().with("delete_ad_item", DeleteInfo.class).observe(this, this::deleteAdItem);
        // The volume and brightness guide listener is registered only while the guide has not been
        // shown.
        if (!PrefsHelper.isImmersedVolumeLightGuide()) {
            LiveDataBus.get().with("event_show_immersed_lv_guide_view", Boolean.class).observe(this,
                    (Boolean aBoolean) -> showLVGuideView(aBoolean));
        }
    }

    private void showLVGuideView(boolean isFullScreen) {
        PlaybackImmersedLVguideView lVguideView = new PlaybackImmersedLVguideView(requireContext(),
                mBinding.getRoot());
        // Adds the guide as a full-size overlay on the root view.
        mBinding.getRoot().addView(lVguideView, LayoutParamsFactory.matchParent());
        // Drops the bus channel so the guide cannot be added again, then records in preferences
        // that it has been shown.
        LiveDataBus.get().remove("event_show_immersed_lv_guide_view");
        // 当前用户之前未显示过,这里表示显示过了
        PrefsHelper.setImmersedVolumeLightGuideShown(true);
    }

    /**
     * 显示滑动引导页，只显示一次.
     */
    private void showSlideGuideView() {
        boolean showHorizontalGuide = PrefsHelper.isImmersedSlideGuide();

        if (showHorizontalGuide) {
            // A true preference means the slide guide was already shown, so it is skipped.
            return;
        }

        PlaybackImmersedStyleguideView styleguideView = new PlaybackImmersedStyleguideView(requireContext(),
                mBinding.getRoot(), mBinding.recyclerView, false);

        mBinding.getRoot().addView(styleguideView, LayoutParamsFactory.matchParent());

        PrefsHelper.setImmersedSlideGuideShown(true);
    }

    /**
     * 匹配相同文章id删除条目数据
     *
     * @param deleteInfo 需要删除的数据信息
     */
    private void onNoInteresting(DeleteInfo deleteInfo) {
        String articleId = deleteInfo.getArticleId();
        List<DrareVanContentEntity> dataList = mAdapter.getDataList();
        int size = dataList.size();
        // A list of one item is never reduced, so the pager always keeps a page.
        if (size <= 1) {
            return;
        }
        DrareVanContentEntity feedsContentEntity;
        for (int i = 0; i < size; i++) {
            feedsContentEntity = dataList.get(i);
            // Only the first item with a matching article id is deleted; break ends the loop, so
            // the size read earlier stays valid for the indices.
            if (TextUtils.equals(feedsContentEntity.getArticleId(), articleId)) {
                // Playback of the item stops before it is removed. Afterwards an empty list
                // triggers a load, and otherwise autoplay picks up whichever page is focused after
                // layout.
                PlayerStrategyUtils.stopPlayable(PlayControlPanel.getInstance(), feedsContentEntity);
                mAdapter.deleteItem(i);
                if (mAdapter.getItemCount() <= 0) {
                    loadMoreData(-1, true);
                } else {
                    mBinding.recyclerView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(mOnGlobalLayoutListener);
                }
                break;
            }
        }
    }

    private void onOrientationLand(boolean land) {
        // Ignored while hidden, and dropped while the list is scrolling so a swipe in progress is
        // not disturbed.
        if (!isFragmentVisible()) {
            return;
        }
        if (mAdapter != null && mBinding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            mAdapter.onOrientationLand(land);
        }
    }

    private void onOrientationPort(boolean port) {
        if (!isFragmentVisible()) {
            return;
        }
        // Portrait events are also blocked for landscape-only scheme pages.
        if (!mIsLandscapeDrawOnly && mAdapter != null
                && mBinding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            mAdapter.onOrientationPort(port);
        }
    }

    /**
     * 事件：关注状态变化。
     */
    private void onFollowStatusChange(EventKeys.StatusMessage message) {
        // Follow updates are skipped until a page has been focused.
        if (mFocusPagePosition == -1) {
            return;
        }
        List<DrareVanContentEntity> data = mAdapter.getDataList();
        for (int i = 0; i < data.size(); i++) {
            UnifiedVideoArticleEntity entity = FeedEntityUtilKt.asVideoArticle(data.get(i));
            // Every item whose publisher id matches the message has its relation type switched and
            // is redrawn with the message as payload.
            if (entity != null && message.message.equals(entity.getPublisherInfo().getId())) {
                UnifiedVideoArticleEntityKt.switchRelationType(entity, entity.getRelationType(), message.success);
                mAdapter.notifyItemChanged(i, message);
            }
        }
    }

    private void deleteAdItem(DeleteInfo deleteInfo) {
        List<DrareVanContentEntity> dataList = mAdapter.getDataList();
        int size = dataList.size();
        if (size <= 1) {
            return;
        }
        for (int i = 0; i < size; i++) {
            DrareVanContentEntity feedsContentEntity = dataList.get(i);
            // Only transparent ad entities are checked, matched by the ad position id of their SDK
            // ad.
            if (feedsContentEntity instanceof UnifiedAdTransparentEntity) {
                if (TextUtils.equals(((UnifiedAdTransparentEntity) feedsContentEntity)
                        .getSdkAd().getAdPosId(), deleteInfo.getPosId())) {
                    // Same rules as onNoInteresting: stop playback, delete one item, then reload
                    // or autoplay.
                    PlayerStrategyUtils.stopPlayable(PlayControlPanel.getInstance(), feedsContentEntity);
                    mAdapter.deleteItem(i);
                    if (mAdapter.getItemCount() <= 0) {
                        loadMoreData(-1, true);
                    } else {
                        mBinding.recyclerView.getViewTreeObserver()
                                .addOnGlobalLayoutListener(mOnGlobalLayoutListener);
                    }
                    break;
                }
            }
        }
    }

    private void exposeItemShow() {
        // Sends a show log for the focused item, with the first video's fromId, the category and
        // the gid.
        if (mAdapter.getItemCount() > 0
                && mFocusPagePosition != -1) {
            DrareVanContentEntity feedsContentEntity =
                    mAdapter.getItem(mFocusPagePosition);
            if (feedsContentEntity != null && mFirstVideoInfo != null) {
                VideoShowParameter parameter = new VideoShowParameter.Builder()
                        .info(feedsContentEntity)
                        .fromId(mFirstVideoInfo.getFromId())
                        .category(mCategory)
                        .fromGid(mFromGid)
                        .fromVid(null)
                        .build();
                VideoLogShowHelper.getInstance().itemShow(parameter);
            }
        }
    }

    private void exposeItemShowEnd() {
        // Mirrors exposeItemShow for the focused item. It is called on page release and on pause.
        if (mAdapter.getItemCount() > 0
                && mFocusPagePosition != -1) {
            DrareVanContentEntity feedsContentEntity =
                    mAdapter.getItem(mFocusPagePosition);
            // Every focused position gets a show-end report matching its show start.
            if (feedsContentEntity != null) {
                VideoLogShowHelper.getInstance().itemShowEnd(feedsContentEntity);
            }
        }
    }
}
