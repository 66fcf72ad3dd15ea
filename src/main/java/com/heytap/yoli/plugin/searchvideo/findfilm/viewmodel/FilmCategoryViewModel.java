/*
 * Backs a find-film filter page. It loads the channel list, then loads the filter option groups
 * for the current content type and channel and restores the last remembered choice in each group.
 * After that it pages through the matching videos. Data flows from loadCategoryData into
 * optionGroupDataList, which initUrlPack turns into the urlPack request body, and search sends
 * that with pageOffset and PAGE_SIZE. Parsed items and numeric load states reach observers through
 * LiveData. research resets paging and must run before any load-more, because onLoadMore reuses
 * the current urlPack and offset, and each search outcome is reported as refresh statistics with a
 * counter and timing.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.framework.bus.event.SingleLiveEvent;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.RefreshStat;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.plugin.searchvideo.R;
import com.heytap.yoli.plugin.searchvideo.findfilm.repository.CategoryRepository;
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryChannelEntity;
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryOptionEntity;
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity;
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySearchEntity;
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电影分类viewModel
 */
public class FilmCategoryViewModel extends AndroidViewModel implements FilterPageViewModel {

    private static final String TAG = "FilmCategoryViewModel";
    private static final String KEY_NAME_CONTENT_TYPE = "contentType";
    private static final String KEY_NAME_CHANNEL = "channel";
    private static final String KEY_NAME_VERSION_TAG = "version_tag";
    /**
     * Created lazily by addDisposable and set back to null by cancelDisposed, because a disposed
     * CompositeDisposable would immediately dispose anything added to it later.
     */
    private CompositeDisposable compositeDisposable;
    private CategoryRepository repository;
    private final MutableLiveData<Integer> mLoadState;
    /**
     * Action label sent with refresh statistics: "autoRefresh" by default, "pullFoot" for
     * load-more, or whatever research receives.
     */
    public String mAction;

    private CategoryParseManager categoryParseManager;
    private CategoryOptionParseManager categoryOptionParseManager;
    private final MutableLiveData<String> mToastStr;
    /**
     * Set when a page returns fewer than PAGE_SIZE items or none; it blocks onLoadMore until
     * research clears it.
     */
    private boolean isCompleted = false;//首次进入判断是否为没有加载更多数据判断的标识
    /**
     * Advanced by PAGE_SIZE after each non-empty page, so it is the index of the next item to
     * request; 0 means no page has loaded yet.
     */
    private int pageOffset = 0;//分页偏移量
    /**
     * Stays null until initUrlPack runs; while it is null, search loads the option groups first.
     */
    private String urlPack;//请求参数
    private boolean optionDataLoaded = false;//分类选项是否已加载完成


    private final MutableLiveData<List<CategoryChannelEntity.ChannelBean>> channelListLiveData;
    private final MutableLiveData<Integer> optionGroupDataSizeLiveData;
    private final MutableLiveData<List<CategoryResultItemEntity>> observableList;
    private final MutableLiveData<String> selectOptionText;
    private final MutableLiveData<String> selectOptionTextStat;

    /**
     * Filled only in loadCategoryData; the copy-on-write list lets readers iterate a snapshot
     * while the main thread replaces its contents.
     */
    private final List<OptionItemEntity> optionGroupDataList;
    private String channel = null;//频道
    private final SingleLiveEvent<String> refreshErrorMsg;
    /**
     * 埋点实体
     */
    private final RefreshStat mStatistics;
    private SourcePageInfoEntity sourcePageInfoEntity;

    /**
     * Chosen once when the class is initialized and shared by every instance; it is both the
     * request size and the threshold for the last page.
     */
    private static int PAGE_SIZE;

    static {
        /**
         * 平板设备每页加载 32 条，其余设备 27 条
         * */
        if (ResponsiveUtilsKt.isTabletDevice()) {
            PAGE_SIZE = 32;
        } else {
            PAGE_SIZE = 27;
        }
    }

