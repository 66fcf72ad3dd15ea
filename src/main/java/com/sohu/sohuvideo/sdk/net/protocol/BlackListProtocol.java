package com.sohu.sohuvideo.sdk.net.protocol;

import android.content.Context;

import com.sohu.valsaro.sdk.net.entity.BlackList;

import org.json.JSONObject;

/**
 * Asks the server which decoders this device model should use (hardware decoding, H.265, VR).
 * The tree does not name the API's address, so no request is sent and the answer is null: the
 * decoder types stay at their defaults.
 */
public class BlackListProtocol extends BaseProtocol<BlackList> {

    @Override
    protected String getUrl(Context context) {
        return null;
    }

    @Override
    protected BlackList parse(JSONObject data) {
        BlackList blackList = new BlackList();
        blackList.setValue(data.optInt(BlackList.VALUE, -1));
        blackList.setValue265(data.optInt(BlackList.VALUE265, -1));
        blackList.setSupportVR(data.optBoolean(BlackList.SUPPORTVR, false));
        blackList.setMediaCodec(data.optInt(BlackList.MEDIACODEC, -1));
        blackList.setValue265_level(data.optInt("value265_level", -1));
        return blackList;
    }
}
