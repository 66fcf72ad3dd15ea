/*
 * Shows a vertical, page-at-a-time list of video items fetched from NetUrlBuilder.buildUrl(4),
 * with one shared PlayerCore moved into whichever page is current. onPageLoaded is the central
 * path: page selection, first-child attachment, the end of loading, start() and visibility changes
 * all route through it. For each new page it stops the player, prepares the item and re-attaches
 * the display view and controls to that page's holder. Before play, a loading overlay is shown and
 * is either dismissed at once or a delayed message is posted, depending on SspSdkConfig. The
 * recycled, loadingFinished and autoPlayed flags, together with isLoaded and getRealVisible,
 * decide whether item 0 starts automatically.
 */
package com.cyvenor.ssp.feed.viewcard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.DisplayViewUtils;
import com.cyvenor.ssp.R;
import com.cyvenor.ssp.adapter.BaseVideoAdapter;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.ssp.bean.config.SspSdkConfig;
import com.cyvenor.ssp.feed.control.StandardVideoControlView;
import com.cyvenor.ssp.immersion.listener.AutoPlayClickListener;
import com.cyvenor.ssp.immersion.listener.ImmersionScrollListener;
import com.cyvenor.ssp.immersion.ui.ImmersionAdapter;
import com.cyvenor.ssp.immersion.ui.ViewPagerLayoutManager;
import com.cyvenor.ssp.net.FeedBaseHttpParamas;
import com.cyvenor.ssp.net.NetUrlBuilder;
import com.cyvenor.ssp.play.MediaInfo;
import com.cyvenor.ssp.play.PlayerCore;
import com.cyvenor.ssp.play.playsdk.PlayListener;
import com.cyvenor.ssp.play.playsdk.PlayerVideoInfo;
import com.cyvenor.ssp.viewcard.BaseVideoListView;
import com.cyvenor.ssp.widget.LoadMoreRecycleView;
import com.cyvenor.ssp.widget.FloatLoadingView;
import com.cyvenor.task.http.HttpParams;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ImmersionVideoView extends BaseVideoListView {

    /**
     * The what-code posted to timeoutHandler for the loading delay, and removed again by
     * initTaskStarter.
     */
    public static int loadingTimeoutMsg = 100088;

    private FloatLoadingView loadingView;
    private Handler timeoutHandler;
    /**
     * Set when onFirstChildAttached has auto-loaded item 0, so reportVisibleItems does not load it
     * a second time.
     */
    private boolean autoPlayed;
    /**
     * Set by reportVisibleItems. onFirstChildAttached auto-plays only after this is true.
     */
    private boolean loadingFinished;

    private String logTag = "ImmersionVideoView";

    public ImmersionVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ImmersionVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImmersionVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mgssp_immersion_list;
    }

    @Override
    public String getUrl() {
        return NetUrlBuilder.buildUrl(4);
    }

    @Override
    public String getRetryUrl() {
        // There is no separate retry endpoint, so an empty string is returned.
        return "";
    }

    @Override
    public boolean onBackPress() {
        // Returns false, so back presses are never consumed here.
        return false;
    }

    @Override public void onViewConfigChanged(Configuration newConfig) {

    }

    @Override
    public String getModType() {
        return "immersion";
    }


    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ImmersionAdapter(videoList);
    }

    @Override
    public LoadMoreRecycleView createLoadMoreView() {
        return findViewById(R.id.vertical_video_list);
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        return new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
    }

    @Override
    public HttpParams createHttpParams() {
        FeedBaseHttpParamas httpParamas = new FeedBaseHttpParamas();


        return NetUrlBuilder.buildParams(httpParamas);
    }

    @Override
    public void initViews() {
        // Bound to the main looper. Its weak reference lets delayed messages be posted without
        // keeping this view alive.
        timeoutHandler = new PlayStartHandler(Looper.getMainLooper(), this);

        super.initViews();

        loadingView = findViewById(R.id.platform_video_loading);
        messageView = findViewById(R.id.empty_view);

        // A single player is created per list and reused for every page. Its "from" tag is the mod
        // type "immersion".
        player = new PlayerCore();
        player.setFrom(getModType());
        player.setRequestPauseAd(false);
        player.init(activity);

        videoController = new StandardVideoControlView(activity);
        player.setVideoController((StandardVideoControlView) videoController);

        ((ViewPagerLayoutManager) layoutManager).setPageListener(new ImmersionScrollListener() {

            /** 选中项 */
            @Override public void onPageSelected(int position, boolean focusChanged) {

                // Reselecting the page that is already loaded does nothing, so the current video
                // is not restarted.
                if (loadIndex == position){
                    return;
                }

                onPageLoaded(position, false, false);
            }

            @Override public void onPageScrolling(int position) {

            }

            @Override
            public void onFirstChildAttached() {
                // Auto-plays item 0 only if loading is finished, the list is non-empty, start()
                // has run, nothing is loaded yet and the view is really visible. autoPlayed then
                // keeps reportVisibleItems from repeating the load.
                if (loadingFinished && videoList != null && videoList.size() != 0 && recycled
                        && !isLoaded() && getRealVisible()) {
                    autoPlayed = true;
                    onPageLoaded(0, false, false);
                }
            }

            @Override
            public void onPageDetached(boolean isNext, int position) {
                // Leaving a page pauses the shared player if it is playing.
                retryIfEnabled();
            }
        });

        initAccountCallback();

        ((ImmersionAdapter)adapter).setPlaybackListener(new BaseVideoAdapter.AdPlaybackListener() {
            @Override public void onAdStarted(int position) {

            }

            @Override public void onAdFinished(int position) {
                // Scrolls to the next item, clamped to the last index. For a list of 5, finishing
                // at position 2 scrolls to 3, and finishing at position 4 stays at 4.
                loadMoreView.smoothScrollToPosition(position+1 >= videoList.size() ? videoList.size() - 1 : position+1);
            }
        });

        initPlayerListeners();

        setFrom("immersion");
    }

    /** 取消loading超时消息 */
    public void initTaskStarter() {
        Handler handler = timeoutHandler;
        if (handler != null) {
            // Dropping the pending message keeps a scheduled timeout from firing after
            // cancellation or destroy.
            handler.removeMessages(loadingTimeoutMsg);
        }
    }

    @Override
    public void reloadFirstPage() {
        // Expects loadIndex to index videoList and child 0 to carry a VideoHolder tag; otherwise
        // the get, the getTag or the cast throws.
        VideoBean videoBean = videoList.get(loadIndex);

        MediaInfo mediaInfo = new MediaInfo(AppInfo2.getBaseInfo());
        mediaInfo.videoId = videoBean.getVideo().getPreviewVcode();
        // An empty token is passed when there is no entrance info.
        String token = entranceInfo != null ? entranceInfo.getToken() : "";
        player.prepare(activity, mediaInfo, token);

        ImmersionAdapter.VideoHolder videoHolder = (ImmersionAdapter.VideoHolder) loadMoreView.getChildAt(0).getTag();
        videoController.addControlComponent(videoHolder.coverView, true);
    }

    /** 业务销毁 */
    @Override
    public void destroy() {
        super.destroy();

        if (adapter instanceof BaseVideoAdapter){
            ((BaseVideoAdapter)adapter).clearAll();
        }

        // Pending loading-timeout messages are cancelled after the base teardown and after the
        // adapter is cleared.
        initTaskStarter();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            // The player is told it is going to the background before pause() calls
            // onActivityStop.
            player.gotoBackground();
        }

        pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (player != null) {
            player.backToFront();
        }

        if (adapter instanceof BaseVideoAdapter){
            ((BaseVideoAdapter) adapter).setAdVisible(true);
        }

        resume();
    }

    @Override
    public void pause() {
        System.out.println("ImmersionVideoFragment pause = " + player);
        if (player != null) {
            System.out.println("ImmersionVideoFragment onActivityStop");
            player.onActivityStop();
        }
    }

    @Override
    public void resume() {
        // Resumes only when a page is loaded and the view is really visible. It passes false to
        // onActivityStart if the user paused playback, and true otherwise.
        if (player != null && isLoaded() && getRealVisible()) {
            if (player.getIsPausedByUser()) {
                player.onActivityStart(false);
            } else {
                player.onActivityStart(true);
            }
        }
    }


    @Override
    public void onBeforePlay() {
        // Every play attempt first goes through the loading overlay logic.
        showLoadingState();
    }

    private void retryIfEnabled() {
        if (player.isPlaying()) {
            player.pause();
        }
    }



    /** 展示loading view, 未收到数据时loading*/
    private void showLoadingState() {
        loadingView.setVisibility(VISIBLE);
        // With no config, the overlay is made visible without a title, and the final else branch
        // calls reportVisibleItems, which hides it at once.
        SspSdkConfig sdkConfig = AuthStateManager.getInstance().getSdkConfig();
        if(sdkConfig!=null&&sdkConfig.getShowLoading()==1){
            loadingView.show(sdkConfig.getLoadingTitle(),"");
        }
        // showLoading 0 ends loading immediately. Any other value with a positive loadingTime
        // posts loadingTimeoutMsg delayed by that many milliseconds; for example, 1 and 3000 shows
        // the title and posts the message 3 s later.
        if(sdkConfig!=null&&sdkConfig.getShowLoading()==0){
            reportVisibleItems();
        }else if(sdkConfig!=null&&sdkConfig.getLoadingTime()>0){
            timeoutHandler.sendEmptyMessageDelayed(loadingTimeoutMsg, sdkConfig.getLoadingTime());
        }else{
            reportVisibleItems();
        }
    }

    /** 停止loading */
    private void reportVisibleItems() {

        loadingView.setVisibility(GONE);

        // Marking loading as finished lets a later onFirstChildAttached auto-play item 0.
        loadingFinished = true;

        // Uses the same gate as onFirstChildAttached, except that autoPlayed blocks a second load
        // of item 0.
        if (videoList != null && videoList.size() != 0 && !autoPlayed && recycled && !isLoaded() && getRealVisible()) {
            onPageLoaded(0, false, false);
        }


    }

    public static class PlayStartHandler extends Handler {

        public WeakReference<ImmersionVideoView> viewRef;

        public PlayStartHandler(Looper looper, ImmersionVideoView videoView) {
            super(looper);

            viewRef = new WeakReference<>(videoView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Once the view has been garbage-collected, messages are ignored.
            if (viewRef == null || viewRef.get() == null) {
                return;
            }

            // Only START_PLAY messages end the loading state.
            if (msg.what == PlayerCore.START_PLAY) {
                ImmersionVideoView videoView = viewRef.get();
                if (videoView != null) {
                    videoView.reportVisibleItems();
                }
            }
        }
    }

    @Override
    public void onPageLoaded(int position, boolean disactive, boolean playAnim) {
        // The base class runs even when the position is unchanged, because the early return comes
        // after this call.
        super.onPageLoaded(position, disactive, playAnim);

        if (loadIndex == position){
            return;
        }

        if (videoList == null || videoList.size() == 0) {
            return;
        }

        // The player is stopped before loadIndex moves. loadIndex is updated even when the item
        // turns out to be unplayable, so reselecting that index later returns early.
        player.stop();

        final VideoBean videoBean = videoList.get(position);

        loadIndex = position;
        if (videoBean == null) {
            videoInfo = null;
            DisplayViewUtils.removeFromParent(player.getDisplayView());
            return;
        }

        // Only type 1 items are played. Other types clear videoInfo and detach the display view.
        if (videoBean.getType() != 1) {
            videoInfo = null;
            DisplayViewUtils.removeFromParent(player.getDisplayView());
            return;
        }

        // If the page is not laid out yet, this returns with loadIndex already set, and nothing is
        // prepared.
        View childView = layoutManager.findViewByPosition(position);
        if (childView == null) {
            return;
        }

        // The holder must be the view's tag and must be a VideoHolder; anything else is treated as
        // missing.
        final ImmersionAdapter.VideoHolder videoHolder = childView.getTag() != null ? (childView.getTag() instanceof ImmersionAdapter.VideoHolder ? (ImmersionAdapter.VideoHolder) childView.getTag() : null) : null;
        if (videoHolder == null) {
            videoInfo = null;
            DisplayViewUtils.removeFromParent(player.getDisplayView());
            return;
        }

        if (videoBean.getVideo() == null) {
            videoInfo = null;
            return;
        }

        MediaInfo mediaInfo = new MediaInfo(AppInfo2.getBaseInfo());
        mediaInfo.videoId = videoBean.getVideo().getPreviewVcode();
        String token = entranceInfo != null ? entranceInfo.getToken() : "";

        videoInfo = videoBean.getVideo();

        player.prepare(activity, mediaInfo, token);

        player.setLob(videoBean.getVideo().getFdParams());
        // The position is passed to the player as a decimal string, for example 3 becomes "3".
        player.setPosition(position + "");

        currentVcode = videoBean.getVideo().getPreviewVcode();

        player.setOnVideoPreparedListener(new PlayListener.OnVideoPreparedListener() {
            @Override
            public void onVideoPrepared() {

                PlayerVideoInfo currentPlayerVideoInfo = player.getCurrentVideoInfo();

                if (currentPlayerVideoInfo != null) {

                    Map mDefinitionSizeMap = currentPlayerVideoInfo.mDefinitionSizeMap;
                    int currentResolution = player.getCurrentResolution();
                    if (mDefinitionSizeMap == null) return;

                    try {
                        // The map is keyed by the current resolution and holds a byte count. A
                        // missing entry throws on unboxing and is caught, leaving the text
                        // unchanged.
                        long definitionSize = (Long) mDefinitionSizeMap.get(currentResolution);
                        // Integer division to megabytes: 52,428,800 / 1024 / 1024 = 50, shown as
                        // an orange 50 followed by the M suffix text.
                        int m = (int) (definitionSize / 1024 / 1024);

                        String format = "<font color='#FF4500'>" + m + "</font>M流量";
                        videoHolder.durationView.setText(Html.fromHtml(format));
                    } catch (Exception t) {
                        t.printStackTrace();
                    }
                }
            }
        });

        // The display view is detached from the previous page's container first, because addView
        // on a view that still has a parent throws.
        DisplayViewUtils.removeFromParent(player.getDisplayView());

        ((StandardVideoControlView)videoController).reset();
        // The controller is reset and then re-bound to the new page's cover, so controls follow
        // the current page.
        videoController.addControlComponent(videoHolder.coverView, true);

        videoHolder.coverView.setAutoPlayClickListener(new AutoPlayClickListener() {
            @Override
            public void onAutoPlayClick() {
                player.setAutoPlayClicked(true);
            }
        });

        // Inserted at index 0 so the display sits beneath the container's other children.
        videoHolder.container.addView(player.getDisplayView(), 0);
        player.setOnVideoCompleteListener(new PlayListener.OnVideoCompleteListener() {
            @Override
            public void onVideoComplete() {
               PlayerVideoInfo currentPlayerVideoInfo = player.getCurrentVideoInfo();
                // When a preview ends, any old error view is removed and replaced by a new one
                // built for code "110108", and the play state is set to 16. A full video ends by
                // scrolling to the next item, clamped to the last index.
                if (currentPlayerVideoInfo != null && currentPlayerVideoInfo.isPreview()) {
                    if (errorView != null) {
                        videoController.removeControlComponent(errorView);
                    }

                    createErrorView("110108", "");

                    errorView.setAuthData(player.getAuthData());
                    errorView.rendUi("110108", -1 + "");
                    videoController.addControlComponent(errorView, false);
                    player.setPlayState(16);
                } else {
                    loadMoreView.smoothScrollToPosition(position + 1 >= videoList.size() ? videoList.size() - 1 : position + 1);
                }
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisibileToUser) {
        if (player != null) {
            player.onVisibilityChanged(isVisibileToUser);

            if (player.isInterruptBeforeAd()){
                // Reloads item 0 as inactive. If loadIndex is already 0, only the base class part
                // of onPageLoaded runs.
                onPageLoaded(0, true, false);
            }

            // Visibility pauses or resumes playback only once a page is loaded.
            if (isLoaded()) {
                if (isVisibileToUser) {
                    resume();
                } else {
                    pause();
                }
            }
        }
    }

    @Override
    public void start() {
        // Setting recycled enables the auto-play gates in onFirstChildAttached and
        // reportVisibleItems.
        recycled = true;

        // Loads item 0 only if nothing is loaded yet and the list has items.
        if (!isLoaded()) {
            if (videoList != null && videoList.size() != 0) {
                onPageLoaded(0, false, false);
            }
        }
    }
}