    public FilmCategoryViewModel(@NonNull Application application) {
        super(application);
        // Starts at 0 so observers have a value before the first request posts state 10.
        mLoadState = new MutableLiveData<>(0);
        mToastStr = new MutableLiveData<>();
        channelListLiveData = new MutableLiveData<>();
        optionGroupDataSizeLiveData = new MutableLiveData<>();
        observableList = new MutableLiveData<>();
        selectOptionText = new MutableLiveData<>();
        selectOptionTextStat = new MutableLiveData<>();
        optionGroupDataList = new CopyOnWriteArrayList<>();
        refreshErrorMsg = new SingleLiveEvent<>();

        mStatistics = new RefreshStat();
        mAction = "autoRefresh";
        repository = new CategoryRepository();
        categoryParseManager = new CategoryParseManager();
        categoryOptionParseManager = new CategoryOptionParseManager(application);
    }

    /**
     * Recreates the container after cancelDisposed so later requests are still tracked and
     * cancelled by the next cancelDisposed.
     */
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    /**
     * 处理结果数据
     *
     * @param newEntityList 数据列表
     */
    private void dealSearchResult(List<CategoryResultItemEntity> newEntityList) {
        // 加载完成
        isCompleted = newEntityList.size() < PAGE_SIZE;
        // Example with PAGE_SIZE 27: a page of 27 items leaves isCompleted false and posts 21, so
        // more pages can load; a page of 20 sets it true and posts 24.
        observableList.postValue(newEntityList);
        // 设置加载状态
        // 如果加载完成，设置底部一直是 IS_END 状态，否则设置 NORMAL 状态
        setLoadState(isCompleted ? 24 : 21);
    }

    /**
     * 获取触发条件数据数据
     *
     * @param data
     */
    private void dealWitUrlPackOptData(JSONObject data, boolean isSearch) throws JSONException {
        // With no option groups the JSON is left unchanged, so the request carries only the base
        // keys.
        if (ListUtils.isEmpty(optionGroupDataList)) {
            return;
        }
        for (OptionItemEntity parent : optionGroupDataList) {
            if (!ListUtils.isEmpty(parent.getChildren())) {
                dealWithUrlPackOptChild(data, parent, isSearch);
            }
        }
    }

    /**
     * 处理分类选项的数据
     *
     * @param groupChildList
     * @param selectText
     */
    private void dealWithOptGroupData(List<OptionItemEntity.ChildEntity> groupChildList, StringBuilder selectText, boolean isForStat) {
        if (ListUtils.isEmpty(groupChildList)) {
            return;
        }
        // Only the first checked child of a group is used, because of the break at the end of the
        // loop.
        for (OptionItemEntity.ChildEntity child : groupChildList) {
            if (!child.isChecked()) {
                continue;
            }
            if (isForStat) {
                /*
                 * case 为统计
                 * */
                String action = child.getFirstName() + "：" + child.getName();
                // Statistics entries are "<firstName>：<name>" joined with "&", so two checked
                // groups give "A：x&B：y".
                selectText.append(!TextUtils.isEmpty(selectText.toString()) ? "&" + action : action);
            } else {
                /*
                 * case 为普通展示
                 * case 展示的数据不可为「全部」
                 * */
                if (!"all".equals(child.getCode())
                        && !getApplication().getString(R.string.plugin_searchvideo_all).equals(child.getCode())) {
                    String result = child.getName();
                    // Display names skip the code "all" and the localized all text and are joined
                    // with " · ", so choices x and y give "x · y".
                    selectText.append(TextUtils.isEmpty(selectText.toString()) ? result : " · " + result);
                }
            }

            break;
        }
    }

