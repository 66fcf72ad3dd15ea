package com.cyvenor.ssp.bean.config;

/**
 * The host's channel for the SSP SDK: its media id (mid), its channel token and platform tag.
 * The channel of the config made last is kept for the whole process (getChannelId): a channel
 * being set is what the feed loaders and the auth check look for.
 */
public class ChannelConfig2 {
    private static volatile String channelId;

    private final String mid;
    private final String channel;
    private final String platformTag;

    public ChannelConfig2(String mid, String channel, String platformTag) {
        this.mid = mid;
        this.channel = channel;
        this.platformTag = platformTag;
        channelId = channel;
    }

    /** The channel of the config made last, or null before any. */
    public static String getChannelId() {
        return channelId;
    }

    public String getMid() {
        return mid;
    }

    public String getChannel() {
        return channel;
    }

    public String getPlatformTag() {
        return platformTag;
    }
}
