/*
 * States of the mine tab's top ad: none, shown or closed.
 */
package com.heytap.yoli.plugin.mine.ui.mine

enum class MineTopAdState {
    //无顶部广告
    IDLE,
    /**
     * 展示
     */
    SHOW,
    /**
     * 关闭
     */
    CLOSE
}
