/*
 * Keeps an http and an https base url for each of the four environments and picks one for an
 * environment index. The Builder prefixes the scheme onto host strings given without it, and build
 * copies them into immutable fields. resolveUrl prefers the https url, falling back to http when
 * https is missing or the UrlCallback rejects it. When the chosen environment yields nothing, it
 * falls back to the official pair. The callback is told the https url of a non-official
 * environment on each resolution where both its urls are set, and the official one once at
 * construction.
 */
package envconfig;

import android.text.TextUtils;

public class ServerUrls {

    private static final String HTTPS_PREFIX = "https://";

    private static final String HTTP_PREFIX    = "http://";
    private final        String officialHttpUrl;
    private final        String officialHttpsUrl;
    private final        String serverTestHttpUrl;
    private final        String serverTestHttpsUrl;
    private final        String clientTestHttpUrl;
    private final        String clientTestHttpsUrl;
    private final        String devHttpUrl;
    private final        String devHttpsUrl;

    private final UrlCallback listener;

    /**
     * Announces the official https url only when both official urls are non-empty; a builder
     * without them announces nothing.
     */
    private ServerUrls(Builder builder){
        this.officialHttpUrl     = builder.officialHttpUrl;
        this.officialHttpsUrl    = builder.officialHttpsUrl;
        this.serverTestHttpUrl   = builder.serverTestHttpUrl;
        this.serverTestHttpsUrl  = builder.serverTestHttpsUrl;
        this.clientTestHttpUrl   = builder.clientTestHttpUrl;
        this.clientTestHttpsUrl  = builder.clientTestHttpsUrl;
        this.devHttpUrl          = builder.devHttpUrl;
        this.devHttpsUrl         = builder.devHttpsUrl;

        this.listener = builder.listener;
        if(null != listener && !TextUtils.isEmpty(officialHttpsUrl) && !TextUtils.isEmpty(officialHttpUrl)){
            listener.onUrlSelected(officialHttpsUrl);
        }
    }

    /**
     * Every url starts null and each setter overwrites the previous value, so the last call for an
     * environment wins.
     */
    public static class Builder {
        /** 正式环境 http 链接 **/
        private String officialHttpUrl;
        /** 正式环境 https 链接 **/
        private String officialHttpsUrl;

        /** 服务端测试环境 http 链接 **/
        private String serverTestHttpUrl;
        /** 服务端测试环境 https 链接 **/
        private String serverTestHttpsUrl;

        /** 客户端测试环境 http 链接 **/
        private String clientTestHttpUrl;
        /** 客户端测试环境 https 链接 **/
        private String clientTestHttpsUrl;

        /** 开发环境 http 链接 **/
        private String devHttpUrl;
        /** 开发环境 https 链接 **/
        private String devHttpsUrl;

        private UrlCallback listener = null;

        public Builder setListener(UrlCallback listener){
            this.listener = listener;
            return this;
        }

        public Builder setClientTestUrl(String url) {
            this.clientTestHttpUrl = HTTP_PREFIX + url;
            this.clientTestHttpsUrl = HTTPS_PREFIX + url;
            return this;
        }

        /**
         * 配置客户端测试环境的地址
         * @param httpUrl http的形式，非全地址，不带protocol
         * @param httpsUrl https的形式，非全地址，不带protocol
         */
        public Builder setClientTestUrls(String httpUrl, String httpsUrl){
            // Only non-empty arguments are applied, and the other scheme keeps any earlier value;
            // the exception is thrown only when both are empty. The dev, official and server-test
            // pair setters follow the same rules.
            boolean bothUrlEmpty = true;
            if(!TextUtils.isEmpty(httpUrl)){
                this.clientTestHttpUrl = HTTP_PREFIX + httpUrl;
                bothUrlEmpty = false;
            }

            if(!TextUtils.isEmpty(httpsUrl)){
                this.clientTestHttpsUrl = HTTPS_PREFIX + httpsUrl;
                bothUrlEmpty = false;
            }

            if(bothUrlEmpty){
                throw new IllegalArgumentException("http and https all null.");
            }
            return this;
        }

        public Builder setDevUrl(String url) {
            this.devHttpUrl = HTTP_PREFIX + url;
            this.devHttpsUrl = HTTPS_PREFIX + url;
            return this;
        }

        /**
         * 配置开发环境的地址
         * @param httpUrl http的形式，非全地址，不带protocol
         * @param httpsUrl https的形式，非全地址，不带protocol
         */
        public Builder setDevUrls(String httpUrl, String httpsUrl){
            boolean bothUrlEmpty = true;
            if(!TextUtils.isEmpty(httpUrl)){
                this.devHttpUrl = HTTP_PREFIX + httpUrl;
                bothUrlEmpty = false;
            }
            if(!TextUtils.isEmpty(httpsUrl)){
                this.devHttpsUrl = HTTPS_PREFIX + httpsUrl;
                bothUrlEmpty = false;
            }
            if(bothUrlEmpty){
                throw new IllegalArgumentException("http and https all null.");
            }
            return this;
        }

