/*
 * Decides whether a page URL may invoke a JS API method, using a local host list plus a method
 * table fetched from a cloud-config service. The constructor copies the Builder settings, then on
 * an IO thread builds the cloud-config client and fetches the table; until that finishes the table
 * is empty, and checks that miss the host list fail. fetchCloudConfig replaces urlMethodMap and
 * strictMethodList as whole objects, checkPermission reads them, and a refused check triggers a
 * throttled refresh. Failures are logged and sent to the optional StatReporter instead of being
 * thrown.
 */
package com.ixtavio.cmn.jsapi.safe.apiimpl;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.common.LogLevel;
import com.heytap.nearx.cloudconfig.CloudConfigCtrl;
import com.heytap.nearx.cloudconfig.Env;
import com.heytap.nearx.cloudconfig.api.AreaCode;
import com.heytap.nearx.cloudconfig.api.ExceptionHandler;
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo;
import com.heytap.nearx.cloudconfig.observable.Subscriber;
import com.heytap.nearx.cloudconfig.retry.CustomRetryPolicy;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.jsapi.safe.api.JsApiSafeCtrl;
import com.ixtavio.cmn.jsapi.safe.api.JsApiSafeCtrlEnv;
import com.ixtavio.cmn.jsapi.safe.api.StatReporter;
import com.ixtavio.cmn.jsapi.safe.apiimpl.entity.JsApiConfigEntity;
import com.ixtavio.cmn.jsapi.safe.apiimpl.iface.JsApiWhiteHostConfig;
import com.ixtavio.cmn.jsapi.safe.apiimpl.utils.JsApiUrlUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class JsApiSafeCtrlImpl implements JsApiWhiteHostConfig {
    private CloudConfigCtrl cloudConfigCtrl;
    private Context context;
    private JsApiSafeCtrlEnv env;
    private String productId;
    /**
     * Methods listed under the opos_strict_mode key. For these, getApiInvokeType returns 1, and
     * checkPermission refuses calls unless isSubSite is true.
     */
    private List<String> strictMethodList;
    private StatReporter statReporter;
    private String configCode;
    /**
     * Maps each config key, matched against the page URI by JsApiUrlUtils.isSubPage, to the method
     * names allowed for it; fetchCloudConfig swaps in a new map rather than editing this one.
     */
    private Map<String, List> urlMethodMap;
    /**
     * Filled at most once by setWhiteHostList; being copy-on-write, it can be iterated in
     * checkPermission without a lock.
     */
    private List<String> whiteHosts = new CopyOnWriteArrayList();

    public JsApiSafeCtrlImpl(JsApiSafeCtrl.Builder builder) {
        this.context = builder.getContext();
        this.productId = builder.getProductId();
        this.configCode = builder.getConfigCode();
        this.env = builder.getJsApiSafeCtrlEnv();
        setWhiteHostList(builder.getWhiteHostList());
        this.urlMethodMap = new ConcurrentHashMap();
        this.strictMethodList = new CopyOnWriteArrayList();
        this.statReporter = builder.getStatReporter();
        // Cloud init and the first fetch run off the caller's thread. If initCloud fails,
        // cloudConfigCtrl stays null and fetchCloudConfig does nothing.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                JsApiSafeCtrlImpl.this.initCloud();
                JsApiSafeCtrlImpl.this.fetchCloudConfig();
            }
        });
    }

    @Override // com.ixtavio.cmn.jsapi.safe.apiimpl.iface.JsApiWhiteHostConfig
    public boolean checkPermission(String url, String method, boolean isSubSite) {
        List<String> hosts;
        boolean inUrlList = false;
        boolean result = false;
        String msg = "";
        long startTime = System.currentTimeMillis();
        // Reads the map reference once, so a concurrent fetch that swaps in a new map cannot
        // change it partway through this check.
        Map<String, List> tmp = this.urlMethodMap;
        try {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
                result = false;
            } else {
                URI uri = JsApiUrlUtils.toUri(url);
                List<String> list = this.whiteHosts;
                // Stops at the first host that isSubPage accepts; an empty or null host list skips
                // straight to the config table.
                if (list != null && list.size() > 0) {
                    Iterator<String> it = this.whiteHosts.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String host = it.next();
                            if (JsApiUrlUtils.isSubPage(uri, host, isSubSite)) {
                                inUrlList = true;
                                break;
                            }
                        } else {
                            inUrlList = false;
                            break;
                        }
                    }
                    if (inUrlList) {
                        LogTool.i("JsApiSafeCtrlImpl", "checkPermission url in whiteList.");
                    }
                }
                // Order of decision: a host-list match allows the call outright; otherwise a
                // strict method called with isSubSite false is refused; otherwise the call is
                // allowed only if some config key matches the URI and lists the method. For
                // example, a strict method with isSubSite false on an unlisted host is refused
                // with the strict message, and the table is never consulted.
                if (inUrlList) {
                    result = true;
                } else if (getApiInvokeType(method) == 1 && !isSubSite) {
                    result = false;
                    msg = "method config strict , but invoke not";
                } else {
                    result = true;
                    // An empty or not-yet-fetched table refuses every call that did not match the
                    // host list.
                    if (tmp == null || tmp.size() <= 0) {
                        result = false;
                        msg = "cloud config list is empty";
                    } else {
                        Iterator<String> it2 = tmp.keySet().iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                result = false;
                                msg = "method has no permission";
                                break;
                            }
                            String ttl = it2.next();
                            // A key that matches the URI but lacks the method does not end the
                            // loop, so a later matching key may still grant it.
                            if (JsApiUrlUtils.isSubPage(uri, ttl, isSubSite) && (hosts = tmp.get(ttl)) != null && hosts.contains(method)) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            // A refused call may come from an outdated config, so ask for a refresh.
            if (!result) {
                tryCheckUpdate();
            }
        } catch (Throwable e) {
            result = false;
            LogTool.w("JsApiSafeCtrlImpl", "checkPermission", e);
            msg = e.getMessage();
        }
        LogTool.i("JsApiSafeCtrlImpl", "checkPermission result:" + result + " costTime:" + (System.currentTimeMillis() - startTime));
        // Type 1 is reported only for refusals with a non-empty url and method, since empty input
        // is refused without any lookup; the isStrict entry carries the isSubSite argument.
        if (!result && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(method)) {
            Map<String, String> params = new HashMap<>();
            params.put("url", url);
            params.put("method", method);
            params.put(StatReporter.KEY_IS_STRICT, String.valueOf(isSubSite));
            params.put("msg", msg);
            reportStat(1, params);
        }
        return result;
    }

    @Override // com.ixtavio.cmn.jsapi.safe.apiimpl.iface.JsApiWhiteHostConfig
    public int getApiInvokeType(String method) {
        // Returns 0 for methods not in the strict list and before the config has arrived, and 1
        // only when strictMethodList contains the method.
        int type = 0;
        try {
            List<String> list = this.strictMethodList;
            if (list != null && list.contains(method)) {
                type = 1;
            }
        } catch (Throwable e) {
            LogTool.w("JsApiSafeCtrlImpl", "getApiInvokeType", e);
        }
        return type;
    }

    @Override // com.ixtavio.cmn.jsapi.safe.apiimpl.iface.JsApiWhiteHostConfig
    public void setWhiteHostList(List<String> whiteHosts) {
        try {
            // An empty argument is ignored, and once hosts are present the list is neither
            // replaced nor extended.
            if (whiteHosts == null || whiteHosts.size() == 0) {
                LogTool.i("JsApiSafeCtrlImpl", "whiteHostList is empty, no need set");
            } else if (this.whiteHosts != null && this.whiteHosts.size() > 0) {
                LogTool.i("JsApiSafeCtrlImpl", "whiteHostList already set");
            } else {
                this.whiteHosts.addAll(whiteHosts);
            }
        } catch (Throwable e) {
            LogTool.w("JsApiSafeCtrlImpl", "setWhiteHostList", e);
        }
    }

    private void initCloud() {
        try {
            // Client files live in .opos/jsApiSafe under the app's files directory; the exception
            // handler only logs the errors the library passes to it.
            CloudConfigCtrl.Builder builder = new CloudConfigCtrl.Builder().productId(this.productId).setBuildInfo(new ApkBuildInfo("0", "0", "CN")).configDir(this.context.getFilesDir().getAbsolutePath() + "/.opos/jsApiSafe").areaCode(AreaCode.CN).setRetryPolicy(new CustomRetryPolicy(3, 30L)).exceptionHandler(new ExceptionHandler() {
                @Override // com.heytap.nearx.cloudconfig.api.ExceptionHandler
                public void onUnexpectedException(@NotNull String s, @NotNull Throwable throwable) {
                    LogTool.e("JsApiSafeCtrlImpl", "CloudConfigErrorMsg\uff1a" + s, throwable);
                }
            });
            if (this.env == JsApiSafeCtrlEnv.TEST) {
                builder.apiEnv(Env.TEST).logLevel(LogLevel.LEVEL_VERBOSE);
            } else {
                builder.apiEnv(Env.RELEASE);
            }
            // On failure cloudConfigCtrl stays null, which makes both fetchCloudConfig and the
            // refresh runnable do nothing; the failure is reported once as type 2.
            this.cloudConfigCtrl = builder.build(this.context);
            LogTool.i("JsApiSafeCtrlImpl", "initCloud");
        } catch (Throwable e) {
            LogTool.w("JsApiSafeCtrlImpl", "initCloud", e);
            Map<String, String> params = new HashMap<>();
            params.put("msg", e.getMessage());
            reportStat(2, params);
        }
    }

    private void tryCheckUpdate() {
        try {
            // Throttles refreshes to one per 900000 ms (15 minutes). fetchCloudConfig also stamps
            // lastCheckTime, so a refusal within 15 minutes of any fetch starts no refresh. For
            // example, with a fetch at t, a refusal at t+10 min is skipped, while one at t+16 min
            // queues a refresh.
            if (System.currentTimeMillis() - this.lastCheckTime > 900000) {
                this.lastCheckTime = System.currentTimeMillis();
                ThreadPoolTool.io().execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        if (JsApiSafeCtrlImpl.this.cloudConfigCtrl != null) {
                            LogTool.d("JsApiSafeCtrlImpl", "tryCheckUpdate");
                            // Refreshes the client, then reads the table again so new entries
                            // replace the current map and strict list.
                            JsApiSafeCtrlImpl.this.cloudConfigCtrl.checkUpdate();
                            JsApiSafeCtrlImpl.this.fetchCloudConfig();
                        }
                    }
                });
            }
        } catch (Throwable e) {
            LogTool.w("JsApiSafeCtrlImpl", "checkUpdate", e);
        }
    }

    private void reportStat(int type, Map<String, String> data) {
        try {
            StatReporter statReporter = this.statReporter;
            if (statReporter != null) {
                statReporter.report(type, data);
            }
        } catch (Throwable e) {
            LogTool.w("JsApiSafeCtrlImpl", "reportStat", e);
        }
    }

    /**
     * Time in ms of the last fetch or queued refresh; volatile because it is written on IO threads
     * and read on the threads that call checkPermission.
     */
    private volatile long lastCheckTime = 0;

    private void fetchCloudConfig() {
        try {
            CloudConfigCtrl cloudConfigCtrl = this.cloudConfigCtrl;
            if (cloudConfigCtrl != null) {
                LogTool.i("JsApiSafeCtrlImpl", "getCloundConfig");
                this.lastCheckTime = System.currentTimeMillis();
                // Subscribes once to the list of config entries under configCode; results arrive
                // in invoke and failures in onError.
                cloudConfigCtrl.from(this.configCode).observableList(JsApiConfigEntity.class).subscribeOnce(new Subscriber<List<JsApiConfigEntity>>() {
                    @Override
                    public Unit invoke(List<JsApiConfigEntity> entities) {
                        try {
                            if (entities != null) {
                                // Builds fresh collections and assigns them only after the loop,
                                // so a reader sees either the old map or the complete new one,
                                // never a half-filled one.
                                Map<String, List> urlMethodMap = new ConcurrentHashMap<>();
                                List<String> strictMethodList = new CopyOnWriteArrayList<>();
                                LogTool.i("JsApiSafeCtrlImpl", "JsApiConfigEntity size:" + entities.size());
                                for (JsApiConfigEntity entity : entities) {
                                    if (entity != null) {
                                        String key = entity.key;
                                        String value = entity.value;
                                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                            // Each value is split into method names. The
                                            // opos_strict_mode entry feeds the strict list, and
                                            // every other key becomes a map entry; entries with an
                                            // empty key or value are dropped. For a duplicate key,
                                            // the later entry overwrites the earlier one in the
                                            // map.
                                            List<String> list = JsApiUrlUtils.splitToList(value);
                                            if (key.contentEquals("opos_strict_mode")) {
                                                strictMethodList.addAll(list);
                                            } else {
                                                urlMethodMap.put(key, list);
                                            }
                                        }
                                    }
                                }
                                JsApiSafeCtrlImpl.this.urlMethodMap = urlMethodMap;
                                JsApiSafeCtrlImpl.this.strictMethodList = strictMethodList;
                            } else {
                                LogTool.i("JsApiSafeCtrlImpl", "JsApiConfigEntity is null");
                                // A null result keeps the current table, and it is reported as
                                // type 3 only when that table is empty.
                                if (JsApiSafeCtrlImpl.this.urlMethodMap == null || JsApiSafeCtrlImpl.this.urlMethodMap.size() == 0) {
                                    Map<String, String> params2 = new HashMap<>();
                                    params2.put("msg", "invoke config list is empty");
                                    JsApiSafeCtrlImpl.this.reportStat(3, params2);
                                }
                            }
                        } catch (Throwable throwable) {
                            LogTool.w("JsApiSafeCtrlImpl", "invoke", throwable);
                            Map<String, String> params = new HashMap<>();
                            params.put("msg", throwable.getMessage());
                            JsApiSafeCtrlImpl.this.reportStat(3, params);
                        }
                        return null;
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        LogTool.w("JsApiSafeCtrlImpl", "subscribeOnce onError", throwable);
                        Map<String, String> params = new HashMap<>();
                        params.put("msg", throwable != null ? throwable.getMessage() : "");
                        JsApiSafeCtrlImpl.this.reportStat(3, params);
                    }
                }).dispose();
            }
        } catch (Throwable e) {
            LogTool.w("JsApiSafeCtrlImpl", "getCloundConfig", e);
            Map<String, String> params = new HashMap<>();
            params.put("msg", e.getMessage());
            reportStat(3, params);
        }
    }
}
