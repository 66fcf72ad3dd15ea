/*
 * Returns true as soon as any registered flag plugin answers true; a null manager, a null list or
 * an empty list give false.
 */
package app.player.plugin

import pluginapi.PluginFlagQuery
import pluginhost.PluginManager

/**
 * 聚合所有 PluginFlagQuery 的布尔查询
 */
class PluginBooleanAggregator(
    private var manager: PluginManager?
) : PluginFlagQuery {
    override fun queryFlag(): Boolean {
        return manager?.getPlugins(PluginFlagQuery::class.java)?.any {
            it is PluginFlagQuery && it.queryFlag()
        } ?: false
    }
}
