package com.cyvenor.ssp.net;

import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.bean.config.ChannelConfig2;
import com.cyvenor.task.http.HttpParams;
import com.rallerel.imgo.net.ApiEndpoints;

/**
 * Urls and common parameters of the SSP content SDK's requests.
 */
public class NetUrlBuilder {

    /**
     * The url of a request kind: 1 the SDK config (auth), 2 the space config, 3 the card feed,
     * 4 the immersion feed.
     */
    public static String buildUrl(int type) {
        switch (type) {
            case 1:
                return ApiEndpoints.sdkConfigUrl();
            case 2:
                return ApiEndpoints.spaceConfigUrl();
            case 3:
                return ApiEndpoints.cardFeedUrl();
            case 4:
                return ApiEndpoints.immersionFeedUrl();
            default:
                return "";
        }
    }

    /** The common parameters. */
    public static ContentSdkBaseImgoHttpParams createParams() {
        return new ContentSdkBaseImgoHttpParams();
    }

    /** The common parameters of a channel's requests: its channel token and platform tag too. */
    public static ContentSdkBaseImgoHttpParams buildParams(ChannelConfig2 config) {
        ContentSdkBaseImgoHttpParams params = createParams();
        if (config != null) {
            params.put("channelToken", config.getChannel());
            params.put("platformTag", config.getPlatformTag());
        }
        return params;
    }

    /** Adds the channel token and platform tag of the host's channel (the user config) to params. */
    public static <P extends HttpParams> P buildParams(P params) {
        ChannelConfig2 config = AuthStateManager.getInstance().getUserConfig();
        if (config != null) {
            params.put("channelToken", config.getChannel());
            params.put("platformTag", config.getPlatformTag());
        }
        return params;
    }
}
