/*
 * Prepares server tab lists for the main tab bar. normalizeTabs drops illegal entries and sorts.
 * prefetchTabs downloads static icons for style-2 tabs, removes tabs whose icon download failed,
 * and hands the rest to a TabListCallback. preloadDynamicPics warms the Lottie cache for dynamic
 * icons. isTabsChanged compares a new list with the one given to setTabs. Download results arrive
 * on the main thread, and filterFailedTabs keeps an ignoreNextUpdate flag across calls.
 */
package com.heytap.yoli.maintabact.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.text.TextUtils;
import android.util.Pair;

import com.airbnb.lottie.LottieCompositionFactory;
import com.heytap.mid_kit.common.bean.TabInfoListEntity;
import com.heytap.mid_kit.common.network.action.PicPrefetch;
import com.heytap.mid_kit.common.network.operator.TabInfoOperator;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.maintabact.MainTabIconHelper;

import app.AppContextHolder;
import app.download5.TabDownloader;
import app.log4.YoliLog;
import maintab.TabInfoOrderComparator;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 用于处理tab信息
 */
public class TabInfoProcessor {
    private final String TAG = TabInfoProcessor.class.getSimpleName();

    private List<TabInfo> tabs;
    /**
     * Set after a non-cache result is delivered so the next download result is dropped; cleared
     * when that drop happens.
     */
    private boolean ignoreNextUpdate;

    /**
     * 收集需要预下载的tab图标, key-url pair, key 为 entryId 加图标类型后缀
     * 列表为空时返回 null
     */
    @SuppressLint("CheckResult")
    @TargetApi(5)
    private List<Pair<String, String>> collectPrefetchUrls(List<TabInfo> tabInfoList) {
        if (ListUtils.isEmpty(tabInfoList)) {
            return null;
        }
        List<Pair<String, String>> urlPairList = new ArrayList<>();
        for (TabInfo tabInfo : tabInfoList) {
            if (tabInfo == null) {
                continue;
            }
            // Only tabs with placing style 2 get their static icons prefetched; other styles are
            // left out of the download.
            if (tabInfo.getPlacingStyle() != 2) {
                continue;
            }
            if (isHttpUrl(tabInfo.getEntryPicUrl())) {
                // The key is entryId plus a suffix per icon kind. extractEntryId later cuts at the
                // first "__", so the prefix equals entryId only when the id has no "__" of its
                // own.
                urlPairList.add(Pair.create(tabInfo.getEntryId() + "__fouces", tabInfo.getEntryPicUrl()));
            }
            if (isHttpUrl(tabInfo.getUnfocusPicUrl())) {
                urlPairList.add(Pair.create(tabInfo.getEntryId() + "__unfocus", tabInfo.getUnfocusPicUrl()));
            }
            if (isHttpUrl(tabInfo.getDarkEntryPicUrl())) {
                urlPairList.add(Pair.create(tabInfo.getEntryId() + "__darkfouces", tabInfo.getDarkEntryPicUrl()));
            }
            if (isHttpUrl(tabInfo.getDarkUnfocusPicUrl())) {
                urlPairList.add(Pair.create(tabInfo.getEntryId() + "__darkunfocus", tabInfo.getDarkUnfocusPicUrl()));
            }
            if (isHttpUrl(tabInfo.getTransparnetPicUrl())) {
                urlPairList.add(Pair.create(tabInfo.getEntryId() + "__transparnet", tabInfo.getTransparnetPicUrl()));
            }
        }
        return urlPairList;
    }

    /**
     * 收集尚未缓存的动态图标, entryId-url pair
     * 列表为空时返回 null
     */
    private List<Pair<String, String>> collectDynamicPics(List<TabInfo> tabInfoList) {
        if (ListUtils.isEmpty(tabInfoList)) {
            return null;
        }
        List<Pair<String, String>> urlPairList = new ArrayList<>();
        for (TabInfo tabInfo : tabInfoList) {
            // Link tabs never get dynamic icons preloaded.
            if (MainTabIconHelper.Companion.isLinkTab(tabInfo)) {
                continue;
            }
            if (!TextUtils.isEmpty(tabInfo.getBrightDynamicPic())) {
                boolean isCache = MainTabIconHelper.Companion.isLottieCached(tabInfo.getBrightDynamicPic());
                if (!isCache) {
                    // The bright and dark pics share the entryId as key, so one tab can add two
                    // pairs with the same first value.
                    urlPairList.add(Pair.create(tabInfo.getEntryId(), tabInfo.getBrightDynamicPic()));
                }
            }
            if (!TextUtils.isEmpty(tabInfo.getDarkDynamicPic())) {
                boolean isCache = MainTabIconHelper.Companion.isLottieCached(tabInfo.getDarkDynamicPic());
                if (!isCache) {
                    urlPairList.add(Pair.create(tabInfo.getEntryId(), tabInfo.getDarkDynamicPic()));
                }
            }
        }
        return urlPairList;
    }

    private String extractEntryId(String id) {
        if (!TextUtils.isEmpty(id) && id.contains("__")) {
            return id.substring(0, id.indexOf("__"));
        }
        return null;
    }

