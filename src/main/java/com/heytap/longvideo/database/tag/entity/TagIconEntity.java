package com.heytap.longvideo.database.tag.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A corner tag (badge) of the film posters as the server last sent it; {@code items} holds the
 * tag's items as JSON.
 */
@Entity(tableName = "film_tag_icon")
public class TagIconEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String code;

    public String name;

    public int type;

    public String imageUrl;

    public String items;
}
