/*
 * Static wrappers that read or drop the native layer's DNS cache entry for a domain, passing back
 * whatever the native call returns.
 */
package app.player.dns;

import com.rallerel.media.player.libnative.FFmpegApi;

public class DnsCache {
    public static String getCachedIp(String domain) {
        return FFmpegApi.get_dns_cache_ip(domain);
    }

    public static int removeCachedIp(String domain) {
        return FFmpegApi.remove_dns_cache(domain);
    }
}
