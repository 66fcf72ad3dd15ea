package vip.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import jsapi.BaseJsApiHandler;

/**
 * Handles the "vip.statisticsDCS" bridge call: a page reports one statistics event (its log tag
 * as the page, the event id and the event's key/value map). Subclasses send it on.
 */
public abstract class StatisticService extends BaseJsApiHandler {

    public StatisticService() {
        super("vip", "statisticsDCS");
    }

    public abstract void trackEvent(String page, String eventId, @Nullable Map<String, String> map, boolean isWeb);

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull c_2 callback) throws Throwable {
        String page = arguments.g("logTag", "");
        String eventId = arguments.g("eventId", "");
        if (eventId.isEmpty()) {
            onFailed(callback, "eventId is empty");
            return true;
        }
        Map<String, String> map = new HashMap<>();
        JSONObject logMap = arguments.a().optJSONObject("logMap");
        if (logMap != null) {
            Iterator<String> keys = logMap.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, logMap.optString(key));
            }
        }
        trackEvent(page, eventId, map, true);
        onSuccess(callback);
        return true;
    }
}
