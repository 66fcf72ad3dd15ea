package com.rallerel.imgo.net;

import android.text.TextUtils;

import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.cyvenor.ssp.bean.config.SspSdkConfig;

@SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
public class DomainUrls {

    // These are public and mutable: apiBaseUrl, cpBaseUrl and dsunBaseUrl read unionApiHost,
    // cpBzHost and odsunLogHost at call time in their alternate branch, so reassigning them
    // redirects those URLs when no override is set.
    public static String unionApiHost = "ounion.api.media.example";
    public static String unionBzHost = "ounion.bz.media.example";
    public static String cpBzHost = "cp.bz.media.example";
    public static String odsunLogHost = "odsun.log.media.example";

    // Server-provided overrides; a non-empty domain here wins over the built-in hosts
    public static SspSdkConfig.DomainConfig domainConfig;

    public static String apiBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.apiDomain)) {
            return "https://" + domainConfig.apiDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://" + unionApiHost : "https://union.api.media.example";
    }

    public static String cpBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.cpDomain)) {
            return "https://" + domainConfig.cpDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://" + cpBzHost : "https://cp.bz.media.example";
    }

    public static String dsunBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.dsunDomain)) {
            return "https://" + domainConfig.dsunDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://" + odsunLogHost : "https://dsun.log.media.example";
    }

    public static String dataBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.dataDomain)) {
            return "https://" + domainConfig.dataDomain;
        }
        // From here down both fallbacks are string literals with no mutable host field, so only
        // domainConfig can change them.
        return AppInfo2.useAlternateHosts() ? "https://hd-ext-v1.log.media.example" : "https://aphone.v1.media.example";
    }

    public static String v2LogBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.v2LogDomain)) {
            return "https://" + domainConfig.v2LogDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://hd-ext-v2.log.media.example" : "https://v2.log.media.example";
    }

    public static String playLogBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.playLogDomain)) {
            return "https://" + domainConfig.playLogDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://hd-ext-play.log.media.example" : "https://v1-play.log.media.example";
    }

    public static String supportBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.supportDomain)) {
            return "https://" + domainConfig.supportDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://support.api.media.example" : "http://support.api.tvlegacy.example";
    }

    public static String apperrBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.apperrLogDomain)) {
            return "https://" + domainConfig.apperrLogDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://apperr.log.media.example" : "https://apperr.log.media.example";
    }

    public static String guidBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.guidDomain)) {
            return "https://" + domainConfig.guidDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://guids.api.media.example" : "https://guids.api.media.example";
    }

    public static String retryBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.retryDomain)) {
            return "https://" + domainConfig.retryDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://cp2.bz.media.example" : "https://cp2.bz.media.example";
    }

    public static String tokenBaseUrl() {
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.getTokenDomain)) {
            return "https://" + domainConfig.getTokenDomain;
        }
        return AppInfo2.useAlternateHosts() ? "https://nuc.api.media.example" : "https://nuc.api.media.example";
    }

    // Reads the host stored under SDKCONFIG_RETRY_DOMAIN rather than domainConfig, so it does not
    // depend on domainConfig having been set; an empty stored value and any Throwable from the
    // read both yield the fixed fallback host.
    public static String cachedRetryBaseUrl() {
        try {
            String cachedRetryUrl = PreferencesUtil.getString("SDKCONFIG_RETRY_DOMAIN", "");
            if (TextUtils.isEmpty(cachedRetryUrl)) {
                return "https://union2.api.media.example";
            } else {
                return "https://" + cachedRetryUrl;
            }
        } catch (Throwable throwable) {
            return "https://union2.api.media.example";
        }
    }

}
