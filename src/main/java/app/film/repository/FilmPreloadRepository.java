/*
 * Keeps three preload tasks for the film home tab in a map keyed by string, builds all of them in
 * the constructor, and serves each HomePreloadManager operation by looking a task up and
 * delegating to it. The main-page task backs most methods, the tab-list task backs the tab
 * queries, and the tag-info task backs the tag methods. When a key has no task, each lookup
 * returns early with null, false or nothing. execute starts the three tasks in a fixed order: tab
 * list, then main page, then tag info.
 */
package app.film.repository;

import com.heytap.longvideo.home.repository.preload.HomeMainPreloadTask;
import com.heytap.longvideo.home.repository.preload.HomePreloadManager;
import com.heytap.longvideo.home.repository.preload.HomeTagInfoPreloadTask;
import com.heytap.longvideo.home.repository.preload.PreloadListener;
import com.heytap.longvideo.home.repository.preload.PreloadListener2;
import com.heytap.longvideo.home.repository.preload.TabListPreloadTask;
import com.heytap.longvideo.protocols.framework.IPreloadTask;
import com.heytap.mid_kit.common.bean.TabInfoResult;
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult;

import app.hooks.StringCodec;

import app.log4.YoliLog;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.UUID;

/**
 * 影视Tab预加载数据仓库类.
 */
public class FilmPreloadRepository implements HomePreloadManager {

    public static final String TAG = "FilmPreloadRepository";

    /**
     * Keys are the literal strings main_tab_list, main and tag_info; each method casts the value
     * to the task type it expects, so a key holding another task type would throw
     * ClassCastException.
     */
    private final HashMap<String, IPreloadTask> tasks;

    /**
     * Static and set once when the class loads, from the hash of a random UUID, so every instance
     * shares it and it can be negative; because it is public and non-final, other code may
     * overwrite it.
     */
    public static int sessionId = UUID.randomUUID().hashCode();

