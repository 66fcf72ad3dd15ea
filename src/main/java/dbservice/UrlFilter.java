/*
 * Whitelist checks on an OkHttp HttpUrl, either alone or against a given host.
 */
package dbservice;

import okhttp3.HttpUrl;

public interface UrlFilter {

    boolean isWhitelisted(HttpUrl url);
    boolean isWhitelistedForHost(HttpUrl url, String host);
}
