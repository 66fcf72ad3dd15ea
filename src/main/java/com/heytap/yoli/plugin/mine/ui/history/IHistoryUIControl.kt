/*
 * Extends the history control contract with setting the title and enabling editing.
 */
package com.heytap.yoli.plugin.mine.ui.history

interface IHistoryUIControl : IHistoryControl {
    fun setTitle(title: String)

    fun setEditHistoryEnabled(enable: Boolean)

}
