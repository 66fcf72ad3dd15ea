package com.heytap.longvideo.database.tag.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.heytap.longvideo.database.tag.entity.TagIconEntity;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface TagDao {

    /**
     * The query runs on each subscription, not when this is called.
     */
    @Query("SELECT * FROM film_tag_icon")
    Single<List<TagIconEntity>> queryAllTagIcon();

    @Query("DELETE FROM film_tag_icon")
    int deleteAllTagIcon();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertTagIcons(List<TagIconEntity> tagIcons);

    /**
     * Replaces the stored tags with the given ones in one transaction, so a reader never sees a
     * half-written set. Returns the row ids of the new rows.
     */
    @Transaction
    default List<Long> insertAllTagIcon(List<TagIconEntity> tagIcons) {
        deleteAllTagIcon();
        return insertTagIcons(tagIcons);
    }
}
