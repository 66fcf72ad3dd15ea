/*
 * Classifies pod ids by exact, case-sensitive match against two fixed sets, channel ids shaped
 * bus_channel_x and plain ids shaped bus_x; isAnyBus joins them.
 */
package operation;

import android.text.TextUtils;

public class BusChannelUtils {

    /**
     * 是否渠道bus视频
     */
    public static boolean isBusChannel(String podId) {
        // Each literal is the receiver of equals, so a null podId yields false instead of
        // throwing.
        return "bus_channel_sh".equals(podId)
                || "bus_channel_fs".equals(podId)
                || "bus_channel_mg".equals(podId)
                || "bus_channel_letv".equals(podId)
                || "bus_channel_yst".equals(podId);
    }

    /**
     * 是否BUS视频
     */
    public static boolean isBus(String podId) {
        return "bus_sh".equals(podId)
                || "bus_fs".equals(podId)
                || "bus_mg".equals(podId)
                || "bus_letv".equals(podId)
                || "bus_yst".equals(podId);
    }

    /**
     * 是否任何渠道bus获取bus视频
     */
    public static boolean isAnyBus(String podId) {
        return isBusChannel(podId) || isBus(podId);
    }

    /**
     * 是否为fs的bus或渠道bus
     */
    public static boolean isFsBus(String podId) {
        // Only the fs pair counts here; TextUtils.equals is null-safe, so a null podId gives
        // false.
        return TextUtils.equals(podId, "bus_fs") || TextUtils.equals(podId, "bus_channel_fs");
    }
}
