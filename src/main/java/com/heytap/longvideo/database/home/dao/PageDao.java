/*
 * Declares the Room operations on stored page lists: insert one row and get its row id, read the
 * rows for one channel and page as an RxJava Single, and delete every row of a channel.
 */
package com.heytap.longvideo.database.home.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.heytap.longvideo.database.home.entity.UnifiedLongVideoPageListDbEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface PageDao {
    //增加一个页面
    @Insert
    Long insertUnifiedLongVideoPageList(UnifiedLongVideoPageListDbEntity entity);

    @Query("SELECT * FROM unified_long_video_page_list WHERE channelCode = :channelCode and currentPage = :pageIndex")
    Single<List<UnifiedLongVideoPageListDbEntity>> queryAllPageDetail2(String channelCode,int pageIndex);

    @Query("DELETE FROM unified_long_video_page_list WHERE channelCode = :channelCode")
    int deleteAllPageDetail2(String channelCode);
}
