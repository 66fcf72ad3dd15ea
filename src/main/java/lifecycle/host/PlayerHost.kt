/*
 * Defines what a player host supplies: a LifecycleOwner and an optional view, while detach does
 * nothing unless overridden.
 */
package lifecycle.host

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * 播放器宿主抽象
 *
 * 约定：
 * - `getLifecycleOwner()`：返回生命周期所有者。
 * - `getHostView()`：返回宿主视图（可为空）。
 * - `detach()`：默认为空实现。
 */
interface PlayerHost {
    fun getLifecycleOwner(): LifecycleOwner
    fun getHostView(): View?
    fun detach() {}
}
