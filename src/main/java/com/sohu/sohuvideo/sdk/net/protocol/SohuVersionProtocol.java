package com.sohu.sohuvideo.sdk.net.protocol;

import android.content.Context;

import com.sohu.valsaro.sdk.net.entity.SohuVersion;

import org.json.JSONObject;

/**
 * Asks for the partner video app's latest version: its download address, version, whether to
 * upgrade and the upgrade tip. The tree does not name the API's address, so no request is sent
 * and the answer is null, as for the SDK's other protocols.
 */
public class SohuVersionProtocol extends BaseProtocol<SohuVersion> {

    @Override
    protected String getUrl(Context context) {
        return null;
    }

    @Override
    protected SohuVersion parse(JSONObject data) {
        SohuVersion version = new SohuVersion();
        version.setUpdateurl(data.optString(SohuVersion.UPDATE_URL, null));
        version.setLatestver(data.optString(SohuVersion.LATEST_VER, null));
        version.setUpgrade(data.optInt(SohuVersion.UP_GRADE, 0));
        version.setUpdatetip(data.optString(SohuVersion.UPDATE_TIP, null));
        return version;
    }
}
