package com.cyvenor.ssp.net;

import com.cyvenor.task.http.HttpParams;
import com.rallerel.imgo.util.AppInfo2;

/**
 * The parameters every request of the SSP content SDK carries (in the body): the device, system
 * and app, the channel, and the SDK's version and platform. Values are read from AppInfo2 when
 * the parameters are made.
 */
public class ContentSdkBaseImgoHttpParams extends HttpParams {

    public ContentSdkBaseImgoHttpParams() {
        put("device", AppInfo2.getDeviceId(), HttpParams.Type.BODY);
        put("did", AppInfo2.getDid(), HttpParams.Type.BODY);
        put("uuid", AppInfo2.getUuid(), HttpParams.Type.BODY);
        put("osType", "android", HttpParams.Type.BODY);
        put("osVersion", AppInfo2.getOsVersion(), HttpParams.Type.BODY);
        put("appVersion", AppInfo2.getAppVersion(), HttpParams.Type.BODY);
        put("version", AppInfo2.getVersion(), HttpParams.Type.BODY);
        put("channel", AppInfo2.getChannel(), HttpParams.Type.BODY);
        put("cxid", AppInfo2.getCxid(), HttpParams.Type.BODY);
        put("platform", AppInfo2.getPlatformId(), HttpParams.Type.BODY);
    }
}
