/*
 * Builds the text shown while videos are selected: the title or delete-confirmation message, the
 * select-all toggle label, and the count summary. Every string comes from resources and depends on
 * three inputs: whether all videos are selected, the size of the selected list, and whether every
 * selected video is on external storage. The delete message also depends on the trashed-video
 * preference.
 */
package com.oplus.localvideo.utils

import com.heytap.yoli.component.utils.ResourceUtils
import com.oplus.localvideo.R
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.SelectedVideoBean
import app.pref.PrefsHelper

/**
 * 构建选择提示文本帮助类
 */
object SelectTipsHelper {
    /**
     * 构建选择提示文本
     * @param forTitle 是否是构建标题
     * @param selectBean 选择数据
     * @return 选择提示文本
     */
    @JvmStatic
    fun buildSelectTips(
        forTitle: Boolean = false,
        selectBean: SelectedVideoBean,
    ): String {
        val sourceList = selectBean.selectedVideos
        // In the title branch, all-selected always shows the select-all string whatever the count.
        // Otherwise the count is formatted in, so three selected videos give the item-count string
        // with 3.
        return if (forTitle) {
            if (selectBean.isAllSelected) {
                ResourceUtils.getString(R.string.select_all)
            } else {
                ResourceUtils.getFormattedString(R.string.adapter_selection_item_count, sourceList.size)
            }
        } else {
            // The preference chooses between the two message tables. When it is false, the
            // undo-style wording is used and an all-external selection yields an empty string.
            val isShowDeleteTips = PrefsHelper.getTrashedVideoTips()
            if (isShowDeleteTips) {
                when {
                    // The external-storage check comes before isAllSelected. A selection made
                    // entirely of external videos therefore gets the storage message even when all
                    // videos are selected.
                    allExternalStorage(sourceList) -> {
                        ResourceUtils.getFormattedString(R.string.toast_delete_delete_message_source_sd, sourceList.size)
                    }
                    selectBean.isAllSelected -> {
                        ResourceUtils.getString(R.string.delete_delete_at_all_message)
                    }
                    else -> {
                        ResourceUtils.getFormattedString(R.string.delete_delete_message, sourceList.size)
                    }
                }
            } else {
                when {
                    allExternalStorage(sourceList) -> {
                        ""
                    }
                    selectBean.isAllSelected -> {
                        ResourceUtils.getString(R.string.delete_all_message_advanced)
                    }
                    else -> {
                        ResourceUtils.getFormattedString(R.string.delete_message_undo, sourceList.size)
                    }
                }
            }
        }
    }

    /**
     * Returns false at the first internal video. An empty list returns true, so an empty selection
     * takes the external-storage branch with a count of 0.
     */
    private fun allExternalStorage(sourceList: ArrayList<LocalVideoInfoBean>): Boolean {
        sourceList.forEach {
            if (!it.isExternalStorage) {
                return false
            }
        }
        return true
    }

    /**
     * 构建选择标题
     */
    @JvmStatic
    fun selectionTitle(selectBean: SelectedVideoBean): String {
        // Returns the action label for the toggle: deselect-all when everything is selected, and
        // select-all otherwise.
        return if (selectBean.isAllSelected) {
            ResourceUtils.getString(R.string.video_deselect_all)
        } else {
            ResourceUtils.getString(R.string.action_bar_select_all)
        }
    }

    /**
     * 构建选择文本
     */
    @JvmStatic
    fun selectionSummary(selectBean: SelectedVideoBean): String {
        val sourceList = selectBean.selectedVideos
        return if (selectBean.isAllSelected) {
            ResourceUtils.getString(R.string.select_mode_select_all)
        } else {
            // 选择 N 项
            ResourceUtils.getFormattedString(R.string.select_mode_item_count, sourceList.size)
        }
    }

}
