/*
 * Builds the parameter maps for oaps download requests and turns query results back into
 * DownloadInfo2 objects. Each builder writes scheme "oaps", host "mk" and a path into a map
 * through OapsRequest, then fills request fields through an AdRequestParams or ChannelParams view
 * over that same map. getApiPath and resolvePath choose the path from the config's auth-token and
 * isolated-download flags. Parsed results keep only entries with a non-empty package name, and
 * query cursors go through the shared DownloadQueryHandler before they reach any caller callback.
 */
package app.download;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseParams;
import callback.DownloadCallback;
import callback.QueryCallback;
import app.install.OapsRequest;
import app.deeplink.Logger2;
import oaps.request.AdRequestParams;
import oaps.request.ChannelParams;
import params.DownloadInfoParams;

/**
 * 下载请求生成的辅助类
 *
 * @see RequestParams2
 */
public class DownloadRequests {

    /**
     * 创建下载请求的回调：结果先交给下载查询处理器，再转给调用方的回调；没有调用方回调时关闭游标。
     *
     * @param context  the context
     * @param callback the callback
     * @return 回调接口
     */
    public static DownloadCallback createCallback(Context context, final QueryCallback callback) {
        final DownloadQueryHandler handler = DownloadQueryHandler.getInstance(context);
        return new DownloadCallback() {
            @Override
            public void onResponse(final Map<String, Object> map, final Cursor result) {
                handler.onResponse(map, result);
                // With no caller callback the cursor is closed here, after the handler has read
                // it. With a callback, the cursor is passed on open and the caller must close it.
                // A failed close is logged, not rethrown.
                if (null == callback) {
                    try {
                        if (null != result && !result.isClosed()) {
                            result.close();
                        }
                    } catch (Throwable t) {
                        Logger2.error(t);
                    }
                } else {
                    callback.onResponse(map, result);
                }
            }

            @Override
            public void onResponse(OapsResponse oapsResponse) {

            }
        };
    }

    /**
     * Reads package, status, size, percent, speed, error code and trace id from the map, and
     * returns null when the package name is empty, so callers can treat null as "no usable entry".
     */
    public static DownloadInfo2 parseDownloadInfo(Map<String, Object> param) {
        DownloadInfoParams params = DownloadInfoParams.from(param);
        String pkg = params.getPkgName();
        int status = params.getStatus();
        long totalLength = params.getTotalLength();
        float percent = params.getPercent();
        long speed = params.getSpeed();
        int errorCode = params.getErrorCode();
        String key = params.getClientTraceId();
        DownloadInfo2 che = new DownloadInfo2(pkg, status, percent, totalLength, speed, errorCode, key);
        if (isValid(che)) {
            return che;
        }
        return null;
    }

