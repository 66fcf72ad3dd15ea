/*
 * Holds build constants: the SDK version text, the numeric config request version, and the
 * release-server flag taken from BuildConfig.
 */
package com.ixtavio.acs.cmn;

import com.ixtavio.acs.st.cmn.BuildConfig;

public final class BuildInfoUtil {
    // SDK 的版本号
    public static final String SDK_VERSION = "4.2.0";
    // STCommon 配置拉取请求的版本号
    public static final int REQ_ST_CONFIG_PTO_VER = 4002000;
    public static final boolean IS_RELEASE_SERVER = BuildConfig.IS_RELEASE;
}
