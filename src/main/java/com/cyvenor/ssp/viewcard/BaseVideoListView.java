/*
 * Pages video items from a server into a RecyclerView, reports which rows have been on screen, and
 * shows a player error overlay with login, VIP and retry actions. Subclasses supply the URL, retry
 * URL, request params, adapter, layout manager and load-more view. The constructor inflates the
 * layout, which calls initViews to wire these together. startPlayback triggers the first load
 * once; each response either replaces the list (page 1) or appends to it, then schedules an
 * exposure report. A failure shows an empty-state message, may fire one optional retry, and
 * otherwise rolls a later page number back so the same page is asked for again.
 */
package com.cyvenor.ssp.viewcard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.imgo.b.NetworkPlayState;
import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.imgo.util.ThreadManager;
import com.rallerel.imgo.util.ToastUtils2;
import com.cyvenor.ssp.MgSspLoginStatusReceiver;
import com.cyvenor.ssp.R;
import com.cyvenor.ssp.adapter.BaseVideoAdapter;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.auth.EntranceInfo;
import com.cyvenor.ssp.authbase.AccountInfo;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.UserTokenLoader;
import com.cyvenor.ssp.authbase.VipWebLauncher;
import com.cyvenor.ssp.bean.ContentListEntity;
import com.cyvenor.ssp.bean.PageBean;
import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.ssp.bean.VideoInfoBean;
import com.cyvenor.ssp.bean.config.SspSpaceConfig;
import com.cyvenor.ssp.callback.MgSspSdkCallback;
import com.cyvenor.ssp.control.GestureVideoController;
import com.cyvenor.ssp.fragment.BaseListFragment;
import com.cyvenor.ssp.play.PlayErrorView;
import com.cyvenor.ssp.play.PlayerCore;
import com.cyvenor.ssp.play.playsdk.PlayListener;
import com.cyvenor.ssp.widget.LoadMoreRecycleView;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.TaskEngine;
import com.cyvenor.task.TaskHandle;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoListView extends BaseView {

    /**
     * Static, so it is shared by every instance; reloadFirstPage passes it as the position to
     * onPageLoaded, and it is 0 unless someone assigns it.
     */
    public static int defaultPage;

    public VideoInfoBean videoInfo;

    public List<String> stringList;
    /**
     * Built once by the subclass in initViews and reused for every request; loadPage puts the
     * paging and account keys into it before each call.
     */
    public HttpParams httpParams;

    public PlayerCore player;
    /**
     * One-based page counter: loadFirstPage sets it to 1, loadNextPage adds one, and a failed
     * later page with no retry subtracts one again.
     */
    public int pageNum;
    /**
     * Sent as currVcode only when non-empty; destroy resets it to an empty string so later
     * requests omit it.
     */
    public String currentVcode;
    public PlayErrorView errorView;
    /**
     * 视频数据
     */
    public List<VideoBean> videoList;
    public EntranceInfo entranceInfo;
    /**
     * Becomes true after any response, success or failure. While it is false, a page-1 response
     * also sends the ppv report, so that report goes out at most once until destroy clears the
     * flag.
     */
    private boolean dataLoaded;
    public LoadMoreRecycleView loadMoreView;
    public RecyclerView.Adapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean visible;
    /**
     * Timestamp of the last accepted visibleChanged call, used with visible to drop repeated calls
     * within one second.
     */
    public long lastVisibleChangeTime;
    public GestureVideoController videoController;
    /**
     * Created in the constructor and set to null by destroy; loadPage obtains it through
     * getTaskStarter.
     */
    private HttpTask taskStarter;
    private BaseListFragment.ListCallback autoCallback;
    /**
     * Runs requests on the shared network executor; destroy passes a null handle to its cancel
     * method.
     */
    private TaskEngine taskManager;
    private MgSspSdkCallback sdkCallback;
    public boolean landScreen;
    public TextView messageView;
    public MgSspAccountCallback accountCallback;
    /**
     * Start time of the two-second click guard on the empty-state message; starting at 0 lets the
     * first click through.
     */
    public long lastClickTime;
    /**
     * Reset to -1 by reloadFirstPage.
     */
    public int loadIndex = -1;
    public int currentPosition = 0;
    /**
     * Zero means the current page load may still retry once; retryIfNeeded raises it to 1, and
     * only loadFirstPage or loadNextPage set it back to 0.
     */
    public int retryCount = 0;
    /** How many items played before the current one (the player's play index is this + 1). */
    public int pageLoadCount;
    public Activity activity;

    public BaseVideoListView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both delegate here, so every path checks for an
     * Activity context. Because initTaskStarter inflates the layout and calls initViews, the
     * subclass's create methods run before the subclass's own field initializers.
     */
    public BaseVideoListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be activity !!!");
        }
        activity = (Activity) context;
        stringList = new ArrayList<>();
        initTaskStarter();
    }

    /**
     * The task engine and HttpTask are built before inflation, so they already exist when
     * initViews runs.
     */
    private void initTaskStarter() {
        if (activity != null) {
            taskManager = new TaskEngine(ThreadManager.getNetWorkExecutorService(), false);
            taskStarter = new HttpTask(this.activity, taskManager, null);
            inflateView(this.activity);
        }
    }

    /**
     * If any factory returns null, the adapter, layout manager and listeners are not attached,
     * though videoList is still created. Reaching the end of the list calls loadNextPage, and each
     * time scrolling comes to rest the visible rows are reported.
     */
    @Override
    public void initViews() {
        videoList = new ArrayList<>();
        loadMoreView = createLoadMoreView();
        adapter = createAdapter();
        httpParams = createHttpParams();
        LinearLayoutManager manager = layoutManager = createLayoutManager();
        if (loadMoreView != null && adapter != null && manager != null && httpParams != null) {
            loadMoreView.setAdapter(adapter);
            loadMoreView.setLayoutManager(layoutManager);
            loadMoreView.setOnLoadMoreListener(new LoadMoreRecycleView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadNextPage();
                }
            });
            loadMoreView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //滑动停止后上报曝光
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportExposure(BaseVideoListView.this);
                    }
                }
            });
        }
    }

    /**
     * Clears the loaded flag so that playItem stops counting until the next onPageLoaded. It also
     * sends the exit report only when a video was set, and releases and drops the player.
     */
    @Override
    public void destroy() {
        loaded = false;
        if (taskManager != null) {
            taskManager.cancel((TaskHandle) null);
        }
        taskStarter = null;
        if (videoInfo != null) {
            VideoSDKReport.getInstance().reportExitClick();
        }
        currentVcode = "";
        dataLoaded = false;
        if (player != null) {
            player.release();
            player = null;
        }

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * Returns true based only on whether the top of the local visible rect is zero or more; the
     * boolean result of getLocalVisibleRect is not used.
     */
    public boolean isViewVisible(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        if (rect.top >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Has an effect only when the adapter is a BaseVideoAdapter; other adapters ignore the source.
     */
    public void setFrom(String from) {
        if (adapter instanceof BaseVideoAdapter) {
            BaseVideoAdapter adapter = (BaseVideoAdapter) this.adapter;
            adapter.setSource(from);
        }
    }

    /**
     * Registers nothing unless player has been assigned first. Every authorization code other than
     * the two listed replaces the error overlay: the old view is removed from the controller,
     * createErrorView reuses or builds it, its content is rendered with the preview vcode (or "-1"
     * when videoInfo is null), it is re-added full size, and the player state is set to 16.
     */
    public void initPlayerListeners() {
        if (player != null) {
            player.setOnAuthorizeResultListener(new PlayListener.OnAuthorizeResultListener() {
                @Override
                public void onAuthorizeResult(String code, String msg) {
                    if (!"110100".equals(code) && !"110102".equals(code)) {
                        if (errorView != null) {
                            videoController.removeControlComponent(errorView);
                        }
                        createErrorView(code, msg);
                        errorView.setAuthData(player.getAuthData());
                        if (videoInfo != null) {
                            errorView.rendUi(code, videoInfo.getPreviewVcode());
                        } else {
                            errorView.rendUi(code, "-1");
                        }
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        videoController.addControlComponent(params, errorView, false);
                        player.setPlayState(16);
                    }
                }
            });
            // Only error codes starting with "140105_" show the overlay; the message comes from a
            // fixed string resource id, and the steps otherwise match the authorization listener.
            player.setOnErrorListener(new PlayListener.OnErrorListener() {
                @Override
                public void onError(String code) {
                    if (code != null && code.startsWith("140105_")) {
                        if (errorView != null) {
                            videoController.removeControlComponent(errorView);
                        }
                        createErrorView(code, getResources().getString(2131887840));
                        errorView.setAuthData(player.getAuthData());
                        if (videoInfo != null) {
                            errorView.rendUi(code, videoInfo.getPreviewVcode());
                        } else {
                            errorView.rendUi(code, "-1");
                        }
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        videoController.addControlComponent(params, errorView, false);
                        player.setPlayState(16);
                    }
                }
            });
        }
    }

    /**
     * Builds the overlay lazily. The code argument is used only when the view is first created;
     * later calls just refresh the landscape flag and the message. onDismiss removes the view and
     * nulls the field, so the next error creates a new one.
     */
    public PlayErrorView createErrorView(String code, String msg) {
        if (errorView == null) {
            errorView = new PlayErrorView(getContext(), code, msg);
            errorView.setLandScreen(landScreen);
            errorView.setViewClick(new PlayErrorView.OnErrorViewCallback() {
                @Override
                public void onDismiss() {
                    if (errorView != null && videoController != null) {
                        videoController.removeControlComponent(errorView);
                        errorView = null;
                    }
                }

                @Override
                public void toLogin() {
                    // A successful login (result code 0) stores the new openId and token globally
                    // before reloading, so that the reload sees the new account.
                    if (sdkCallback != null) {
                        sdkCallback.gotoLogin(new MgSspLoginStatusReceiver() {
                            @Override
                            public void result(int resultCode, AccountInfo info) {
                                if (resultCode == 0) {
                                    AppInfo2.setOpenId(info.getOpenId());
                                    AppInfo2.setToken(info.getToken());
                                    reloadFirstPage();
                                }
                            }
                        });
                    }
                }

                @Override
                public void toVip(String vipUrl) {
                    // The account data is read from AppInfo2 at click time and combined with the
                    // VIP URL supplied by the overlay.
                    AccountInfo info = new AccountInfo();
                    info.setOpenId(AppInfo2.getOpenId());
                    info.setToken(AppInfo2.getToken());
                    info.setVipurl(vipUrl);
                    openVipPage(getContext(), info, VideoSDKReport.getInstance().getVideoId(),
                            VideoSDKReport.getInstance().getPlaylistId(), getModType(),
                            VideoSDKReport.getInstance().getChannelId(), accountCallback);
                }

                @Override
                public boolean isFull() {
                    return false;
                }

                @Override
                public void onBack() {
                    onBackPress();
                }

                @Override
                public void retry() {
                    reloadFirstPage();
                }
            });
        } else {
            errorView.setLandScreen(landScreen);
            errorView.setMsg(msg);
        }
        return errorView;
    }

    /**
     * Does nothing when the context is null.
     */
    public void openVipPage(Context context, AccountInfo info, String videoId, String playlistId, String modType,
            String channelId, MgSspAccountCallback callback) {
        if (context != null) {
            VipWebLauncher.openVipWebWithVideo(context, info, videoId, playlistId, modType, channelId, callback);
        }
    }


    /**
     * Attaches the callback to the player only if a player exists at the time of the call; a
     * player assigned later does not receive it here. Login requests are forwarded to the SDK
     * callback when one is set.
     */
    public void initAccountCallback() {
        accountCallback = new MgSspAccountCallback() {
            @Override
            public void onResult(int resultCode, String userName) {
                // Only result code 0 refreshes the user token.
                if (resultCode == 0) {
                    UserTokenLoader.fetchUserToken(activity, new UserTokenLoader.TokenChangeListener() {
                        @Override
                        public void onChanged(boolean isSameToken) {
                            // UserTokenLoader passes true when the token changed (or the request
                            // failed), so the first page is reloaded only then.
                            if (isSameToken) {
                                reloadFirstPage();
                            }
                        }
                    });
                }
            }

            @Override
            public void gotoLogin(MgSspLoginStatusReceiver receiver) {
                if (sdkCallback != null) {
                    sdkCallback.gotoLogin(receiver);
                }

            }
        };

        if (player != null) {
            player.setSspAccountCallback(accountCallback);
        }
    }

    /**
     * Both entry points reset retryCount, so each page request gets its own single retry.
     */
    public void loadFirstPage() {
        pageNum = 1;
        retryCount = 0;
        loadPage(getUrl());
    }

    public void loadNextPage() {
        pageNum += 1;
        retryCount = 0;
        loadPage(getUrl());
    }


    /**
     * A null or empty list leaves the current items untouched, so an empty first page keeps any
     * videos already shown.
     */
    public void replaceVideos(List<VideoBean> list) {
        if (list != null && !list.isEmpty()) {
            videoList.clear();
            videoList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts at the current end. For example, with 10 items and 10 new ones the adapter is told
     * about a range inserted at 10 of length 10.
     */
    public void appendVideos(List<VideoBean> list) {
        if (list != null && !list.isEmpty()) {
            insertVideos(videoList.size(), list.size(), list);
        }
    }

    /**
     * Position 0 inserts at the front; any other position appends. The inserted range is therefore
     * accurate only when position equals the list size, which appendVideos passes.
     */
    private void insertVideos(int position, int count, List<VideoBean> list) {
        if (list != null && !list.isEmpty()) {
            if (position == 0) {
                videoList.addAll(position, list);
            } else {
                videoList.addAll(list);
            }
            adapter.notifyItemRangeInserted(position, count);
        }
    }

    public void finishLoadMore() {
        if (loadMoreView != null) {
            loadMoreView.setLoading(false);
        }
    }

    /**
     * Maps success to "0" and failure to "1" for the error report, tagged with the subclass's
     * module type.
     */
    public void reportPpv(String ppv, boolean isSuccess, ErrorData errorData) {
        VideoSDKReport.getInstance().reportErrorData(ppv, isSuccess ? "0" : "1", errorData, getModType());
    }

    public void reportLeave() {
        if (videoInfo != null) {
            VideoSDKReport.getInstance().reportClick();
        }
    }

    /**
     * Only a positive remaining count is forwarded; zero or a negative count leaves the load-more
     * view as it was.
     */
    public void setIsMore(int restSize) {
        if (loadMoreView != null && restSize > 0) {
            loadMoreView.setLoadMoreRestSize(restSize);
        }
    }


    /**
     * The click handler reloads page 1 at most once per 2000 ms. For example, clicks at 0 ms, 1500
     * ms and 2100 ms give loads at 0 and 2100.
     */
    public void showEmptyMessage(String message) {
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - lastClickTime >= 2000) {
                        lastClickTime = currentTimeMillis;
                        loadFirstPage();
                    }
                }
            });
        }
    }

    /**
     * Without params only the onLoadFinished hook runs. The page size is fixed at 10. lt is 2 when
     * logged in and 1 otherwise, allowRc is 1 or 0, and cxid is added only when an SDK config
     * exists. The whole response is requested with a 10 s connect timeout.
     */
    public void loadPage(String url) {
        if (httpParams == null) {
            onLoadFinished();
            return;
        }
        httpParams.put("pageSize", 10);
        httpParams.put("pageNum", pageNum);
        if (AuthStateManager.getInstance().getSdkConfig() != null) {
            httpParams.put("cxid", AuthStateManager.getInstance().getSdkConfig().getCxid());
        }
        httpParams.put("spaceId", AppInfo2.getSpaceId());
        if (!TextUtils.isEmpty(currentVcode)) {
            httpParams.put("currVcode", currentVcode);
        }
        httpParams.put("lt", AppInfo2.isLoggedIn() ? 2 : 1);
        httpParams.put("allowRc", AppInfo2.isRecommendAllowed() ? 1 : 0);
        getTaskStarter().setWholeResponse(true).setConnectTimeout(10000).request(url, httpParams, new ImgoHttpCallBack() {
            @Override
            public void success(Object o) {
                handleSuccess((ContentListEntity) o);
            }


            @Override
            public void preSuccess(Object o) {
                handlePreSuccess((ContentListEntity) o);
            }

            @Override
            public void failed(Object o, int i, int i1, String s, Throwable throwable) {
                handleFailure((ContentListEntity) o, i, i1, s, throwable);
            }

            // The list is applied first so videoList reflects this response before the empty
            // check. On page 1, the auto callback fires only when items came back. An empty page 1
            // with no videos left shows the no-data message and may start the single retry.
            public void handleSuccess(ContentListEntity contentListEntity) {
                applyContentList(BaseVideoListView.this, contentListEntity);
                onLoadFinished();
                if (pageNum == 1) {//第一页数据
                    boolean hasVideo;
                    hasVideo = contentListEntity != null && contentListEntity.data != null && contentListEntity.data.items != null && contentListEntity.data.items.size() > 0;
                    if (autoCallback != null && hasVideo) {
                        BaseVideoListView.this.autoCallback.onAction();
                    }
                    //有数据时隐藏空页面
                    if (hasVideo) {
                        if (messageView != null) {
                            messageView.setVisibility(View.GONE);
                        }
                    } else {
                        if (videoList == null || videoList.size() <= 0) {
                            showEmptyMessage(getResources().getString(R.string.sdk_view_no_date));
                            triggerRetry(BaseVideoListView.this);
                        }
                    }
                }

                if (pageNum == 1 && !BaseVideoListView.this.dataLoaded) {
                    reportPpv("ppv", true, null);
                }
                setDataLoaded(BaseVideoListView.this, true);
            }

            /**
             * 失败进这里
             * @param response             the response
             * @param code                 the code from internet
             * @param stateCode            the state code
             * @param resultMessageFromNet the result message from net
             * @param throwable            the throwable
             */
            public void handleFailure(ContentListEntity response, int code, int stateCode, String resultMessageFromNet, Throwable throwable) {
                // The ppv failure report carries the URL, state code, serialized params and server
                // message, and is sent only for a first page before any response has been
                // recorded.
                if (pageNum == 1 && !BaseVideoListView.this.dataLoaded) {
                    ErrorData errorData = new ErrorData();
                    errorData.setUrl(getUrl());
                    errorData.setCode("" + stateCode);
                    errorData.setParam(httpParams != null ? httpParams.buildParameter() : "");
                    errorData.setMsg(resultMessageFromNet);
                    reportPpv("ppv", false, errorData);
                }

                setDataLoaded(BaseVideoListView.this, true);
                onLoadFinished();
                // The empty-state text depends on connectivity: a generic error when connected, a
                // network error when not.
                if (videoList == null || videoList.size() <= 0) {
                    if (NetworkUtil2.isConnected()) {
                        showEmptyMessage(getResources().getString(R.string.sdk_view_error_wrong));
                    } else {
                        showEmptyMessage(getResources().getString(R.string.sdk_view_error_net));
                    }
                }
                // retryCount changes only if a retry request was started. If none was, loading
                // stops, and a later page number is stepped back. For example, page 3 failing sets
                // pageNum to 2, so the next load-more asks for page 3 again.
                int retriesBefore = retryCount;
                triggerRetry(BaseVideoListView.this);
                if (retryCount == retriesBefore) {
                    finishLoadMore();
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                }
            }

            public void handlePreSuccess(ContentListEntity contentListEntity) {
            }
        });
    }

    /**
     * At most one retry per page load, and only when the stored switch equals 1. The retry goes to
     * getRetryUrl with the same pageNum and params.
     */
    private void retryIfNeeded() {
        //设置开关  0：不开启（默认值）       1：开启
        if (retryCount == 0 && PreferencesUtil.getInt("SDKCONFIG_SWITCH", 0) == 1) {
            retryCount++;
            loadPage(getRetryUrl());
        }
    }

    /**
     * These static helpers let callers holding an instance reach its private members and methods.
     */
    public static void triggerRetry(BaseVideoListView view) {
        view.retryIfNeeded();
    }

    public static void applyContentList(BaseVideoListView view, ContentListEntity entity) {
        view.handleContentList(entity);
    }

    /**
     * Stops the load-more spinner first. With data present, page 1 replaces the list and later
     * pages append. The exposure report is posted so it runs after the RecyclerView lays out the
     * new rows. A response without data shows a no-more toast only on later pages.
     */
    private void handleContentList(ContentListEntity entity) {
        finishLoadMore();
        boolean isFirstPage = pageNum == 1;
        if (entity != null && entity.data != null) {
            PageBean page = entity.data.page;
            if (page != null) {
                setIsMore(page.getIsMore());
            }
            List<VideoBean> items = entity.data.items;
            if (isFirstPage) {
                replaceVideos(items);
            } else {
                appendVideos(items);
            }
            if (loadMoreView != null) {
                loadMoreView.post(new Runnable() {
                    @Override
                    public void run() {
                        reportExposure(BaseVideoListView.this);
                    }
                });
            }
        } else {
            setIsMore(0);
            if (!isFirstPage) {
                ToastUtils2.showShort(getResources().getString(R.string.sdk_view_error_no_more));
            }
        }


    }

    public static boolean setDataLoaded(BaseVideoListView view, boolean loaded) {
        view.dataLoaded = loaded;
        return loaded;
    }

    public static void reportExposure(BaseVideoListView view) {
        view.reportVisibleItems();
    }

    public static MgSspSdkCallback getSdkCallbackOf(BaseVideoListView view) {
        return view.sdkCallback;
    }

    /**
     * 上报当前可见条目的曝光
     */
    private void reportVisibleItems() {
        if (!getRealVisible()) {
            return;
        }
        if (layoutManager == null || videoList == null || videoList.isEmpty()) {
            return;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int size = videoList.size();
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
            return;
        }
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            if (layoutManager.findViewByPosition(i) == null) {
                continue;
            }
            if (i >= size) {
                return;
            }
            VideoBean videoBean = videoList.get(i);
            if (videoBean == null) {
                continue;
            }
            VideoInfoBean video = videoBean.getVideo();
            if (video == null) {
                continue;
            }
            //避免重复上报
            if (video.hasExposed()) {
                continue;
            }
            Logger2.debug("lyzzzzzzzzzz", "曝光:ContentEvent.SHOW:" + video.getFdParams() + ",position：" + i, true);
            VideoSDKReport.getInstance().reportShow(i, video.getPreviewVcode(), video.getFdParams(), getModType());
            //标记曝光
            video.setExposed();
        }
    }

    /**
     * Module type attached to every report this class sends.
     */
    public abstract String getModType();

    public abstract String getUrl();

    /**
     * Used only by the single optional retry, in place of getUrl.
     */
    public abstract String getRetryUrl();


    /**
     * The create methods are called from initViews during construction; returning null from any of
     * them leaves the list unwired.
     */
    public abstract RecyclerView.Adapter createAdapter();

    public abstract HttpParams createHttpParams();

    public abstract LoadMoreRecycleView createLoadMoreView();

    public abstract LinearLayoutManager createLayoutManager();

    /**
     * Returns null after destroy.
     */
    public HttpTask getTaskStarter() {
        return taskStarter;
    }

    /**
     * Callback for visibility change of this page.
     *
     * @param visible visible or not
     */
    @Override
    public void visibleChanged(final boolean visible) {
        if (visible == this.visible && (System.currentTimeMillis() - lastVisibleChangeTime) < 1000) {
            // ignore the same visibility change within 1s
            return;
        }
        this.visible = visible;
        this.lastVisibleChangeTime = System.currentTimeMillis();

        setRealVisible(visible);

        onVisibilityChanged(visible);
    }

    /**
     * A window that becomes VISIBLE calls onResume; INVISIBLE or GONE calls onInvisible. Both are
     * empty hooks here.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            onResume();
        } else {
            onInvisible();
        }
    }

    /**
     * Called when visibility of this page changes.
     *
     * @param visible visible or not
     */
    public void onVisibilityChanged(boolean visible) {

    }


    /**
     * The started flag limits this to one run per instance. onBeforePlay runs before the first
     * page request, and auto-play is enabled only when the space config's autoPlay equals 1.
     */
    public void startPlayback() {
        if (started) {
            return;
        }
        onBeforePlay();
        loadFirstPage();
        started = true;
        SspSpaceConfig spaceConfig = AuthStateManager.getInstance().getSpaceConfig();
        if (spaceConfig != null) {
            NetworkPlayState.getInstance().setAutoPlay(spaceConfig.autoPlay == 1);
        }
    }

    public void onBeforePlay() {

    }

    /** Loading a page plays its item (the card feed plays rows through playItem). */
    @Override
    public void onPageLoaded(int position, boolean changePage, boolean fromUser) {
        playItem(position, changePage, fromUser);
    }

    /** Plays the item at position; the base counts the items played before and marks the view loaded. */
    public void playItem(int position, boolean changePage, boolean fromUser) {
        if (isLoaded()) {
            pageLoadCount++;
        }
        super.onPageLoaded(position, changePage, fromUser);
    }


    /**
     * Goes through onPageLoaded with changePage and fromUser both true. In this class that only
     * updates the play bookkeeping; any new request depends on a subclass override.
     */
    public void reloadFirstPage() {
        loadIndex = -1;
        onPageLoaded(defaultPage, true, true);
    }

    /**
     * Hook called after every response and when there are no params to send.
     */
    public void onLoadFinished() {

    }

    public EntranceInfo getInfo() {
        return entranceInfo;
    }


    @Override
    public void onResume() {

    }


    @Override
    public void onPause() {

    }


    public void onReady() {

    }

    public void onStop() {

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }


    public void setInfo(EntranceInfo info) {
        this.entranceInfo = info;
    }


    public BaseListFragment.ListCallback getmAutoCallback() {
        return autoCallback;
    }

    /**
     * This callback is invoked when page 1 returns at least one item.
     */
    public void setmAutoCallback(BaseListFragment.ListCallback mAutoCallback) {
        this.autoCallback = mAutoCallback;
    }

    public void onInvisible() {
    }


    /**
     * Needed for the login actions from both the error overlay and the account callback; without
     * it those actions do nothing.
     */
    public void setMgSspSdkCallback(MgSspSdkCallback callback) {
        this.sdkCallback = callback;
    }
}
