package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.core.constants.KeysContants;

import java.util.HashMap;
import java.util.Map;

/**
 * A play heartbeat sent as the big-data hb event (EVENT_HB): ht is the heartbeat's kind (2 at the end of a play,
 * 3, 4, 5 at the 15th, 45th, 60th heartbeat, 6 every 120 after), idx its number in the play session.
 */
public class PlayerVideoHeartbeatBean extends BaseBeanNew {
    public HashMap<String, String> param;
    public String ht;
    public String idx;

    public PlayerVideoHeartbeatBean(Context context, HashMap<String, String> param, String ht, String idx) {
        super(context, param);
        this.param = param;
        this.ht = ht;
        this.idx = idx;
    }

    /**
     * The common fields, the player fields, then the player's own map less its service keys (these
     * are sent under their service* keys above), then what this report adds and its act.
     */
    public Map<String, String> getPlayerVideoHeartbeatParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(getCommonParams());
        params.putAll(getPlayerCommonParams());
        params.putAll(getPlayerCommon());
        params.putAll(getPlayerHbCommon());
        params.putAll(getParameter(param));
        params.put("ht", ht);
        params.put("idx", idx);
        params.put(KeysContants.PlayerCommonParams.ACT.getValue(), EventContants.EventType.EVENT_HB.getEventId());
        return params;
    }
}