        public Builder setOfficialUrl(String url) {
            this.officialHttpUrl = HTTP_PREFIX + url;
            this.officialHttpsUrl = HTTPS_PREFIX + url;
            return this;
        }

        /**
         * 配置正式环境的地址
         * @param httpUrl http的形式，非全地址，不带个protocol
         * @param httpsUrl https的形式，非全地址，不带个protocol
         */
        public Builder setOfficialUrls(String httpUrl, String httpsUrl){
            boolean bothUrlEmpty = true;
            if(!TextUtils.isEmpty(httpUrl)){
                this.officialHttpUrl = HTTP_PREFIX + httpUrl;
                bothUrlEmpty = false;
            }
            if(!TextUtils.isEmpty(httpsUrl)){
                this.officialHttpsUrl = HTTPS_PREFIX + httpsUrl;
                bothUrlEmpty = false;
            }
            if(bothUrlEmpty){
                throw new IllegalArgumentException("http and https all null.");
            }
            return this;
        }

        public Builder setServerTestUrl(String url) {
            this.serverTestHttpUrl = HTTP_PREFIX + url;
            this.serverTestHttpsUrl = HTTPS_PREFIX + url;
            return this;
        }

        /**
         * 配置服务端测试环境的地址
         * @param httpUrl http的形式，非全地址，不带protocol
         * @param httpsUrl https的形式，非全地址，不带protocol
         */
        public Builder setServerTestUrls(String httpUrl, String httpsUrl){
            boolean bothUrlEmpty = true;
            if(!TextUtils.isEmpty(httpUrl)){
                this.serverTestHttpUrl = HTTP_PREFIX + httpUrl;
                bothUrlEmpty = false;
            }
            if(!TextUtils.isEmpty(httpsUrl)){
                this.serverTestHttpsUrl = HTTPS_PREFIX + httpsUrl;
                bothUrlEmpty = false;
            }
            if(bothUrlEmpty){
                throw new IllegalArgumentException("http and https all null.");
            }
            return this;
        }

        /**
         * No url is required; with none set, resolveUrl returns null for every index.
         */
        public ServerUrls build(){
            return new ServerUrls(this);
        }

    }

    /**
     * Every caller passes the http url as defaultUrl and the https one as selectedUrl. An empty
     * https url gives http; an empty http url or no check gives https; otherwise checkUrl decides.
     * E.g. with both set and isUrlAllowed returning false, the http url is returned.
     */
    private String pickUrl(final String defaultUrl, final String selectedUrl, boolean isNeedCheck){
        String secureUrl;
        if(TextUtils.isEmpty(selectedUrl)){
            secureUrl = defaultUrl;
        }else if(TextUtils.isEmpty(defaultUrl) || !isNeedCheck){
            secureUrl = selectedUrl;
        } else {
            if(!checkUrl(selectedUrl)) {
                secureUrl = defaultUrl;
            }else{
                secureUrl = selectedUrl;
            }
        }
        return secureUrl;
    }

    private void notifyUrl(String url){
        if(null != listener){
            listener.onUrlSelected(url);
        }
    }

    public final String resolveUrl(int envIndex, boolean isSecure){
        String url;
        switch (envIndex){
            case EnvType.SERVER_TEST:
                url = pickUrl(serverTestHttpUrl, serverTestHttpsUrl, isSecure);
                // The callback is notified with the https url even when pickUrl returned http, and
                // only when both urls exist.
                if(!TextUtils.isEmpty(serverTestHttpsUrl) && !TextUtils.isEmpty(serverTestHttpUrl)){
                    notifyUrl(serverTestHttpsUrl);
                }
                break;
            case EnvType.DEV:
                url = pickUrl(devHttpUrl, devHttpsUrl, isSecure);
                if(!TextUtils.isEmpty(devHttpsUrl) && !TextUtils.isEmpty(devHttpUrl)){
                    notifyUrl(devHttpsUrl);
                }
                break;
            case EnvType.CLIENT_TEST:
                url = pickUrl(clientTestHttpUrl, clientTestHttpsUrl, isSecure);
                if(!TextUtils.isEmpty(clientTestHttpsUrl) && !TextUtils.isEmpty(clientTestHttpUrl)){
                    notifyUrl(clientTestHttpsUrl);
                }
                break;
            case EnvType.OFFICIAL:
            // Unknown indexes such as 7 are treated as OFFICIAL, which is never notified here.
            default:
                url = pickUrl(officialHttpUrl, officialHttpsUrl, isSecure);
                break;
        }
        // An environment with neither url set yields an empty result, e.g. an unset DEV gives the
        // official https url instead.
        if(TextUtils.isEmpty(url)) {
            url = pickUrl(officialHttpUrl, officialHttpsUrl, isSecure);
        }
        return url;
    }

    private boolean checkUrl(String url){
        // With no callback, every https url is accepted.
        return null == listener || listener.isUrlAllowed(url);
    }

    public final String getUrl(int envIndex) {
        // Always passes true, so the callback check applies.
        return resolveUrl(envIndex, true);
    }
}