    /**
     * 处理返回的过滤条件出来的搜索数据结果
     *
     * @param response
     */
    private void dealWithSearchResultData(ResultData<CategorySearchEntity> response) {
        CategorySearchEntity data = response.getData();
        if (null == data) {
            // A null payload posts 14 on the first page and 23 on a later page, and it is reported
            // as "0" with no error details.
            setLoadState(pageOffset == 0 ? 14 : 23);
            reportRefreshResult("0", null, null);
            return;
        }

        String requestResult;
        String errorCode = null;
        String errorMsg = null;
        if (data.getCode() == 0) {
            // "1" means items arrived and "2" means a successful but empty page; both cases go
            // through dealWithSearchResults.
            requestResult = ListUtils.isEmpty(data.getResults()) ? "2" : "1";
            dealWithSearchResults(data);
        } else {
            // A non-zero server code is reported as "0" with that code and message, and the UI
            // gets the error state from showLoadError.
            requestResult = "0";
            errorCode = String.valueOf(data.getCode());
            errorMsg = data.getMsg();
            showLoadError();
        }
        reportRefreshResult(requestResult, errorCode, errorMsg);
    }

    /**
     * 处理过滤条件获取到的结果数据
     *
     * @param data
     */
    private void dealWithSearchResults(CategorySearchEntity data) {
        if (ListUtils.isEmpty(data.getResults())) {
            // An empty page ends paging: state 12 if nothing loaded yet, 24 if earlier pages
            // exist, and pageOffset is not advanced.
            setLoadState(pageOffset == 0 ? 12 : 24);
            isCompleted = true;
            return;
        }
        // The offset moves before parsing, so observers receiving this page already see pageOffset
        // past it; on a phone the first page moves it from 0 to 27.
        pageOffset += PAGE_SIZE;
        List<CategoryResultItemEntity> result = categoryParseManager.parseItem(data, 1);
        dealSearchResult(result);
    }

    /**
     * 将选中的子选项写入请求参数
     *
     * @param data
     * @throws JSONException
     */
    private void dealWithUrlPackOptChild(JSONObject data, OptionItemEntity parent, boolean isSearch) throws JSONException {
        if (ListUtils.isEmpty(parent.getChildren())) {
            return;
        }

        for (OptionItemEntity.ChildEntity child : parent.getChildren()) {
            String fName = parent.getCode();
            // Groups with no code are skipped entirely because they have no key to write.
            if (!child.isChecked() || TextUtils.isEmpty(fName)) {
                continue;
            }
            String sName = child.getCode();
            // The "all" choice, whether matched by code or by localized text, adds no key, so the
            // request sets no filter for that group.
            if (!"all".equals(sName)
                    && !getApplication().getString(R.string.plugin_searchvideo_all).equals(sName)) {
                // Search requests send the child's code; the other path sends its display name.
                if (isSearch) {
                    data.put(fName, sName);
                } else {
                    data.put(fName, child.getName());
                }
            }

            break;
        }
    }

