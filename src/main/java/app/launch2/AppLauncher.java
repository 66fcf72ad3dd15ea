/*
 * Exposes static entry points that check whether a target app can take a request and then dispatch
 * it, plus a builder that assembles the request map. Requests travel as a Map<String, Object>, and
 * wrapper helpers such as OapsRequest and BaseParams write scheme, host and path into it. The host
 * also selects the target ("gc", "mk", "mk_op"). Checks first confirm that a matching package is
 * installed. They then either query a content provider and read code 1 as success, or fall back to
 * per-target handlers. launch uses deep-link dispatch on Android Q and later, and otherwise a
 * provider insert or a plain request depending on compatibility.
 */
package app.launch2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import app.base.AdStatReporter;
import app.base.BaseParams;
import app.base.CastClientDelegate;
import app.base.CommentLocalStore;
import app.base.DefinitionCallback;
import app.base.ResponseBuilder;
import app.base.TypeParams;
import callback.DownloadCallback;
import app.deeplink.DeepLinkRouter;
import app.install.AppVersionChecker;
import app.install.BgBizPaths;
import app.install.GcHandler;
import app.install.MkHandler;
import app.install.MkOpHandler;
import app.install.OapsProvider;
import app.install.OapsRequest;
import app.install.UriBuilder;
import app.install.UriParser;
import app.util.BytesToString;
import app.util.PackageNames;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: AppLauncher，作为应用启动器的对外声明类，与外部进行交互。
 */
public class AppLauncher {

    public static final String PATH_HOME = "/home";
    public static final String PATH_SEARCH = "/search";
    public static final String PATH_SEARCHD = "/searchd";
    public static final String PATH_DT = "/dt";
    public static final String PATH_DTD = "/dtd";
    public static final String PATH_VIP = "/vip";
    public static final String PATH_WELFARE = "/welfare";
    public static final String PATH_APP = "/app";

    /**
     * Host values that select the target app; canLaunch and launchWithParams compare the host
     * against these and also against the literal "mk_op".
     */
    public static final String SOURCE_OAPS = "oaps";
    public static final String SOURCE_GC = "gc";
    public static final String SOURCE_MK = "mk";

    public static final String TYPE_INSTANT = "instant";

    /**
     * Captured by the constructor and handed unchanged to launch when start is called.
     */
    public Context context;
    public Map<String, Object> params;
    public DownloadCallback callback;
    public ContentValues values;

    public AppLauncher(Context context, Map<String, Object> params,
            DownloadCallback callback, ContentValues values) {
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.values = values;
    }

    /**
     * Delegates to UriParser, so the keys produced are whatever that parser extracts; launchByUrl
     * and Builder.mergeParams both go through this parsing.
     */
    public static Map<String, Object> parseParams(String uri) {
        return UriParser.parseUri(uri);
    }

    public static String getVersion() {
        return "3.2.0";
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Passes null as the data argument, so it matches reportEventWithData with no payload.
     */
    public static void reportEvent(String eventId, String eventType) {
        OapsProvider.setAppConfig(eventId, eventType, null);
    }

    public static void reportEventWithData(String eventId, String eventType, String data) {
        OapsProvider.setAppConfig(eventId, eventType, data);
    }

    public static boolean isAppAvailable(Context context, String scheme) {
        return BytesToString.isInstalled(context, scheme);
    }

    /**
     * Builds a fresh map with scheme "oaps" plus the given host and path. Despite the name, the
     * result comes from launchWithParams, which checks support rather than calling launch.
     */
    public static boolean startPage(Context context, String host,
            String path) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        OapsRequest.from(params)
                .setScheme(SOURCE_OAPS).setHost(host).setPath(path);
        return launchWithParams(context, params);
    }

