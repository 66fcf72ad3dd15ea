// Stand-in for feeddata.ChannelDataCache of the feed data module, which the first commit does not
// carry: the process-wide cache that a small-video channel page shares with the detail page it
// opens (the business type of the channel, and the list and position the detail page hands back).
// Without that module nothing hands a list back, so the cached list stays empty.
package feeddata;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;

import java.util.ArrayList;
import java.util.List;

public final class ChannelDataCache {

    private static int bizType;
    private static final List<DrareVanContentEntity> cachedList = new ArrayList<>();
    private static int selectedPosition;

    private ChannelDataCache() {
    }

    public static int getBizType() {
        return bizType;
    }

    public static void setBizType(int type) {
        bizType = type;
    }

    public static List<DrareVanContentEntity> getCachedList() {
        return new ArrayList<>(cachedList);
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static void reset() {
        cachedList.clear();
        selectedPosition = 0;
    }
}
