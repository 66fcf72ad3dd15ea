/*
 * Intent extra keys and the event value shared by the notification sender and
 * TranslucentTransferActivity.
 */
package com.heytap.mid_kit.common.outjump;

/**
 * Describe: 中转跳转相关常量
 */
public class TransferJumpConstants {

    public static final String KEY_EVENT_TYPE = "event_type";

    public static final String KEY_EXTRA_PACKAGE_NAME = "package_name";

    public static final String EVENT_TYPE_OPEN_APP = "open_app";

}
