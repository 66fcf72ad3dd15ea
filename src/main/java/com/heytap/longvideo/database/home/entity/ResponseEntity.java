/*
 * Maps one row of the Room table responsetb, storing a code and a response body keyed by the
 * request url.
 */
package com.heytap.longvideo.database.home.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "responsetb")
public class ResponseEntity {
       @ColumnInfo(name = "code")
       public  String code;
       @ColumnInfo(name = "reponse")
       public String reponse;
       /**
        * Url is the primary key, so the table holds at most one row per url, and it must not be
        * null.
        */
       @PrimaryKey
       @NonNull
       @ColumnInfo(name = "url")
       public String url;

    public String getCode() {
        return code;
    }

    public String getReponse() {
        return reponse;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setReponse(String reponse) {
        this.reponse = reponse;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }
}
