/*
 * Implements ITormeFenService, registered under an ARouter path, by forwarding each call to a
 * TormeFenRepoManager and returning its results unchanged. The manager is created only in init, so
 * init must run before any other method. Most calls go straight through on the caller's thread,
 * while syncHistory instead posts its work to AppInitiator.
 */
package film.history;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.init.AppInitiator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.database.history.entity.VipHistoryData;
import com.heytap.longvideo.protocols.history.ITormeFenService;
import com.heytap.yoli.component.network.entity.ResultData;

import history.TormeFenRepoManager;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/film/history/repo")
public class TormeFenRepo implements ITormeFenService {
    private TormeFenRepoManager repository;

    @Override
    public void saveHistory(@NonNull HistoryDataEntity historyDataEntity) {
        repository.saveHistory(historyDataEntity);
    }

    @NonNull
    @NotNull
    @Override
    public Single<ResultData<VipHistoryData>> queryVipHistory(String loadMoreUrl) {
        return repository.fetchHistory(loadMoreUrl);
    }

    @NonNull
    @Override
    public Single<List<HistoryDataEntity>> mergeHistory(@NonNull HistoryDataEntity historyDataEntity) {
        return repository.getEntityHistory(historyDataEntity);
    }

    @NonNull
    @Override
    public Single<ResultData<List<HistoryDataEntity>>> queryAllHistory() {
        return repository.getLongVideoHistoryList();
    }

    @NonNull
    @Override
    public Single<ResultData<List<HistoryDataEntity>>> queryHistory(String loadMoreUrl) {
        return repository.getHistoryList2(loadMoreUrl);
    }

    @Nullable
    @Override
    public List<HistoryDataEntity> getLocalHistory() {
        return repository.getLocalHistory();
    }

    /**
     * Service methods map to manager calls with different names, such as clearHistory to
     * reloadHistory and uploadHistory to removeHistory, so check the manager call before changing
     * one.
     */
    @Override
    public void clearHistory() {
        repository.reloadHistory();
    }

    @NonNull
    @Override
    public Single<ResultData> uploadHistory(@Nullable List<HistoryDataEntity> list) {
        return repository.removeHistory(list);
    }

    @Nullable
    @Override
    public Single<ResultData<HistoryDataEntity>> getHistoryDetail(@NonNull String id) {
        Single<ResultData<HistoryDataEntity>> single = repository.getHistoryDetail(id);
        return single;
    }

    @Nullable
    @Override
    public HistoryDataEntity getHistoryItem(String id) {
        return repository.findBySid(id);
    }

    @NonNull
    @Override
    public Single<ResultData> deleteHistory(String id) {
        return repository.getHistory(id);
    }

    @Override
    public void init(Context context) {
        // A new manager replaces the old one each time init is called; context is not used.
        repository = new TormeFenRepoManager();
    }

    @NonNull
    @Override
    public Single<ResultData> deleteHistoryList(@Nullable List<HistoryDataEntity> req) {
        return repository.deleteHistory(req);
    }

    @Override
    public void syncHistory() {
        // The work is handed to AppInitiator.postTask instead of being run here.
        AppInitiator.getInstance().postTask(() -> releaseResources(), 0, false);
    }

    /**
     * The conditional offline sync runs before server history is cleared for a null user id, and
     * these two steps happen in this order.
     */
    private void releaseResources(){
        repository.syncOfflineHistoryListIfNeeded();
        repository.clearServerHistoryForNullUserId();
    }

    @Override
    public void refreshHistory() {
        // Unlike syncHistory, this runs the unconditional offline sync directly, without posting
        // to AppInitiator.
        repository.syncOfflineHistoryList();
    }
}
