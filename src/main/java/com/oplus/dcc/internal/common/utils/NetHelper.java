/*
 * Answers network questions from ConnectivityManager and TelephonyManager: whether any network or
 * Wi-Fi is up, a coarse upload category, the type name, and a numeric or named generation.
 * getNetworkTypeId and updateNetworkType share one pipeline. They derive a raw code (-101 for type
 * 1, -1 for no connected network, the telephony network type for type 0), collapse it with
 * mapNetworkType, then translate it to a public code or a name. updateNetworkType stores the name
 * in static cachedNetworkType, which stays empty until it first runs.
 */
package com.oplus.dcc.internal.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetHelper {
    /**
     * getNetworkTypeId returns only 0, 2, 12, 13 and 14 from this set.
     */
    public static final int NET_TYPE_CODE_NONE = 0;
    public static final int NET_TYPE_CODE_1 = 1;
    public static final int NET_TYPE_CODE_WIFI = 2;
    public static final int NET_TYPE_CODE_3 = 3;
    public static final int NET_TYPE_CODE_4 = 4;
    public static final int NET_TYPE_CODE_5 = 5;
    public static final int NET_TYPE_CODE_6 = 6;
    public static final int NET_TYPE_CODE_7 = 7;
    public static final int NET_TYPE_CODE_8 = 8;
    public static final int NET_TYPE_CODE_9 = 9;
    public static final int NET_TYPE_CODE_10 = 10;
    public static final int NET_TYPE_CODE_11 = 11;
    public static final int NET_TYPE_CODE_2G = 12;
    public static final int NET_TYPE_CODE_3G = 13;
    public static final int NET_TYPE_CODE_4G = 14;
    public static final int NET_TYPE_CODE_15 = 15;


    private static final int CODE_WIFI = 2;


    private static final int CODE_NO_NETWORK = 0;

    private static final int CODE_RESERVED_3 = 3;

    private static final int CODE_GENERIC_2 = 2;
    private static final int CODE_DEFAULT = 0;
    /**
     * Holds WIFI, 2G, 3G, 4G or UNKNOWN after each updateNetworkType; empty before the first one.
     */
    private static String cachedNetworkType = "";
    private static final String CTA_UPDATE_SERVICE_KEY = "oplus_customize_cta_update_service";
    private static final int RAW_NO_NETWORK = -1;
    private static final int RAW_MOBILE = 1;
    private static final int RAW_UNKNOWN = 0;


    private static final int RAW_NO_NETWORK_FALLBACK = -1;
    private static final int RAW_WIFI_FALLBACK = -101;
    private static final String LOG_TAG = "NetHelper";



    private static final String NET_TYPE_UNKNOWN = "UNKNOWN";
    private static final String NET_TYPE_WIFI = "WIFI";
    private static final String NET_TYPE_2G = "2G";
    private static final String NET_TYPE_3G = "3G";
    private static final String NET_TYPE_4G = "4G";
    private static final int CODE_2G = 12;
    private static final int CODE_3G = 13;
    private static final int CODE_4G = 14;

    private static final int RAW_WIFI = -101;
    private static final String WAP_UNIWAP_APN = "uniwap";
    private static final String WAP_3GWAP_APN = "3gwap";



    public enum UploadNetType {
        TYPE_NO_NETWORK,
        TYPE_MOBILE_DATA,
        TYPE_WIFI;
    }

    public static String getConnectingNetType(Context context) {
        String str = "UNKNOWN";
        ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();

        AppLogger.debug(LOG_TAG, "getConnectingNetType result:" + str);
        return str;
    }

    /**
     * The upper-cased type name of the active network. For MOBILE it is replaced by the
     * upper-cased extra info when that is non-empty. Returns an empty string when nothing is
     * active or the lookup throws.
     */
    @SuppressLint({"DefaultLocale"})
    public static String getNetworkTypeName(Context context) {
        String str = "";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                str = activeNetworkInfo.getTypeName().toUpperCase();
                if (str.equals("MOBILE")) {
                    String extraInfo = activeNetworkInfo.getExtraInfo();
                    if (!TextUtils.isEmpty(extraInfo)) {
                        str = extraInfo.toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.exception(LOG_TAG, e);
        }
        return str;
    }

    /**
     * Connectivity is checked before Wi-Fi, so every connected network that is not Wi-Fi counts as
     * mobile data.
     */
    public static UploadNetType getUploadNetType(Context context) {
        UploadNetType uploadNetType;

        if (!isNetworkConnected(context)) {
            uploadNetType = UploadNetType.TYPE_NO_NETWORK;
        } else if (isWifiConnected(context)) {
            uploadNetType = UploadNetType.TYPE_WIFI;
        } else {
            uploadNetType = UploadNetType.TYPE_MOBILE_DATA;
        }


        return uploadNetType;
    }

    /**
     * Tracing the steps: telephony type 13 maps to 3 and returns 14, and raw -101 returns 2. No
     * connected network, unrecognised types and an exception, which leaves the raw code 0, all
     * return 0.
     */
    public static int getNetworkTypeId(Context context) {
        int i = 0;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            // Needs both available and connected, stricter than isNetworkConnected, which accepts
            // either.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                int type = activeNetworkInfo.getType();
                if (type == 1) {
                    i = -101;
                } else if (type == 0) {
                    i = ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
                }
            } else {
                i = -1;
            }
        } catch (Exception e) {
            AppLogger.exception(LOG_TAG, e);
        }


        int mappedType = mapNetworkType(i);
        if (mappedType == -101) {
            return 2;
        }
        if (mappedType != -1 && mappedType != 0) {
            if (mappedType == 1) {
                return 12;
            }
            if (mappedType == 2) {
                return 13;
            }
            return mappedType == 3 ? 14 : 0;
        }
        return 0;
    }

    /**
     * True when an active network is either available or connected; false when the lookup throws.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean z = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && (activeNetworkInfo.isAvailable() || activeNetworkInfo.isConnected())) {
                z = true;
            }
        } catch (Exception e) {
            AppLogger.exception(LOG_TAG, e);
        }
        return z;
    }

    /**
     * Null context returns false. Otherwise it is true for an available active network whose type
     * is not 1 and whose extra info is not exactly uniwap or 3gwap. That match is case-sensitive,
     * unlike isWapNetwork, which compares upper-cased names.
     */
    public static boolean isNonWapMobileAvailable(Context context) {
        boolean z = false;
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (!(activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || 1 == activeNetworkInfo.getType() || "uniwap".equals(activeNetworkInfo.getExtraInfo()) || "3gwap".equals(activeNetworkInfo.getExtraInfo()))) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Only a stored value of exactly 1 turns this on; a missing setting keeps -1 and returns
     * false. z only feeds the log line.
     */
    public static boolean isUserExperienceToggleOn(Context context) {
        boolean z = true;
        int i = -1;
        try {
            i = Settings.System.getInt(context.getContentResolver(), "oplus_customize_cta_user_experience");
        } catch (Settings.SettingNotFoundException e) {
            AppLogger.warn(LOG_TAG, "isUserExperienceToggleOn Exception: " + e);
        }
        String str = LOG_TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("NetHelper-isUserExperienceToggleOn val:");
        if (i != 1) {
            z = false;
        }
        sb.append(z);

        AppLogger.debug(str, sb.toString());

        if (i != 1) {
            return false;
        }
        return true;
    }

    /**
     * Depends on getNetworkTypeName's upper-casing, so extra info such as cmwap matches in any
     * case. The empty name for no active network returns false.
     */
    public static boolean isWapNetwork(Context context) {
        String networkTypeName = getNetworkTypeName(context);
        if (networkTypeName.equals("CMWAP") || networkTypeName.equals("3GWAP") || networkTypeName.equals("UNIWAP")) {
            return true;
        }
        return false;
    }

    /**
     * Asks for network type 1 directly instead of the active network, and needs its state to be
     * exactly CONNECTED. A null manager, missing info, any other state or an exception gives
     * false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        try {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
            if (networkInfo == null) {
                return false;
            }
            NetworkInfo.State state = networkInfo.getState();
            if (state == null || NetworkInfo.State.CONNECTED != state) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Derives the same raw code as getNetworkTypeId but ends in a name. For example, raw -101
     * gives WIFI and telephony type 4 maps to 1 and gives 2G; no network or an unknown type keeps
     * UNKNOWN.
     */
    public static void updateNetworkType(Context context) {
        int i = 0;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                int type = activeNetworkInfo.getType();
                if (type == 1) {
                    i = -101;
                } else if (type == 0) {
                    i = ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
                }
            } else {
                i = -1;
            }
        } catch (Exception e) {
            AppLogger.exception(LOG_TAG, e);
        }


        String str = "UNKNOWN";



        int mappedType = mapNetworkType(i);
        if (mappedType != -101) {
            if (mappedType != -1 && mappedType != 0) {
                if (mappedType == 1) {
                    str = NET_TYPE_2G;
                } else if (mappedType == 2) {
                    str = NET_TYPE_3G;
                } else if (mappedType == 3) {
                    str = NET_TYPE_4G;
                }
            }
        } else {
            str = NET_TYPE_WIFI;
        }
        AppLogger.debug(LOG_TAG, "updateNetworkType = " + str);
        cachedNetworkType = str;
    }

    // Maps a raw type to -101 (wifi), -1 (none), 0 (unknown), 1 (2G), 2 (3G) or 3 (4G)
    private static int mapNetworkType(int netType) {
        // The two sentinels are returned before the switch so they reach callers unchanged; in the
        // switch, 13 gives 3, 8 gives 2, 7 gives 1 and 20 gives 0.
        if (netType == -101) {
            return -101;
        }
        if (netType == -1) {
            return -1;
        }
        switch (netType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return 1;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return 2;
            case 13:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Returns what the last updateNetworkType stored, without querying the system.
     */
    public static String getCachedNetworkType(Context context) {
        return cachedNetworkType;
    }
}
