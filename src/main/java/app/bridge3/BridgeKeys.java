/*
 * String constants for a bridge protocol: top-level keys and values for the type, the get and set
 * actions, the result field and the VIP module, plus a nested set of method names. All members are
 * implicitly public static final, as interface fields always are.
 */
package app.bridge3;

public interface BridgeKeys {
    String TYPE_KEY = "type";
    String GET_ACTION = "get";
    String SET_ACTION = "set";
    String RESULT_KEY = "result";
    String VIP_MODULE = "vip";

    /**
     * Groups method name strings, one per bridge call, covering navigation, login, clipboard,
     * toast and logging calls; a nested interface is implicitly static, so it is referenced as
     * BridgeKeys.BridgeMethods.
     */
    interface BridgeMethods {
        String REFRESH = "refresh";
        String ON_FINISH = "onFinish";
        String START_ACTIVITY = "startActivity";
        String OPEN_WEB_VIEW = "openWebView";
        String OPEN_OAPS_URL = "openOapsUrl";
        String OPEN_NEW_WEB_VIEW = "openNewWebView";
        String GET_TOKEN = "getToken";
        String ON_DOM_LOAD_FINISH = "onDomLoadFinish";
        String GET_NETWORK_INFO = "getNetworkInfo";
        String GET_HEADER_JSON = "getHeaderJson";
        String OPERATE_SP = "operateSp";
        String PRINT_LOG = "printLog";
        String GET_START_TIME = "getStartTime";
        String OPERATE_CLIPBOARD = "operateClipboard";
        String IS_LOGIN = "isLogin";
        String SHOW_LOGIN = "showLogin";
        String MANAGE_PERMISSION = "managePermission";
        String GET_CLIENT_CONTEXT = "getClientContext";
        String GO_BACK = "goBack";
        String IS_PACKAGE_INSTALLED = "isPackageInstalled";
        String LAUNCH_ACTIVITY = "launchActivity";
        String GET_VISIBLE_INFO = "getVisibleInfo";
        String MAKE_TOAST = "makeToast";
        String SET_CLIENT_TITLE = "setClientTitle";
        String GET_CACHE_DATA = "getCacheData";
        String COPY_CODE = "copyCode";
        String ON_START_SMS_CODE = "onStartSmsCode";
        String STATISTICS_DCS = "statisticsDCS";
    }
}