    /**
     * Returns null for a null config. The type is always 5. Save dir, the auto-delete flag and the
     * secret are written only for isolated downloads, and the save dir only when it is non-empty.
     * Key and max count are set even when empty, unlike in appendParams and buildLegacyParams.
     */
    public static Map<String, Object> buildParams(DownloadConfig config) {
        if (null == config) {
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        OapsRequest request = OapsRequest.from(params);
        request.setScheme("oaps");
        request.setHost("mk");
        request.setPath(getApiPath(config));
        AdRequestParams confirmParams = AdRequestParams.create(params);
        confirmParams.setDtp(5);
        if (config.isIsolatedDownload()) {
            if (!TextUtils.isEmpty(config.getSaveDir())) {
                confirmParams.setDsp(config.getSaveDir());
            }
            confirmParams.setDada(config.isAutoDelApk());
            confirmParams.setSecret(config.getSecret());
        }
        confirmParams.setKey(config.getKey());
        confirmParams.setMaxCount(config.getMaxCount());
        return params;
    }

    /**
     * Same as buildLegacyParams with no save dir, title or key, so only type, url and the config's
     * key, max count and base package can reach the map.
     */
    public static Map<String, Object> buildSimpleParams(String url, int type, DownloadConfig config) {
        return buildLegacyParams(url, null, type, null, null, config);
    }

    public static boolean isValid(DownloadInfo2 che) {
        if (null == che) {
            return false;
        }
        return !TextUtils.isEmpty(che.getPkgName());
    }

    public static void dispatchResponse(Context context,
                                        Map<String, Object> params, Cursor result) {
        DownloadQueryHandler handler = DownloadQueryHandler.getInstance(context);
        handler.onResponse(params, result);
    }

    /**
     * Writes into the map owned by requestParams and returns that same map, so requestParams must
     * not be null. A null config gives path "/dl/v2" and no key, max count or base package. Empty
     * config values are skipped rather than written.
     */
    public static Map<String, Object> appendParams(RequestParams2 requestParams,
                                                   DownloadConfig config) {
        Map<String, Object> params = requestParams.getParams();
        OapsRequest request = OapsRequest.from(params);
        request.setScheme("oaps");
        request.setHost("mk");
        request.setPath(getApiPath(config));
        BaseParams baseParams = AdRequestParams.create(params);
        String key = null == config ? null : config.getKey();
        String maxCount = null == config ? null : config.getMaxCount();
        String basePkg = null == config ? null : config.getBasePkg();
        if (!TextUtils.isEmpty(key)) {
            baseParams.setKey(key);
        }
        if (!TextUtils.isEmpty(maxCount)) {
            baseParams.setMaxCount(maxCount);
        }
        if (!TextUtils.isEmpty(basePkg)) {
            baseParams.setBasePkg(basePkg);
        }
        return params;
    }

    @Deprecated
    public static Map<String, Object> buildParamsWithExtra(String url, int type, String list,
                                                   DownloadConfig config) {
        // The list argument fills buildLegacyParams' title slot, which that method writes with
        // setPath.
        return buildLegacyParams(url, null, type, list, null, config);
    }

    /**
     * Always targets "/dl/rdt" and takes no config. Arguments are mapped by position, not by name:
     * basePkg goes to setKey and key to setMaxCount. list becomes the referrer and referrer the
     * channel, each only when non-empty.
     */
    @Deprecated
    public static Map<String, Object> buildRdtParams(String url, String list, String referrer,
                                                   String basePkg, String key) {
        Map<String, Object> params = new HashMap<>();
        OapsRequest request = OapsRequest.from(params);
        request.setScheme("oaps");
        request.setHost("mk");
        request.setPath("/dl/rdt");
        ChannelParams channelParams = ChannelParams.create(params);
        channelParams.setKey(basePkg);
        channelParams.setUrl(url);
        if (!TextUtils.isEmpty(list)) {
            channelParams.setReferrer(list);
        }
        if (!TextUtils.isEmpty(referrer)) {
            channelParams.setChannel(referrer);
        }
        channelParams.setMaxCount(key);
        return params;
    }

    /**
     * Returns null, not an empty map, for a null or empty list. Entries are keyed by package name,
     * so when two entries share a package the later one replaces the earlier. Entries that
     * parseDownloadInfo rejects are dropped.
     */
    public static Map<String, DownloadInfo2> parseDownloadInfos(List<Map<String, Object>> result) {
        if (null == result || result.isEmpty()) {
            return null;
        }
        Map<String, DownloadInfo2> map = new HashMap<>();
        for (Map<String, Object> p : result) {
            DownloadInfo2 che = parseDownloadInfo(p);
            if (null != che) {
                map.put(che.getPkgName(), che);
            }
        }
        return map;
    }

    public static String getApiPath(DownloadConfig config) {
        if (null == config) {
            return "/dl/v2";
        }
        return resolvePath(config.isAuthToken(), config.isIsolatedDownload());
    }

    /**
     * Example: auth token and isolated download both on gives "/dl/v3", auth only gives "/dl/x3",
     * isolated only gives "/dl/v2", and neither gives "/dl/x".
     */
    public static String resolvePath(boolean isAuthToken, boolean isIsolatedDownload) {
        if (isAuthToken) {
            return isIsolatedDownload ? "/dl/v3" : "/dl/x3";
        }
        return isIsolatedDownload ? "/dl/v2" : "/dl/x";
    }

    /**
     * Type and url are always written. Save dir, title and key are written only when non-empty,
     * and the config's key, max count and base package only when present and non-empty. The title
     * argument is stored through setPath and the key argument through setTitle.
     */
    @Deprecated
    public static Map<String, Object> buildLegacyParams(String url, String saveDir, int type, String title, String key,
                                                   DownloadConfig config) {
        Map<String, Object> params = new HashMap<>();
        OapsRequest request = OapsRequest.from(params);
        request.setScheme("oaps");
        request.setHost("mk");
        request.setPath(getApiPath(config));
        AdRequestParams confirmParams = AdRequestParams.create(params);
        confirmParams.setDtp(type);
        if (!TextUtils.isEmpty(saveDir)) {
            confirmParams.setDsp(saveDir);
        }
        String keyConfig = null == config ? null : config.getKey();
        String maxCount = null == config ? null : config.getMaxCount();
        String basePkg = null == config ? null : config.getBasePkg();
        if (!TextUtils.isEmpty(keyConfig)) {
            confirmParams.setKey(keyConfig);
        }
        if (!TextUtils.isEmpty(maxCount)) {
            confirmParams.setMaxCount(maxCount);
        }
        if (!TextUtils.isEmpty(basePkg)) {
            confirmParams.setBasePkg(basePkg);
        }
        confirmParams.setUrl(url);
        if (!TextUtils.isEmpty(title)) {
            confirmParams.setPath(title);
        }
        if (!TextUtils.isEmpty(key)) {
            confirmParams.setTitle(key);
        }
        return params;
    }
}