    /**
     * Same as startPage but also records the target package, written through BaseParams instead of
     * OapsRequest.
     */
    public static boolean startPageWithExtra(Context context, String host,
            String path, String apn) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        BaseParams.from(params).setTargetPackage(apn).setScheme(
                SOURCE_OAPS).setHost(host).setPath(path);
        return launchWithParams(context, params);
    }

    /**
     * Queries the target app's provider with path "/cta". The map gets scheme "oaps" and the given
     * value as host. The host is checked for an installed package, then for compatibility, and the
     * provider is queried by a URI built from the map. True only when the provider answers with
     * code 1. A missing package, a failed compatibility check, a null cursor or any exception
     * gives false.
     */
    public static boolean canLaunch(Context context, String scheme) {
        Map<String, Object> params = new HashMap<String, Object>();
        OapsRequest.from(params).setScheme(SOURCE_OAPS)
                .setHost(scheme).setPath("/cta");
        // Hosts other than the three known ones skip the install check and stay available.
        boolean available = true;
        if (SOURCE_GC.equals(scheme)) {
            available = isAppAvailable(context, PackageNames.getGcPackage());
        } else if (SOURCE_MK.equals(scheme)) {
            // For "mk", either of two package names counts as installed.
            available = isAppAvailable(context, PackageNames.getMkPackage())
                    || isAppAvailable(context, PackageNames.getMkPackageAlt());
        } else if ("mk_op".equals(scheme)) {
            available = isAppAvailable(context, PackageNames.getMkOpPackage());
        }
        if (!available) {
            return false;
        }
        if (!AppVersionChecker.checkGcCompatible(context, params)) {
            return false;
        }
        String uri = UriBuilder.buildUri(context, params);
        Cursor cursor = OapsProvider.queryProvider(context, Uri.parse(uri));
        if (cursor != null) {
            try {
                List<Map<String, Object>> list = OapsProvider.cursorToList(cursor);
                // Closed as soon as the rows are read and again in finally; closeCursor skips an
                // already closed cursor, so the second call does nothing.
                closeCursor(cursor);
                Map<String, Object> map = OapsProvider.listToMap(list);
                // Only code 1 counts as success; any other code gives false.
                return ResponseBuilder.wrap(map).getCode() == 1;
            } catch (Exception e) {
                return false;
            } finally {
                closeCursor(cursor);
            }
        }
        return false;
    }

    public static boolean launchByUrl(Context context, String url) {
        return launchWithParams(context, parseParams(url));
    }

    /**
     * Checks whether the target named by the host can handle the request's path. The path is
     * copied into a separate map as the type. That copy is rewritten to scheme "oaps", the same
     * host and path "/support" before the provider is queried, so the caller's map keeps its own
     * scheme and path.
     */
    public static boolean launchWithParams(Context context, Map<String, Object> params) {
        String scheme = OapsRequest.from(params).getHost();
        // As in canLaunch, unknown hosts pass the install check here.
        boolean available = true;
        if (SOURCE_GC.equals(scheme)) {
            available = isAppAvailable(context, PackageNames.getGcPackage());
        } else if (SOURCE_MK.equals(scheme)) {
            available = isAppAvailable(context, PackageNames.getMkPackage())
                    || isAppAvailable(context, PackageNames.getMkPackageAlt());
        } else if ("mk_op".equals(scheme)) {
            available = isAppAvailable(context, PackageNames.getMkOpPackage());
        }
        if (!available) {
            return false;
        }
        String path = OapsRequest.from(params).getPath();
        // When the compatibility check fails, GcHandler decides for every host, not only "gc".
        if (!AppVersionChecker.checkGcCompatible(context, params)) {
            return GcHandler.checkAvailable(context, path);
        }
        Map<String, Object> checkParams = new HashMap<String, Object>();
        checkParams.putAll(params);
        // 修改参数
        TypeParams.create(checkParams).setType(path)
                .setScheme(SOURCE_OAPS)
                .setHost(scheme).setPath("/support");
        Cursor cursor = OapsProvider.query(context, checkParams);
        if (cursor != null) {
            try {
                List<Map<String, Object>> list = OapsProvider.cursorToList(cursor);
                closeCursor(cursor);
                Map<String, Object> map = OapsProvider.listToMap(list);
                return ResponseBuilder.wrap(map).getCode() == 1;
            } catch (Exception e) {
                return false;
            } finally {
                closeCursor(cursor);
            }
        } else {
            // With no provider cursor, the handler matching the host decides. Unknown hosts give
            // false here even though the install check let them through.
            if (SOURCE_GC.equals(scheme)) {
                return GcHandler.checkAvailable(context, path);
            } else if (SOURCE_MK.equals(scheme)) {
                return MkHandler.checkAvailable(context, path);
            } else if ("mk_op".equals(scheme)) {
                return MkOpHandler.checkAvailable(context, path);
            } else {
                return false;
            }
        }
    }

    /**
     * Returns a response map instead of a boolean. A provider cursor is converted directly.
     * Without one, "/deskdown" and "/predown" go through deep-link execute and every other path
     * goes through a deep-link check. The outcome is written as code 1 with a success message or
     * code -8 with a failure message.
     */
    @Deprecated
    public static Map<String, Object> launchByCompat(Context context,
            Map<String, Object> params) {
        Map<String, Object> map;
        Cursor cursor = OapsProvider.queryAndLog(context, params);
        if (cursor != null) {
            map = OapsProvider.cursorToMap(cursor);
        } else {
            map = new HashMap<String, Object>();
            boolean ret = false;
            if ("/deskdown".equals(BaseParams.from(params).getPath())
                    || "/predown".equals(BaseParams.from(params).getPath())) {
                ret = DeepLinkRouter.dispatchExecute(context, params);
            } else {
                ret = DeepLinkRouter.dispatchCheck(context, params);
            }
            if (ret) {
                ResponseBuilder.wrap(map).setCode(1)
                        .setMessage("call success");
            } else {
                ResponseBuilder.wrap(map).setCode(-8)
                        .setMessage("fail: fail to launch by compatibility way");
            }
        }
        return map;
    }

    /**
     * Dispatches a request and reports through the callback rather than a return value. On Android
     * Q (API 29) and later, unless BgBizPaths marks the host and path, SDK info is added and the
     * deep-link check runs. Its result becomes a code 1 or -8 map wrapped in a cursor for the
     * callback. Otherwise a compatible target gets the values inserted through the provider, and
     * an incompatible one gets a request sent.
     */
    public static void launch(Context context, Map<String, Object> params,
            DownloadCallback callback, ContentValues values) {
        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT
                && !BgBizPaths.isBgBizPath(context,
                        OapsRequest.from(params).getHost(), OapsRequest.from(params).getPath())) {
            // params is reassigned, so the callback below receives the map returned by
            // withSdkInfo.
            params = OapsProvider.withSdkInfo(params);
            // 如果是android q及以上，则用deeplink方式拉起
            boolean checkResult = DeepLinkRouter.dispatchCheck(context, params);
            // A null callback is allowed; the check still runs but its result is dropped.
            if (callback != null) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (checkResult) {
                    ResponseBuilder.wrap(map).setCode(1)
                            .setMessage("call success");
                } else {
                    ResponseBuilder.wrap(map).setCode(-8)
                            .setMessage("fail: fail to launch by compatibility way");
                }
                callback.onResponse(params, OapsProvider.toMatrixCursor(map));
            }
            // Returning here keeps the deep-link route from also reaching the provider route
            // below.
            return ;
        }
        boolean bsupport = AppVersionChecker.checkGcCompatible(context, params);
        if (bsupport) {
            OapsProvider.insertValues(context, params, callback, values);
        } else {
            OapsProvider.sendRequest(context, params, callback);
        }
    }

    /**
     * Supplies an empty ContentValues, so this path never passes null values to launch.
     */
    public static void launchWithCallback(Context context, Map<String, Object> params,
            DownloadCallback callback) {
        launch(context, params, callback, new ContentValues());
    }

    /**
     * Null and already closed cursors are skipped and close failures are swallowed, so callers can
     * call it repeatedly, including from finally blocks after an earlier close.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception e) {
                // nothing
            }
        }
    }

    /**
     * Reads the fields at call time; they are public, so changes made after build also take
     * effect.
     */
    public void start() {
        launch(this.context, this.params, this.callback, this.values);
    }

    /**
     * Collects request parameters into a map that starts empty, with most setters writing through
     * wrapper helpers. mergeParams and putParams copy with putAll, so they overwrite any key set
     * earlier with the same name.
     */
    public static class Builder {

        public Context context;
        public Map<String, Object> params;
        public DownloadCallback callback;
        public ContentValues values;

        public Builder() {
            params = new HashMap<>();
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setP(String p) {
            BaseParams.from(params).put("p", p);
            return this;
        }

        public Builder setW(String w) {
            BaseParams.from(params).addWidth(w);
            return this;
        }

        public Builder setAdPos(String adpos) {
            BaseParams.from(params).put("adpos", adpos);
            return this;
        }

        public Builder setAdId(int adid) {
            BaseParams.from(params).put("adid", adid);
            return this;
        }

        public Builder setTp(int tp) {
            BaseParams.from(params).put("tp", tp);
            return this;
        }

        public Builder setChannelPackage(String chpkg) {
            BaseParams.from(params).put("chpkg", chpkg);
            return this;
        }

        public Builder setDesc(String desc) {
            BaseParams.from(params).setDesc(desc);
            return this;
        }

        public Builder setMd5(String md5) {
            BaseParams.from(params).put("md5", md5);
            return this;
        }

        public Builder setFrom(String from) {
            BaseParams.from(params).setFrom(from);
            return this;
        }

        public Builder setAppId(String appId) {
            BaseParams.from(params).setAppId(appId);
            return this;
        }

        /**
         * Stores the string "1" through setTestValue; the builder offers no way to clear it.
         */
        public Builder setTestFlag() {
            BaseParams.from(params).setTestValue("1");
            return this;
        }

        public Builder setPath(String path) {
            OapsRequest.from(params).setPath(path);
            return this;
        }

        public Builder setTargetPackage(String targetPackage) {
            BaseParams.from(params).setTargetPackage(targetPackage);
            return this;
        }

        public Builder setShowNotification(int showNotification) {
            BaseParams.from(params).put("showNoti", showNotification);
            return this;
        }

        public Builder setTransferStatData(String data) {
            BaseParams.from(params).put("transferStatData", data);
            return this;
        }

        public Builder setClientTraceId(String id) {
            BaseParams.from(params).put("clientTraceId", id);
            return this;
        }

        public Builder setTag(int tag) {
            BaseParams.from(params).put("tag", tag);
            return this;
        }

        public Builder setAdContent(String adcontent) {
            BaseParams.from(params).put("adcontent", adcontent);
            return this;
        }

        public Builder mergeParams(String uri) {
            params.putAll(UriParser.parseUri(uri));
            return this;
        }

        public Builder putParams(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        public Builder setRetry(int retry) {
            AdStatReporter.of(this.params).setRetry(retry);
            return this;
        }

        public Builder setTitle(String title) {
            DefinitionCallback.of(this.params).setTitle(title);
            return this;
        }

        /**
         * The source value goes into the host slot, the same slot that launchWithParams and
         * canLaunch compare against "gc", "mk" and "mk_op".
         */
        public Builder setSrc(String src) {
            OapsRequest.from(params).setHost(src);
            return this;
        }

        public Builder setScheme(String scheme) {
            OapsRequest.from(params).setScheme(scheme);
            return this;
        }

        public Builder setTagInfo(String tagInfo) {
            CastClientDelegate.of(params).setTagInfo(tagInfo);
            return this;
        }

        public Builder setKeyword(String value) {
            DefinitionCallback.of(params).setKeyword(value);
            return this;
        }

        public Builder setTimeout(long timeout) {
            DefinitionCallback.of(params).setTimeout(timeout);
            return this;
        }

        public Builder setLogKey(String logKey) {
            CommentLocalStore.of(params).setLogKey(logKey);
            return this;
        }

        /**
         * Turns on two flags through two different helpers in one call.
         */
        public Builder enableDefaults() {
            DefinitionCallback.of(params).setDefaultEnabled(true);
            CommentLocalStore.of(params).setEnabled(true);
            return this;
        }

        public Builder setCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Replaces any earlier values with a fresh ContentValues holding the raw bytes under
         * "byd". It also writes an encoded string form of the same bytes into the params map as
         * the body.
         */
        public Builder setPayload(byte[] payload) {
            values = new ContentValues();
            values.put("byd", payload);
            ResponseBuilder.wrap(params).setBody(BytesToString.encode(payload));
            return this;
        }

        /**
         * Fills in an empty ContentValues when setPayload was never called, so launch gets
         * non-null values. Context and callback may still be null.
         */
        public AppLauncher build() {
            if (values == null) {
                values = new ContentValues();
            }
            return new AppLauncher(this.context, this.params,
                    this.callback, this.values);
        }
    }
}
