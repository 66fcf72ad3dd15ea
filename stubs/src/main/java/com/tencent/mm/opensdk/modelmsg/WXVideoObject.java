// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk:wechat-sdk-android), the members this
// project calls. No WeChat app is reachable from here: the API reports it as not installed and
// sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public class WXVideoObject implements WXMediaMessage.IMediaObject {
    public String videoUrl;
    public String videoLowBandUrl;

    public WXVideoObject() {
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("_wxWXVideoObject_videoUrl", videoUrl);
    }

    @Override
    public void unserialize(Bundle bundle) {
        videoUrl = bundle.getString("_wxWXVideoObject_videoUrl");
    }

    @Override
    public int type() {
        return TYPE_VIDEO;
    }

    @Override
    public boolean checkArgs() {
        return videoUrl != null && !videoUrl.isEmpty();
    }
}
