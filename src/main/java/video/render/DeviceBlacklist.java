/*
 * Holds a fixed list of device model strings and answers whether a given model is in it,
 * delegating the match to ArrayUtil.inArrayIgnoreCase.
 */
package video.render;

import com.rallerel.media.player.utils.ArrayUtil;

public class DeviceBlacklist {


    /**
     * A public static switch for callers; isBlacklisted does not consult it.
     */
    public static boolean enabled;
    public static final String[] blacklistedModels = {
            "VIVO Y66I",
            "SLA-AL",
            "SLA-TL",
            "NEM-AL10",
            "OPPO A83",
            "GIONEE S10C",
            "Redmi Note 5A",
            "OPPO A57",
            "HUAWEI MLA-AL10",
            "V1813A",
            "KOB-W09",
            "OPPO R11",
            "Redmi 6",
            "Mi-4c",
            "FLA-AL10",
            "V1901A"
    };

    public static boolean isBlacklisted(String model){
        return ArrayUtil.inArrayIgnoreCase(blacklistedModels, model);
    }
}
