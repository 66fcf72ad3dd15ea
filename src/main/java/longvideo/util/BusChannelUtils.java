/*
 * Static helpers that translate video source type strings into bus channel codes and display
 * names. They also check whether the current player channel is one of five bus channel codes.
 */
package longvideo.util;

import android.text.TextUtils;

import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;

public final class BusChannelUtils {

    /**
     * Four named types, along with any unmatched or null type, fall through to "bus_fs". For
     * example, "weidiou" and "xyz" both give "bus_fs", while "yst" gives "bus_yst".
     */
    public static String mapBusType(String type) {
        if ("senyu".equals(type)
                || "huashi".equals(type)
                || "obrilor_lv".equals(type)
                || "weidiou".equals(type)) {
            return "bus_fs";
        } else if ("mgmobile".equals(type)) {
            // 芒果 bus_mg
            return "bus_mg";
        } else if ("sohu".equals(type)) {
            // 搜狐 bus_sh
            return "bus_sh";
        } else if ("letv".equals(type)) {
            return "bus_letv"; //乐视
        } else if ("yst".equals(type)) {
            return "bus_yst";
        } else {
            return "bus_fs";
        }
    }

    public static boolean isBusChannel() {
        // The channel type is read from the PlayControlPanel singleton at each call, so the result
        // follows the current player state.
        String channelType = PlayerStrategyUtils.getChannelType(PlayControlPanel.getInstance());
        // Only these five exact codes count. "bus_fs", "bus_letv" and "bus_yst" therefore return
        // false.
        return TextUtils.equals(channelType, "bus_sh") ||
                TextUtils.equals(channelType, "bus_mg") ||
                TextUtils.equals(channelType, "bus_channel_sh") ||
                TextUtils.equals(channelType, "bus_channel_mg")||
                TextUtils.equals(channelType, "bus_channel_short_video");
    }

    public static String getChannelName(String busType) {
        // An unmatched type returns this empty string. A null busType throws NullPointerException,
        // because a switch on a null String does so.
        String str = "";
        switch (busType) {
            case "senyu":
                // 森宇
                str = "森宇";
                break;
            case "huashi":
                // 华视
                str = "华视";
                break;

            case "obrilor_lv":
                // 风行
                str = "风行";
                break;

            case "weidiou":
                // 微迪欧
                str = "微迪欧";
                break;

            case "mgmobile":
                // 芒果
                str = "芒果";
                break;

            case "sohu":
                // 搜狐
                str = "搜狐";
                break;
            case "letv":
                // 乐视
                str = "乐视";
                break;
            case "yst":
                //悦视通
                str = "悦视通";
                break;
        }
        return str;
    }
}
