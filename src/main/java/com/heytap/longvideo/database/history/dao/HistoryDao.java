package com.heytap.longvideo.database.history.dao;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.heytap.longvideo.database.constant.SyncState;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * 历史数据库的增删查改类
 */
@Dao
public abstract class HistoryDao {
    /**
     * 如果历史记录不存在，则插入，存在则替换
     *
     * @param historyDataEntity 一条历史记录的完整数据类
     * @return id
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long insertOrReplace(HistoryDataEntity historyDataEntity);

    /**
     * 如果历史记录不存在，则插入，存在则替换
     *
     * @param historyDataEntityList 全部历史记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertOrReplace(List<HistoryDataEntity> historyDataEntityList);

    /**
     * 更新一条历史记录
     *
     * @param historyDataEntity 一条历史记录的完整数据类
     * @return 更新的条数
     */
    @Update
    public abstract int update(HistoryDataEntity historyDataEntity);

    /**
     * 根据用户 id 获取历史记录
     *
     * @param userId   用户 id
     * @param limitMax 需要加载的数量
     */
    @Query("SELECT * FROM historytb where userId=:userId ORDER BY historyTime DESC limit :limitMax")
    public abstract Single<List<HistoryDataEntity>> loadAllByUserId(String userId, int limitMax);

    /**
     * 获取当userId为null，获取历史记录
     *
     * @param limitMax 加载的数量
     */
    @Query("SELECT * FROM historytb where userId is NULL ORDER BY historyTime DESC limit :limitMax")
    public abstract Single<List<HistoryDataEntity>> loadAllUserIdIsNull(int limitMax);

    /**
     * 加载全部的历史记录
     *
     * @param userId   用户id
     * @param limitMax 加载的数量
     */
    public Single<List<HistoryDataEntity>> loadAll(String userId, int limitMax) {
        // Both null and "" select the logged-out rows, because logged-out rows are stored with a
        // NULL userId rather than "".
        if (TextUtils.isEmpty(userId)) {
            return loadAllUserIdIsNull(limitMax);
        }
        return loadAllByUserId(userId, limitMax);
    }

    /**
     * 根据用户 id , 清除历史记录
     *
     * @param userId 用户 id
     * @param max    需要保存的数量
     * @param number 区间大小
     * @return 删除的条数
     */
    @Query("DELETE FROM historytb where userId=:userId and sid IN (select sid from historytb where userId=:userId ORDER BY  historyTime DESC Limit :max ,:number)")
    public abstract int deleteOutMax(int max, int number, String userId);

    /**
     * 清除全部历史记录
     *
     * @return 删除的条数
     */
    @Query("DELETE FROM historytb")
    public abstract int deleteAll();

    /**
     * 删除历史记录
     *
     * @param historyDataEntityList an entity must have a non-null primary key
     * @return The number of items deleted
     */
    @Delete
    public abstract int delete(List<HistoryDataEntity> historyDataEntityList);

    /**
     * 根据sid删除一条历史记录；
     */
    @Query("DELETE FROM historytb WHERE sid=:sid")
    public abstract int delete(String sid);

    /**
     * 删除用户uid为空的数据
     */
    @Query("DELETE FROM historytb WHERE userId is NULL")
    public abstract int deleteUserIdIsNull();

    /**
     * 删除不为空userId的历史
     *
     * @return The number of items deleted
     */
    @Query("DELETE FROM historytb WHERE userId is NOT NULL")
    public abstract int deleteUserIdNotNull();


    /**
     * 替换全部历史纪录
     * <p>
     * 先删除 userId 不为空的数据再将新的数据保存
     *
     * @param list 历史纪录列表
     */
    @Transaction
    public void replaceHistoryThenUserIdNotNull(List<HistoryDataEntity> list) {
        // This delete runs first, so an empty or null list leaves no logged-in history at all. The
        // @Transaction means a failing insert rolls the delete back too.
        deleteUserIdNotNull();
        if (list != null && list.size() > 0) {
            insertOrReplace(list);
        }
    }

    // ---------------cp 历史记录--------------

    /**
     * 加载未登录态的 cp 历史记录
     *
     * @param limitMax 加载数量
     * @return cp 历史记录列表
     */
    @Query("SELECT * FROM historytb WHERE userId is NULL ORDER BY historyTime DESC limit :limitMax")
    public abstract List<HistoryDataEntity> loadHistoryByNullUserId(int limitMax);

    /**
     * 加载登录用户的 cp 历史记录
     *
     * @param userId   用户id
     * @param limitMax 加载数量
     * @return cp 历史记录列表
     */
    @Query("SELECT * FROM historytb WHERE userId=:userId ORDER BY historyTime DESC limit :limitMax")
    public abstract List<HistoryDataEntity> loadHistoryByUserId(String userId, int limitMax);

    /**
     * 根据 userId 加载 cp 历史记录
     *
     * @param userId   用户uid, 为空表示未登录态
     * @param limitMax 加载数量
     * @return cp 历史记录列表
     */
    public Single<List<HistoryDataEntity>> loadLocalHistoryList(@Nullable String userId, int limitMax) {
        // The query runs when the Single is subscribed, not when this method is called, so the
        // subscriber picks the thread.
        return Single.create(emitter ->
                emitter.onSuccess(
                        TextUtils.isEmpty(userId) ? loadHistoryByNullUserId(limitMax) : loadHistoryByUserId(userId, limitMax)
                )
        );
    }

    /**
     * 根据状态加载 cp 历史记录
     *
     * @param userId    用户id
     * @param syncState 同步状态
     * @return cp 历史记录列表
     */
    @WorkerThread
    @Query("SELECT * FROM historytb WHERE userId=:userId AND syncState=:syncState ORDER BY historyTime ASC")
    public abstract List<HistoryDataEntity> getHistoryListBySyncState(String userId, @SyncState int syncState);

    /**
     * 根据状态加载未登录态 cp 历史记录
     *
     * @param syncState 同步状态
     * @return cp 历史记录列表
     */
    @WorkerThread
    @Query("SELECT * FROM historytb WHERE userId is NULL AND syncState=:syncState ORDER BY historyTime ASC")
    public abstract List<HistoryDataEntity> getHistoryListBySyncStateAndNullUserId(@SyncState int syncState);
}