    /**
     * 配置请求数据包
     */
    private void initUrlPack() {
        // Builds {"cmd_vod":{"contentType":…,"channel":…,"version_tag":"4", groupCode:
        // childCode…}}; if a JSONException occurs first, data stays empty and urlPack becomes
        // "{}".
        JSONObject data = new JSONObject();
        try {
            JSONObject mainData = new JSONObject();
            mainData.put(KEY_NAME_CONTENT_TYPE, getContentType());
            mainData.put(KEY_NAME_CHANNEL, channel);
            mainData.put(KEY_NAME_VERSION_TAG, "4");
            dealWitUrlPackOptData(mainData, true);
            data.put("cmd_vod", mainData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        urlPack = data.toString();
    }

    /**
     * 上报刷新结果
     *
     * @param result    请求结果
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    private void reportRefreshResult(String result, String errorCode, String errorMsg) {
        // Elapsed time is measured from mRefreshTime, which search sets just before the request;
        // the count sent is the number of earlier reports, then it increments.
        mStatistics.setRefreshInfo(String.valueOf(mRefreshCount), System.currentTimeMillis() - mRefreshTime
                , mAction, -1L, result, errorCode, errorMsg).reportRefreshThree();
        mRefreshCount = mRefreshCount + 1;
    }

    /**
     * 缓存分类-选项cmd
     */
    private void saveCategoryOptCache() {
        try {
            JSONObject pack = new JSONObject();
            // Builds the option pack with display names rather than codes by passing isSearch as
            // false.
            dealWitUrlPackOptData(pack, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新
     */
    private void search() {
        int groupOptDataSize = optionGroupDataList.size();
        // With one option group or none and no finished option load, the filters are treated as not
        // yet loaded and are fetched first. loadCategoryData then calls research, which comes back
        // here with a built urlPack.
        if (urlPack == null || (groupOptDataSize <= 1 && !optionDataLoaded)) {
            YoliLog.info(TAG, "viewModel:search() turn to loadCategoryData, because urlPack = " + urlPack + ", groupSize = " + groupOptDataSize);
            loadCategoryData();
            return;
        }
        //显示Loading交互页面
        if (pageOffset <= 1) {
            // pageOffset is 0 or a multiple of PAGE_SIZE, so only the first page posts the loading
            // state 10.
            setLoadState(10);
        }

        // Timing starts before subscribing so the reported duration includes the 600 ms delay.
        mRefreshTime = System.currentTimeMillis();
        mStatistics.onRefreshStart();
        // delay emits on RxJava's computation scheduler and no observeOn follows, so these
        // callbacks run off the main thread and all output goes through postValue.
        addDisposable(repository.searchCategory(pageOffset, PAGE_SIZE, urlPack, "filter")
                .delay(600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (!response.isSuccess()) {
                        showLoadError();
                        return;
                    }
                    dealWithSearchResultData(response);
                }, throwable -> {
                    showLoadError();
                }));
    }

    private void showLoadError() {
        // An empty message makes the overload use the localized load-more error text when pages
        // already exist.
        showLoadError("");
    }

    /**
     * 取消请求
     */
    public void cancelDisposed() {
        try {
            if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
                // Disposing cancels every tracked request, including an option load and any page
                // request, so their callbacks no longer run.
                compositeDisposable.dispose();
                // Set to null so addDisposable builds a fresh container.
                compositeDisposable = null;
            }
        } catch (Exception e) {
            YoliLog.error(TAG, "cancelDisposed exception" + e.getMessage());
        }
    }

    public int mRefreshCount;

    /**
     * 获取分类选项
     *
     * @param isForStat 是否是给数据来统计之用
     * @return
     */
    public String getSelectedOptionText(boolean isForStat) {
        StringBuilder text = new StringBuilder();
        // Each group contributes at most its first checked child.
        for (OptionItemEntity parent : optionGroupDataList) {
            dealWithOptGroupData(parent.getChildren(), text, isForStat);
        }
        // Display text falls back to the localized "all" string when nothing specific is chosen;
        // statistics text stays empty.
        if (TextUtils.isEmpty(text) && !isForStat) {
            text.append(getApplication().getString(R.string.plugin_searchvideo_all));
        }
        return text.toString();
    }

    public long mRefreshTime;

    /**
     * 获取分类频道数据
     */
    public void loadCategoryChannelData() {
        // Posts 10 before the request; a successful empty list gives 3, a non-empty one posts the
        // list and 2, and failures go to showLoadError.
        setLoadState(10);
        addDisposable(repository.getCategoryChannelList()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (!response.isSuccess()) {
                        showLoadError();
                        return;
                    }
                    List<CategoryChannelEntity.ChannelBean> resultList = response.getData();
                    if (resultList.isEmpty()) {
                        setLoadState(3);
                    } else {
                        channelListLiveData.postValue(resultList);
                        setLoadState(2);
                    }
                }, throwable -> {
                    showLoadError();
                }));
    }

    /**
     * 加载分类-选项具体数据
     */
    public void loadCategoryData() {
        setLoadState(10);
        addDisposable(repository.multiSearchNodeList(getContentType(), channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AppExecutors.MAIN_THREAD())
                .subscribe(response -> {
                    if (!response.isSuccess()) {
                        showLoadError(response.getMsg());
                        return;
                    }

                    CategoryOptionEntity data = response.getData();
                    // The flag is cleared and the list emptied before parsing, so until the new
                    // groups are in, search treats the options as not loaded.
                    optionDataLoaded = false;
                    optionGroupDataList.clear();
                    List<OptionItemEntity> result = categoryOptionParseManager.parseItem(data, 1);
                    // The remembered map is keyed by group code, with the chosen child code as the
                    // value.
                    HashMap<String, String> historyCategoryOptionData = getCurrentOptionMap();
                    if (!historyCategoryOptionData.isEmpty() && !result.isEmpty()) {
                        // 使用最近一次选择的结果，赋值操作
                        for (OptionItemEntity parent : result) {
                            if (historyCategoryOptionData.containsKey(parent.getCode())) {
                                if (ListUtils.isEmpty(parent.getChildren())) {
                                    // A remembered group without children is skipped, and the
                                    // restore continues with the groups after it.
                                    continue;
                                }
                                String historyCategoryOption = historyCategoryOptionData.get(parent.getCode());
                                int definiteOptionPosition = -1;
                                boolean definiteOptionFlag = false;
                                // Defaults to 0, and when several children are checked, the last
                                // checked index wins.
                                int secondBestOptionPosition = 0;

                                // The loop clears every child's check state, but it records the
                                // child that matches the remembered code and, separately, the
                                // child that was already checked.
                                for (int index = 0; index < parent.getChildren().size(); index++) {
                                    OptionItemEntity.ChildEntity child = parent.getChildren().get(index);
                                    // The match requires the code to equal the remembered code.
                                    boolean definiteOption = child.getCode() != null
                                            && !child.getCode().isEmpty()
                                            && historyCategoryOption != null
                                            && !historyCategoryOption.isEmpty()
                                            && child.getCode().equals(historyCategoryOption);

                                    boolean secondBestOption = child.isChecked();
                                    if (definiteOption) {
                                        definiteOptionPosition = index;
                                    }
                                    if (secondBestOption) {
                                        secondBestOptionPosition = index;
                                    }
                                    if (definiteOption || secondBestOption) {
                                        definiteOptionFlag = true;
                                        parent.getChildren().get(index).setChecked(true);
                                    }
                                    parent.getChildren().get(index).setChecked(false);
                                }
                                // Example: a remembered code "b" with children all, a, b gives
                                // definite position 2, so b ends up checked.
                                if (definiteOptionFlag) {
                                    // The child matching the remembered code wins; otherwise the
                                    // already checked child is re-checked.
                                    if (definiteOptionPosition >= 0) {
                                        parent.getChildren().get(definiteOptionPosition).setChecked(true);
                                    } else {
                                        parent.getChildren().get(secondBestOptionPosition).setChecked(true);
                                    }
                                } else {
                                    // Nothing matched and nothing was checked, so the first child
                                    // becomes the selection.
                                    parent.getChildren().get(0).setChecked(true);
                                }
                            }
                        }
                    }
                    // Groups missing from the remembered map keep the check state the parser gave
                    // them.
                    optionGroupDataList.addAll(result);
                    // Set before research so that, with at most one group, search goes on to
                    // request results instead of calling loadCategoryData again.
                    optionDataLoaded = true;
                    optionGroupDataSizeLiveData.setValue(optionGroupDataList.size());
                    String action = "autoRefresh";
                    // Starts a fresh search from offset 0 with the restored selections, labelled
                    // "autoRefresh" in statistics.
                    research(action);
                }, throwable -> {
                    showLoadError();
                }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels all outstanding requests when the view model is destroyed.
        cancelDisposed();
    }

    /**
     * 加载更多数据
     */
    public void onLoadMore() {
        // After a short or empty page, load-more does nothing until research resets the flag.
        if (isCompleted) {
            return;
        }

        mAction = "pullFoot";
        // Reuses the current urlPack and pageOffset, so the same query continues from the next
        // page.
        search();
    }

    /**
     * @param action 刷新动作，用于埋点
     */
    public void research(String action) {
        // Pending requests are cancelled first so a stale page can't be delivered after the reset;
        // urlPack is then rebuilt from the current selections before paging is reset and search
        // runs.
        cancelDisposed();
        initUrlPack();
        saveCategoryOptCache();
        isCompleted = false;
        pageOffset = 0;
        mAction = action;
        search();
    }

    /**
     * 设置当前分类及其选项
     *
     * @param contentType
     * @param categoryOptionMap
     */
    public void setCurrentOptionMap(String contentType, HashMap<String, String> categoryOptionMap) {
        //设置当前分类
        categoryOptionParseManager.setCurrentContentType(contentType);
        //将过滤完之后的map 保存到本地编辑好的数据中
        categoryOptionParseManager.setOptionMap(contentType, categoryOptionMap);
    }


    /**
     * 设置埋点信息由上级页码
     *
     * @param sourcePageInfoEntity
     */
    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
        // The same entity is passed to the parser used for result items.
        categoryParseManager.setSourcePageInfoEntity(sourcePageInfoEntity);
    }

    @Override
    public void setSourcePageInfoEntityToParseManager(SourcePageInfoEntity sourcePageInfoEntity) {
        // Interface entry point that delegates, so both paths store the entity in the same two
        // places.
        setSourcePageInfoEntity(sourcePageInfoEntity);
    }

    private void showLoadError(String errorMsg) {
        // pageOffset above 0 means at least one page has loaded, so the error is a toast plus
        // state 24 if paging already ended, else 23; on the first page the state is 4 with network
        // and 5 without.
        if (pageOffset > 0) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getApplication().getString(R.string.plugin_searchvideo_error_load_more_exception);
            }
            mToastStr.postValue(errorMsg);
            setLoadState(isCompleted ? 24 : 23);
        } else {
            setLoadState(NetworkUtils.isNetworkAvailable() ? 4 : 5);
        }
    }

