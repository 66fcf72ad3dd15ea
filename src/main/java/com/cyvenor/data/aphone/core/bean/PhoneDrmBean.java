package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.core.constants.KeysContants;

import java.util.HashMap;
import java.util.Map;

/**
 * A DRM report (act "drm") built from the map the player's DRM event carries.
 */
public class PhoneDrmBean extends BaseBeanNew {
    public HashMap<String, String> param;

    public PhoneDrmBean(Context context, HashMap<String, String> param) {
        super(context);
        this.param = param;
    }

    /**
     * The common fields, then the DRM event's own map, then the act.
     */
    public Map<String, String> getDrmParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(getCommonParams());
        params.putAll(param);
        params.put(KeysContants.Drm.ACT.getValue(), EventContants.EventType.EVENT_DRM.getEventId());
        return params;
    }
}
