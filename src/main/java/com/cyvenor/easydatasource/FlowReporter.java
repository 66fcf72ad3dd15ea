/*
 * Wraps the native "FlowReporter" library so callers work through plain Java calls. init() loads
 * the library once and sets the shared _loaded flag. Every other entry point checks that flag and
 * does nothing, or returns a fallback value, while the library is not loaded. So init() must
 * succeed before a reporter is built, or its handle stays at -1. Each instance holds a native
 * reporter handle from _createReporter, which is released in finalize(). One static callback, set
 * through setReportCallBack, receives the strings passed to sendReportInfo.
 */
package com.cyvenor.easydatasource;

import android.text.TextUtils;
import android.util.Log;

public class FlowReporter {
    private static final String TAG = "MGDS";
    public static final int kInfoFromPlayer = 1;
    public static final int kInfoFromYunFan = 2;
    public static final int kProviderCDN = 1;
    public static final int kProviderP2P = 2;
    public static final int kProviderPCDN = 3;
    public static final int kReportModeBatch = 1;
    public static final int kReportModeSingle = 2;
    public static final int kVideoDefBD = 4;
    public static final int kVideoDefFHD = 3;
    public static final int kVideoDefFast = 0;
    public static final int kVideoDefHD = 2;
    public static final int kVideoDefSD = 1;
    private static boolean _loaded;
    /**
     * Native handle from _createReporter. It stays at -1 when the library was not loaded at
     * construction, and it is the value given to _destoryReporter in finalize().
     */
    private long _nativeReporter;
    /**
     * Static, so one callback is shared by every instance; only setReportCallBack with a non-null
     * argument assigns it.
     */
    private static onReportCallBack reportCall;

    private native long _createReporter(String name, int mode, String info);

    private native void _destoryReporter(long reporter);

    private static native void _enableHttpsReport(boolean enable);

    private native void _forceTrigger();

    private static native String _getTsFlowTagWithUrl(String url, int provider);

    private static native String _getVersion();

    private static native String _packSecondLayerUrl(String url, int provider);

    private static native String _packThirdLayerUrl(String url, int provider);

    private native void _pushFlowInfo(String info, int from, int provider);

    private static native void _setGlobalConfig(String config);

    private native void _setVideoMetadata(int definition, int provider, String metadata);

    private native void _start(String info);

    private native void _stop();

    public FlowReporter(String name, int mode, String info) {
        super();
        this._nativeReporter = -1;
        if(FlowReporter._loaded) {
            this._nativeReporter = this._createReporter(name, mode, info);
        }
    }

    public static void enableHttpsReport(boolean enable) {
        if(!FlowReporter._loaded) {
            return;
        }

        FlowReporter._enableHttpsReport(enable);
    }

    /**
     * Builds the query fragment appended to URLs when the library is missing. For package
     * "com.example.app" it yields "crt=999&cpid=com_example_app"; with a null or empty package
     * name it is just "crt=999".
     */
    private static String genErrorTicket() {
        StringBuilder builder = new StringBuilder();
        String packageName = ContextUtils.getPackageName();
        builder.append("crt=999");
        if(packageName != null && packageName.length() > 0) {
            String cpid = packageName.replace('.', '_');
            builder.append("&cpid=");
            builder.append(cpid);
        }

        return builder.toString();
    }

    /**
     * Returns a fixed marker string instead of a tag while the library is not loaded.
     */
    public static String getTsFlowTagWithUrl(String url, int provider) {
        if(!FlowReporter._loaded) {
            return "unloaded_androidO9";
        }

        return FlowReporter._getTsFlowTagWithUrl(url, provider);
    }

    public static String getVersion() {
        if(!FlowReporter._loaded) {
            Log.e("MGDS", "please call init first!!!");
            return "0.0.-404";
        }

        return FlowReporter._getVersion();
    }

    /**
     * Synchronized, so concurrent callers load the library at most once per successful attempt.
     * Every failure, including UnsatisfiedLinkError, is caught and logged and false is returned,
     * so a later call tries the load again.
     */
    public static synchronized boolean init() {
        boolean loaded = FlowReporter._loaded;
        if(loaded) {
            return loaded;
        }

        try {
            System.loadLibrary("FlowReporter");
            // Set only after loadLibrary returns normally; a throw skips this line and leaves the
            // flag false.
            FlowReporter._loaded = true;
        }
        catch(UnsatisfiedLinkError e) {
            Log.e("MGDS", "Could not load library! >" + e.getMessage());
            e.printStackTrace();
        }
        catch(Exception e) {
            Log.e("MGDS", e.getMessage());
            e.printStackTrace();
        }
        catch(Throwable e) {
            Log.e("MGDS", e.getMessage());
            e.printStackTrace();
        }

        return FlowReporter._loaded;
    }

