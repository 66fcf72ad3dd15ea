package com.heytap.yoli.component.utils.deleteInfo

import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * Texts of the delete dialog for a multi-selection: the title names all items or the selected
 * count, the message is shown only when asked for, and the red button reads "delete all" when
 * everything is selected.
 */
object DeleteInfoTextUtils {

    @JvmStatic
    fun getDeleteTitle(isSelectAll: Boolean, selectCount: Int): String =
        if (isSelectAll) {
            ResourceUtils.getString(R.string.mine_delete_dialog_title_all)
        } else {
            ResourceUtils.getFormattedString(R.string.mine_delete_dialog_title_count, selectCount)
        }

    @JvmStatic
    fun getDeleteMessage(showMessage: Boolean, isSelectAll: Boolean, selectCount: Int): String =
        if (!showMessage || selectCount <= 0) {
            ""
        } else if (isSelectAll) {
            ResourceUtils.getString(R.string.mine_delete_dialog_message_all)
        } else {
            ResourceUtils.getString(R.string.mine_delete_dialog_message)
        }

    @JvmStatic
    fun getDeleteNegativeText(isSelectAll: Boolean): String =
        ResourceUtils.getString(
            if (isSelectAll) R.string.mine_delete_dialog_button_all else R.string.mine_delete_dialog_button
        )
}