    public FilmPreloadRepository() {
        tasks = new HashMap<>();
        // The listener given to the tab-list task has empty callbacks, so nothing is done here
        // with tab-list results; they are read back through getTabInfo and fetchTags.
        PreloadListener2<TabInfoResult> tabInfoPreloadListener = new PreloadListener2<TabInfoResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TabInfoResult data) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        };
        tasks.put("main_tab_list", new TabListPreloadTask(tabInfoPreloadListener));
        tasks.put("main", new HomeMainPreloadTask());
        tasks.put("tag_info", new HomeTagInfoPreloadTask());
    }

    private void preloadTabList() {
        TabListPreloadTask tabListPreloadTask = (TabListPreloadTask) tasks.get("main_tab_list");
        if (tabListPreloadTask == null) {
            return;
        }
        tabListPreloadTask.execute();
    }

    @Override
    public void execute() {
        YoliLog.info(TAG, "preload");
        preloadTabList();
        preloadHome();
        preloadTagInfo();
    }

    public void preloadHome() {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null) {
            return;
        }
        homeMainPreloadTask.execute();
    }

    @Override
    public StringCodec getTagData() {
        HomeTagInfoPreloadTask tagInfoPreloadTask = (HomeTagInfoPreloadTask) tasks.get("tag_info");
        if (tagInfoPreloadTask == null) {
            return null;
        }
        return tagInfoPreloadTask.getData();
    }

    @Override
    public void refresh() {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null) {
            return;
        }
        // Asks the main task to request again from the network, unlike preloadHome, which calls
        // execute.
        homeMainPreloadTask.requestPreloadFromNet();
    }

    @Override
    public Single<Boolean> fetchTags() {
        TabListPreloadTask tabListPreloadTask = (TabListPreloadTask) tasks.get("main_tab_list");
        if (tabListPreloadTask == null) {
            // Callers get null, not an empty Single, when the tab-list task is missing, so they
            // must check for null before subscribing.
            return null;
        }
        return tabListPreloadTask.createReadySingle();
    }

    @Override
    public UnifiedFilmMainPreloadResult getFilmMainPreload() {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null) {
            return null;
        }
        return homeMainPreloadTask.getCachedResult();
    }

    @Override
    public TabInfoResult getTabInfo() {
        TabListPreloadTask tabListPreloadTask = (TabListPreloadTask) tasks.get("main_tab_list");
        // Tab info is returned only once the task's state is FINISH; in any earlier state, or with
        // no task, the result is null.
        if (tabListPreloadTask != null && tabListPreloadTask.getState() == IPreloadTask.State.FINISH) {
            return tabListPreloadTask.getData();
        }
        return null;
    }

    @Override
    public boolean isPreloadDone() {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null) {
            return false;
        }
        // Done here means the main task's isFromNet is true; every other case, including a missing
        // task, returns false.
        return homeMainPreloadTask.isFromNet();
    }

    @Override
    public boolean isFetching() {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null) {
            return false;
        }
        // Fetching is whatever shouldPreloadChannelAndPageList returns for the main task, and
        // false when the task is missing.
        return homeMainPreloadTask.shouldPreloadChannelAndPageList();
    }

    @Override
    public UnifiedFilmMainPreloadResult getFilmMainResult() {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null) {
            return null;
        }
        // Unlike getFilmMainPreload, which returns getCachedResult, this returns
        // refreshCachedResult from the same task.
        return homeMainPreloadTask.refreshCachedResult();
    }

    @Override
    public void setAutoPreload(boolean autoPreload) {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null) {
            return;
        }
        homeMainPreloadTask.resetAllHomePreloadData(autoPreload);
    }

    @Override
    public void addCallback(PreloadListener callback) {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        // A null callback is ignored, so registering null does nothing instead of failing.
        if (homeMainPreloadTask == null || callback == null) {
            return;
        }
        homeMainPreloadTask.addHomeMainPreloadListener(callback);
    }

    @Override
    public void setForceRefresh(boolean forceRefresh) {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null) {
            return;
        }
        homeMainPreloadTask.invalidatePreloadData(forceRefresh);
    }

    @Override
    public void removeCallback(PreloadListener callback) {
        HomeMainPreloadTask homeMainPreloadTask = (HomeMainPreloadTask) tasks.get("main");
        if (homeMainPreloadTask == null || callback == null) {
            return;
        }
        homeMainPreloadTask.removeHomeMainPreloadListener(callback);
    }

    public void preloadTagInfo() {
        HomeTagInfoPreloadTask tagInfoPreloadTask = (HomeTagInfoPreloadTask) tasks.get("tag_info");
        if (tagInfoPreloadTask == null) {
            return;
        }
        // The listener is set before execute so it is in place when the task starts; its callbacks
        // do nothing.
        tagInfoPreloadTask.setCallback(new PreloadListener2<StringCodec>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(StringCodec data) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        tagInfoPreloadTask.execute();
    }

    public void loadTagInfoData() {
        HomeTagInfoPreloadTask tagInfoPreloadTask = (HomeTagInfoPreloadTask) tasks.get("tag_info");
        if (tagInfoPreloadTask == null) {
            return;
        }
        // Fire-and-forget subscription; the result and any error are ignored here. The error
        // needs its own consumer, since without one RxJava rethrows it.
        tagInfoPreloadTask.fetchTagsSingle().subscribe(success -> { }, throwable -> { });
    }

    public void refreshTagInfo() {
        HomeTagInfoPreloadTask tagInfoPreloadTask = (HomeTagInfoPreloadTask) tasks.get("tag_info");
        if (tagInfoPreloadTask == null) {
            return;
        }
        // Loads tags through loadTagsSingle, whereas loadTagInfoData uses fetchTagsSingle; the
        // emitted value is discarded.
        tagInfoPreloadTask.loadTagsSingle().subscribe();
    }
}
