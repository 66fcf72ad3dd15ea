/*
 * Extensions for SmartRefreshLayout that set the rebound animation and start a smooth auto
 * refresh.
 */
package ui.refresh

import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 设置回弹时长与插值器.
 */
fun SmartRefreshLayout.configureRebound() {
    this.setReboundDuration(600)
    this.setReboundInterpolator { animated -> animated.easeOutQuint() }
}

fun SmartRefreshLayout.autoRefreshSmooth(animationOnly: Boolean = false): Boolean {
    return autoRefresh(
        0,
        208,
        1.18f,
        animationOnly,
    )
}

/**
 * Quintic ease-out, (t−1)^5+1, which maps 0 to 0 and 1 to 1. For example, 0.5 gives 0.96875.
 */
private fun Float.easeOutQuint(): Float {
    val a = this - 1f
    return a * a * a * a * a + 1
}
