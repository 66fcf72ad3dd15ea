package com.sohu.sohuvideo.sdk.net.protocol;

import android.content.Context;

import com.sohu.valsaro.sdk.net.entity.SwitchInfo;

import org.json.JSONObject;

/**
 * Fetches the SDK's switches (ads, downloads, player choice ...). The tree does not name the
 * API's address, so no request is sent and the answer is null: SwitchManager keeps the stored
 * values and tries again on its next call.
 */
public class SwitchProtocol extends BaseProtocol<SwitchInfo> {

    @Override
    protected String getUrl(Context context) {
        return null;
    }

    @Override
    protected SwitchInfo parse(JSONObject data) {
        return new SwitchInfo();
    }
}
