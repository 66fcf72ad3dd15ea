/*
 * Room DAO for the film_activity table. Insert replaces a row on key conflict and returns its row
 * id, delete clears every row and returns the count, and the query emits, as a Single, the rows
 * that match both activityId and userUid.
 */
package com.heytap.longvideo.database.activity.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.longvideo.database.activity.entity.ActivityEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ActivityDao {
    
    /**
     * 插入活动基本信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertActivityEntity(ActivityEntity entity);
    
    /**
     * 删除活动基本信息
     */
    @Query("DELETE FROM film_activity")
    int deleteAllActivityEntities();
    
    /**
     * 查询活动信息
     */
    @Query("SELECT * FROM film_activity WHERE activityId = :id and userUid=:userUid")
    Single<List<ActivityEntity>> queryAllActivityEntityById(String id, String userUid);
}
