/*
 * Defines the SDK's numeric status codes together with short English message strings. They form
 * three groups: a single 1000 result-receiver code, a notify block running 3000 to 3011 and an
 * exception block running 2000 to 2004. Every notify and exception code is declared next to its
 * message, yet nothing here links a code to its text, so callers must pair them by name.
 */
package com.heytap.mspsdk.constants;

public class MspSdkCode {

  /** send result code. */
  public static final int CODE_RESULT_RECEIVER_MSP_CORE_ACTIVITY = 1000;

  /** notify code. */
  public static final int CODE_NOT_FOREGROUND_APP = 3000;

  public static final String MSG_NOT_FOREGROUND_APP = "not foreground app";

  public static final int CODE_NO_NETWORK = 3001;

  public static final String MSG_NO_NETWORK = "no available network";

  public static final int CODE_REFUSE_GUIDE = 3002;

  public static final String MSG_REFUSE_GUIDE = "refused to download by user";

  public static final int CODE_FAILED_GET_DOWNLOAD_INFO = 3003;

  public static final String MSG_FAILED_GET_DOWNLOAD_INFO = "failed to pull download info";

  public static final int CODE_FAILED_VERIFIED_APK_FILE = 3004;

  public static final String MSG_FAILED_VERIFIED_APK_FILE = "failed to verify apk file";

  public static final int CODE_FAILED_DOWNLOAD_APK_FILE = 3005;

  public static final String MSG_FAILED_DOWNLOAD_APK_FILE = "failed to download apk file";

  public static final int CODE_CANCEL_DOWNLOAD_APK_FILE_BY_URSER = 3006;

  public static final String MSG_CANCEL_DOWNLOAD_APK_FILE_BY_URSER =
      "canceled to download apk file by user";

  public static final int CODE_FAILED_DOWNLOAD_BY_INSUFFICIENT_STORAGE = 3007;

  public static final String MSG_FAILED_DOWNLOAD_BY_INSUFFICIENT_STORAGE = "insufficient storage";

  public static final int CODE_DOWNLOADING_OR_INSTALLING = 3008;

  public static final String MSG_DOWNLOADING_OR_INSTALLING = "downloading or installing";

  public static final int CODE_INSTALL_APP_SUC = 3009;

  public static final String MSG_INSTALL_APP_SUC = "successful to install app";

  public static final int CODE_NOT_SUPPORT_KITINFP_SERVICE = 3010;

  /**
   * This message and the one for 3011 carry an MSP_ prefix instead of MSG_, so a search for MSG_
   * constants misses both.
   */
  public static final String MSP_NOT_SUPPORT_KITINFP_SERVICE = "not support kit info service";

  /**
   * 3011 closes the notify block, which runs from 3000 without gaps, so the next free notify value
   * is 3012.
   */
  public static final int CODE_METHOD_CALL_EXCEPTION = 3011;

  public static final String MSP_CODE_METHOD_CALL_EXCEPTION = "method call exception";

  /*** exception code 与异常信息 ***/
  public static final int EXCEPTION_CODE_2000_DOWN_APP = 2000;

  public static final String EXCEPTION_MSG_2000_DOWN_APP = "installing msp core app";

  /**
   * Differs from 2000 only in its message, which names the newest core app.
   */
  public static final int EXCEPTION_CODE_2001_DOWN_APP = 2001;

  public static final String EXCEPTION_MSG_2001_DOWN_APP = "installing the newest msp core app";

  public static final int EXCEPTION_CODE_2002_MISS_MSP_APP_MIN_VERSION = 2002;

  /**
   * The text quotes the same key string as Constants.BUNDLE_KEY_APP_MIN_VERSIONCODE, so renaming
   * that key leaves this message out of step.
   */
  public static final String EXCEPTION_MSG_2002_MISS_MSP_APP_MIN_VERSION = "missing value of msp_app_min_versioncode in your client bundle";

  public static final int EXCEPTION_CODE_2003_MISS_SDK_KIT_NAME = 2003;

  /**
   * Likewise quotes the key string of Constants.BUNDLE_KEY_MSP_SDK_KIT_NAME.
   */
  public static final String EXCEPTION_MSG_2003_MISS_SDK_KIT_NAME = "missing value of msp_sdk_kit_name in your client bundle";

  public static final int EXCEPTION_CODE_2004_IPC_BUNDLE_NULL = 2004;

  public static final String EXCEPTION_MSG_2004_IPC_BUNDLE_NULL = "bundle of IPC is null";

}
