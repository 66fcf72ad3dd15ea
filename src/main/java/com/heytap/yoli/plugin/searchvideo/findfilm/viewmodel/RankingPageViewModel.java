/*
 * Loads one ranking list in pages of 50 from RankingRepository, numbers and decorates every
 * returned entry, and publishes each page through pageList while LoadState moves to loaded, empty
 * or error. Callers first set the selected page entity, the source page info and the panel flag.
 * They then call loadRankPageList to reset PageIndexCounter and fetch its page, or
 * loadMoreRankPageList to fetch the page after the counter's current one. Each response, success
 * or failure, also sends a refresh statistic timed from the request start. Requests are kept in a
 * CompositeDisposable that cancelSubscribe clears.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.framework.bus.event.SingleLiveEvent;
import com.heytap.longvideo.framework.utils.RxUtils;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.RefreshStat;
import com.heytap.yoli.plugin.searchvideo.R;
import com.heytap.yoli.plugin.searchvideo.findfilm.repository.RankingRepository;
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.log4.YoliLog;

import java.util.List;
import java.util.Objects;

import app.AppContextHolder;

public class RankingPageViewModel extends AndroidViewModel {
    private static final String TAG = "RankingPageViewModel";
    private final LoadState mLoadState;
    /**
     * Receives each fetched page on its own, not the accumulated list, so an observer that shows
     * several pages has to append them itself.
     */
    public MutableLiveData<List<RankingDetailBean.ListBean>> pageList = new MutableLiveData<>();
    private CompositeDisposable mCompositeDisposable;
    /**
     *  当前分页索引
     */
    private PageIndexCounter mIndexCounter;
    /**
     * Starts false; only setIsNetworkConnected changes it, and getIsNetworkConnected hands it out
     * as read-only LiveData.
     */
    private MutableLiveData<Boolean> isNetworkConnected = new MutableLiveData<>(false);
    /**
     * Fired with the selected page entity after a non-empty page is decorated, before LoadState
     * turns loaded and before pageList is posted.
     */
    public SingleLiveEvent<RankingTabBean.CategoryOneBean.CategoryTwoBean> loadDetailCompleted = new SingleLiveEvent<>();
    /**
     * Page number the server returned last, -1 until a non-empty page arrives; it is copied into
     * mIndexCounter so loadMoreRankPageList asks for the page after it.
     */
    public int pageIndex = -1;
    /**
     * Stays 0 until a response reports currentPage 1, then holds totalCount divided by 50, rounded
     * up.
     */
    public int totalPages = 0;
    private RankingRepository rankingRepository;

    /**
     *  已加载的条目数
     */
    private int mLastItemCount = 0;
    public RankingTabBean.CategoryOneBean.CategoryTwoBean currentSelectPageEntity;
    public RankingTabBean.CategoryOneBean currentSelectTabEntity;
    private SourcePageInfoEntity sourcePageInfoEntity;
    /**
     * used for statistics
     */
    public long mRefreshTime;
    /**
     * mRefreshTime is set when each request starts and subtracted on completion to get the
     * reported cost; mRefreshCount is sent as a string and then incremented once per completed
     * response.
     */
    public int mRefreshCount;
    private RefreshStat mStatistics = new RefreshStat();
    /**
     * Sent as the trigger in each refresh report; it defaults to autoRefresh and is public so
     * callers can replace it before a request.
     */
    public String mAction = "autoRefresh";//触发方式
    /**
     * Only stored and returned here; the load methods take the ranking code as a parameter
     * instead.
     */
    private String mRankNames = "-1";
    /**
     * Selects the rank_panel module type in setReportFiledData unless the page id is
     * local_video_recommend_details.
     */
    private boolean isShowInPanel = false;

    public RankingPageViewModel(@NonNull Application application) {
        super(application);
        mLoadState = new LoadState(application);
        rankingRepository = new RankingRepository();
        mIndexCounter = new PageIndexCounter();

    }

    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    public void setCurrentSelectTabEntity(RankingTabBean.CategoryOneBean categoryOneBean) {
       this.currentSelectTabEntity = categoryOneBean;
    }
    public void setCurrentSelectPageEntity(RankingTabBean.CategoryOneBean.CategoryTwoBean currentSelectPageEntity) {
        this.currentSelectPageEntity = currentSelectPageEntity;
    }

    /**
     * Reports one request outcome, with cost equal to now minus mRefreshTime and the count taken
     * before the increment; each path of getRankingDataByPage calls it exactly once.
     */
    private void reportRefreshResult(String reqResult, String reqErrorCode, String reqErrorDesc) {
        long costTime = System.currentTimeMillis() - mRefreshTime;
        mStatistics
                .setRefreshInfo(String.valueOf(mRefreshCount), costTime, mAction, -1L, reqResult,reqErrorCode,reqErrorDesc)
                .reportRefreshThree();
        ++mRefreshCount;
    }

    /**
     * Attaches reporting fields to one item: the content type name from the tab if one is set, the
     * top code and name from currentSelectPageEntity (which must be non-null here), and a per-item
     * SourcePageInfoEntity copy. The position argument is the index within the current page, so
     * the reported position restarts at 1 on every page, unlike the overall rank in positionText;
     * the first item of page 2 shows 51 but reports 1.
     */
    private void setReportFiledData(RankingDetailBean.ListBean listBean, int position) {
        if (currentSelectTabEntity != null) {
            listBean.setContentTypenName(currentSelectTabEntity.getContentTypenName());
        }
        listBean.setTopCode(currentSelectPageEntity.getTopCode());
        listBean.setTopName(currentSelectPageEntity.getTopName());

        SourcePageInfoEntity copySourcePageInfoEntity = SourcePageInfoEntity.copy(sourcePageInfoEntity);
        int itemType = 1;
        copySourcePageInfoEntity.setModulePos(String.valueOf(itemType));
        // Module type is chosen by priority: the local_video_recommend_details page id wins over
        // the panel flag, and only the plain list case also sets a module id.
        if (Objects.equals(copySourcePageInfoEntity.getPageId(), "local_video_recommend_details")) {
            copySourcePageInfoEntity.setModuleType("local_video_rank_list");
        } else {
            if (isShowInPanel) {
                copySourcePageInfoEntity.setModuleType("rank_panel");
            } else {
                copySourcePageInfoEntity.setModuleType("ranking_list_item");
                copySourcePageInfoEntity.setModuleID("ranking_list_id");
            }
        }
        copySourcePageInfoEntity.setPosition(String.valueOf(position + 1));
        listBean.setSourcePageInfoEntity(copySourcePageInfoEntity);
    }

    /**
     * Creates the composite lazily on first use, so cancelSubscribe before any request does
     * nothing.
     */
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * clear disposes the held requests but keeps the composite usable, so later addSubscribe calls
     * still track new requests.
     */
    public void cancelSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }


    /**
     * Fetches one page for topCode and routes the result. A non-200 status or a thrown error sets
     * LoadState to error, and an empty or missing list sets it to empty. A non-empty list is
     * numbered, decorated and posted; page 1 resets the running item count and computes
     * totalPages.
     */
    @SuppressLint("NewApi")
    public void getRankingDataByPage(String topCode, int currentPage) {
        YoliLog.info(TAG, "getRankingDataByPage: currentPage:" + currentPage);
        mRefreshTime = System.currentTimeMillis();
        mStatistics.onRefreshStart();
        IFilmVipService filmVipService = ARouter.getInstance().navigation(IFilmVipService.class);
        // Without a registered IFilmVipService the expire time sent is the empty string.
        String expireTime = filmVipService != null ? filmVipService.getVipExpireTime() : "";
        int pageSize = 50;
        Disposable d = rankingRepository.getRankingDetailByPage(topCode, currentPage, pageSize,expireTime)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(rankingDetail -> {
                    String reqResult = "";
                    String reqErrorCode = null;
                    String reqErrorDesc = null;
                    if (rankingDetail.getStatus() == 200) {
                        List<RankingDetailBean.ListBean> listBeanList = rankingDetail.getData().getList();
                        // An empty page returns before pageIndex, the counter and mLastItemCount
                        // change, so a following loadMoreRankPageList asks for the same page
                        // number again.
                        if (listBeanList == null || listBeanList.isEmpty()) {
                            mLoadState.onLoadEmpty();
                            reqResult = "2";
                            reportRefreshResult(reqResult, reqErrorCode, reqErrorDesc);
                            return;
                        }
                        // The page number comes from the response, not from the requested
                        // currentPage, and the counter follows it.
                        pageIndex = rankingDetail.getData().getCurrentPage();
                        getIndexCounter().setPageIndex(pageIndex);
                        if (pageIndex == 1) {
                            mLastItemCount = 0;
                            int totalCount = rankingDetail.getData().getTotalCount();
                            // Ceiling division by the page size: 120 items gives 120/50 = 2 with
                            // remainder 20, so 3 pages; 100 items gives exactly 2.
                            totalPages = totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
                        }

                        for (int index=0;index<listBeanList.size();index++) {
                            RankingDetailBean.ListBean listBean = listBeanList.get(index);
                            if (currentSelectPageEntity != null) {
                                listBean.setHeatShow(currentSelectPageEntity.getHeatShow());
                                listBean.setPlayCountShow(currentSelectPageEntity.getPlayCountShow());
                            }
                            // The overall rank continues across pages: with 50 items on page 1,
                            // mLastItemCount is 50 afterwards and index 0 of page 2 becomes 51.
                            int position = mLastItemCount + index + 1;

                            listBean.setPositionText(String.valueOf((position)));
                            listBean.setItemType(3);
                            // itemType 3 selects the green badge set; ranks 1 to 3 get their own
                            // badge and every later rank shares one.
                            listBean.setPositionTextBg(getPositionTextBg(position, 3));
                            setReportFiledData(listBean, index);
                        }
                        mLastItemCount += listBeanList.size();
                        if (currentSelectPageEntity!=null) {
                            // setValue delivers at once, while setPageListData uses postValue,
                            // which is queued to the main thread, so observers see this event
                            // before the new page.
                            loadDetailCompleted.setValue(currentSelectPageEntity);
                        }
                        mLoadState.onLoaded();
                        setPageListData(listBeanList);
                        reqResult = "1";
                    } else {
                        // This error report carries the server status and message, while the
                        // throwable branch below sends a null code and description and shows a
                        // localized message.
                        mLoadState.onLoadError(new Throwable("code is error"),rankingDetail.getMsg());
                        reqResult = "0";
                        reqErrorCode = String.valueOf(rankingDetail.getStatus());
                        reqErrorDesc = rankingDetail.getMsg();
                    }
                    reportRefreshResult(reqResult, reqErrorCode, reqErrorDesc);
                }, throwable -> {
                    YoliLog.error(TAG, "getRankingData accept: " + throwable);
                    String errorMsg = getApplication().getString(R.string.error_occurred_during_getting_data);
                    mLoadState.onLoadError(throwable, errorMsg);
                    String reqResult = "0";
                    String reqErrorCode = null;
                    String reqErrorDesc = null;
                    reportRefreshResult(reqResult, reqErrorCode, reqErrorDesc);
                });
        addSubscribe(d);
    }

    /**
     * Maps a 1-based rank to a badge drawable: itemType 3 picks the green variants and any other
     * type the plain ones. Ranks above 3, or below 1, fall to the default badge, and every branch
     * overwrites the initial value.
     */
    private Drawable getPositionTextBg(int position, int itemType) {
        boolean isGreen = (3 == itemType);
        int bgResId = R.drawable.rank_position_last;
        switch (position) {
            case 1:
                bgResId = isGreen ? R.drawable.rank_position_first_green
                        : R.drawable.rank_position_first;
                break;
            case 2:
                bgResId = isGreen ? R.drawable.rank_position_second_green
                        : R.drawable.rank_position_second;
                break;
            case 3:
                bgResId = isGreen ? R.drawable.rank_position_third_green
                        : R.drawable.rank_position_third;
                break;
            default:
                bgResId = isGreen ? R.drawable.rank_position_last_green
                        : R.drawable.rank_position_last;
                break;
        }
       return AppContextHolder.getInstance().getContext().getResources().getDrawable(bgResId);
    }

    /**
     * Starts a fresh load: resets the counter, applies bizStatus as the initial load state, then
     * requests whatever page index the reset leaves.
     */
    public void loadRankPageList(String rankNames, int bizStatus) {
        getIndexCounter().reset();
        getLoadState().setState(bizStatus);
        getRankingDataByPage(rankNames, getIndexCounter().getPageIndex());
    }

    /**
     * Requests one page past the counter, which only advances when a non-empty page arrives.
     */
    public void loadMoreRankPageList(String rankNames, int bizStatus) {
        int nextPage = getIndexCounter().getPageIndex() + 1;
        getLoadState().setState(bizStatus);
        getRankingDataByPage(rankNames, nextPage);
    }

    /**
     * Mutates the passed bean itself, writing the tab index into its position and a fixed page id,
     * and makes it the selected entity.
     */
    public void updateCurrentSelect(RankingTabBean.CategoryOneBean.CategoryTwoBean categoryTwoBean, int index) {
        this.currentSelectPageEntity = categoryTwoBean;
        this.currentSelectPageEntity.position = index;
        this.currentSelectPageEntity.pageId = "100009";

    }


    public PageIndexCounter getIndexCounter() {
        return mIndexCounter;
    }

    public LiveData<Boolean> getIsNetworkConnected() {
        return isNetworkConnected;
    }

    public LoadState getLoadState() {
        return mLoadState;
    }

    public MutableLiveData<List<RankingDetailBean.ListBean>> getPageList() {
        return pageList;
    }

    public void setIsNetworkConnected(boolean networkConnected) {
        isNetworkConnected.setValue(networkConnected);
    }

    /**
     * postValue may be called from any thread; if several values are posted before the main thread
     * runs, observers get only the last list.
     */
    public void setPageListData(List<RankingDetailBean.ListBean> list) {
        pageList.postValue(list);
    }

    public String getRankNames() {
        return mRankNames;
    }

    public void setRankNames(String rankNames) {
        this.mRankNames = rankNames;
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
    }

    public boolean isShowInPanel() {
        return isShowInPanel;
    }

    public void setShowInPanel(boolean showInPanel) {
        isShowInPanel = showInPanel;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
