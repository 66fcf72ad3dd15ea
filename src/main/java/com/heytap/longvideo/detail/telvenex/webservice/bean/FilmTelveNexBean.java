/*
 * Response of the chase list query: an offset, a total page count and the items. Each ItemBean
 * implements FeedItem and supplies a non-null id and title and a fixed view type of 0. haveUpdate
 * turns the integer status into a boolean.
 */
package com.heytap.longvideo.detail.telvenex.webservice.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.feed4.FeedItem;

public class FilmTelveNexBean {
    public long offset;
    public int totalPage;
    public List<ItemBean> list;

    public static class ItemBean implements FeedItem {
        public static final String ACTION_TYPE_CHASE_ALBUM = "chaseAlbum";
        public static final String ACTION_TYPE_CHASE_SUBSCRIBE = "subscribe";
        public int status;
        public String sid;
        public String markCode;
        public String source;
        public String title;
        public String horizontalIcon;
        public String actionType;
        public String updateInfo;
        public String historyInfo;
        public String contentType;
        public int linkType;
        public String linkValue;
        public String deepLink;
        public int refreshTime;
        public boolean isSelect;
        public int position;

        @NonNull
        @Override
        public String getItemID() {
            // A null or empty sid becomes "", which keeps the @NonNull promise.
            return TextUtils.isEmpty(sid) ? "" : sid;
        }

        @Nullable
        @Override
        public String getTitle() {
            // A null or empty title becomes "" as well.
            return TextUtils.isEmpty(title) ? "" : title;
        }

        @Override
        public int getViewType() {
            // Every item reports view type 0.
            return 0;
        }

        public boolean haveUpdate() {
            // Only status 1 counts as updated; any other value, including the default 0, reads as
            // no update.
            return status == 1;
        }
    }
}