    private void filterFailedTabs(boolean isCache, List<TabInfo> tabInfoList, TabListCallback callback, List<String> failedUrls) throws Exception {
        // 非缓存数据回调后，忽略下一次结果
        if (ignoreNextUpdate) {
            ignoreNextUpdate = false;
            return;
        }
        ignoreNextUpdate = !isCache;

        // 过滤预下载失败的tab
        if (failedUrls != null && failedUrls.size() > 0) {
            Iterator<TabInfo> iterator = tabInfoList.iterator();
            while (iterator.hasNext()) {
                TabInfo info = iterator.next();
                // A tab is removed as soon as any failed key's prefix matches its entryId; one
                // failed icon drops the whole tab.
                for (String failBeanStr : failedUrls) {
                    String tabId = extractEntryId(failBeanStr);
                    if (TextUtils.equals(tabId, info.getEntryId())) {
                        YoliLog.info(TAG, "the tab[name:%s][id:%s][str:%s] icon is download failed, remove it from tabs",
                                info.getEntryName(), info.getEntryId(), failBeanStr);
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // The list is filtered in place, so the caller's list loses the failed tabs too.
        callback.onResult(tabInfoList);
    }

    public boolean isTabsChanged(List<TabInfo> tabInfoList) {
        // Lists shorter than the default tab count are never treated as a change, so they can't
        // replace the current tabs.
        if (ListUtils.isEmpty(tabInfoList) || tabInfoList.size() < TabInfoOperator.getDefaultTabCount()) {
            return false;
        }
        if (tabs == null || tabs.isEmpty() || tabInfoList.size() != tabs.size()) {
            return true;
        }
        for (int i = 0; i < tabInfoList.size(); i++) {
            TabInfo tab = tabInfoList.get(i);
            TabInfo currentTab = tabs.get(i);
            // Two nulls at the same index count as equal; a null paired with a non-null counts as
            // a change.
            if (tab == null || currentTab == null) {
                if (tab != null || currentTab != null) {
                    return true;
                }
                continue;
            }
            if (!tab.equals(currentTab)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 缓存预加载
     */
    @SuppressLint("CheckResult")
    @TargetApi(5)
    public void prefetchTabs(final List<TabInfo> tabInfoList, final boolean isCache, final TabListCallback callback) {
        // With an empty input list, no callback is made at all.
        if (ListUtils.isEmpty(tabInfoList)) {
            return;
        }
        List<Pair<String, String>> urlPairList = collectPrefetchUrls(tabInfoList);
        if (urlPairList != null && urlPairList.size() > 0) {
            List<Pair<String, Single>> picPrefetchUrlPairList = new ArrayList<>();
            for (Pair<String, String> urlPair : urlPairList) {
                if (urlPair == null) {
                    continue;
                }
                String url = urlPair.second;
                // Each key is paired with an unsubscribed prefetch Single; TabDownloader runs them
                // and reports the keys that failed.
                picPrefetchUrlPairList.add(Pair.create(urlPair.first, PicPrefetch.picPrefetch(url)));
            }
            if (picPrefetchUrlPairList.size() <= 0) {
                // This path and the else branch call back at once on the caller's thread and
                // neither reads nor sets ignoreNextUpdate.
                callback.onResult(tabInfoList);
                return;
            }
            // Downloads run on the network executor and results are handled on the main thread. On
            // error the failure is only logged and the callback is never invoked.
            TabDownloader.downloadTabs(picPrefetchUrlPairList)
                    .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                    .observeOn(Schedulers.from(AppExecutors.mainThread()))
                    .subscribe(failedUrls -> filterFailedTabs(isCache, tabInfoList, callback, failedUrls),
                            throwable -> logPrefetchError(throwable));
        } else {
            callback.onResult(tabInfoList);
        }
    }

    public void preloadDynamicPics(final List<TabInfo> tabInfoList) {
        if (ListUtils.isEmpty(tabInfoList)) {
            return;
        }
        List<Pair<String, String>> urlPairList = collectDynamicPics(tabInfoList);
        if (urlPairList != null && urlPairList.size() > 0) {
            for (Pair<String, String> urlPair : urlPairList) {
                if (urlPair == null) {
                    continue;
                }
                // The URL is also the cache key, which matches what isLottieCached is asked about.
                // The load starts here and its result isn't awaited.
                LottieCompositionFactory.fromUrl(AppContextHolder.getInstance().getContext(), urlPair.second, urlPair.second);
            }
        }
    }

    /**
     * Mutates the entity's own list: illegal entries are removed through the iterator, so that
     * list must support removal, and the rest are sorted by the order comparator.
     */
    public void normalizeTabs(TabInfoListEntity tabInfoResultBean) {
        List<TabInfo> tabInfoList = tabInfoResultBean.getTabInfoList();
        if (ListUtils.isEmpty(tabInfoList)) {
            return;
        }
        Iterator<TabInfo> iterator = tabInfoList.iterator();
        while (iterator.hasNext()) {
            TabInfo entry = iterator.next();
            if (TabInfoOperator.isTabInfoIllegal(entry)) {
                iterator.remove();
            }
        }
        Collections.sort(tabInfoList, new TabInfoOrderComparator());
    }


    private boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("http");
    }

    /**
     * Checks the focus, unfocus and transparent URLs; the dark variants are not considered.
     */
    private boolean hasNetworkPic(TabInfo entry) {
        return isHttpUrl(entry.getEntryPicUrl()) ||
                isHttpUrl(entry.getUnfocusPicUrl()) ||
                isHttpUrl(entry.getTransparnetPicUrl());
    }

    private void logPrefetchError(Throwable throwable) throws Exception {
        YoliLog.error(TAG, throwable.getMessage());
    }

    public void setTabs(List<TabInfo> tabInfoList) {
        // Keeps the reference without copying; isTabsChanged compares against whatever this list
        // holds at call time.
        tabs = tabInfoList;
    }

    /**
     * Receives the filtered list, on the main thread after a download or on the caller's thread
     * when nothing needed downloading.
     */
    public interface TabListCallback {
        void onResult(List<TabInfo> tabInfoList);
    }
}
