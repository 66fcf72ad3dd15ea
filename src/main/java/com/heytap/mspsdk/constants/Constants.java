/*
 * Gathers the bundle keys, package name, component class name, intent action and one integer
 * version code used by the SDK, as static final fields with no state or methods. Because each is a
 * constant expression, Java inlines its value into calling classes at compile time, so changing
 * one requires recompiling those callers.
 */
package com.heytap.mspsdk.constants;

public class Constants {
  public static final String BUNDLE_KEY_MSP_SDK_KIT_NAME = "msp_sdk_kit_name";

  public static final String KIT_VERSION_CODE = "kit_version_code";

  public static final String BUNDLE_KEY_MSP_SDK_COMMON_BUNDLE = "msp_sdk_common_bundle";

  public static final String KEY_MSP_CORE_BINDER = "msp_core_binder";

  public static final String KEY_MSP_RESULT_RECEIVER = "msp_result_receiver";

  public static final String BUNDLE_KEY_MSP_SDK_CALLING_PKG = "msp_sdk_calling_pkg";

  public static final String APP_PACK_NAME = "com.heytap.htms";

  public static final int APP_2_0_VERSIONCODE = 2000000;

  public static final String BUNDLE_KEY_MSP_SDK_RETENTION_TITLE = "retention_dialog_title";

  public static final String BUNDLE_KEY_MSP_SDK_RETENTION_CONTENT = "retention_dialog_content";

  public static final String BUNDLE_KEY_MSP_SDK_VERSION_CODE = "msp_sdk_version_code";

  public static final String BUNDLE_KEY_MSP_SDK_VERSION_NAME = "msp_sdk_verison_name";

  public static final String BUNDLE_KEY_APP_MIN_VERSIONCODE = "msp_app_min_versioncode";

  /**
   * Held as a plain string, so no compile-time check ties it to an existing class.
   */
  public static final String MSP_CORE_KIT_INFO_SERVICE_COMPONENT =
      "com.heytap.msp.v2.kit.KitInfoService";
  public static final String APP_MSP_CORE_ACTIVITY_ACTION = "com.heytap.msp.action.CORE";
}
