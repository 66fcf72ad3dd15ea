package com.sohu.sohuvideo.sdk.net.protocol;

import android.content.Context;

import com.sohu.valsaro.sdk.net.entity.Limit;

import org.json.JSONObject;

/**
 * Asks the server for the play limits of the current network (IP limit, mobile data billing,
 * operator and city). The tree does not name the API's address, so no request is sent and the
 * answer is null: LimitManager keeps the defaults of {@link Limit}.
 */
public class LimitProtocol extends BaseProtocol<Limit> {

    @Override
    protected String getUrl(Context context) {
        return null;
    }

    @Override
    protected Limit parse(JSONObject data) {
        Limit limit = new Limit();
        limit.setIplimit(data.optInt(Limit.IPLIMIT, 0));
        limit.setThirdg(data.optInt(Limit.THIRDG, 1));
        limit.setAreacode(data.optInt(Limit.AREACODE, -1));
        limit.setAreacity(data.optInt(Limit.AREACITY, -1));
        return limit;
    }
}
