package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.KeysContants;

import java.util.HashMap;
import java.util.Map;

/**
 * A player error (act "err") built from the player's report map.
 */
public class PlayerVideoErrBean extends BaseBeanNew {
    public HashMap<String, String> param;

    public PlayerVideoErrBean(Context context, HashMap<String, String> param) {
        super(context, param);
        this.param = param;
    }

    /**
     * The common fields, the player fields, then the player's own map less its service keys (these
     * are sent under their service* keys above), then what this report adds and its act.
     */
    public Map<String, String> getPlayerVideoErrParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(getCommonParams());
        params.putAll(getPlayerCommonParams());
        params.putAll(getPlayerCommon());
        params.putAll(getParameter(param));
        params.put(KeysContants.PlayerCommonParams.ACT.getValue(), KeysContants.PlayerAct.ERR.getValue());
        return params;
    }
}
