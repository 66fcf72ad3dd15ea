/*
 * Holds the film home page's state as LiveData and plain getters: the channel page list, the load
 * state, the red dot, the channel totals and many page arguments. Page groups arrive by three
 * routes. The preload listener is registered with the home service's HomePreloadManager and
 * receives cached or network results. loadDefaultGroups is an RxJava request whose results land on
 * the main thread. loadFilmChannel and loadFreeChannel fill channelTotalInfoLiveData through the
 * unified repo helpers. The listener and loadDefaultGroups both end in handlePageGroup, which
 * posts the pages and the red dot. onCleared disposes the Rx subscriptions, but the preload
 * listener is removed only by unregisterPreloadListener, which the listener itself calls after a
 * network result.
 */
package com.heytap.longvideo.home.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.longvideo.framework.http.NetworkChecker;
import com.heytap.longvideo.framework.http.ResponseThrowable;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.repository.preload.HomePreloadManager;
import com.heytap.longvideo.home.repository.preload.PreloadListener;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.mid_kit.common.network.operator.ChannelOperater;
import com.heytap.mid_kit.common.network.repo.ChannelV2Repo;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHelper;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelV2TotalInfo;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult;
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult;
import com.heytap.yoli.unified.network.repo.LiveDataUnifiedRepoKt;
import com.heytap.yoli.unified.network.repo.QueryParam;

