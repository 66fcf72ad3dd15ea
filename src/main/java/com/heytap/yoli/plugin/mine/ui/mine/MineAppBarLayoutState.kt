/*
 * Lists the three layout states of the mine tab's app bar.
 */
package com.heytap.yoli.plugin.mine.ui.mine

enum class MineAppBarLayoutState {
    EXPANDED,

    COLLAPSED,

    INTERMEDIATE
}
