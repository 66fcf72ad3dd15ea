/*
 * Declares the history repository contract for HistoryDataEntity records. Queries, merging,
 * deletion, upload and detail lookup return RxJava Singles, so callers get those results by
 * subscribing. Clearing, syncing, refreshing and saving are void calls with no result to wait on.
 * Per the annotations, getLocalHistory and getHistoryItem may return null, and deleteHistoryList
 * and uploadHistory accept a null list.
 */
package com.heytap.longvideo.protocols.history;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.database.history.entity.VipHistoryData;
import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.yoli.component.app.service.Service;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.List;

@Service(path = IService.HISTORY_REPO_PATH)
public interface ITormeFenService extends IService {

    @NonNull
    Single<ResultData<VipHistoryData>> queryVipHistory(String path);

    @NonNull
    Single<ResultData<List<HistoryDataEntity>>> queryHistory(String path);

    void clearHistory();

    void syncHistory();

    void saveHistory(@NonNull HistoryDataEntity historyData);

    @NonNull
    Single<List<HistoryDataEntity>> mergeHistory(@NonNull HistoryDataEntity historyData);

    @Nullable
    List<HistoryDataEntity> getLocalHistory();

    void refreshHistory();

    @Nullable
    HistoryDataEntity getHistoryItem(String historyId);

    @NonNull
    Single<ResultData> deleteHistoryList(@Nullable List<HistoryDataEntity> indexList);

    @NonNull
    Single<ResultData> deleteHistory(String id);

    @NonNull
    Single<ResultData> uploadHistory(@Nullable List<HistoryDataEntity> historyDataList);

    @NonNull
    Single<ResultData<List<HistoryDataEntity>>> queryAllHistory();

    @NonNull
    Single<ResultData<HistoryDataEntity>> getHistoryDetail(@NonNull String videoId);

}
