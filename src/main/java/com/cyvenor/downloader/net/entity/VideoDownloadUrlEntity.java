/*
 * Describes the JSON reply of the video download url query as nested classes with public fields.
 * The outer entity carries a data object. That object holds the user's VIP state, the video's ids,
 * name, image and index, the chosen downloadUrl with its definition, size, url and MD5, and a
 * corner label style. Each nested class implements JsonInterface.
 */
package com.cyvenor.downloader.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.rallerel.imgo.net.entity.JsonEntity;

/**
 * 视频缓存接口实体
 */
public final class VideoDownloadUrlEntity extends JsonEntity {

    public DataEntity data;

    public static final class DataEntity implements JsonInterface {
        public User user;
        public String videoId;
        public String clipId;
        public String plId;
        public String name;
        public String image;
        public String desc;
        public String seriesId;
        public int videoIndex;
        public int isVip;
        public int type;
        public int status;
        public String playPriority;
        public DownloadUrlEntity downloadUrl;
        public CornerLabelStyleEntity cornerLabelStyle;
    }

    public static class User implements JsonInterface {
        public int isVip;
        public String uuid;
        /**
         * Unlike the other int fields, this one starts at -1 rather than 0 when an instance is
         * created.
         */
        public int tstatus = -1;
        public String pstatus;

        @Override
        public String toString() {
            return "User{" +
                    "isVip=" + isVip +
                    ", uuid='" + uuid + '\'' +
                    ", tstatus=" + tstatus +
                    ", pstatus='" + pstatus + '\'' +
                    '}';
        }
    }

    public static class DownloadUrlEntity implements JsonInterface {
        public int definition;
        public int isVip;
        public String name;
        /**
         * The size is text here rather than a number.
         */
        public String fileSize;
        public String url;
        public String md5;

        @Override
        public String toString() {
            // The int fields definition and isVip are also printed inside quotes, the same way as
            // the strings.
            return "DownloadUrlEntity{" +
                    "definition='" + definition + '\'' +
                    ", isVip='" + isVip + '\'' +
                    ", name='" + name + '\'' +
                    ", fileSize='" + fileSize + '\'' +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }

    public static class CornerLabelStyleEntity implements JsonInterface {
        public String color;
        public String font;
    }
}
