package app.video.util;

import androidx.annotation.NonNull;

import app.ad2.DataItem;
import app.feed4.FeedItem;

public class BusVideoTypes {

    /**
     * View types 101, 102 and 103 share the ads key and 100 has its own key; any other view type
     * falls through to the short video key.
     */
    @NonNull
    public static String getVideoTypeKey(@NonNull DataItem dataItem) {
        return getVideoTypeKey((FeedItem) dataItem);
    }

    /** The same key for any list item, such as a content entity (a FeedItem, not a DataItem). */
    @NonNull
    public static String getVideoTypeKey(@NonNull FeedItem item) {
        int viewType = item.getViewType();
        switch (viewType) {
            case 101:
                return "bus_small_video_ads";
            case 102:
                return "bus_small_video_ads";
            case 103:
                return "bus_small_video_ads";
            case 100:
                return "bus_small_video";
        }
        return "bus_short_video";
    }
}
