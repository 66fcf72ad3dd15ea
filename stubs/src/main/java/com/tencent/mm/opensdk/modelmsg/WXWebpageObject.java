// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk:wechat-sdk-android), the members this
// project calls. No WeChat app is reachable from here: the API reports it as not installed and
// sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public String extInfo;

    public WXWebpageObject() {
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("_wxWXWebpageObject_webpageUrl", webpageUrl);
    }

    @Override
    public void unserialize(Bundle bundle) {
        webpageUrl = bundle.getString("_wxWXWebpageObject_webpageUrl");
    }

    @Override
    public int type() {
        return TYPE_URL;
    }

    @Override
    public boolean checkArgs() {
        return webpageUrl != null && !webpageUrl.isEmpty();
    }
}
