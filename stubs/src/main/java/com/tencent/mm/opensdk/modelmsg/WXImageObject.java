// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk:wechat-sdk-android), the members this
// project calls. No WeChat app is reachable from here: the API reports it as not installed and
// sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
    public byte[] imageData;

    public WXImageObject() {
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("_wxWXImageObject_imagePath", imagePath);
    }

    @Override
    public void unserialize(Bundle bundle) {
        imagePath = bundle.getString("_wxWXImageObject_imagePath");
    }

    @Override
    public int type() {
        return TYPE_IMAGE;
    }

    @Override
    public boolean checkArgs() {
        return (imageData != null && imageData.length > 0) || (imagePath != null && !imagePath.isEmpty());
    }
}
