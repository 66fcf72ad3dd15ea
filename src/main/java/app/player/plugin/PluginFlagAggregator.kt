/*
 * Forwards collapse-related queries to registered collapse plugins, and each method stops at the
 * first plugin that returns true. A null manager or a null plugin list makes every query false. An
 * empty list does too, because no plugin is asked.
 */
package app.player.plugin

import pluginapi.CollapseListener
import pluginhost.PluginManager

/**
 * 聚合所有 CollapseListener 的标志位查询
 */
class PluginFlagAggregator(
    private var manager: PluginManager?
) : CollapseListener {


    override fun addCollapseListener(value: Int): Boolean {
        // Plugins after the consuming one are not asked: with plugins A then B and A returning
        // true, B never sees the value.
        val plugins = manager?.getPlugins(CollapseListener::class.java) ?: return false
        for (i in plugins.indices) {
            (plugins[i] as? CollapseListener)?.let { listener ->
                if (listener.addCollapseListener(value)) {
                    return true
                }
            }
        }
        return false
    }

    override fun localData(): Boolean {
        val plugins = manager?.getPlugins(CollapseListener::class.java) ?: return false
        for (i in plugins.indices) {
            (plugins[i] as? CollapseListener)?.let { listener ->
                if (listener.localData()) {
                    return true
                }
            }
        }
        return false
    }

    /** The collapsing-toolbar state and the toolbar play button, handed on until one consumes them. */
    override fun onCollapsingToolbarLayoutStateChange(state: Int): Boolean =
        manager?.getPlugins(CollapseListener::class.java)
            ?.any { (it as? CollapseListener)?.onCollapsingToolbarLayoutStateChange(state) == true } ?: false

    /**
     * any short-circuits in the same way as the explicit loops above.
     */
    override fun onClickToolBarPlayBtn(): Boolean =
        manager?.getPlugins(CollapseListener::class.java)
            ?.any { (it as? CollapseListener)?.onClickToolBarPlayBtn() == true } ?: false
}
