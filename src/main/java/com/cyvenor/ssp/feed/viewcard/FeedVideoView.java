/*
 * Runs a vertical feed of video cards and native ad cards in which one item plays at a time on a
 * single shared PlayerCore. The player's display view is moved between the current card's player
 * container and the activity's content view for landscape fullscreen. initViews wires the adapter,
 * scroll, attach and ad callbacks and calls initTaskStarter, which builds the player, its
 * controller and the bottom control bar. Those objects must exist before any play path runs.
 * playItem (portrait) and playInLandscape pick the item and prepare playback, while onReady and
 * onStop move into and out of landscape. Shared fields such as loadIndex, pendingPosition,
 * playRequested, landScreen and the ad flags carry the current item and pending moves between
 * these callbacks, and many steps are deferred through ThreadManager.post so layout can settle
 * first.
 */
package com.cyvenor.ssp.feed.viewcard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.DomainUrls;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.AppOpener;
import com.rallerel.imgo.util.ThreadManager;
import com.rallerel.imgo.util.AppJumpUtil;
import com.rallerel.imgo.util.ScreenUtils2;
import com.rallerel.imgo.util.DisplayViewUtils;
import com.teltenix.ssp.NativeExpressADView;
import com.cyvenor.ssp.activity.SspCommonWebActivity;
import com.cyvenor.ssp.adapter.AdHolder;
import com.cyvenor.ssp.adapter.BaseHolder;
import com.cyvenor.ssp.adapter.BaseVideoAdapter;
import com.cyvenor.ssp.adapter.listener.OnItemChildClickListener;
import com.cyvenor.ssp.adapter.listener.OnVideoCardClickListener;
import com.cyvenor.ssp.auth.EntranceInfo;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.ssp.bean.VideoInfoBean;
import com.cyvenor.ssp.bean.config.SspSdkConfig;
import com.cyvenor.ssp.SspStateListener;
import com.cyvenor.ssp.feed.adapter.FeedRecyclerViewAdapter;
import com.cyvenor.ssp.feed.control.FeedVideoController;
import com.cyvenor.ssp.fragment.BaseListFragment;
import com.cyvenor.ssp.immersion.listener.AutoPlayClickListener;
import com.cyvenor.ssp.net.FeedBaseHttpParamas;
import com.cyvenor.ssp.net.NetUrlBuilder;
import com.cyvenor.ssp.play.MediaInfo;
import com.cyvenor.ssp.play.PlayerCore;
import com.cyvenor.ssp.play.playsdk.PlayListener;
import com.cyvenor.ssp.play.playsdk.PlayerVideoInfo;
import com.cyvenor.ssp.viewcard.BaseVideoListView;
import com.cyvenor.ssp.widget.FeedVodBottomControlView;
import com.cyvenor.ssp.widget.GestureView;
import com.cyvenor.ssp.widget.LoadMoreRecycleView;
import com.cyvenor.ssp.widget.FloatLoadingView;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.utils.PlayViewUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedVideoView extends BaseVideoListView implements OnItemChildClickListener {

    /**
     * Tag passed to Logger2 when the item reached for playback turns out to be an ad card.
     */
    private String logTag = "FeedFragment";


    /**
     * Built when the instance is constructed. createLayoutManager returns this same object and
     * builds a replacement only if the field was set to null.
     */
    public LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext()) {
        @Override
        public boolean canScrollVertically() {
            return true;
        }
    };

    @Override
    public int getLayoutResId() {
        return 2131558891;
    }

    @Override
    public String getModType() {
        return "card";
    }

    @Override
    public String getRetryUrl() {
        return DomainUrls.cachedRetryBaseUrl() + "/api/feed/card";
    }

    @Override
    public String getUrl() {
        return NetUrlBuilder.buildUrl(3);
    }


    @Override
    public LoadMoreRecycleView createLoadMoreView() {
        return (LoadMoreRecycleView) findViewById(2131364102);
    }

    /**
     * playItem, the scroll listener and the ad paths later cast this adapter back to
     * FeedRecyclerViewAdapter or BaseVideoAdapter, so it must stay a FeedRecyclerViewAdapter.
     */
    @Override
    public RecyclerView.Adapter createAdapter() {
        return new FeedRecyclerViewAdapter(videoList);
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        if (layoutManager2 == null) {
            layoutManager2 = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
        }
        return layoutManager2;
    }

    /**
     * A new FeedBaseHttpParamas is created on each call, so each request gets its own parameter
     * object.
     */
    @Override
    public HttpParams createHttpParams() {
        FeedBaseHttpParamas feedBaseHttpParamas = new FeedBaseHttpParamas();
        return NetUrlBuilder.buildParams(feedBaseHttpParamas);
    }

    @Override
    public void initViews() {
        super.initViews();
        // When the base class found no list view, initViews stops here: no player, controller or
        // listeners are set up, and later player-dependent methods return at their null checks.
        if (loadMoreView == null) {
            return;
        }

        // Captures the window's system UI flags before any path can switch to fullscreen.
        // saveSystemUiVisibility records them only the first time.
        saveSystemUiVisibility();
        loadingView = (FloatLoadingView) findViewById(2131364180);

        messageView = (TextView) findViewById(2131366535);


        // Creates player, videoController and bottomControlView, which every callback registered
        // below uses when it fires.
        initTaskStarter();

        initAccountCallback();
        initPlayerListeners();

        ((FeedRecyclerViewAdapter) adapter).setOnVideoCardClickListener(new OnVideoCardClickListener() {
            @Override
            public void onJumpClick(VideoInfoBean bean) {
                // Reports leaving before the jump opens another screen. vcode falls back to an
                // empty string when no media has been prepared yet.
                reportLeave();
                String vcode = mediaInfo != null ? mediaInfo.videoId : "";
                AppJumpUtil.jumpWithStats(activity, bean.getIntactSchema(), bean.getMgDownloadH5(),
                        bean.getSchemaHint(), "v_card", vcode, "card");
            }

            @Override
            public void onReportClick(VideoInfoBean bean) {
                // The report page opens in SspCommonWebActivity with the item's report H5 URL
                // passed as the webUrl extra.
                if (activity != null) {
                    Intent intent = new Intent(activity, SspCommonWebActivity.class);
                    intent.putExtra("webUrl", bean.getReportH5());
                    AppOpener.open(activity, intent);
                }
            }
        });
        ((FeedRecyclerViewAdapter) this.adapter).setOnItemChildClickListener(this);
        // Only detachment matters: when a recycled card scrolls off, the shared player must not
        // stay inside a container that is no longer on screen.
        loadMoreView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                FrameLayout frameLayout = (FrameLayout) view.findViewById(2131364727);

                if (frameLayout == null) {
                    return;
                }

                // Only the first child is compared because playItem inserts the display view at
                // index 0 of the card's player container. In that case the player is released and
                // taken out of fullscreen.
                View renderView = frameLayout.getChildAt(0);
                if (renderView != null
                        && player != null
                        && renderView == player.getDisplayView()) {
                    exitFullScreenPlayer();
                }
            }
        });
        ((FeedRecyclerViewAdapter) this.adapter).setPlaybackListener(new BaseVideoAdapter.AdPlaybackListener() {
            // While an ad card plays, the video player is stopped and detached, and isAdjusting
            // stays true until onAdFinished.
            @Override
            public void onAdStarted(int position) {
                isAdjusting = true;
                releasePlayer();
            }

            @Override
            public void onAdFinished(int position) {
                // The item after the ad becomes pending. In portrait it is clamped to the last
                // index, e.g. a 5-item list with the ad at 4 gives pendingPosition 5, which is
                // clamped to 4. In landscape the list scrolls instead and needsReposition is set
                // so onStop scrolls back later.
                pendingPosition = position + 1;
                if (landScreen) {
                    needsReposition = true;
                    scrollToPositionInternal(pendingPosition, true, false);
                } else {
                    playItem(pendingPosition >= videoList.size()
                            ? videoList.size() - 1 : pendingPosition, true, false);
                }
                isAdjusting = false;
            }
        });
        // userScrolling is true from a drag until the portrait list settles. reportVisibleHolders
        // uses it to tell user scrolls from programmatic ones.
        this.loadMoreView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public boolean userScrolling;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null && adapter instanceof BaseVideoAdapter) {
                    ((BaseVideoAdapter) adapter).onRecyclerViewAttach(recyclerView, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                }
                // In landscape every scroll state change tries to play pendingPosition, which
                // defaults to loadIndex when nothing is pending. If checkVisibleItem rejects the
                // position, the attempt is retried once after 500 ms. landScreen is re-checked
                // inside the runnable because the user may have left fullscreen meanwhile.
                if (landScreen) {
                    if (pendingPosition == -1) {
                        pendingPosition = loadIndex;
                    }
                    System.out.println("eeee onScrollStateChanged 22  mCurPos = " + loadIndex + "; " + pendingPosition
                            + " ; " + !playRequested);
                    if (checkVisibleItem(pendingPosition, true, false)) {
                        if (landScreen) {
                            playInLandscape(pendingPosition, false, false);
                        }
                    } else {
                        ThreadManager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (landScreen) {
                                    playInLandscape(pendingPosition, false, false);
                                }
                            }
                        }, 500);
                    }
                } else {
                    System.out.println("eeee onScrollStateChanged 22  mCurPos = " + loadIndex + " ; " + !playRequested);
                    // Portrait switches items only when scrolling has settled, so items passing by
                    // during a fling are not started.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleHolders(recyclerView);
                        userScrolling = false;
                    }
                }

            }

            // Plays the first fully visible item after a user-driven scroll has settled.
            private void reportVisibleHolders(RecyclerView recyclerView) {
                if (recyclerView == null) {
                    return;
                }
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child == null || !(child.getTag() instanceof BaseHolder)) {
                        continue;
                    }
                    BaseHolder holder = (BaseHolder) child.getTag();

                    // An item counts as fully visible when its local visible rect runs from 0 to
                    // its full height. Requiring userScrolling keeps a settled programmatic scroll
                    // from switching the playing item.
                    Rect r = new Rect();
                    holder.rootView.getLocalVisibleRect(r);
                    int maxHeight = holder.rootView.getHeight();
                    if (r.top == 0 && r.bottom == maxHeight && userScrolling) {
                        clickedItem = true;
                        playItem(holder.position, false, false);
                        return;
                    }
                }
            }
        });
        // The callback posts to the list view so it runs after the pending layout pass. Item 0 is
        // played only if start() has run, nothing is loaded yet, and the view is really visible.
        setmAutoCallback(new BaseListFragment.ListCallback() {
            @Override
            public void onAction() {
                loadMoreView.post(new Runnable() {
                    @Override
                    public void run() {

                        if (started && !isLoaded() && getRealVisible()) {
                            playItem(0, true, false);
                        }
                    }
                });

            }
        });

        ((FeedRecyclerViewAdapter) adapter).setAdActionListener(new BaseVideoAdapter.AdActionListener() {

            // The adapter reads fullscreen state from landScreen, and its fullscreen button
            // toggles orientation through updateLandscapeState.
            @Override
            public boolean isFullScreen() {
                return landScreen;
            }

            @Override
            public void onFullScreenClicked(int position) {
                updateLandscapeState();
            }

            @Override
            public void onBackClicked(int position) {
                onBackPress();
            }

            @Override
            public void onAdClosed(final int position, final View adView) {
                // Only a landscape close acts, after 200 ms. The ad view is removed from the
                // content view, and playRequested is forced so playInLandscape does not skip the
                // next item.
                if (landScreen) {
                    ThreadManager.post(new Runnable() {
                        @Override
                        public void run() {
                            PlayViewUtils.removeChild((ViewGroup) activity.findViewById(android.R.id.content), adView);
                            playRequested = true;
                            pendingPosition = position + 1;
                            playInLandscape(pendingPosition, false, false);
                        }
                    }, 200);
                }
            }
        });

        if (activity != null) {
            // The feed starts in portrait. Landscape is requested only by onReady or onResume
            // while landScreen is set.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Used by smoothScrollToIndex. setFrom passes the same "card" value that getModType
        // returns.
        smoothScroller = new MyRecycleScrollTopScroller(activity);
        setFrom("card");
    }

    /**
     * True from onAdStarted until onAdFinished has chosen the next item.
     */
    private boolean isAdjusting;
    /**
     * Card view last used or seen fully visible. onStop falls back to it when the view for
     * loadIndex is no longer laid out.
     */
    private View landscapeItemView;

    /**
     * Forces playItem or playInLandscape to proceed even when the position equals loadIndex. Both
     * methods reset it to false on entry, so each request counts once.
     */
    private boolean playRequested;
    private boolean landscapeFlag;

    /**
     * Set when landscape advances to another item. onStop consumes it to scroll the portrait list
     * back to loadIndex.
     */
    private boolean needsReposition;

    /**
     * The title is shown only when the SDK config enables loading (getShowLoading() == 1) and
     * initTaskStarter created configLoadingView under that same condition.
     */
    private void setVideoLoadingText(VideoInfoBean video) {
        SspSdkConfig config = AuthStateManager.getInstance().getSdkConfig();
        if (config != null && config.getShowLoading() == 1 && configLoadingView != null) {
            configLoadingView.show(config.getLoadingTitle(), video.getTitle());
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one with a null attribute set and a
     * zero default style.
     */
    public FeedVideoView(@NonNull Context context) {
        this(context, null);
    }

    public FeedVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays null unless the SDK config enabled loading when initTaskStarter ran.
     */
    private FloatLoadingView configLoadingView = null;
    private FloatLoadingView loadingView;

    /**
     * Created in initViews. Until then smoothScrollToIndex does nothing.
     */
    private MyRecycleScrollTopScroller smoothScroller;
    /**
     * Black, click-consuming backdrop added to the content view under the fullscreen player.
     * onReady creates it lazily and reuses it.
     */
    public LinearLayout landscapeContainer;

    /**
     * -999 marks "not yet saved". saveSystemUiVisibility records the flags only while the field
     * still holds it.
     */
    private int savedUiVisibility = -999;
    /**
     * Bottom bar shared by portrait and landscape. Play paths set its title, and the orientation
     * switches change its state and button visibility.
     */
    private FeedVodBottomControlView bottomControlView;

    /**
     * Order matters here: the player is configured and initialised before the controller is
     * attached. All controller components are added before setVideoController hands the controller
     * to the player.
     */
    public void initTaskStarter() {
        player = new PlayerCore();

        player.setViewRendType("");
        videoController = new FeedVideoController(activity);
        player.setFrom(getModType());
        player.setRequestPauseAd(false);
        player.init(activity);

        bottomControlView = new FeedVodBottomControlView(activity);
        bottomControlView.setViewCallback(new FeedVodBottomControlView.ViewCallback() {

            @Override
            public void onBackClicked() {

                // Acts only while an activity is attached, toggling fullscreen through
                // updateLandscapeState.
                if (activity != null) {
                    updateLandscapeState();
                }
            }

            @Override
            public void onSkipClicked(int position) {
                // Looks up the item at the given adapter position and opens its report H5 page in
                // the web activity. A missing bean or video ends the call without opening
                // anything.
                if (activity != null) {
                    if (adapter instanceof FeedRecyclerViewAdapter) {
                        VideoBean videoBean = ((FeedRecyclerViewAdapter) adapter).getItem(position);
                        if (videoBean == null || videoBean.getVideo() == null) {
                            return;
                        }
                        VideoInfoBean video = videoBean.getVideo();
                        String reportUrl = "";
                        if (video != null) {
                            reportUrl = video.getReportH5();
                            Intent intent = new Intent(activity, SspCommonWebActivity.class);
                            intent.putExtra("webUrl", reportUrl);
                            AppOpener.open(activity, intent);
                        }
                    }
                }
            }

            @Override
            public void onEpisodeClicked(int position) {
                // Does the same stats jump as the card's onJumpClick, but takes the item from the
                // adapter by position instead of receiving the bean.
                reportLeave();
                String vcode = mediaInfo != null ? mediaInfo.videoId : "";
                if (adapter instanceof FeedRecyclerViewAdapter) {
                    VideoBean videoBean = ((FeedRecyclerViewAdapter) adapter).getItem(position);
                    if (videoBean == null || videoBean.getVideo() == null) {
                        return;
                    }
                    VideoInfoBean video = videoBean.getVideo();
                    if (video != null) {
                        AppJumpUtil.jumpWithStats(activity, video.getIntactSchema(), video.getMgDownloadH5(),
                                video.getSchemaHint(), "v_card", vcode, "card");
                    }
                }
            }

            @Override
            public void onLockClicked(int position) {
                // The lock button leaves landscape through onBackPress, which does nothing in
                // portrait.
                onBackPress();
            }
        });
        // Controller components are the bottom bar, a gesture layer and, when enabled by config,
        // the loading view.
        videoController.addControlComponent(bottomControlView);
        videoController.addControlComponent(new GestureView(getContext()));
        SspSdkConfig config = AuthStateManager.getInstance().getSdkConfig();

        if (config != null && config.getShowLoading() == 1) {
            configLoadingView = new FloatLoadingView(getContext());
            videoController.addControlComponent(configLoadingView);
        }

        player.setVideoController(videoController);
        // Completion of a preview shows an error view for code "110108" and sets play state 16.
        // Any other completion advances to the item after defaultPage, e.g. defaultPage 3 plays
        // item 4. In landscape the list is scrolled there instead.
        player.setOnVideoCompleteListener(new PlayListener.OnVideoCompleteListener() {
            @Override
            public void onVideoComplete() {
                if (player == null) {
                    return;
                }
                PlayerVideoInfo playerVideoInfo = player.getCurrentVideoInfo();
                if (playerVideoInfo != null && playerVideoInfo.isPreview()) {
                    // The previous error view is removed first so the controller never holds two
                    // of them.
                    if (errorView != null) {
                        videoController.removeControlComponent(errorView);
                    }
                    createErrorView("110108", "");
                    errorView.setAuthData(player.getAuthData());
                    errorView.rendUi("110108");
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    videoController.addControlComponent(params, errorView, false);
                    player.setPlayState(16);
                } else {
                    pendingPosition = defaultPage + 1;

                    if (landScreen) {
                        needsReposition = true;
                        scrollToPositionInternal(pendingPosition, true, false);
                        return;
                    }
                    playItem(pendingPosition, true, false);
                }

            }

        });


        // onLoadStart in landscape returns to portrait, and onLoadFailed in portrait enters
        // fullscreen. Each case also sends the matching click report.
        player.setAdControlListener(new SspStateListener() {

            @Override
            public void onLoadStart() {
                if (landScreen) {
                    onStop();
                    VideoSDKReport.getInstance().reportPortraitClick();
                }
            }

            @Override
            public void onLoadFailed() {
                if (!landScreen) {
                    onReady();
                    VideoSDKReport.getInstance().reportFullscreenClick();
                }

            }

            @Override
            public void onLoadEnd(boolean isAd) {
            }

            @Override
            public void onLoadCancel() {

            }
        });
    }

    /**
     * Returns true only when the item at position has a non-empty intact vcode. Positions past the
     * end, null beans and null videos give false. The result decides the last argument of
     * bottomControlView.setButtonsVisible.
     */
    private boolean hasIntactVcode(int position) {
        if (videoList != null && position < videoList.size()) {
            VideoBean bean = videoList.get(position);
            if (bean != null) {
                VideoInfoBean video = bean.getVideo();
                if (video != null) {
                    return !TextUtils.isEmpty(video.getIntactVcode());
                }
            }
        }
        return false;
    }

    @Override
    public void onItemChildClick(int position) {
        System.out.println("onitemchildclick " + player.getPlayerStatus());
        // A tap on the item that is already current is ignored while the player status is between
        // 1 and 9 inclusive. Any other tap forces a replay through playRequested and marks the
        // play as clicked.
        if (player != null
                && loadIndex == position
                && player.getPlayerStatus() > 0 && player.getPlayerStatus() <= 9) {
            return;
        }
        playRequested = true;
        clickedItem = true;
        playItem(position, true, false);
        if (player != null) {
            player.setPlayClicked(true);
        }
    }

    @Override
    public void playItem(int position, boolean changePage, boolean fromUser) {
        if (player == null) {
            return;
        }
        // Repeated calls for the current item do nothing unless playRequested was set. The flag is
        // cleared right after, so it allows exactly one pass.
        if (loadIndex == position && !playRequested) {
            return;
        }
        playRequested = false;

        // Rejects any position at or past the end of videoList.
        if (position == videoList.size() || position > videoList.size()) {
            return;
        }

        super.playItem(position, changePage, fromUser);

        loadIndex = position;
        if (adapter instanceof BaseVideoAdapter) {
            ((BaseVideoAdapter) adapter).setCurrentPosition(position);
        }
        // defaultPage mirrors loadIndex. The completion listener reads it to choose the next item.
        BaseVideoListView.defaultPage = loadIndex;

        // loadIndex and the adapter's current position are already updated here, so a position
        // whose view is not laid out becomes current without starting playback.
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }

        Rect r = new Rect();
        view.getLocalVisibleRect(r);
        int maxHeight = view.getHeight();

        // Only a fully visible card is remembered as the landscape source, using the same rect
        // test as the scroll listener.
        if (r.top == 0 && r.bottom == maxHeight) {
            landscapeItemView = view;
        }

        FeedRecyclerViewAdapter.VideoHolder videoHolder;
        if (view.getTag() != null && view.getTag() instanceof FeedRecyclerViewAdapter.VideoHolder) {
            videoHolder = (FeedRecyclerViewAdapter.VideoHolder) view.getTag();
            if (adapter instanceof BaseVideoAdapter) {
                ((BaseVideoAdapter) adapter).pauseAllAds();
            }
            System.out.println("eeee  startPlay   mCurPos " + loadIndex + " parent " + videoHolder.playerContainer + " /n VideoHolder itemView " + view);
        } else {
            videoHolder = null;
            // For an ad card whose ad was closed, playback skips straight to the next position.
            // Otherwise the player is released and the adapter resumes that ad. Exceptions are
            // printed and the call returns.
            if (view.getTag() != null && view.getTag() instanceof AdHolder) {
                try {
                    if (adapter instanceof BaseVideoAdapter) {
                        boolean closeed = ((BaseVideoAdapter) adapter).isAdClosed(position);
                        if (closeed) {
                            int index = position + 1;
                            try {
                                playItem(index, changePage, false);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            return;
                        }
                    }
                    releasePlayer();
                    if (adapter instanceof BaseVideoAdapter) {
                        ((BaseVideoAdapter) adapter).resumeAd(position);
                    }
                    Logger2.debug(logTag, "在播放广告item ", true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return;
            }
        }

        // A tag that is neither a video holder nor an ad holder clears videoInfo and plays
        // nothing.
        if (videoHolder == null) {
            videoInfo = null;
            return;
        }


        VideoBean videoBean = videoList.get(position);
        VideoInfoBean video = videoBean.getVideo();
        // An entry with no video but with an ad hands off to the next position. An entry with
        // neither simply returns.
        if (videoBean.getVideo() == null) {
            if (videoBean.getAd() != null) {
                int index = position + 1;
                try {
                    playItem(index, changePage, false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return;
        }

        // A new MediaInfo is built for every play and carries the item's preview vcode. The card
        // jump callbacks read it as their vcode.
        mediaInfo = new MediaInfo(AppInfo2.getMediaInfoSource());
        mediaInfo.videoId = videoBean.getVideo().getPreviewVcode();

        EntranceInfo entranceInfo = this.entranceInfo;
        String token = entranceInfo != null ? entranceInfo.getToken() : "";

        // A card that is laid out but not visible only stops the player, so nothing plays off
        // screen.
        if (!isViewVisible(view)) {
            releasePlayer();
            return;
        }
        if (AppInfo2.isMuteEnabled()) {
            player.setMute(AppInfo2.isMuteEnabled());
        }
        // Stopping before prepare keeps the previous item's stream from running alongside the new
        // one.
        player.stop();
        player.prepare(activity, mediaInfo, token);
        player.setLob(video.getFdParams());
        player.setPosition("" + position);
        player.setCurPlayIndex("" + (pageLoadCount + 1));

        videoInfo = videoBean.getVideo();

        setVideoLoadingText(video);

        bottomControlView.setTitle(video.getTitle());
        // The bottom bar gets state 11 in landscape and 10 in portrait, the same values onReady,
        // onStop and updateLandscapeState pass.
        if (landScreen) {
            bottomControlView.onPlayerStateChanged(11);
        } else {
            bottomControlView.onPlayerStateChanged(10);
        }

        final FeedRecyclerViewAdapter.VideoHolder finalVideoHolder = videoHolder;
        player.setOnVideoPreparedListener(new PlayListener.OnVideoPreparedListener() {
            @Override
            public void onVideoPrepared() {
                // The size tip takes the size for the current resolution from the definition-size
                // map, divides it by 1024 twice and appends "M", e.g. 52428800 becomes 50M. A
                // missing entry or a wrong type throws, and the exception is caught and printed.
                PlayerVideoInfo playerVideoInfo = player.getCurrentVideoInfo();
                if (playerVideoInfo != null) {
                    Map mapSize = playerVideoInfo.mDefinitionSizeMap;
                    int definiton = player.getCurrentResolution();
                    if (mapSize == null) {
                        return;
                    }

                    try {
                        String words = "<font color='#FF4500'>" + (int) ((Long) mapSize.get(definiton) / 1024L / 1024L) + "</font>"
                                + "M" + getContext().getString(2131887152);
                        finalVideoHolder.sizeTipView.setText(Html.fromHtml(words));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // A View can have only one parent, so the display view is detached from the previous card
        // or the content view before it is added here.
        DisplayViewUtils.removeFromParent(player.getDisplayView());

        videoController.addControlComponent(videoHolder.autoPlayControl, true);

        videoHolder.autoPlayControl.setAutoPlayClickListener(new AutoPlayClickListener() {
            @Override
            public void onAutoPlayClick() {
                if (player != null) {
                    player.setAutoPlayClicked(true);
                }
            }
        });

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // Inserted at index 0, below the card's overlays. The detach listener in initViews looks
        // for the player at this index.
        videoHolder.playerContainer.addView(player.getDisplayView(), 0, lp);

        // With changePage set, the list also scrolls so the chosen card lines up at the top.
        if (changePage) {
            if (position != -1) {
                scrollToChild(loadMoreView, position);
            } else {
                scrollToChild(loadMoreView, position + 1);
            }
        }

    }

    @Override
    public void onInvisible() {
        // Hides the adapter's ads and stops the player while the view is not shown.
        if (adapter instanceof BaseVideoAdapter) {
            ((BaseVideoAdapter) adapter).setAdVisible(false);
        }
        pause();
    }

    public void retryIfEnabled() {
        if (player != null) {
            // Called from onResume to bring the player back after the view returns to the
            // foreground.
            player.backToFront();
        }
    }

    @Override
    public void onLoadFinished() {
        if (loadingView != null) {
            // The float loading view stays visible from onBeforePlay until loading finishes.
            loadingView.setVisibility(GONE);
        }
    }

    @Override
    public void onBeforePlay() {
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
            SspSdkConfig config = AuthStateManager.getInstance().getSdkConfig();

            // The title is shown only when the config enables loading. The item title slot is left
            // empty here.
            if (config != null && config.getShowLoading() == 1) {loadingView.show(config.getLoadingTitle(), "");}
        }
    }

    /**
     * -1 means no pending item. The landscape scroll listener replaces it with loadIndex before
     * using it.
     */
    private int pendingPosition = -1;

    /**
     * Set when scrollToChild targets a position beyond the last attached child.
     */
    private boolean scrollPending;
    /**
     * pendingAdPlay and pendingPlay are consumed by scheduleScrollResume after a scroll: the first
     * resumes the ad at loadIndex, the second restarts the player.
     */
    private boolean pendingAdPlay;
    private boolean pendingPlay;
    /**
     * Set when an ad view was moved into or out of the content view during landscape. onStop then
     * refreshes the adapter fully instead of notifying a single screen change.
     */
    private boolean adNeedsRefresh;
    /**
     * Marks that the current item was chosen by a tap or a settled user scroll.
     */
    private boolean clickedItem;
    private MediaInfo mediaInfo;

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // The player is sent to background before being stopped. onResume reverses this with
            // backToFront.
            player.gotoBackground();
        }
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        retryIfEnabled();

        // In landscape, ads are made visible again only after 500 ms, giving the orientation
        // change below time to apply. Portrait shows them at once.
        if (landScreen) {
            ThreadManager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter instanceof BaseVideoAdapter) {
                        ((BaseVideoAdapter) adapter).setAdVisible(true);
                    }
                }
            }, 500);
        } else {
            if (adapter instanceof BaseVideoAdapter) {
                ((BaseVideoAdapter) adapter).setAdVisible(true);
            }
        }

        // Reapplies landscape orientation and fullscreen mode after a resume, because the activity
        // may come back in portrait. Any failure is ignored.
        try {
            if (this.landScreen) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ScreenUtils2.setFullScreenMode(this.activity, true);
            }
        } catch (Throwable e) {
        }

        resume();
    }

    @Override
    public void destroy() {
        super.destroy();
        // After the base teardown, the adapter drops everything it holds.
        if (adapter instanceof BaseVideoAdapter) {
            ((BaseVideoAdapter) adapter).clearAll();
        }
    }

    @Override
    public void onViewConfigChanged(Configuration configuration) {
        // The adapter learns the fullscreen state from landScreen, not from the new
        // configuration's orientation.
        if (adapter instanceof BaseVideoAdapter) {
            ((BaseVideoAdapter) adapter).setFullScreenAll(landScreen);
        }
    }

    @Override
    public boolean onBackPress() {
        // Back is consumed only in landscape, where it reports the switch, clears the global
        // fullscreen flag and returns to portrait through onStop. In portrait it returns false so
        // the host handles back.
        if (landScreen) {
            landScreen = false;
            VideoSDKReport.getInstance().reportPortraitClick();
            AppInfo2.setFullScreen(false);
            onStop();
            return true;
        }
        return false;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // The whole method does nothing when no player was created.
        if (player != null) {
            player.onVisibilityChanged(isVisible);
            // Playback interrupted before an ad is restarted for the current item. playRequested
            // gets past the same-position check in playItem.
            if (isVisible && player.isInterruptBeforeAd()) {
                playRequested = true;
                playItem(loadIndex, true, false);
            }

            // Once something has loaded, visibility only pauses or resumes. Before any load,
            // becoming visible starts item 0.
            if (isLoaded()) {
                if (isVisible) {
                    resume();
                } else {
                    pause();
                }
            } else {
                if (isVisible) {
                    playItem(0, true, false);
                }
            }
            if (adapter instanceof BaseVideoAdapter) {
                ((BaseVideoAdapter) adapter).setAdVisible(isVisible);
            }
        }
    }

    private void exitFullScreenPlayer() {
        if (player == null) {
            return;
        }
        // The player is released before it leaves fullscreen, so the switch runs on a player that
        // is already stopped and detached.
        releasePlayer();
        if (player.isFullScreen()) {
            player.switchFullScreen(false);
        }
    }

    private void releasePlayer() {
        if (player == null) {
            return;
        }
        // The display view is detached first, then the player is stopped and its play state set to
        // 0. Later play paths re-add the view wherever they need it.
        DisplayViewUtils.removeFromParent(player.getDisplayView());
        player.stop();
        player.setPlayState(0);
    }

    @Override
    public void start() {

        // started is set even when the list is empty, so the auto callback in initViews can start
        // item 0 once data arrives.
        started = true;
        if (!isLoaded()) {
            if (videoList == null || videoList.size() == 0) {
                return;
            }
            playItem(0, true, false);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.onActivityStop();
        }
    }

    @Override
    public void resume() {
        // Resumes only when a player exists, something has loaded and the view is really visible.
        if (player != null && isLoaded() && getRealVisible()) {
            // A user pause is honoured by starting without a restore. Otherwise a restore is
            // requested unless the error view is visible and attached, so an error screen is not
            // replaced by playback.
            if (player.getIsPausedByUser()) {
                player.onActivityStart(false);
            } else {
                boolean needRestore = true;
                if (errorView != null) {
                    if (errorView.getView() != null) {
                        needRestore = errorView.getView().getVisibility() != View.VISIBLE
                                || !errorView.getView().isAttachedToWindow();
                    }
                }
                player.onActivityStart(needRestore);
            }
        }
    }

    @Override
    public void onReady() {
        if (this.player == null) {
            return;
        }
        if (this.activity == null) {
            return;
        }
        // The landscape flags and global fullscreen state are set before the item is checked, so
        // they change even when loadIndex does not point at a video card.
        this.landScreen = true;
        this.landscapeFlag = true;
        this.player.setScreenStatusValue(true);
        AppInfo2.setFullScreen(true);
        View itemView = this.layoutManager.findViewByPosition(loadIndex);
        this.landscapeItemView = itemView;
        if (itemView != null && itemView.getTag() != null && itemView.getTag() instanceof FeedRecyclerViewAdapter.VideoHolder) {
            bottomControlView.onPlayerStateChanged(11);
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            FeedRecyclerViewAdapter.VideoHolder videoHolder = (FeedRecyclerViewAdapter.VideoHolder) itemView.getTag();
            System.out.println("eeee  toLandScreen   mCurPos " + loadIndex + " parent " + videoHolder.playerContainer + " /n VideoHolder itemView " + itemView);
            // The display view leaves the card's container, and the bottom bar shows its landscape
            // buttons for this card.
            PlayViewUtils.removeChild(videoHolder.playerContainer, this.player.getDisplayView());
            bottomControlView.setButtonsVisible(videoHolder.position, true, hasIntactVcode(videoHolder.position));
            ScreenUtils2.setFullScreenMode(this.activity, true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ViewGroup content = (ViewGroup) this.activity.findViewById(android.R.id.content);
            // The black backdrop is built once. Its empty click listener swallows taps meant for
            // the list. On later calls it is taken out of the content view before being re-added,
            // so it is never added twice.
            if (this.landscapeContainer == null) {
                this.landscapeContainer = new LinearLayout(this.activity);
                // Swallows touches so they don't reach the list beneath the fullscreen player.
                this.landscapeContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                this.landscapeContainer.setBackgroundColor(Color.BLACK);
            } else if (this.landscapeContainer.getParent() != null) {
                PlayViewUtils.removeChild(content, this.landscapeContainer);
            }
            PlayViewUtils.addChild(content, this.landscapeContainer, lp);
            // The display view is added after the backdrop, so within the content view it draws
            // above it.
            PlayViewUtils.addChild(content, this.player.getDisplayView(), lp);
            if (this.player.getDisplayView() != null) {
                this.player.getDisplayView().setBackgroundColor(Color.BLACK);
            }
            // Landscape shows the lock button and adds 40dp side padding to the controller.
            updateLockButton(true);
        }
    }

    public void playInLandscape(int position, boolean smooth, boolean fromUser) {
        if (player == null) {
            return;
        }
        // The same guards as playItem apply, but loadIndex changes only after a view exists for
        // the position.
        if (loadIndex == position && !playRequested) {
            return;
        }
        playRequested = false;

        if (position == videoList.size() || position > videoList.size()) {
            return;
        }

        super.playItem(position, smooth, fromUser);

        View currentView = this.layoutManager.findViewByPosition(position);
        if (currentView == null) {
            return;
        }
        loadIndex = position;
        BaseVideoListView.defaultPage = position;
        if (adapter instanceof BaseVideoAdapter) {
            ((BaseVideoAdapter) adapter).setCurrentPosition(position);
        }

        FeedRecyclerViewAdapter.VideoHolder videoHolder;
        if (currentView.getTag() != null && currentView.getTag() instanceof FeedRecyclerViewAdapter.VideoHolder) {
            // If the previous position's native ad view was left in the content view by landscape
            // ad playback, it is removed. adNeedsRefresh is set so onStop refreshes the adapter.
            HashMap<Integer, NativeExpressADView> mapView = ((BaseVideoAdapter) adapter).getNativeAdViews();

            if (mapView != null && mapView.containsKey(loadIndex - 1) && mapView.get(loadIndex - 1) != null) {
                NativeExpressADView nativeExpressADView = mapView.get(loadIndex - 1);
                if (nativeExpressADView != null) {
                    View view = nativeExpressADView.getView();
                    ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(view);
                    adNeedsRefresh = true;
                }
            }

            videoHolder = (FeedRecyclerViewAdapter.VideoHolder) currentView.getTag();

            // The display view moves from the card's container into the content view. Landscape
            // keeps playback there rather than inside the card.
            PlayViewUtils.removeChild(videoHolder.playerContainer, player.getDisplayView());

            bottomControlView.setButtonsVisible(videoHolder.position, true, hasIntactVcode(videoHolder.position));

            ScreenUtils2.setFullScreenMode(activity, true);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            PlayViewUtils.addChild(content, player.getDisplayView(), lp);
            player.getDisplayView().setBackgroundColor(Color.BLACK);
            if (adapter instanceof BaseVideoAdapter) {
                ((BaseVideoAdapter) adapter).pauseAllAds();
            }
            landscapeItemView = currentView;
            System.out.println("eeee startPlayInLandScreen VideoHolder " + loadIndex + "; " + position + " ; " + !playRequested);
        } else {
            videoHolder = null;
            if (currentView.getTag() != null && currentView.getTag() instanceof AdHolder) {
                AdHolder adHolder = (AdHolder) currentView.getTag();
                System.out.println("eeee startPlayInLandScreen AdHolder " + loadIndex + "; " + position + " ; " + !playRequested);
                HashMap<Integer, NativeExpressADView> mapView = ((BaseVideoAdapter) adapter).getNativeAdViews();

                // A video-type native ad at this position is moved into the content view with a
                // transparent player behind it, and the player is released so the ad plays alone.
                // A missing or non-video ad makes the list scroll on to the next position.
                if (mapView.containsKey(loadIndex) && mapView.get(loadIndex) != null) {
                    NativeExpressADView nativeExpressADView = mapView.get(loadIndex);
                    if (nativeExpressADView != null && nativeExpressADView.isVideoType()) {
                        landscapeItemView = currentView;
                        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);

                        if (adHolder.adContainer != null) {
                            adHolder.adContainer.removeAllViews();
                        }
                        View adView = nativeExpressADView.getView();
                        PlayViewUtils.removeChild(content, player.getDisplayView());
                        if (player.getDisplayView() != null) {
                            player.getDisplayView().setBackgroundColor(Color.TRANSPARENT);
                        }
                        ((BaseVideoAdapter) adapter).updateScreenAt(loadIndex, true);
                        PlayViewUtils.addChild(content, adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                        adNeedsRefresh = true;
                        try {
                            releasePlayer();
                            if (adapter instanceof BaseVideoAdapter) {
                                ((BaseVideoAdapter) adapter).resumeAd(position);
                            }
                            Logger2.debug(logTag, "在播放广告item ", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        pendingPosition = loadIndex + 1;
                        this.scrollToPositionInternal(pendingPosition, false, false);
                    }
                } else {
                    pendingPosition = loadIndex + 1;
                    this.scrollToPositionInternal(pendingPosition, false, false);
                }
                return;
            }

        }

        if (videoHolder == null) {
            videoInfo = null;
            return;
        }


        VideoBean videoBean = videoList.get(position);
        VideoInfoBean video = videoBean.getVideo();
        // An entry with no video but with an ad hands off to the next position, still in
        // landscape. Unlike playItem, videoInfo is cleared first.
        if (videoBean.getVideo() == null) {
            videoInfo = null;
            if (videoBean.getAd() != null) {
                int index = position + 1;
                try {
                    playInLandscape(index, smooth, false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return;
        }

        mediaInfo = new MediaInfo(AppInfo2.getMediaInfoSource());
        mediaInfo.videoId = videoBean.getVideo().getPreviewVcode();

        EntranceInfo entranceInfo = this.entranceInfo;
        String token = entranceInfo != null ? entranceInfo.getToken() : "";

        player.stop();

        // The fetcher reads landScreen each time it is called, so the player sees later
        // orientation changes without being prepared again.
        player.setScreenStatus(new PlayerCore.ScreenStatusFetcher() {
            @Override
            public int isFull() {
                return landScreen ? 1 : 0;
            }
        });
        player.prepare(activity, mediaInfo, token);
        player.setLob(video.getFdParams());
        player.setPosition("" + position);
        player.setCurPlayIndex("" + (pageLoadCount + 1));

        videoInfo = videoBean.getVideo();

        setVideoLoadingText(video);

        // Unlike playItem, the landscape path sets no prepared listener, adds no auto-play control
        // and leaves the list where it is.
        bottomControlView.setTitle(video.getTitle());
    }

    /**
     * Scans from the later of the first visible item and position up to the last visible item,
     * recording any fully visible card in landscapeItemView. It returns false only when the start
     * lies past the last visible item, e.g. visible 2..4 with position 6, and true in every other
     * case.
     */
    public boolean checkVisibleItem(int position, boolean smooth, boolean fromUser) {
        int firstItem = this.layoutManager.findFirstVisibleItemPosition();
        if (position != -1 && position >= firstItem) {
            firstItem = position;
        }
        int lastItem = this.layoutManager.findLastVisibleItemPosition();
        if (firstItem > lastItem) {
            return false;
        }
        for (; firstItem <= lastItem; firstItem++) {
            if (firstItem != -1 && firstItem < videoList.size()) {
                ViewGroup itemView = (ViewGroup) this.layoutManager.findViewByPosition(firstItem);
                if (itemView != null) {
                    Rect r = new Rect();
                    itemView.getLocalVisibleRect(r);
                    int maxHeight = itemView.getHeight();
                    if (r.top == 0 && r.bottom == maxHeight) {
                        landscapeItemView = itemView;
                        if (itemView.findViewById(2131364727) != null && firstItem == position) {
                            return true;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void reloadFirstPage() {
        // In landscape the current page is replayed in place, with playRequested forced and
        // pendingPosition reset to it. Portrait defers to the base reload.
        if (landScreen) {
            pendingPosition = defaultPage;
            playRequested = true;
            playInLandscape(defaultPage, false, false);
        } else {
            super.reloadFirstPage();
        }
    }

    private void updateLockButton(boolean isFullscreen) {
        if (videoController != null) {
            int padding = 0;

            // Fullscreen shows the lock button and pads the controller 40dp on both sides.
            // Portrait hides the button and removes the padding.
            if (isFullscreen) {
                videoController.setLockButtonVisibility(View.VISIBLE);
                padding = ScreenUtils2.dpToPx(getContext(), 40f);
            } else {
                videoController.setLockButtonVisibility(View.GONE);
            }
            videoController.setPadding(padding, 0, padding, 0);
        }
    }

    private void saveSystemUiVisibility() {
        // The flags are read only while the sentinel is still set and the activity is neither
        // finishing nor destroyed. A thrown error leaves the sentinel in place, so a later call
        // may try again.
        if (this.savedUiVisibility == -999) {
            if (this.activity != null
                    && !this.activity.isFinishing()
                    && !this.activity.isDestroyed()) {
                try {
                    this.savedUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
                } catch (Throwable t1) {
                }
            }
        }
    }

    private void updateLandscapeState() {
        // Toggles orientation from the current landScreen value, setting the matching bottom bar
        // state and sending the matching report.
        if (landScreen) {
            bottomControlView.onPlayerStateChanged(11);
            VideoSDKReport.getInstance().reportPortraitClick();
            this.onStop();
        } else {
            bottomControlView.onPlayerStateChanged(10);
            VideoSDKReport.getInstance().reportFullscreenClick();
            this.onReady();
        }
    }

    private void scheduleScrollResume() {
        // The check runs 500 ms after a scroll starts so the target card has settled. A pending ad
        // resume takes precedence over a pending video play, and each flag is cleared when it is
        // used.
        ThreadManager.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAdPlay) {
                    pendingAdPlay = false;
                    if (adapter instanceof BaseVideoAdapter) {
                        ((BaseVideoAdapter) adapter).resumeAd(loadIndex);
                    }
                } else if (pendingPlay) {
                    pendingPlay = false;
                    if (player != null && !player.isPlaying()) {
                        System.out.println("eeee scrollToPosition pos <= firstItem  mWrapper.play() 22 " + loadIndex);
                        player.play();
                    }
                }
            }
        }, 500);
    }

    private void scrollToPositionInternal(int pos, boolean smooth, boolean fromUser) {
        int firstItem = this.layoutManager.findFirstVisibleItemPosition();
        int lastItem = this.layoutManager.findLastVisibleItemPosition();
        System.out.println("eeee scrollToPosition pos = " + pos + " firstItem = " + firstItem + " lastItem = " + lastItem);
        // A target at or above the first visible item is reached through the smooth scroller, and
        // a resume is always scheduled.
        if (pos <= firstItem) {
            this.smoothScrollToIndex(pos);
            this.scheduleScrollResume();
        } else if (pos <= lastItem) {
            // A target inside the visible range is found by its child offset, e.g. first 3 and pos
            // 5 give child 2. The scroll distance leaves twice 40dp above the card.
            View child = this.loadMoreView.getChildAt(pos - firstItem);
            if (this.loadMoreView.getChildAt(pos - firstItem) != null) {
                int diffLines = child.getTop() - ScreenUtils2.dpToPx(getContext(), 40f) * 2;

                if (smooth) {
                    this.loadMoreView.smoothScrollBy(0, diffLines);
                } else {
                    // The non-smooth path schedules a resume only when the card's top is already
                    // at or above that offset, meaning little or no scrolling is needed.
                    this.smoothScrollToIndex(pos);
                    if (diffLines <= 0) {
                        scheduleScrollResume();
                    }
                }
            }
        } else {
            // A target below the visible range is scrolled to with no resume scheduled. The scroll
            // listener then plays it when landscape is active.
            if (smooth) {
                this.loadMoreView.smoothScrollToPosition(pos);
            } else {
                this.smoothScrollToIndex(pos);
            }
        }
    }

    private void scrollToChild(RecyclerView recyclerView, int position) {
        System.out.println("eeee smoothMoveToPosition position = " + position);
        // The first and last items are taken from the layout positions of the first and last
        // attached children, not from the layout manager.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // A target inside the attached range is scrolled by its child's top so it lands at the
            // top, e.g. first 2 and position 4 scroll by the top of child 2.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            scrollPending = true;
        }
    }

    @Override
    public void onStop() {
        if (this.player == null) {
            return;
        }
        if (this.activity == null) {
            return;
        }
        this.landScreen = false;
        // Whether the player was running is captured before the display view moves, so the same
        // state can be restored in portrait.
        final boolean isPlaying = this.player.isPlaying();

        bottomControlView.onPlayerStateChanged(10);
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup content = (ViewGroup) this.activity.findViewById(android.R.id.content);

        PlayViewUtils.removeChild(content, this.landscapeContainer);

        ScreenUtils2.setFullScreenMode(this.activity, false);

        // If the current item's view has been recycled, the card remembered from landscape is used
        // instead.
        View itemView = this.layoutManager.findViewByPosition(loadIndex);

        if (itemView == null) {
            itemView = this.landscapeItemView;
        }

        this.player.setScreenStatusValue(false);

        updateLockButton(false);
        if (itemView != null && itemView.getTag() != null && itemView.getTag() instanceof FeedRecyclerViewAdapter.VideoHolder) {
            FrameLayout.LayoutParams lp = null;

            PlayViewUtils.removeChild(content, this.player.getDisplayView());
            FeedRecyclerViewAdapter.VideoHolder videoHolder = (FeedRecyclerViewAdapter.VideoHolder) itemView.getTag();
            System.out.println("eeee  toPortrait   mCurPos " + loadIndex + " parent " + videoHolder.playerContainer + " /n VideoHolder itemView " + itemView);

            bottomControlView.setButtonsVisible(videoHolder.position, false, hasIntactVcode(videoHolder.position));

            lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;

            PlayViewUtils.addChild(videoHolder.playerContainer, this.player.getDisplayView(), lp);
            if (this.player.getDisplayView() != null) {
                this.player.getDisplayView().setBackgroundColor(Color.BLACK);
            }
            this.player.setScreenStatus(new PlayerCore.ScreenStatusFetcher() {
                @Override
                public int isFull() {
                    return landScreen ? 1 : 0;
                }
            });
            // An ad view moved during landscape triggers a full-screen reset of the adapter.
            // Otherwise only the item after loadIndex is notified of the screen change.
            if (this.adNeedsRefresh) {
                this.adNeedsRefresh = false;
                System.out.println("eeee  toPortrait   notifyDataSetChanged  isAdShowed " + loadIndex + " parent " + videoHolder.playerContainer + " /n VideoHolder itemView " + itemView);
                ((BaseVideoAdapter) this.adapter).setFullScreenAll(false);
            } else {
                System.out.println("eeee  toPortrait   noticeLoadScreenChanged   " + loadIndex + " parent " + videoHolder.playerContainer + " /n VideoHolder itemView " + itemView);
                ((BaseVideoAdapter) this.adapter).notifyScreenChanged(loadIndex + 1, false);
            }

            // When landscape advanced to another item, the list scrolls back to loadIndex after
            // 100 ms and the saved playing state is restored through pendingPlay. Otherwise the
            // next post resumes the player or pauses it to match the state captured above.
            this.pendingPlay = isPlaying;
            if (this.needsReposition) {
                this.needsReposition = false;
                ThreadManager.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPositionInternal(loadIndex, false, true);
                    }
                }, 100);
            } else {
                ThreadManager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isPlaying) {
                            if (!player.isPlaying()) {
                                player.play();
                            }
                        } else {
                            player.pause();
                        }

                    }
                });
            }
        } else if (itemView != null && itemView.getTag() != null && itemView.getTag() instanceof AdHolder) {
            AdHolder adHolder = (AdHolder) itemView.getTag();
            HashMap<Integer, NativeExpressADView> mapView = ((BaseVideoAdapter) this.adapter).getNativeAdViews();
            // For an ad card, a cached native ad view is moved from the content view back into the
            // card's container, and the list scrolls back with pendingAdPlay set so the ad resumes
            // afterward. With no cached view the ad is loaded again.
            if (adHolder.adContainer != null && mapView != null
                    && mapView.containsKey(loadIndex)) {
                if (mapView.get(loadIndex) != null) {
                    NativeExpressADView nativeExpressADView = mapView.get(loadIndex);
                    if (nativeExpressADView != null) {
                        PlayViewUtils.removeChild(content, nativeExpressADView.getView());
                        adHolder.adContainer.removeAllViews();

                        ((BaseVideoAdapter) this.adapter).updateScreenAt(loadIndex, false);
                        View adView = nativeExpressADView.getView();

                        // The ad view is removed from whatever parent it still has, because a View
                        // cannot be added while it has one.
                        ViewGroup parent = (ViewGroup) adView.getParent();
                        PlayViewUtils.removeChild(parent, adView);
                        adHolder.adContainer.addView(adView);

                        pendingAdPlay = true;

                        ThreadManager.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollToPositionInternal(loadIndex, false, true);
                            }
                        }, 100);

                        return;
                    } else {
                        VideoBean videoBean = ((FeedRecyclerViewAdapter) adapter).getItem(loadIndex);
                        ((BaseVideoAdapter) this.adapter).loadAd(videoBean, loadIndex, adHolder);
                    }
                } else {
                    VideoBean videoBean = ((FeedRecyclerViewAdapter) adapter).getItem(loadIndex);
                    ((BaseVideoAdapter) this.adapter).loadAd(videoBean, loadIndex, adHolder);
                }
            }
            // On the ad path, the player is released and the adapter is refreshed or notified
            // depending on adNeedsRefresh. The ad at loadIndex is then resumed.
            try {
                releasePlayer();
                if (adapter instanceof BaseVideoAdapter) {
                    if (this.adNeedsRefresh) {
                        this.adNeedsRefresh = false;
                        adapter.notifyDataSetChanged();
                    } else {
                        ((BaseVideoAdapter) this.adapter).notifyScreenChanged(this.loadIndex + 1, false);
                    }
                    ((BaseVideoAdapter) this.adapter).resumeAd(loadIndex);
                }
                Logger2.debug(logTag, "在播放广告item ", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void smoothScrollToIndex(int index) {
        // Negative indices are ignored. Failures from the layout manager are printed rather than
        // thrown.
        if (index < 0) {
            return;
        }
        if (smoothScroller != null) {
            try {
                smoothScroller.setTargetPosition(index);
                this.layoutManager.startSmoothScroll(smoothScroller);
            } catch (Throwable t) {
                System.out.println("eeee scrollViewTo e " + t.getMessage());
            }
        }
    }

    /**
     * The object-item click and retry click callbacks are left empty. Taps on a card arrive
     * through the position-based onItemChildClick instead.
     */
    @Override
    public void onItemChildClick(Object item) {
    }

    @Override
    public void onRetryItemChildClick() {
    }
}
