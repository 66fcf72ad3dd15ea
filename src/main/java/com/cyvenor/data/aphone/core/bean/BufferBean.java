package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.core.constants.KeysContants;

import java.util.HashMap;
import java.util.Map;

/**
 * An on-demand buffering report sent as the big-data buffer event (EVENT_BUFFER): idx is the buffer's number in the
 * play session.
 */
public class BufferBean extends BaseBeanNew {
    public HashMap<String, String> param;
    public String idx;

    public BufferBean(Context context, HashMap<String, String> param, String idx) {
        super(context, param);
        this.param = param;
        this.idx = idx;
    }

    /**
     * The common fields, the player fields, then the player's own map less its service keys (these
     * are sent under their service* keys above), then what this report adds and its act.
     */
    public Map<String, String> getBufferParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(getCommonParams());
        params.putAll(getPlayerCommonParams());
        params.putAll(getPlayerCommon());
        params.putAll(getPlayerBufferCommon());
        params.putAll(getParameter(param));
        params.put("idx", idx);
        params.put(KeysContants.PlayerCommonParams.ACT.getValue(), EventContants.EventType.EVENT_BUFFER.getEventId());
        return params;
    }
}
