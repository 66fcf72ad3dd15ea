// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.trace;

import com.platform.usercenter.account.ams.apis.beans.AcRefreshTokenResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields the account SDK's trace records for a request, a server answer and a refresh. Its
 * error trace goes to the SDK's trace service, which this build does not carry: nothing is sent.
 */
public final class AcTraceHelper {

    private AcTraceHelper() {
    }

    public static Map<String, Object> mapOfNetRequest(String appId, String appKey, String host) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        map.put("host", host);
        return map;
    }

    public static Map<String, Object> mapOfBizResponse(String appId, String appKey, int code, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }

    /** The expiry times of a refresh answer; the tokens themselves are never traced. */
    public static Map<String, Object> mapOfRefreshResponse(AcRefreshTokenResponse response) {
        Map<String, Object> map = new HashMap<>();
        AcRefreshTokenResponse.V3TokenResp tokens = response == null ? null : response.getV3TokenResp();
        if (tokens != null) {
            map.put("accessTokenExp", tokens.getAccessTokenExp());
            map.put("refreshTokenExp", tokens.getRefreshTokenExp());
            map.put("accessTokenRfAdv", tokens.getAccessTokenRfAdv());
            map.put("refreshTokenRfAdv", tokens.getRefreshTokenRfAdv());
        }
        return map;
    }

    public static void networkErrorTrace(String appId, String appKey, String api, String oldToken, String host,
            String pkgName, String pkgVersion, long timestamp, int code, String msg, String traceId) {
    }
}
