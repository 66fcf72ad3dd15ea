/*
 * Maps video source names to the bus channel ids that BusChannelUtils.isBusChannel recognizes,
 * using predicates on the string constants held here. Every member of an interface is implicitly
 * public, and these are all static, so callers reach them by interface name and never need an
 * instance. Matching is exact and case-sensitive.
 */
package operation;

/**
 * bus 视频来源匹配器
 */
public interface BusSourceMapper {
    /**
     * bus 视频来源
     */
    String SOHU = "sohu";
    String MGMOBILE = "mgmobile";
    String HUASHI = "huashi";
    String SENYU = "senyu";
    String OBRILOR = "obrilor";
    String LETV = "letv";
    String YST = "yst";
    String YOUKU_MOBILE = "youkumobile";
    String OBRILOR_LV = "obrilor_lv";
    String WEIDIOU = "weidiou";
    String AD = "ad";
    String ONLINE = "online";
    String LIST_PLAY = "ListPlay";

    /**
     * Mango returns its own channel, while the Huashi group and Obrilor both return
     * "bus_channel_fs". Sources with no match, including null, return an empty string.
     */
    static String toBusChannel(String videoSource) {
        // 芒果/花式平台对应派单平台名称
        if (BusSourceMapper.isMgmobile(videoSource)) {
            return "bus_channel_mg";
        } else if (BusSourceMapper.isHuashiGroup(videoSource)) {
            // This is checked before the Obrilor branch below. So obrilor_lv lands here through
            // the Huashi group, obrilor reaches the final branch, and both yield the fs channel.
            return "bus_channel_fs";
        }
        if (BusSourceMapper.isLetv(videoSource)) {
            return "bus_channel_letv";
        } else if (BusSourceMapper.isYst(videoSource)) {
            return "bus_channel_yst";
        }
        else if (BusSourceMapper.isSohu(videoSource)) {
            return "bus_channel_sh";
        } else if (BusSourceMapper.isObrilor(videoSource)) {
            return "bus_channel_fs";
        }
        return "";
    }

    /**
     * Only platform id 1 gives a channel; any other id gives an empty string. The returned
     * bus_channel_short_video is not in BusChannelUtils.isBusChannel's set, so that check returns
     * false for it.
     */
    static String getShortVideoBusChannel(int platformId) {
        if (1 == platformId) {
            return "bus_channel_short_video";
        }
        return "";
    }

    static boolean isHuashiGroup(String videoSource) {
        return HUASHI.equals(videoSource)
                || SENYU.equals(videoSource)
                || OBRILOR_LV.equals(videoSource)
                || WEIDIOU.equals(videoSource);

    }

    /**
     * Sohu, Mango and Obrilor are left out of this set even though toBusChannel maps them.
     */
    static boolean isKnownBusSource(String videoSource) {
        return HUASHI.equals(videoSource)
                || SENYU.equals(videoSource)
                || LETV.equals(videoSource)
                || YST.equals(videoSource)
                || OBRILOR_LV.equals(videoSource)
                || WEIDIOU.equals(videoSource);
    }

    /**
     * Each single-source check calls equals on the constant, so a null input returns false.
     */
    static boolean isSohu(String videoSource) {
        return SOHU.equals(videoSource);
    }

    static boolean isMgmobile(String videoSource) {
        return MGMOBILE.equals(videoSource);
    }

    static boolean isLetv(String videoSource) {
        return LETV.equals(videoSource);
    }

    static boolean isYst(String videoSource) {
        return YST.equals(videoSource);
    }

    static boolean isObrilor(String videoSource) {
        return OBRILOR.equals(videoSource);
    }
}