    public static String packSecondLayerUrl(String url, int provider) {
        if(!FlowReporter._loaded) {
            return FlowReporter.urlAppendParamPair(url, FlowReporter.genErrorTicket());
        }

        return FlowReporter._packSecondLayerUrl(url, provider);
    }

    public static String packThirdLayerUrl(String url, int provider) {
        if(!FlowReporter._loaded) {
            return FlowReporter.urlAppendParamPair(url, FlowReporter.genErrorTicket());
        }

        return FlowReporter._packThirdLayerUrl(url, provider);
    }

    /**
     * Forwards only when a callback is stored and info is non-null; otherwise the string is
     * dropped.
     */
    public static void sendReportInfo(String info) {
        if(FlowReporter.getReportCallBack() != null && info != null) {
            FlowReporter.getReportCallBack().onReportInfo(info);
        }
    }

    public static void setGlobalConfig(String config) {
        if(!FlowReporter._loaded) {
            return;
        }

        FlowReporter._setGlobalConfig(config);
    }

    /**
     * Loads the library on demand first, because setReportInfo is native. Any Throwable from the
     * native switch is logged, not thrown.
     */
    public static void setReportCallBack(onReportCallBack call) {
        if(!FlowReporter._loaded) {
            FlowReporter.init();
        }

        try {
            if(call == null) {
                // A null argument only switches native reporting off; the previously stored
                // callback is left in reportCall.
                FlowReporter.setReportInfo(0);
            }
            else {
                FlowReporter.reportCall = call;
                FlowReporter.setReportInfo(1);
            }
        }
        catch(Throwable e) {
            Log.e("MGDS", "e = " + e.toString());
        }
    }

    private static String urlAppendParamPair(String src, String param) {
        if(param.isEmpty()) {
            return src;
        }

        if(src.indexOf("?") != -1) {
            return src + "&" + param;
        }

        return src + "?" + param;
    }

    /**
     * Ties the native reporter's lifetime to this object: it is destroyed when the garbage
     * collector finalizes the instance.
     */
    @Override
    public void finalize() throws Throwable {
        if(FlowReporter._loaded) {
            this._destoryReporter(this._nativeReporter);
        }

        super.finalize();
    }

    /**
     * Like the other instance wrappers below, this returns silently when the library is not
     * loaded, so callers get no error for a missed init().
     */
    public void forceTrigger() {
        if(!FlowReporter._loaded) {
            return;
        }

        this._forceTrigger();
    }

    public void pushFlowInfo(String info, int from, int provider) {
        if(!FlowReporter._loaded) {
            return;
        }

        this._pushFlowInfo(info, from, provider);
    }

    public void setBusinessSuuid(String suuid) {
        if(!FlowReporter._loaded) {
            return;
        }

        if(TextUtils.isEmpty(suuid)) {
        }
    }

    public void setPlayerSuuid(String suuid) {
        if(!FlowReporter._loaded) {
            return;
        }

        if(TextUtils.isEmpty(suuid)) {
        }
    }

    public void setVideoMetadata(int definition, int provider, String metadata) {
        if(!FlowReporter._loaded) {
            return;
        }

        this._setVideoMetadata(definition, provider, metadata);
    }

    public void start(String info) {
        if(!FlowReporter._loaded) {
            return;
        }

        this._start(info);
    }

    public void stop() {
        if(!FlowReporter._loaded) {
            return;
        }

        this._stop();
    }

    public static onReportCallBack getReportCallBack() {
        return FlowReporter.reportCall;
    }

    public static boolean isInited() {
        return FlowReporter._loaded;
    }

    /**
     * Native switch: 1 after a callback is stored, 0 for a null callback.
     */
    private static native void setReportInfo(int enabled);

    /**
     * Receives each non-null string passed to sendReportInfo.
     */
    public interface onReportCallBack {
        void onReportInfo(String info);
    }

}
