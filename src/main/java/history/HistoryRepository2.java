package history;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.longvideo.database.constant.SyncState;
import com.heytap.longvideo.database.history.dao.HistoryDao;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.database.history.entity.VipHistoryData;
import com.heytap.longvideo.database.repository.AppDatabase;
import com.heytap.longvideo.framework.loginstate.LongVideoDomains;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.history.repo.http.VideoHistoryApiService;
import com.heytap.yoli.history.util.HistoryRequestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.AppContextHolder;
import io.reactivex.Single;

/**
 * The play history's two stores for {@link TormeFenRepoManager}: the local history table and the
 * history server, with the last list the server gave kept in memory.
 */
public class HistoryRepository2 {
    private static final int LOCAL_LIMIT = 500;

    @Nullable
    private volatile List<HistoryDataEntity> cache;

    private HistoryDao dao() {
        return AppDatabase.getInstance(AppContextHolder.getInstance().getContext()).historytbDao();
    }

    private VideoHistoryApiService api() {
        return LongVideoDomains.INSTANCE.getHistoryDomain().service(VideoHistoryApiService.class);
    }

    private static <T> ResultData<T> localResult(T data) {
        ResultData<T> result = new ResultData<>();
        result.setStatus(200);
        result.setFromDb(true);
        result.setData(data);
        return result;
    }

    public Single<Long> saveLocalEntity(@NonNull HistoryDataEntity entity) {
        return Single.fromCallable(() -> dao().insertOrReplace(entity));
    }

    public Single<ResultData> saveServerEntity(@NonNull HistoryDataEntity entity) {
        return api().addHistory(HistoryRequestUtils.buildHistoryParams(entity));
    }

    /** The user's records that still wait for the server: not yet sent, then failed ones. */
    public List<HistoryDataEntity> queryOfflineHistory(@Nullable String userId) {
        List<HistoryDataEntity> list = new ArrayList<>();
        for (int state : new int[]{SyncState.NEED_SYNC, SyncState.SYNC_FAIL}) {
            List<HistoryDataEntity> part = TextUtils.isEmpty(userId)
                    ? dao().getHistoryListBySyncStateAndNullUserId(state)
                    : dao().getHistoryListBySyncState(userId, state);
            if (part != null) {
                list.addAll(part);
            }
        }
        return list;
    }

    public Single<ResultData<List<HistoryDataEntity>>> queryLocalHistory(@Nullable String userId) {
        return dao().loadLocalHistoryList(userId, LOCAL_LIMIT).map(HistoryRepository2::localResult);
    }

    public Single<ResultData> clearServerHistory(String folder) {
        return api().deleteAllHistory(HistoryRequestUtils.buildTypeParams(folder));
    }

    /** Drops the records from the local table (the server's copies go through deleteServerHistory). */
    public Single<ResultData> removeServerHistory(@Nullable List<HistoryDataEntity> entities) {
        return Single.<ResultData>fromCallable(() -> {
            if (entities != null && !entities.isEmpty()) {
                dao().delete(entities);
            }
            return localResult(null);
        });
    }

    public Single<ResultData> deleteServerHistory(@Nullable List<HistoryDataEntity> entities) {
        return api().batchDeleteHistory(HistoryRequestUtils.buildHistoryIdsBody(entities));
    }

    public void clearLocalHistory() {
        dao().deleteAll();
        cache = null;
    }

    /** Keeps the server's list in memory and as the signed-in rows of the local table (null drops both). */
    public void updateCache(@Nullable List<HistoryDataEntity> list) {
        cache = list == null ? null : Collections.unmodifiableList(new ArrayList<>(list));
        dao().replaceHistoryThenUserIdNotNull(list);
    }

    public Single<ResultData<VipHistoryData>> requestVipHistory(String folder) {
        return api().queryVipHistory(HistoryRequestUtils.buildQueryParams(folder));
    }

    /** The whole-series record (featureType 1) of sid: the last server list first, else the local table. */
    public Single<ResultData<HistoryDataEntity>> queryFeatureDetail(@Nullable String userId, @NonNull String sid) {
        List<HistoryDataEntity> cached = cache;
        if (cached != null) {
            for (HistoryDataEntity item : cached) {
                if (item.featureType == 1 && TextUtils.equals(sid, item.sid)) {
                    return Single.just(localResult(item));
                }
            }
        }
        return dao().loadLocalHistoryList(userId, LOCAL_LIMIT).map(list -> {
            for (HistoryDataEntity item : list) {
                if (item.featureType == 1 && TextUtils.equals(sid, item.sid)) {
                    return localResult(item);
                }
            }
            return localResult((HistoryDataEntity) null);
        });
    }

    /** The user's local records of the entity's series under another key, which the entity's record replaces. */
    public Single<List<HistoryDataEntity>> queryEntityHistory(@NonNull HistoryDataEntity entity, @Nullable String userId) {
        return dao().loadLocalHistoryList(userId, LOCAL_LIMIT).map(list -> {
            List<HistoryDataEntity> found = new ArrayList<>();
            for (HistoryDataEntity item : list) {
                if (TextUtils.equals(entity.sid, item.sid) && !TextUtils.equals(entity.getKeys(), item.getKeys())) {
                    found.add(item);
                }
            }
            return found;
        });
    }
}
