// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk:wechat-sdk-android), the members this
// project calls. No WeChat app is reachable from here: the API reports it as not installed and
// sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public final class WXMediaMessage {
    public int sdkVer;
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
    public String mediaTagName;
    public String messageAction;
    public String messageExt;

    public WXMediaMessage() {
        this(null);
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public int getType() {
        return mediaObject == null ? IMediaObject.TYPE_UNKNOWN : mediaObject.type();
    }

    boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs();
    }

    public interface IMediaObject {
        int TYPE_UNKNOWN = 0;
        int TYPE_TEXT = 1;
        int TYPE_IMAGE = 2;
        int TYPE_MUSIC = 3;
        int TYPE_VIDEO = 4;
        int TYPE_URL = 5;

        void serialize(Bundle bundle);

        void unserialize(Bundle bundle);

        int type();

        boolean checkArgs();
    }
}
