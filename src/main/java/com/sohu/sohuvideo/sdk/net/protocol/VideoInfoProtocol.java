package com.sohu.sohuvideo.sdk.net.protocol;

import android.content.Context;

import com.sohu.valsaro.sdk.net.entity.VideoInfo;

import org.json.JSONObject;

/**
 * Fetches the play information of one video (vid on a site). The tree does not name the API's
 * address, so no request is sent and the answer is null, which the players and downloads treat
 * as a failed request.
 */
public class VideoInfoProtocol extends BaseProtocol<VideoInfo> {

    private final long vid;
    private final int site;

    public VideoInfoProtocol(long vid, int site) {
        this.vid = vid;
        this.site = site;
    }

    @Override
    protected String getUrl(Context context) {
        return null;
    }

    @Override
    protected VideoInfo parse(JSONObject data) {
        // The answer's layout is not in the tree either; nothing is read from it.
        return null;
    }
}
