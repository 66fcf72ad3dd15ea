/*
 * File name lists for the core, each built from earlier lists through PrefsStore.append or concat,
 * adding in turn the crashpad trampoline, the dex jar, the webview APK and tbl_check_info. Static
 * fields initialize in textual order, so each list must stay below the lists it uses.
 */
package tbl;

public class TblFiles {
    public static final String[] nativeLibs = {"libtblwebviewchromium.so", "libtbl_webview_plat_support.so", "libtblffmpeg.so", "libtblffmpegJNI.so"};
    public static final String[] dexJars = {"tblcore_dex.jar"};
    public static final String[] crashpadLibs = PrefsStore.append(nativeLibs, "libtblcrashpad_handler_trampoline.so");
    public static final String[] dexPaths = PrefsStore.concat(crashpadLibs, dexJars);
    public static final String[] webviewApkPaths = PrefsStore.append(dexPaths, "tbl_webview_res.apk");
    public static final String[] checkInfoPaths = PrefsStore.append(webviewApkPaths, "tbl_check_info");
    public static final String[] dexWebviewApkPaths = PrefsStore.append(dexJars, "tbl_webview_res.apk");
}