    public String getChannel() {
        return channel;
    }

    public LiveData<List<CategoryChannelEntity.ChannelBean>> getChannelListLiveData() {
        return channelListLiveData;
    }

    public String getContentType() {
        // The content type lives in the option parse manager, so setContentType and
        // setCurrentOptionMap both change what this returns.
        return categoryOptionParseManager.getCurrentContentType();
    }

    public HashMap<String, String> getCurrentOptionMap() {
        return categoryOptionParseManager.getCurrentOptionMap();
    }

    @NotNull
    public LiveData<Integer> getLoadState() {
        return mLoadState;
    }

    public LiveData<List<CategoryResultItemEntity>> getObservableList() {
        return observableList;
    }

    public List<OptionItemEntity> getOptionGroupDataList() {
        return optionGroupDataList;
    }

    public LiveData<Integer> getOptionGroupDataSizeLiveData() {
        return optionGroupDataSizeLiveData;
    }

    public SingleLiveEvent<String> getRefreshErrorMsg() {
        return refreshErrorMsg;
    }

    public LiveData<String> getSelectOptionText() {
        return selectOptionText;
    }

    public LiveData<String> getSelectOptionTextStat() {
        return selectOptionTextStat;
    }

    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    public LiveData<String> getToastStr() {
        return mToastStr;
    }

