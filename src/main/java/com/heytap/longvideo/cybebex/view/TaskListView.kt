/*
 * Shows a list of ad rows inside an inflated container, one TaskListAdItemView per ad, up to the
 * entity's showAppNum. setTaskData rebuilds the list: it detaches the old rows and drops their
 * listeners, then creates, binds and adds new ones. Each row reports button state changes through
 * TaskListAdListener, which feeds dispatchBtnState, and that method passes the state on to every
 * row. Set iTaskState before setTaskData, because each row receives it only when the row is
 * created.
 */
package com.heytap.longvideo.cybebex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.heytap.longvideo.cybebex.constants.BtnState
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexPanelAdListViewBinding
import com.heytap.mid_kit.common.bean.TaskListForVipEntity
import com.heytap.yoli.component.stat.constants.StatisticsValue
import app.task4.TaskDialogEntity
import app.vip.task.VipPresenter

class TaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var binding: FilmCybebexPanelAdListViewBinding? = null
    var iTaskState: VipPresenter? = null
    var itemViewList: MutableList<TaskListAdItemView> = mutableListOf()

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Inflated without attaching, so the root gets layout params from this FrameLayout, then
        // added explicitly as its child.
        binding = FilmCybebexPanelAdListViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)
    }

    fun setTaskData(
        taskListForVipEntity: TaskListForVipEntity,
        taskDialogEntity: TaskDialogEntity,
        isVip: Boolean,
        activationMode: StatisticsValue.CybeBex.ActivationMode,
        deeplink: String = ""
    ) {
        addAdViews(taskListForVipEntity, taskDialogEntity, isVip, activationMode, deeplink)
    }


    private fun addAdViews(
        taskListForVipEntity: TaskListForVipEntity,
        taskDialogEntity: TaskDialogEntity,
        isVip: Boolean,
        activationMode: StatisticsValue.CybeBex.ActivationMode,
        deeplink: String = ""
    ) {
        // Rows from an earlier call are removed from adListRoot and lose their listeners, so
        // calling setTaskData again replaces the rows instead of stacking them.
        if (itemViewList.isNotEmpty()) {
            itemViewList.forEach { binding?.adListRoot?.removeView(it) }
            clearItemViews(true)
            itemViewList.clear()
        }
        taskListForVipEntity.let {
            it.ads?.apply {
                // index counts created rows, not visited ads. With showAppNum 3 and five ads, rows
                // 0 to 2 are built, row 2 hides its line and the last two ads are skipped. With
                // only two ads, no row hides its line.
                var index = 0
                for (adListBean in this) {
                    // Only the first showAppNum ads get a view; the last one hides its divider line
                    if (index < taskListForVipEntity.showAppNum) {
                        val view = TaskListAdItemView(context)
                        if (index == taskListForVipEntity.showAppNum - 1) {
                            view.setAdContentLineVisibility(false)
                        }
                        view.taskListAdListener = object : TaskListAdListener {
                            override fun onStateChanged(state: BtnState) {
                                dispatchBtnState(state, null, activationMode)
                            }

                        }
                        // Copied once, so reassigning iTaskState later does not reach rows already
                        // built.
                        view.iTaskState = iTaskState
                        view.bind(taskListForVipEntity, taskDialogEntity, adListBean, index, isVip, taskListForVipEntity.type, activationMode, deeplink)
                        itemViewList.add(view)
                        binding?.adListRoot?.addView(view)
                        index++
                    }
                }
            }
        }
    }

    /**
     * Listeners are always dropped; isClear decides whether the list of rows is emptied too.
     */
    private fun clearItemViews(isClear: Boolean) {
        itemViewList.forEach {
            it.clearListeners()
        }
        if (isClear) {
            itemViewList.clear()
        }
    }

    fun reset() {
        clearItemViews(true)
        // Removes every child of this FrameLayout, the inflated root included, not only the rows.
        removeAllViews()
    }

    fun dispatchBtnState(state: BtnState, packageName: String? = null, activationMode: StatisticsValue.CybeBex.ActivationMode) {
        when (state) {
            BtnState.BTN_STATE_INSTALL_ALL -> {
                for (itemView in itemViewList) {
                    itemView.showDownloadingState()
                }
            }
            BtnState.BTN_STATE_OPEN_APP -> {
                for (itemView in itemViewList) {
                    itemView.adListBean?.let {
                        // A row acts only when its app name is non-empty and equals packageName,
                        // so a null packageName, as sent by the rows' own callbacks, matches
                        // nothing.
                        if (!it.app.appName.isNullOrEmpty() && it.app.appName == packageName) {
                            itemView.onInstallClick(it.app, activationMode)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    interface TaskListAdListener {
        fun onStateChanged(state: BtnState)
    }
}
