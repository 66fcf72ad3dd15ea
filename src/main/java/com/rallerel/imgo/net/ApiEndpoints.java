/*
 * Builds each request URL by appending a fixed path to one of the base URLs inherited from
 * DomainUrls. Nothing is cached: every call recomputes the base, so a change to
 * DomainUrls.domainConfig shows up in the next URL returned.
 */
package com.rallerel.imgo.net;

/**
 * @name ApiEndpoints
 * @description API 接口路径
 */
@SuppressWarnings("unused")
public class ApiEndpoints extends DomainUrls {

    public static final String distributeUrl() {
        return guidBaseUrl() + "/mobile/distribute.do";
    }

    public static final String configUrl() {
        return cpBaseUrl() + "/mobile/getConfig";
    }

    /**
     * Same path as configUrl but on retryBaseUrl, which a non-empty retryDomain can override; the
     * preference-backed cachedRetryBaseUrl is not used here.
     */
    public static final String retryConfigUrl() {
        return retryBaseUrl() + "/mobile/getConfig";
    }

    public static final String playConfigUrl() {
        return cpBaseUrl() + "/config/play";
    }

    public static final String mobileConfigUrl() {
        return cpBaseUrl() + "/mobile/config";
    }

    public static final String sdkConfigUrl() {
        return apiBaseUrl() + "/api/sdkConfig";
    }

    public static final String spaceConfigUrl() {
        return apiBaseUrl() + "/api/spaceConfig";
    }

    public static final String immersionFeedUrl() {
        return apiBaseUrl() + "/api/feed/immersion";
    }

    public static final String cardFeedUrl() {
        return apiBaseUrl() + "/api/feed/card";
    }

    public static final String userByUnionTokenUrl() {
        return tokenBaseUrl() + "/GetUserByUnionToken";
    }

    public static final String vodJumpInfoUrl() {
        return apiBaseUrl() + "/api/vodJumpInfo";
    }

    public static final String moreVideoUrl() {
        return apiBaseUrl() + "/api/video/more";
    }

    public static final String videoDetailUrl() {
        return apiBaseUrl() + "/api/video/detail";
    }

}
