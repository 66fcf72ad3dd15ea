/*
 * Five button states; each constant's ordinal follows declaration order.
 */
package com.heytap.longvideo.cybebex.constants

/**
 * 按钮状态
 */
enum class BtnState {
    BTN_STATE_INSTALL_ALL,
    BTN_STATE_PROGRESS,
    BTN_STATE_OPEN_APP,
    BTN_STATE_RECEIVE,
    BTN_STATE_RECEIVED,
}
