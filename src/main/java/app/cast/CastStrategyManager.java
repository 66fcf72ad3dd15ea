/*
 * Chooses a cast URL fetcher by a video's source type and hands the work to it. A static table,
 * filled once when the class loads, maps each known source type string to a FilmCastManager; four
 * keys map to separate ObrilorCastUrlFetcher instances and "yst" maps to NullCastUrlFetcher. Each
 * public method looks up the source type first and answers false or reports a failure to the
 * callback when it is absent, so no strategy method is ever called on null.
 */
package app.cast;

import com.heytap.longvideo.protocols.cast.GetCastUrlCallback;
import com.heytap.longvideo.protocols.cast.constant.GetGetCastUrlErrorMsgKtKt;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import java.util.HashMap;

import app.log4.YoliLog;
import cast.ObrilorCastUrlFetcher;
import cast.LetvCastUrlFetcher;
import cast.MgtvCastUrlFetcher;
import cast.NullCastUrlFetcher;
import cast.ShCastUrlFetcher;
import film.cast.FilmCastBean;

public class CastStrategyManager {
    private static final String TAG = "CastStrategyManager";

    /**
     * Lookup is exact and case-sensitive, so "Sohu" finds nothing; the map is written only in the
     * static block below.
     */
    private static final HashMap<String, FilmCastManager> strategies = new HashMap<>();

    static {
        strategies.put("sohu", new ShCastUrlFetcher());
        strategies.put("huashi", new ObrilorCastUrlFetcher());
        strategies.put("senyu", new ObrilorCastUrlFetcher());
        strategies.put("obrilor_lv", new ObrilorCastUrlFetcher());
        strategies.put("weidiou", new ObrilorCastUrlFetcher());
        strategies.put("mgmobile", new MgtvCastUrlFetcher());
        strategies.put("letv", new LetvCastUrlFetcher());
        strategies.put("yst", new NullCastUrlFetcher());
    }

    /**
     * Throwing here makes even reflective construction fail; every member is static.
     */
    private CastStrategyManager() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * The lookup happens before the null check on code, so an unmapped type logs the
     * missing-strategy message even when code is also null; true comes only from the strategy's
     * own isValidCode.
     */
    public static boolean isScreenCastSupported(String sourceType, Integer code) {
        FilmCastManager strategy = strategies.get(sourceType);
        if ( strategy == null ) {
            YoliLog.info(TAG, "preAuthIsSupportScreenCast absCastStrategy == null");
            return false;
        }

        if ( code == null ) {
            YoliLog.info(TAG, "preAuthIsSupportScreenCast screenSupportType == null");
            return false;
        }

        return strategy.isValidCode(code);
    }

    public static void fetchCastUrl(FilmCastBean bean, GetCastUrlCallback callback) {
        // An unmapped source type has no strategy and is reported to the callback as a failure.
        FilmCastManager strategy = strategies.get(bean.getSourceType());
        if (strategy == null) {
            // The same value 4 is passed as the reported code and as the key for its message text.
            callback.onGetCastUrlFail(4, GetGetCastUrlErrorMsgKtKt.getGetCastUrlErrorMsg(4));
            return;
        }
        strategy.fetchCastUrl(bean, callback);
    }

    public static boolean isVideoCastSupported(VideoDetailBean bean) {
        // False for an unmapped source type; otherwise the strategy judges the detail.
        FilmCastManager strategy = strategies.get(bean.getSourceType());
        // Short-circuiting keeps checkDetail from being called when the lookup returned null.
        return strategy != null && strategy.checkDetail(bean);
    }
}
