/*
 * URL suffix for share links, computed once at class load and non-empty only when getEnv() returns
 * 2.
 */
package com.heytap.mid_kit.common.share;

import com.heytap.login.yoli.YoliEnvironment;

public class ShareUtils {

    public static final String URL_POSTFIX = YoliEnvironment.getEnv() == 2 ? "&is_tt_test_env=4" : "";
}