    /**
     * 初始化页面索引
     */
    public void initPageOffSet() {
        // Resets only the offset; isCompleted and urlPack keep their values.
        pageOffset = 0;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * 是否是加载更多数据
     *
     * @return
     */
    public boolean isLoadMoreData() {
        //初始化默认pageIndex为0
        return pageOffset > PAGE_SIZE;
    }

    public void setChannel(String channel) {
        // Read when urlPack is built and when options load, so a change takes effect on the next
        // research or loadCategoryData.
        this.channel = channel;
    }

    public void setContentType(String contentType) {
        categoryOptionParseManager.setCurrentContentType(contentType);
    }

    public void setLoadState(Integer loadState) {
        // postValue can be called from any thread, but only the last of several quick posts
        // reaches observers; 10 followed at once by 21 may show only 21.
        mLoadState.postValue(loadState);
    }

    /**
     * 设置分类选项文本
     */
    public void setSelectOptionText() {
        // Observers get the " · "-joined display names, or the localized "all" text.
        selectOptionText.postValue(getSelectedOptionText(false));
    }

    /**
     * 设置分类选项文本埋点提供
     */
    public void setSelectOptionTextStat() {
        // Observers get the "&"-joined statistics text, which is empty when nothing is checked.
        selectOptionTextStat.postValue(getSelectedOptionText(true));
    }
}
