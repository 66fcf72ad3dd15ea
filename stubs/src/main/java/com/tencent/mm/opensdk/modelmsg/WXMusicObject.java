// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk:wechat-sdk-android), the members this
// project calls. No WeChat app is reachable from here: the API reports it as not installed and
// sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl;
    public String musicLowBandUrl;
    public String musicDataUrl;

    public WXMusicObject() {
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("_wxWXMusicObject_musicUrl", musicUrl);
    }

    @Override
    public void unserialize(Bundle bundle) {
        musicUrl = bundle.getString("_wxWXMusicObject_musicUrl");
    }

    @Override
    public int type() {
        return TYPE_MUSIC;
    }

    @Override
    public boolean checkArgs() {
        return musicUrl != null && !musicUrl.isEmpty();
    }
}
