/*
 * Returns the device board name, preferring a value set through setCustomBoard over system
 * properties. getSystemBoard reads a primary property key and falls back to a second key when the
 * first is empty. The result can still be null or empty.
 */
package com.heytap.browser.tools.util;

import android.text.TextUtils;

import sysprops.SystemPropKeys;

/**
 * 设备的硬件板信息.
 */
public class BoardUtil {
    private static String sCustomBoard;

    public static String getBoard() {
        String customBoard = sCustomBoard;
        if (customBoard != null) return customBoard;
        return getSystemBoard();
    }

    public static String getSystemBoard() {
        String board = SystemPropertiesReflect.get(
                SystemPropKeys.BOARD_PRIMARY_KEY);
        if (TextUtils.isEmpty(board)) {
            board = SystemPropertiesReflect.get(
                    SystemPropKeys.BOARD_FALLBACK_KEY);
        }
        return board;
    }

    public static void setCustomBoard(String customBoard) {
        sCustomBoard = customBoard;
    }
}