import app.valdanix.LaunchTracer;
import app.log4.YoliLog;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FilmMainViewModel extends AndroidViewModel {
    public static final String LOG_TAG = "LongVideoMainViewModel";

    /**
     * These flags start false and change only through the post methods below, which use postValue,
     * so they may be set from any thread.
     */
    private final MutableLiveData<Boolean> firstLoadLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> preloadLiveData = new MutableLiveData<>(false);
    /**
     * 标识是否可见
     */
    private final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>(false);
    /**
     * Starts false and is updated with setValue in setIsNetworkConnected, so that setter must run
     * on the main thread.
     */
    private final MutableLiveData<Boolean> networkConnected = new MutableLiveData<>(false);
    /**
     * Holds no value until the red hot helper calls back from postChannelRedHot.
     */
    private final MutableLiveData<ChannelRedHot> channelRedHotLiveData = new MutableLiveData<>();
    private final MutableLiveData<UnifiedEntityResult<ChannelV2TotalInfo>> channelTotalInfoLiveData
            = new MutableLiveData<>();


    /**
     * Created with new in the constructor from the same Application, so it is owned by this view
     * model and not obtained from a ViewModelProvider.
     */
    private final LoadState loadState;
    private final ChannelV2Repo channelRepo;
    /**
     * 导航界面数据
     */
    private final MutableLiveData<List<PageGroupEntity.PageEntity>> pageGroupsLiveData;

    /**
     * Created lazily by addDisposable, then disposed and set to null in onCleared; a later
     * addDisposable would create a new one.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 分组key
     */
    private String pageGroupKeyDefault = "";

    /**
     * 分组id
     */
    private String groupId;
    /**
     * 策略id
     */
    private String strategyId;
    /**
     * 需要预加载的TabId
     */
    private List<String> tabIds;
    /**
     * 频道的id
     */
    private String channelId;
    /**
     * 频道的类型
     */
    private String channelType;
    /**
     * 是否强制刷新
     */
    private boolean forceRefresh = false;

    /**
     * 频道是否激活
     */
    private boolean channelTabActive = false;

    /**
     * 页面运营信息
     */
    private PageGroupEntity.PageEntity.PageOperatorInfo pageOperatorInfo = null;

    /**
     * 页面下标
     */
    private int pageIndex = 0;
    /**
     * 拓展id
     */
    private String extraId;
    /**
     * 皮肤id
     */
    private String skinId;

    /**
     * Registered on HomePreloadManager by registerPreloadListener. onCompleted does nothing, and
     * onFailed handles both outcomes, using isSuccess to pick the path.
     */
    private PreloadListener preloadListener = new PreloadListener() {

        @Override
        public void onCompleted(@NonNull UnifiedFilmMainPreloadResult result, boolean isSuccess) {
        }

        @Override
        public void onFailed(@NonNull UnifiedFilmMainPreloadResult result, boolean isSuccess) {
            LaunchTracer.INSTANCE.trace("PageGroup: homeMainPreloadListener.onPageGroupLoaded: isSuccess= "
                    + isSuccess + ", isFromNet= " + result.isFromNet());
            if (isSuccess) {
                // The pair's second element is cast to PageGroupEntity; a null pair skips the
                // update, but removal of the listener after a network result still follows.
                final Pair value = result.getUnifiedFilmMainGroupsResult();
                if (value != null) {
                    ServiceRouter.getService(IHomeService.class).getHomeListener().notifyLoaded("fromObserver");
                    // The state is set to success directly instead of through LoadState.onLoaded,
                    // so it becomes STATE_LOAD_DATA_SUCCESS even if a long or short video load was
                    // in progress.
                    getLoadState().setState(LoadState.STATE_LOAD_DATA_SUCCESS);
                    // isCache true keeps the pages' skin and strategy ids as they came.
                    handlePageGroup((PageGroupEntity) value.second, true);
                    // 记录本次拉取的是网络还是缓存
                    setPreloadFromNet(result.isFromNet());
                }
            } else {
                // 预加载失败时从网络加载
                if (result.isFromNet()) {
                    LaunchTracer.INSTANCE.trace("PageGroup: homeMainPreloadListener.onPageGroupLoaded fail, so get from net");
                    // Only a failed network result starts a new load; a failed cache result is
                    // ignored and the listener stays registered, so a later network result still
                    // arrives. The current network availability becomes isForce.
                    loadFilmChannel(NetworkChecker.isNetworkAvailable());
                }
            }
            // 如果是网络数据，接收后立即取消listener注册
            if (result.isFromNet()) {
                // After this removal, later results reach this view model only if
                // registerPreloadListener is called again.
                unregisterPreloadListener();
            }
        }
    };
    /**
     * 外部拓展参数
     */
    private String extraTag;
    private String sourceTag;
    private String sourceTagJ;
    private SourcePageInfoEntity sourcePageInfoEntity;

    /**
     * The page's own state as the film home sets it from its arguments: the channel name, ext and
     * page id it loads with, the bottom tab it sits under, where it was opened from, its home type
     * (0 tab, 1 single channel), the channel to select and the search box's dark words.
     */
    private String channelName;
    private String homeExt;
    private String targetPageId;
    private String bottomTabName;
    private String openFrom;
    private int homeType;
    private String selectChannelId;
    private List<String> darkList;
    private String darkTransparent;
    private String darkOperateEntrance;
    private PageGroupEntity.PageEntity.PageOperatorInfo historyOperatorInfo;
    private boolean needHistoryGuide = false;
    private final MutableLiveData<Boolean> searchBoxStyle = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> filterVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> navigationIconColor = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> navigationImmerse = new MutableLiveData<>(false);
    private boolean twoLevelGuideShowing = false;
    private boolean twoLevelGuideShown = false;

    /**
     * The page list starts as an empty list rather than null.
     */
    public FilmMainViewModel(@NonNull @NotNull Application application) {
        super(application);
        loadState = new LoadState(application);
        channelRepo = new ChannelV2Repo();
        pageGroupsLiveData = new MutableLiveData<>(new ArrayList<>());
    }

    private void handleDefaultPageGroups(ResultData resultData) throws Exception {
        // onLoaded runs before the cast, so a result that fails the cast has already moved the
        // state to success before channelError turns it into an error state.
        getLoadState().onLoaded();
        // Throws a ClassCastException if the result data is not a PageGroupEntity; the
        // subscription routes it to channelError.
        PageGroupEntity value = (PageGroupEntity) resultData.getData();
        handlePageGroup(value, false);
    }

    private void addDisposable(Disposable disposable) {
        // Lazy creation also covers a call made after onCleared set the field to null.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    private void channelError(Throwable throwable) {
        YoliLog.error(LOG_TAG, "loadPageGroups throwable = ", throwable);
        // Only a ResponseThrowable carries a server message to toast; every error moves the load
        // state to an error state, with the no_network string as the message.
        if (throwable instanceof ResponseThrowable) {
            ToastUtils.showToast(((ResponseThrowable) throwable).message);
        }
        getLoadState().onLoadError(throwable, getApplication().getString(R.string.no_network));
    }

    /**
     * 设置是否强制刷新
     */
    public void setForceRefresh(boolean isForce) {
        // A forced refresh also writes false to the two-level guide preference that shouldRefresh
        // reads.
        if (isForce) {
            PrefsHelper.setFilmChannelTwoLevelGuide(false);
        }
        this.forceRefresh = isForce;
    }

    public PageGroupEntity.PageEntity getPageEntity(int position) {
        // Returns null when there is no list or the position falls outside 0..size-1, e.g.
        // position 3 on a three-page list.
        if (pageGroupsLiveData != null && pageGroupsLiveData.getValue() != null) {
            if (position >= 0 && position < pageGroupsLiveData.getValue().size()) {
                return pageGroupsLiveData.getValue().get(position);
            }
            return null;
        }
        return null;
    }

    public UnifiedFilmMainPreloadResult getPreloadResult() {
        // Casts the home service's channel provider to HomePreloadManager; the register,
        // unregister and setPreloadFromNet methods rely on the same cast.
        return ((HomePreloadManager) ServiceRouter.getService(IHomeService.class).getChannelProvider()).getFilmMainResult();
    }

    /**
     * 是否需要加载数据
     */
    public boolean shouldRefresh() {
        // While the two-level guide preference is set, loading follows forceRefresh; otherwise it
        // always loads.
        if (PrefsHelper.isFilmChannelTwoLevelGuide()) {
            return forceRefresh;
        }
        return true;
    }

    /**
     * 是否已经加载过了
     */
    public boolean isLoaded() {
        Integer value = getLoadState().geState().getValue();
        // True only for STATE_LOAD_DATA_SUCCESS; the long and short video success states 11 and 21
        // do not count.
        return value != null && value == LoadState.STATE_LOAD_DATA_SUCCESS;
    }

    /**
     * 加载缺省默认频道们
     */
    public void loadDefaultGroups(String nodeId, String channelId, String natureStrategyId, String mAppId) {
        // The request runs on the io scheduler and both callbacks run on the main thread; the
        // subscription is kept so onCleared can dispose it. The load state is not set to loading
        // first.
        addDisposable(channelRepo.loadDefaultPageGroups(nodeId, channelId, natureStrategyId, mAppId).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::handleDefaultPageGroups, this::channelError
        ));
    }

    /**
     * 加载影视频道的频道列表
     *
     * @param isForce 是否强制刷新
     */
    public void loadFilmChannel(Boolean isForce) {
        YoliLog.info(LOG_TAG, "loadFilmChannel fromNet:" + isForce);
        // Marks loading before the request; the result goes to channelTotalInfoLiveData rather
        // than through handlePageGroup, and errors go to channelError.
        getLoadState().setState(LoadState.STATE_LOAD_DATA);

        QueryParam param = new QueryParam();
        param.addParam("tabType", "longVideo");

        // isForce is a Boolean unboxed here, so null throws NullPointerException; true uses
        // refreshToLiveData and false uses getDataBackToLiveData, both with the same param.
        if (isForce) {
            LiveDataUnifiedRepoKt.refreshToLiveData(channelRepo, channelTotalInfoLiveData, this::channelError, param);
        } else {
            LiveDataUnifiedRepoKt.getDataBackToLiveData(channelRepo, channelTotalInfoLiveData, this::channelError, param);
        }
    }

    /**
     * 加载免费频道的频道列表
     *
     * @param isForce 是否强制刷新
     */
    public void loadFreeChannel(Boolean isForce, @NonNull String groupType) {
        YoliLog.info(LOG_TAG, "loadFreeChannel fromNet:" + isForce + " ,groupType:" + groupType);
        getLoadState().setState(LoadState.STATE_LOAD_DATA);

        // Same flow as loadFilmChannel, but with tabType freeChannel plus the caller's groupType.
        QueryParam param = new QueryParam();
        param.addParam("tabType", "freeChannel");
        param.addParam("groupType", groupType);

        if (isForce) {
            LiveDataUnifiedRepoKt.refreshToLiveData(channelRepo, channelTotalInfoLiveData, this::channelError, param);
        } else {
            LiveDataUnifiedRepoKt.getDataBackToLiveData(channelRepo, channelTotalInfoLiveData, this::channelError, param);
        }
    }

    /**
     * Adds the single listener instance, which unregisterPreloadListener removes; the anonymous
     * listener holds this view model, so an unmatched register leaves HomePreloadManager
     * referencing it.
     */
    public void registerPreloadListener() {
        ((HomePreloadManager) ServiceRouter.getService(IHomeService.class).getChannelProvider()).
                addCallback(preloadListener);
    }

    /**
     * 处理分组数据
     */
    public void handlePageGroup(PageGroupEntity value, boolean isCache) {
        // value must be non-null because its pages are read at once.
        List<PageGroupEntity.PageEntity> pageList = value.pages;
        if (!isCache) {
            // 非缓存数据时更新各分组的皮肤和策略id
            ChannelOperater.updatePageSkinAndStrategyId(value, getSkinId(), getStrategyId());
        }

        // A null or empty page list changes nothing: neither the pages nor the red dot are posted.
        if (pageList != null && pageList.size() > 0) {
            postPageEntities(pageList);
            // 频道红点更新
            postChannelRedHot(value.channelRedHot);
        }
    }

    /**
     * @param fromNet true 标识当前本次预加载使用网络数据
     */
    public void setPreloadFromNet(boolean fromNet) {
        ((HomePreloadManager) ServiceRouter.getService(IHomeService.class).getChannelProvider())
                .setForceRefresh(fromNet);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing cancels pending loadDefaultGroups requests so their callbacks no longer run on
        // a cleared view model; the preload listener is not removed here.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public void postPageEntities(List<PageGroupEntity.PageEntity> pageList) {
        // setValue applies at once on the main thread; from other threads postValue hands the
        // value over later, and of several posts made before delivery only the last is kept.
        if (AppExecutors.isMainThread()) {
            pageGroupsLiveData.setValue(pageList);
        } else {
            pageGroupsLiveData.postValue(pageList);
        }
    }

    public void unregisterPreloadListener() {
        ((HomePreloadManager) ServiceRouter.getService(IHomeService.class).getChannelProvider())
                .removeCallback(preloadListener);
    }

    public String getGroupId() {
        return groupId;
    }

    public MutableLiveData<ChannelRedHot> getChannelRedHotLiveData() {
        return channelRedHotLiveData;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public List<String> getTabIds() {
        return tabIds;
    }

    /**
     * 获取预加载的tabIds
     */
    public String getTabIdsString() {
        // Joins the preload tab ids with commas, e.g. [a, b] gives "a,b".
        return ListUtils.join(tabIds, ",");
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getPageGroupKey() {
        return pageGroupKeyDefault;
    }

    public LiveData<Boolean> getPreloadLiveData() {
        return preloadLiveData;
    }

    public PageGroupEntity.PageEntity.PageOperatorInfo getPageOperatorInfo() {
        return pageOperatorInfo;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public LiveData<Boolean> getFirstLoadLiveData() {
        return firstLoadLiveData;
    }

    public LiveData<List<PageGroupEntity.PageEntity>> getPageGroupsLiveData() {
        return pageGroupsLiveData;
    }

    @NotNull
    public LoadState getLoadState() {
        return loadState;
    }

    /**
     * 可见时根据本地开关判断
     */
    public boolean isLoadMoreEnabled() {
        // Needs visibility true and the window guide preference; a visibility that was never set
        // counts as false.
        return Boolean.TRUE.equals(getVisibleLiveData().getValue()) && PrefsHelper.isChannelWindowGuide();
    }

    /**
     * 频道是否激活
     */
    public boolean isChannelTabActive() {
        return Boolean.TRUE.equals(getVisibleLiveData().getValue()) && channelTabActive;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public LiveData<Boolean> getVisibleLiveData() {
        return visibleLiveData;
    }

    /**
     * Stored as extraId, which getPageTag returns.
     */
    public void setExtraId(String bannerId) {
        this.extraId = bannerId;
    }

    public void setSkinId(String skinId) {
        this.skinId = skinId;
    }

    public MutableLiveData<UnifiedEntityResult<ChannelV2TotalInfo>> getChannelTotalInfo() {
        return channelTotalInfoLiveData;
    }

    public LiveData<Boolean> getIsNetworkConnected() {
        return networkConnected;
    }

    public String getPageTag() {
        return extraId;
    }

    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public String getSkinId() {
        return skinId;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setSourceTagJ(String sourceTagJ) {
        this.sourceTagJ = sourceTagJ;
    }

    public String getSourceTagJ() {
        return sourceTagJ;
    }

    public void setVisible(boolean isVisible) {
        // setValue requires the main thread; the same holds for the search box, filter and
        // navigation setters below.
        visibleLiveData.setValue(isVisible);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * 更新频道红点信息
     */
    public void postChannelRedHot(ChannelRedHot newRedHot) {
        // Delivery goes through postValue in the helper's callback, so observers receive the value
        // later on the main thread.
        ChannelRedHelper.needShowRed(true, newRedHot, channelRedHotLiveData::postValue);
    }

    public void setChannelId(String channelId) {
        // Writes strategyId, the value getStrategyId returns and handlePageGroup passes on for
        // fresh data; getChannelId returns the value stored by setChannelCode.
        this.strategyId = channelId;
    }

    public void setTabIds(List<String> tabIds) {
        this.tabIds = tabIds;
    }

    public void setChannelCode(String channelCode) {
        this.channelId = channelCode;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setPageGroupKey(String pageGroupKey) {
        this.pageGroupKeyDefault = pageGroupKey;
    }

    public void postPreloadFlag(boolean shouldPreload) {
        preloadLiveData.postValue(shouldPreload);
    }

    public void setPreloadEnabled(boolean isPreload) {
        // Writes the guide-hidden preference directly; nothing is kept in this view model.
        PrefsHelper.setChannelWindowGuideHidden(isPreload);
    }

    public void setPageOperatorInfo(PageGroupEntity.PageEntity.PageOperatorInfo pageOperatorInfo) {
        this.pageOperatorInfo = pageOperatorInfo;
    }

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    /**
     * 设置是否联网
     */
    public void setIsNetworkConnected(boolean isConnected) {
        networkConnected.setValue(isConnected);
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity entity) {
        this.sourcePageInfoEntity = entity;
    }

    public void postLoadingFlag(boolean isNeedLoading) {
        loadingLiveData.postValue(isNeedLoading);
    }

    public void postFirstLoadFlag(boolean isLoad) {
        firstLoadLiveData.postValue(isLoad);
    }

    public void setChannelTabActive(boolean channelTabActive) {
        this.channelTabActive = channelTabActive;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getHomeExt() {
        return homeExt;
    }

    public void setHomeExt(String homeExt) {
        this.homeExt = homeExt;
    }

    public String getTargetPageId() {
        return targetPageId;
    }

    public void setTargetPageId(String targetPageId) {
        this.targetPageId = targetPageId;
    }

    public void setBottomTabName(String bottomTabName) {
        this.bottomTabName = bottomTabName;
    }

    /**
     * The name of the bottom tab the page sits under, which the search and tab reports carry.
     */
    public String getTabName() {
        return bottomTabName;
    }

    public String getOpenFrom() {
        return openFrom;
    }

    public void setOpenFrom(String openFrom) {
        this.openFrom = openFrom;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public String getSelectChannelId() {
        return selectChannelId;
    }

    public void setSelectChannelId(String selectChannelId) {
        this.selectChannelId = selectChannelId;
    }

    public List<String> getDarkList() {
        return darkList;
    }

    public void setDarkList(List<String> darkList) {
        this.darkList = darkList;
    }

    /**
     * The dark word the search button opens the search page with: the first of the dark words,
     * or "" when there are none.
     */
    public String getDarkWord() {
        return darkList == null || darkList.isEmpty() ? "" : darkList.get(0);
    }

    public String getDarkTransparent() {
        return darkTransparent;
    }

    public void setDarkTransparent(String darkTransparent) {
        this.darkTransparent = darkTransparent;
    }

    public String getDarkOperateEntrance() {
        return darkOperateEntrance;
    }

    public void setDarkOperateEntrance(String darkOperateEntrance) {
        this.darkOperateEntrance = darkOperateEntrance;
    }

    public PageGroupEntity.PageEntity.PageOperatorInfo getHistoryOperatorInfo() {
        return historyOperatorInfo;
    }

    public void setHistoryGuideOperatorInfo(PageGroupEntity.PageEntity.PageOperatorInfo historyOperatorInfo) {
        this.historyOperatorInfo = historyOperatorInfo;
    }

    public boolean getNeedHistoryGuide() {
        return needHistoryGuide;
    }

    public void setNeedHistoryGuide(boolean needHistoryGuide) {
        this.needHistoryGuide = needHistoryGuide;
    }

    public LiveData<Boolean> getSearchBoxStyle() {
        return searchBoxStyle;
    }

    public void setSearchBoxStyle(boolean isSearchBox) {
        searchBoxStyle.setValue(isSearchBox);
    }

    public LiveData<Boolean> getFilterVisible() {
        return filterVisible;
    }

    public void setFilterVisible(boolean isVisible) {
        filterVisible.setValue(isVisible);
    }

    /** The channel tabs share one two-level guide: it shows once, in one tab at a time. */
    public boolean isTwoLevelGuideShowing() {
        return twoLevelGuideShowing;
    }

    public void setTwoLevelGuideShowing(boolean isShowing) {
        // Starting to show sets twoLevelGuideShown to true; ending leaves it true, and nothing
        // here resets it, so the guide counts as shown for the rest of this view model's life.
        twoLevelGuideShowing = isShowing;
        if (isShowing) {
            twoLevelGuideShown = true;
        }
    }

    public boolean isTwoLevelGuideShown() {
        return twoLevelGuideShown;
    }

    /** No guide starts while the film home is not visible. */
    public boolean isTwoLevelGuideDisabled() {
        // A visibility that is null counts as not visible.
        return !Boolean.TRUE.equals(visibleLiveData.getValue());
    }

    public LiveData<Boolean> getNavigationIconColor() {
        return navigationIconColor;
    }

    public void setNavigationIconColor(boolean isDark) {
        navigationIconColor.setValue(isDark);
    }

    public LiveData<Boolean> getNavigationImmerse() {
        return navigationImmerse;
    }

    public void setNavigationImmerse(boolean isImmerse) {
        navigationImmerse.setValue(isImmerse);
    }
}
