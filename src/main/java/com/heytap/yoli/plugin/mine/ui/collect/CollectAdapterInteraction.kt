/*
 * Handles collect management-screen actions by delegating to an optional ICollectAdapter. With no
 * adapter, queries return false, 0 or null and updates do nothing. Subclasses only supply the
 * delete confirmation dialog, whose text onMenuItemClick assembles.
 */
package com.heytap.yoli.plugin.mine.ui.collect

import app.pref.PrefsHelper
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogContentBean
import com.heytap.yoli.component.utils.deleteInfo.DeleteInfoTextUtils
import com.heytap.yoli.plugin.mine.adapter.ICollectAdapter

/**
 * 管理界面的交互
 */
abstract class CollectAdapterInteraction(private val adapter: ICollectAdapter?) : CollectShortInteraction {
    override fun isSelectMode(): Boolean {
        return adapter?.isSelectMode() ?: false
    }

    override fun getSelectCount(): Int {
        return adapter?.getSelectCount() ?: 0
    }

    override fun updateItemViewMode(isEditMode: Int) {
        adapter?.updateItemViewMode(isEditMode)
    }

    /**
     * Outside select mode this returns null. In select mode, a count of zero or less gives the
     * choice_nothing text; otherwise the count fills choice_number, so 3 selected items put 3 into
     * that format.
     */
    override fun updateEditStatusTitle(): String? {
        adapter ?: return null
        return if (adapter.isSelectMode()) {
            val selectCount = adapter.getSelectCount()
            if (selectCount <= 0) {
                ResourceUtils.getString(R.string.choice_nothing)
            } else {
                String.format(ResourceUtils.getString(R.string.choice_number), selectCount)
            }
        } else {
            null
        }
    }

    override fun getDataListSize(): Int {
        return adapter?.getDataListSize() ?: 0
    }

    override fun isHaveSelectData(): Boolean {
        return adapter?.isHaveSelectData() ?: false
    }

    /**
     * Title, message and negative button text depend on whether all items are selected and on the
     * count; the message also reads the stored collect-delete preference.
     */
    override fun onMenuItemClick() {
        val dialogContent = DeleteDialogContentBean(
                DeleteInfoTextUtils.getDeleteTitle(this.isSelectAll(), this.getSelectCount()),
                DeleteInfoTextUtils.getDeleteMessage(PrefsHelper.getCollectDeleteEvent(), this.isSelectAll(), this.getSelectCount()),
                DeleteInfoTextUtils.getDeleteNegativeText(this.isSelectAll())
        )
        createDelCollectWordsDialog(dialogContent)
    }

    abstract fun createDelCollectWordsDialog(info: DeleteDialogContentBean)

    override fun isSelectAll(): Boolean {
        return adapter?.isSelectAll() ?: false
    }

    override fun selectAll(isSelectAll: Boolean) {
        adapter?.selectAll(isSelectAll)
    }
}
