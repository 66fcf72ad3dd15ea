package com.heytap.yoli.plugin.mine.mode.datasource;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.network.operator.LikeModeOperator;
import com.heytap.mid_kit.common.network.pb.PbArticle;
import com.heytap.mid_kit.common.network.pb.PbFeedList;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.LikeMode;
import com.heytap.yoli.plugin.mine.webservice.LikeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.video.drawer.FeedEntityMapperKt;

/**
 * Pages of the user's liked videos from the like list service, keyed by page number (first page 1).
 * The first page's state goes to initialStatus, later pages' to networkStatus; a failed load is
 * kept so that retryAllFailed can run it again.
 */
public class LikeDataSource extends PageKeyedDataSource<Integer, LikeMode> {

    private static final int FIRST_PAGE = 1;

    private final LikeService likeService = YoliEnvironment.getIvideoPbService().service(LikeService.class);
    private final MutableLiveData<LoadStatus> initialStatus = new MutableLiveData<>();
    private final MutableLiveData<LoadStatus> networkStatus = new MutableLiveData<>();
    private Runnable retry;

    public MutableLiveData<LoadStatus> getInitialStatus() {
        return initialStatus;
    }

    public MutableLiveData<LoadStatus> getNetworkStatus() {
        return networkStatus;
    }

    /**
     * Runs the last failed load again, if there is one.
     */
    public void retryAllFailed() {
        Runnable failed = retry;
        retry = null;
        if (failed != null) {
            failed.run();
        }
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                            @NonNull LoadInitialCallback<Integer, LikeMode> callback) {
        initialStatus.postValue(LoadStatus.LOADING);
        BaseResult<PbFeedList.FeedsList> result = fetch(FIRST_PAGE, params.requestedLoadSize);
        if (result == null) {
            retry = () -> loadInitial(params, callback);
            initialStatus.postValue(LoadStatus.FAILED);
            return;
        }
        retry = null;
        List<LikeMode> likes = toLikes(result.second);
        initialStatus.postValue(likes.isEmpty() ? LoadStatus.EMPTY : LoadStatus.LOADED);
        callback.onResult(likes, null, likes.isEmpty() ? null : FIRST_PAGE + 1);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, LikeMode> callback) {
        // pages are only appended
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params,
                          @NonNull LoadCallback<Integer, LikeMode> callback) {
        networkStatus.postValue(LoadStatus.LOADING);
        BaseResult<PbFeedList.FeedsList> result = fetch(params.key, params.requestedLoadSize);
        if (result == null) {
            retry = () -> loadAfter(params, callback);
            networkStatus.postValue(LoadStatus.FAILED);
            return;
        }
        retry = null;
        List<LikeMode> likes = toLikes(result.second);
        networkStatus.postValue(likes.isEmpty() ? LoadStatus.EMPTY : LoadStatus.LOADED);
        callback.onResult(likes, likes.isEmpty() ? null : params.key + 1);
    }

    /**
     * The page, or null when the request failed or the server answered with an error.
     */
    private BaseResult<PbFeedList.FeedsList> fetch(int page, int pageSize) {
        Map<String, String> map = new HashMap<>(4);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        try {
            BaseResult<PbFeedList.FeedsList> result = likeService.getLikeList(map).blockingGet();
            if (result == null || result.first == null || result.first.ret != 0 || result.second == null) {
                return null;
            }
            return result;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<LikeMode> toLikes(PbFeedList.FeedsList feeds) {
        List<LikeMode> likes = new ArrayList<>();
        for (PbArticle.Article article : feeds.getArticlesList()) {
            // a like is a video: an article without one has nothing to show or play
            if (article.getVideosCount() > 0) {
                likes.add(LikeModeOperator.videoArticleEntityToLikeMode(
                        FeedEntityMapperKt.toVideoArticleEntity(article)));
            }
        }
        return likes;
    }
}
