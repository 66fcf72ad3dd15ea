package com.cyvenor.thirdsdk.datareport.playerconfig;

/**
 * The server's player config (parsed by Gson from the play-config response): every value comes
 * as a string; PlayerConfigApplier parses the numbers, falling back when one is missing or bad.
 */
public class VideoPlayerConfig {
    public String accurate_seek;
    public String addrinfo_timeout;
    public String addrinfo_type;
    public String buffer_timeout;
    public String datasource_async;
    public String decodetype;
    public String dns_family_type;
    public String http_multiple;
    public String http_persistent;
    public String is_soft;
    public String load_retry_time;
    public String m3u8_gzip;
    public String mp_type;
    public String open_timeout;
    public String render_type;
    public String rw_timeout;
    public String ts_not_skip;
    public String weak_net_speed;
    public String player_support;
}
