/*
 * Runs a RecyclerView panel for a VIP reward task, where each entry's type (0 to 5) picks a head,
 * task-list, rules, contents, banner or rewarded-video layout, and any other type gets an empty
 * View. Every bind first drops an expired stored task, then reloads the current task info and the
 * cached rewarded-video progress that the per-type bind methods read. The task-list bottom button
 * and the reward button are kept in fields. The head and list holders are found again by type, so
 * install clicks, reward callbacks and outside callers can update views that are already on
 * screen. refreshBottomBtnState picks the bottom button's BtnState, and updateBottomBtn applies
 * its text, look and click action.
 */
package com.heytap.longvideo.cybebex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapteritem.ItemContext
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.task4.TaskDialogEntity
import app.vip.task.VipPresenter
import app.vip.task.VipStateProvider
import com.heytap.common.ad.mobad.utils.RewardTaskHelper
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.cybebex.TaskNotificationManager
import com.heytap.longvideo.cybebex.bean.CybeBexItemEntity
import com.heytap.longvideo.cybebex.constants.BtnState
import com.heytap.longvideo.cybebex.constants.TaskProcess
import com.heytap.longvideo.cybebex.getActivationMode
import com.heytap.longvideo.cybebex.getDeeplink
import com.heytap.longvideo.cybebex.getTaskRule
import com.heytap.longvideo.cybebex.getVipType
import com.heytap.longvideo.cybebex.isTaskInvalid
import com.heytap.longvideo.cybebex.utils.RewardVideoTaskStore
import com.heytap.longvideo.cybebex.utils.CybeBexReporter
import com.heytap.longvideo.cybebex.utils.CybeBexStatUtils
import com.heytap.longvideo.cybebex.utils.buildTaskEntityKey
import com.heytap.longvideo.cybebex.utils.clearTaskIfExpired
import com.heytap.longvideo.cybebex.utils.formatRuleText
import com.heytap.longvideo.cybebex.utils.getAppNameForPkg
import com.heytap.longvideo.cybebex.utils.getCurrentDeeplink
import com.heytap.longvideo.cybebex.utils.getPendingPackages
import com.heytap.longvideo.cybebex.utils.getTaskProcess
import com.heytap.longvideo.cybebex.utils.getTaskStatePair
import com.heytap.longvideo.cybebex.utils.getVipTitle
import com.heytap.longvideo.cybebex.utils.isGiftReceived
import com.heytap.longvideo.cybebex.utils.shouldShowDialog
import com.heytap.longvideo.cybebex.view.TaskListAdItemView
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexBannerItemBinding
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexContentsItemBinding
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexFullScreenAdListItemBinding
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexFullScreenRewardAdItemBinding
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexPanelHeadItemBinding
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexPanelRuleItemBinding
import com.heytap.mid_kit.common.bean.CurrentTaskInfo
import com.heytap.mid_kit.common.bean.CybeBexFullScreenEntity
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils

/**
 * recyclerView is only used to look up bound holders by adapter position. rewardAdContainer is
 * shown while a rewarded video runs and hidden again on success, failure or the helper's close
 * callback.
 */
class CybeBexFullScreenAdapter(private val dataList: List<CybeBexItemEntity>,
                                  private val cybeBexFullScreenEntity: CybeBexFullScreenEntity,
                                  private val activityConfig: TaskDialogEntity?,
                                  private val adCallback: VipPresenter?,
                                  private val recyclerView: RecyclerView,
                                  private val itemContext: ItemContext,
                                  private val rewardAdContainer: FrameLayout? = null) : RecyclerView.Adapter<CybeBexFullScreenAdapter.ItemViewHolder>() {

    companion object {
        const val TAG = "CybeBexFullScreenAdapter"
    }

    /**
     * Read once at construction. It is compared against "mongo_video_vip" and "video_vip" to
     * choose drawables and strings. The two checks are not symmetric, so a third value falls into
     * whichever else branch each method has.
     */
    private val vipType = itemContext.getVipType()
    /**
     * Its isVipActive() is the claim action for both buttons. When it is null, a tap on the reward
     * button's receive text shows a failure toast instead.
     */
    var rewardListener: VipStateProvider? = null
    private var taskListListener: VipPresenter? = null
    /**
     * Both buttons hold the view from the most recent bind, so updates made outside binding reach
     * the visible button. While they are still null, updateBottomBtn returns at once and
     * setRewardButtonReceived does nothing.
     */
    private var bottomBtn: TextView? = null
    private var rewardButton: TextView? = null
    private var currentTaskInfo: CurrentTaskInfo? = null
    /**
     * Holds (task size, watched count, save time) as written by onRewardSuccess, and is reloaded
     * on every bind.
     */
    private var cachedProgress: Triple<Int, Int, Long>? = null
    /**
     * Set only in bindAdListItem when a stored task exists. It keeps its previous value when there
     * is no current task info or that info has no task.
     */
    private var vipMatched: Boolean = false
    /**
     * The number of rewarded videos watched. It is loaded from the cache in bindRewardAdItem,
     * increased in onRewardSuccess and compared with taskSize in the head bind and in
     * onRewardSuccess.
     */
    private var rewardProgress: Int = 0
    /**
     * Fixed at construction from the entity's task, and 0 when there is no task. Reward completion
     * and the progress text are measured against this value.
     */
    private var taskSize: Int = cybeBexFullScreenEntity.task?.taskSize ?: 0
    /**
     * Set when onRewardSuccess reaches taskSize, and consumed by notifyRewardChanged.
     */
    private var rewardCompleted: Boolean = false

    /**
     * Calls the listener at most once per completion: the flag is cleared before the call, so a
     * second call does nothing until onRewardSuccess completes again. forceUpdate calls it
     * regardless of the flag.
     */
    fun notifyRewardChanged(forceUpdate: Boolean = false) {
        if (rewardCompleted || forceUpdate) {
            rewardCompleted = false
            rewardListener?.isVipActive()
        }
    }

    // ========= ViewHolder =========

    class ItemViewHolder(var itemView: View, var binding: ViewBinding?) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The same type value drives onCreateViewHolder's layout choice and onBindViewHolder's bind
     * branch, so the two whens must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            0 -> {
                FilmCybebexPanelHeadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    ItemViewHolder(root, this)
                }
            }
            1 -> {
                FilmCybebexFullScreenAdListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    ItemViewHolder(root, this)
                }
            }
            2 -> {
                FilmCybebexPanelRuleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    ItemViewHolder(root, this)
                }
            }
            3 -> {
                FilmCybebexContentsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    ItemViewHolder(root, this)
                }
            }
            4 -> {
                FilmCybebexBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    ItemViewHolder(root, this)
                }
            }
            5 -> {
                FilmCybebexFullScreenRewardAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    ItemViewHolder(root, this)
                }
            }
            else -> {
                // A holder with a null binding. onBindViewHolder has no branch for such types, so
                // nothing ever casts this binding.
                ItemViewHolder(View(parent.context), null)
            }
        }
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        // 回收时重置 TaskListView
        (holder.binding as? FilmCybebexFullScreenAdListItemBinding)?.let {
            // The safe cast makes this a no-op for every other holder type.
            it.adListRoot.reset()
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = dataList[position]

        // The task info is read again after the expiry check, so the field reflects any clearing
        // that check did.
        CybeBexTaskUtils.getCurrentTaskInfo().clearTaskIfExpired()
        currentTaskInfo = CybeBexTaskUtils.getCurrentTaskInfo()
        // Reloaded on every bind so the reward item shows progress saved by an earlier
        // onRewardSuccess.
        cachedProgress = RewardVideoTaskStore.getRewardMessage(vipType)

        when (data.type) {
            0 -> bindPanelHeadItem(holder)
            1 -> bindAdListItem(holder)
            2 -> bindRulesItem(holder)
            3 -> bindContentsItem(holder)
            4 -> bindBannerItem(holder)
            5 -> bindRewardAdItem(holder)
        }
    }

    // ========= 各类型 Item 绑定 =========

    private fun bindPanelHeadItem(holder: ItemViewHolder) {
        val binding = holder.binding as FilmCybebexPanelHeadItemBinding

        if (this.vipType == "mongo_video_vip") {
            binding.headBg.setBackgroundResource(R.drawable.cybebex_head_bg_mongo)
            binding.vipIcon.setBackgroundResource(R.drawable.cybebex_head_icon_mongo)
        } else {
            binding.headBg.setBackgroundResource(R.drawable.cybebex_head_bg_video)
            binding.vipIcon.setBackgroundResource(R.drawable.cybebex_head_icon_video)
        }

        binding.headTitle.text = getTitleText(this.vipType)

        // A missing preference yields the default string. Any other stored value means a receive
        // status was recorded, and the subtitle shows the expired text.
        val receiveStatus = SpManager.getString("task_forvip_receive_file", CybeBexTaskUtils.getReceiveKeyValueByVipType(this.vipType), ResourceUtils.getString(R.string.str_film_cybebex_receive_default))
        if (receiveStatus != ResourceUtils.getString(R.string.str_film_cybebex_receive_default)) {
            binding.headSubtitle.text = ResourceUtils.getString(R.string.str_film_cybebex_expired)
        } else if (itemContext.isTaskInvalid) {
            binding.headSubtitle.text = ResourceUtils.getString(R.string.str_film_cybebex_invalid)
        }

        // For a valid task the progress text overwrites whatever was set above, so the expired or
        // invalid text only stays when the task is invalid. For example, a valid task with a
        // stored receive status still ends up showing the progress text.
        if (!itemContext.isTaskInvalid) {
            binding.headSubtitle.text = getProgressText(getTaskProgress())
        }

        // 奖励任务进度展示
        val task = cybeBexFullScreenEntity.task
        // A reward task replaces the subtitle again. With taskSize 3 and rewardProgress 3 it shows
        // the complete text, and with progress 2 (or taskSize 0) it shows the behind-half text.
        // rewardProgress is whatever bindRewardAdItem or onRewardSuccess last set, and 0 if
        // neither has run. A null vipDays counts as 1 day.
        if (task != null && task.isRewardTask()) {
            val vipDuration = activityConfig?.vipDays ?: 1
            if (this.taskSize > 0 && this.taskSize == rewardProgress) {
                binding.headSubtitle.text = String.format(ResourceUtils.getString(R.string.str_film_cybebex_progress_complete), activityConfig?.vipDays
                        ?: 1, getVipTitle(this.vipType))
            } else {
                binding.headSubtitle.text = String.format(ResourceUtils.getString(R.string.str_film_cybebex_progress_behind_half), vipDuration, getVipTitle(this.vipType))
            }
        }

        // The head's outer margins are forced to zero on every bind.
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        binding.root.layoutParams = params
    }

    private fun bindAdListItem(holder: ItemViewHolder) {
        val binding = holder.binding as FilmCybebexFullScreenAdListItemBinding

        // A stored task with the same vip type can replace the entity's task here, before
        // setTaskData below reads it.
        val cur = currentTaskInfo
        if (cur != null) {
            val task = cur.taskListForVipEntity
            if (task != null) {
                val curType = currentTaskInfo?.activityInfoBean?.vipType
                if (curType.equals(vipType)) {
                    // The stored current task replaces the entity's task only for a matching vip
                    // type. Later reads of cybeBexFullScreenEntity.task, such as in
                    // onTaskLoaded and showOpenAppButton, then see it.
                    cybeBexFullScreenEntity.task = task
                    vipMatched = true
                } else {
                    vipMatched = false
                }
            }
        }

        binding.adListRoot.run {
            // The list view is only given data when both a task and activityConfig exist.
            // Otherwise it keeps its state from the reset done on recycle.
            cybeBexFullScreenEntity.task?.let { task ->
                activityConfig?.let { config ->
                    setTaskData(task, config, vipMatched, StatisticsValue.CybeBex.ActivationMode.fromValue(itemContext.getActivationMode()), itemContext.getDeeplink())
                }
            }
            iTaskState = taskListListener
        }

        binding.bottomBtn.let { btn ->
            bottomBtn = btn
            StViewScaleUtils.attachScaleTouchListener(btn, true)
            btn.background = if (this.vipType == "mongo_video_vip")
                ResourceUtils.getDrawableById(R.drawable.cybebex_bottom_btn_mongo)
            else
                ResourceUtils.getDrawableById(R.drawable.cybebex_bottom_btn_video)
        }

        refreshBottomBtnState()
    }

    /**
     * Conditions are checked in priority order: a pending dialog gives the receive state, a
     * received gift gives the received state, a stored current task gives progress, and anything
     * else gives install-all. Nothing happens when activityConfig is null.
     */
    private fun refreshBottomBtnState() {
        activityConfig?.let { config ->
            val taskKey = buildTaskEntityKey(config, null)
            when {
                shouldShowDialog(config, false, taskKey) -> {
                    updateBottomBtn(BtnState.BTN_STATE_RECEIVE, null, false)
                }
                isGiftReceived(taskKey, false, this.vipType) -> {
                    updateBottomBtn(BtnState.BTN_STATE_RECEIVED, null, false)
                }
                // This reads the stored task again rather than the cached field. showOpenAppButton
                // may then replace the progress state with an open-app state when a package is
                // pending.
                CybeBexTaskUtils.getCurrentTaskInfo() != null -> {
                    updateBottomBtn(BtnState.BTN_STATE_PROGRESS)
                    showOpenAppButton()
                }
                else -> {
                    updateBottomBtn(BtnState.BTN_STATE_INSTALL_ALL)
                }
            }
        }
    }

    private fun bindRulesItem(holder: ItemViewHolder) {
        val binding = holder.binding as FilmCybebexPanelRuleItemBinding
        val panelRules = activityConfig?.rule ?: itemContext.getTaskRule()
        // An empty rule string returns early and leaves the text view as it was.
        if (panelRules == "") return

        val rules: String = formatRuleText(panelRules)
        binding.rulesText.text = rules
    }

    private fun bindContentsItem(holder: ItemViewHolder) {
        val data = cybeBexFullScreenEntity.contents

        val binding = holder.binding as FilmCybebexContentsItemBinding

        binding.rvContents
                .apply {
                    isNestedScrollingEnabled = true
                    // A new layout manager and adapter are attached on every bind; the spacing
                    // decoration is added only once, so a rebound holder keeps a single one.
                    layoutManager = GridLayoutManager(itemContext.context, 2).apply {
                        reverseLayout = false
                    }
                    if (itemDecorationCount == 0) {
                        addItemDecoration(RecycleViewItemDecoration(2, 8f, 12f))
                    }
                    adapter = CybeBexContentAdapter(itemContext)
                    // The cast holds because the adapter was set to a CybeBexContentAdapter on the
                    // line above.
                    setupContentExposure(adapter as CybeBexContentAdapter)
                }

        // Only "video_vip" gets the video title. Every other type, mongo included, gets the mongo
        // title.
        if (this.vipType == "video_vip") {
            binding.contentsTitle.text = ResourceUtils.getString(R.string.str_film_task_for_vip_contents_title)
        } else {
            binding.contentsTitle.text = ResourceUtils.getString(R.string.str_film_task_for_vip_mongo_contents_title)
        }

        // At most the first four contents are shown; seven contents, for example, become indices 0
        // to 3. An empty list leaves the newly attached adapter with no data.
        var dataListTrans = data
        if (data.isNotEmpty()) {
            if (data.size > 4) {
                dataListTrans = data.subList(0, 4)
            }
            (binding.rvContents.adapter as CybeBexContentAdapter).setDataList(dataListTrans)
        }
    }

    private fun bindBannerItem(holder: ItemViewHolder) {
        val binding = holder.binding as FilmCybebexBannerItemBinding
        ImageManager.getInstance().loadImage(binding.bannerImage, cybeBexFullScreenEntity.purchasePageImg)
        binding.bannerImage.let {
            StViewScaleUtils.attachScaleTouchListener(it)
        }
        // Exposure is reported on every bind of the banner, not once per screen.
        CybeBexReporter.reportBannerExposure(cybeBexFullScreenEntity.purchasePageLink)
        binding.bannerImage.setOnClickListener {
            CybeBexReporter.reportBannerClick(cybeBexFullScreenEntity.purchasePageLink)
            // A click is reported even when the link is empty, but the jump happens only for a
            // non-empty link.
            if (cybeBexFullScreenEntity.purchasePageLink.isNotEmpty()) {
                JumpHelper.jump(cybeBexFullScreenEntity.purchasePageLink, binding.root.context)
                CybeBexReporter.reportBannerClick(cybeBexFullScreenEntity.purchasePageLink)
            }
        }
    }

    private fun bindRewardAdItem(holder: ItemViewHolder) {
        val binding = holder.binding as FilmCybebexFullScreenRewardAdItemBinding

        // Kept so setRewardButtonReceived can reach the button from outside a bind.
        rewardButton = binding.rewardButton

        // Any type other than "video_vip" gets the mango icon and button background.
        if (this.vipType == "video_vip") {
            binding.rewardIcon.setImageResource(R.drawable.cybebex_reward_icon_video)
            binding.rewardButton.setBackgroundResource(R.drawable.cybebex_reward_btn_bg_video)
        } else {
            binding.rewardIcon.setBackgroundResource(R.drawable.cybebex_reward_icon_mango)
            binding.rewardButton.setBackgroundResource(R.drawable.cybebex_reward_btn_bg_mango)
        }

        binding.rewardButton.let {
            StViewScaleUtils.attachScaleTouchListener(it)
        }

        // 缓存中的任务数为 0 或无缓存时使用任务配置的任务数
        val cachedTaskSize = cachedProgress?.first?.takeIf { it != 0 } ?: cybeBexFullScreenEntity.task?.taskSize ?: 0
        // Example: a cached (0, 2, t) with a task size of 3 gives cachedTaskSize 3 and
        // rewardProgress 2. With no cache, both the cached size and rewardProgress fall back, to
        // the task size and 0.
        rewardProgress = cachedProgress?.second ?: 0

        // The button text doubles as its state: bindRewardClick picks its action by comparing this
        // text. Below the target, the text stays as the layout or a previous bind left it.
        if (rewardProgress >= cachedTaskSize) {
            binding.rewardButton.text = ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_receive)
        }

        // Counts 0 to 9 become a Chinese numeral word for the title. Any other count keeps its
        // decimal digits.
        var sizeStr = cachedTaskSize.toString()
        when (cachedTaskSize) {
            0 -> {
                sizeStr = "零"
            }
            1 -> {
                sizeStr = "一"
            }
            2 -> {
                sizeStr = "两"
            }
            3 -> {
                sizeStr = "三"
            }
            4 -> {
                sizeStr = "四"
            }
            5 -> {
                sizeStr = "五"
            }
            6 -> {
                sizeStr = "六"
            }
            7 -> {
                sizeStr = "七"
            }
            8 -> {
                sizeStr = "八"
            }
            9 -> {
                sizeStr = "九"
            }
        }

        binding.taskTitle.text = String.format(ResourceUtils.getString(R.string.str_film_cybebex_reward_title), sizeStr)
        // The progress line is formatted against the taskSize field, while the title above uses
        // cachedTaskSize.
        binding.taskProgress.text = String.format(ResourceUtils.getString(R.string.str_film_cybebex_reward_progress), rewardProgress, taskSize)

        // A received reward overrides both the text and the background set above.
        if (RewardVideoTaskStore.isRewardReceived(this.vipType)) {
            setRewardButtonReceived()
        }

        bindRewardClick(binding)
    }

    private fun bindRewardClick(binding: FilmCybebexFullScreenRewardAdItemBinding) {
        // With no network, only a toast is shown. When connected, the action depends on the
        // current button text, and the ad-click stat is reported for any text, including texts
        // with no action.
        binding.rewardButton.setOnClickListener {
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastUtils.showToastById(R.string.str_network_connect_fail_tips)
            } else {
                when (binding.rewardButton.text) {
                    ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_receive) -> {
                        val listener = rewardListener
                        if (listener != null) {
                            listener.isVipActive()
                        } else {
                            ToastUtils.showToast(ResourceUtils.getString(R.string.str_mid_kit_receive_failed))
                        }
                    }
                    ResourceUtils.getString(R.string.str_film_reward_ad_watch_video_short) -> {
                        rewardAdContainer?.visibility = View.VISIBLE
                        // Of the callbacks, the first runs onRewardSuccess, the second hides the
                        // ad container, the third after the portal name runs onRewardFailed, and
                        // the last two are empty.
                        val rewardTaskHelper = RewardTaskHelper(1,
                                "task_for_vip",
                                {
                                    onRewardSuccess(binding)
                                },
                                {
                                    hideRewardAdContainer()
                                },
                                ResourceUtils.getString(R.string.str_film_reward_ad_portal_name),
                                {
                                    onRewardFailed()
                                },
                                {},
                                {})
                        rewardTaskHelper.doStart()
                    }
                    else -> {}
                }

                activityConfig?.let { config ->
                    CybeBexStatUtils.reportTaskAdClick(config, "button", "rewardedAd", StatisticsValue.CybeBex.ActivationMode.fromValue(itemContext.getActivationMode()), itemContext.getDeeplink())
                }
            }
        }
    }

    // ========= 事件回调方法 =========

    private fun onTaskLoaded(pkgName: String?) {
        updateAdListButton(BtnState.BTN_STATE_INSTALL_ALL)
        // This must run before the showAppNum check below. When the head holder is attached,
        // getProgressText copies activityInfo.showAppNum into the task.
        setHeadSubtitle()
        cybeBexFullScreenEntity.task?.let { cybeBex ->
            adCallback?.showTaskList(cybeBex)
            // The bottom button switches to progress only when the task has at least one ad and a
            // positive showAppNum.
            if ((cybeBex.ads?.size
                            ?: 0) > 0 && cybeBex.showAppNum > 0) {
                updateBottomBtn(BtnState.BTN_STATE_PROGRESS, pkgName)
            }
        }
    }

    private fun hideRewardAdContainer() {
        rewardAdContainer?.visibility = View.GONE
    }

    /**
     * Each success adds one to the watched count. Example: with taskSize 3 and progress going from
     * 2 to 3, the button turns to receive, the head shows the complete text and rewardCompleted is
     * set. With taskSize 0, the first success already completes.
     */
    private fun onRewardSuccess(binding: FilmCybebexFullScreenRewardAdItemBinding) {
        binding.taskProgress.let { rewardProgress++ }
        binding.taskProgress.let { it.text = String.format(ResourceUtils.getString(R.string.str_film_cybebex_reward_progress), rewardProgress, taskSize) }

        if (rewardProgress >= taskSize) {
            binding.rewardButton.setBackgroundResource(R.drawable.cybebex_reward_btn_bg_video)
            binding.rewardButton.text = ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_receive)
            setHeadSubtitle(String.format(ResourceUtils.getString(R.string.str_film_cybebex_progress_complete), activityConfig?.vipDays
                    ?: 1, getVipTitle(this.vipType)))
            rewardCompleted = true
        }

        // getRewardMessage reads this triple back into cachedProgress on the next bind, so
        // progress survives rebinding.
        val progress = Triple(taskSize, rewardProgress, System.currentTimeMillis())
        RewardVideoTaskStore.saveRewardMessage(this.vipType, progress)

        YoliLog.d(TAG, "taskRewardSuccess")

        rewardAdContainer?.visibility = View.GONE
    }

    private fun onRewardFailed() {
        // A failed video shows a toast, logs, and hides the ad container. Progress is not changed.
        val reward = ResourceUtils.getString(R.string.str_film_task_reward_video_failed)
        ToastEx.makeText(AppContextHolder.getInstance().getContext(), reward, 0).show()
        YoliLog.d(TAG, "taskRewardFailed")
        rewardAdContainer?.visibility = View.GONE
    }

    // ========= 公共更新方法 =========

    fun updateBottomBtn(state: BtnState, params: String? = null, isReceive: Boolean = false) {
        if (activityConfig == null || bottomBtn == null) return

        bottomBtn?.let {
            when (state) {
                BtnState.BTN_STATE_INSTALL_ALL -> {
                    it.text = ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_install_all)
                    // After install-all runs, showOpenAppButton may move the button on to the
                    // open-app state when a package is pending.
                    it.clickWithTrigger {
                        CybeBexStatUtils.reportTaskAdClick(activityConfig, "button", "one_click_install", StatisticsValue.CybeBex.ActivationMode.DP_CLICK, itemContext.getDeeplink())
                        onTaskLoaded(params)
                        showOpenAppButton()
                    }
                }
                BtnState.BTN_STATE_PROGRESS -> {
                    it.text = ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_progress)
                    it.clickWithTrigger { }
                }
                BtnState.BTN_STATE_OPEN_APP -> {
                    // Here params is an app name, both formatted into the label and passed on to
                    // the list view when tapped.
                    it.text = String.format(ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_open_app), params)
                    it.clickWithTrigger {
                        updateAdListButton(BtnState.BTN_STATE_OPEN_APP, params)
                    }
                }
                BtnState.BTN_STATE_RECEIVE -> {
                    it.text = ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_receive)
                    if (isReceive) {
                        rewardListener?.isVipActive()
                    }
                    it.clickWithTrigger {
                        CybeBexStatUtils.reportTaskAdClick(activityConfig, "button", "claim_rewards", StatisticsValue.CybeBex.ActivationMode.fromValue(itemContext.getActivationMode()), itemContext.getDeeplink())
                        rewardListener?.isVipActive()
                    }
                }
                BtnState.BTN_STATE_RECEIVED -> {
                    // The received state also changes text colour and background, which the other
                    // states here do not set back.
                    it.setTextColor(ResourceUtils.getColor(R.color.C9))
                    it.text = ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_received)
                    it.background = ResourceUtils.getDrawableById(R.drawable.cybebex_bottom_btn_disable)
                    it.clickWithTrigger { }
                }
                else -> {}
            }
        }
    }

    /**
     * Takes effect only while the head holder is attached. A null subtitle uses the computed
     * progress text, which also copies showAppNum into the task.
     */
    fun setHeadSubtitle(subtitle: String? = null) {
        findHolderByType(0)?.let {
            val binding = it.binding as FilmCybebexPanelHeadItemBinding
            binding.headSubtitle.text = subtitle ?: getProgressText(getTaskProgress())
        }
    }

    /**
     * Forwards the state to the list view only while its holder is attached.
     */
    private fun updateAdListButton(state: BtnState, params: String? = null) {
        findHolderByType(1)?.let {
            val binding = it.binding as FilmCybebexFullScreenAdListItemBinding
            binding.adListRoot.dispatchBtnState(
                state,
                params,
                StatisticsValue.CybeBex.ActivationMode.fromValue(itemContext.getActivationMode())
            )
        }
    }

    /**
     * Only the first pending package is offered, and its app name is looked up in the task.
     * Nothing changes when there is no config, no task or no pending package.
     */
    fun showOpenAppButton() {
        activityConfig?.let {
            val pendingPackages = getPendingPackages(it.activityId, it.periodId, this.vipType)
            if (pendingPackages.isNotEmpty()) {
                cybeBexFullScreenEntity.task?.let { task ->
                    val pkgName = pendingPackages[0]
                    val appName = getAppNameForPkg(task, pkgName)
                    updateBottomBtn(BtnState.BTN_STATE_OPEN_APP, appName)
                }
            }
        }
    }

    /**
     * Posts a notification only for the open-app state when a current deeplink and activityConfig
     * both exist. Every other state does nothing. The vip name string is picked by the mongo
     * check.
     */
    fun showNotification(activityId: String?, newState: BtnState, pkgName: String?) {
        val restVal = ResourceUtils.getString(if (this.vipType == "mongo_video_vip") R.string.str_film_mongo_vip else R.string.str_film_video_vip)
        if (newState == BtnState.BTN_STATE_OPEN_APP) {
            getCurrentDeeplink()
                    ?.let { deeplink ->
                        activityConfig?.let { config ->
                            TaskNotificationManager.showNotification(
                                    ResourceUtils.getFormattedString(R.string.task_for_vip_task_watching_installed, pkgName
                                            ?: ""),
                                    ResourceUtils.getFormattedString(R.string.task_for_vip_task_installed_and_open,
                                            restVal),
                                    this.vipType,
                                    ResourceUtils.getString(R.string.task_for_vip_task_open_app),
                                    deeplink, activityId, pkgName, config.activityId, config.periodId
                            )
                        }
                    }
        }
    }

    /**
     * Only the look and text change; the click listener set in bindRewardClick stays attached.
     */
    fun setRewardButtonReceived() {
        rewardButton?.let {
            it.setTextColor(ResourceUtils.getColor(R.color.C9))
            it.text = ResourceUtils.getString(R.string.str_film_cybebex_bottom_button_received)
            it.background = ResourceUtils.getDrawableById(R.drawable.cybebex_bottom_btn_disable)
        }
    }

    /**
     * Returns null when the list entry is missing or its holder is not currently attached.
     */
    fun getAdListItemViews(): List<TaskListAdItemView>? {
        val holder = findHolderByType(1)
        return holder?.let {
            val binding = it.binding as FilmCybebexFullScreenAdListItemBinding
            binding.adListRoot.itemViewList
        }
    }

    // ========= 私有方法 =========

    private fun setupContentExposure(adapter: CybeBexContentAdapter) {
        // Content items use a 1000 ms exposure time and a 0.0 out percent, with an empty exposure
        // action and a predicate that always returns true.
        adapter.setDefaultExposureTime(1000L).setDefaultOutPercent(0.0f)
                .setExposureFunc({ }, { true })
    }

    /**
     * Uses the first entry of that type. It returns null when there is none or when RecyclerView
     * has no holder at that position.
     */
    private fun findHolderByType(type: Int): ItemViewHolder? {
        val pos = dataList.indexOfFirst { it.type == type }
        return if (pos != -1) recyclerView.findViewHolderForAdapterPosition(pos) as ItemViewHolder? else null
    }

    /**
     * The stored state pair for this activity, period and vip type is mapped to a stage, with
     * START when no pair is stored. A received gift overrides any stage with RECEIVE.
     */
    private fun getTaskProgress(): TaskProcess {
        var taskProcess: TaskProcess = getTaskStatePair(cybeBexFullScreenEntity.activityInfo.activityId, cybeBexFullScreenEntity.activityInfo.periodId, vipType)?.let { getTaskProcess(it) }
                ?: TaskProcess.TASK_PROCESS_START

        activityConfig?.let { config ->
            if (isGiftReceived(buildTaskEntityKey(config, null), false, this.vipType)
            ) {
                taskProcess = TaskProcess.TASK_PROCESS_RECEIVE
            }
        }

        if (BuildFlags.isDebug) {
            YoliLog.d(TAG, "getTaskProgress: $taskProcess")
        }

        return taskProcess
    }

    /**
     * Besides building the text, this copies activityInfo.showAppNum into the task, which
     * onTaskLoaded relies on. Example: showAppNum 3 and a null vipDays format the start text with
     * (3, 1). The other stages use the days and the vip title.
     */
    private fun getProgressText(taskProcess: TaskProcess): String {
        val vipDuration = activityConfig?.vipDays ?: 1
        val showAppNum = cybeBexFullScreenEntity.activityInfo.showAppNum
        cybeBexFullScreenEntity.task?.showAppNum = showAppNum
        return when (taskProcess) {
            TaskProcess.TASK_PROCESS_START -> String.format(ResourceUtils.getString(R.string.str_film_cybebex_progress_start), showAppNum, vipDuration)
            TaskProcess.TASK_PROCESS_BEHIND_HALF -> String.format(ResourceUtils.getString(R.string.str_film_cybebex_progress_behind_half), vipDuration, getVipTitle(this.vipType))
            TaskProcess.TASK_PROCESS_OVER_HALF -> String.format(ResourceUtils.getString(R.string.str_film_cybebex_progress_over_half), vipDuration, getVipTitle(this.vipType))
            TaskProcess.TASK_PROCESS_COMPLETE -> String.format(ResourceUtils.getString(R.string.str_film_cybebex_progress_complete), vipDuration, getVipTitle(this.vipType))
            TaskProcess.TASK_PROCESS_RECEIVE -> String.format(ResourceUtils.getString(R.string.str_film_cybebex_progress_receive), vipDuration, getVipTitle(this.vipType))
        }
    }

    /**
     * Fills the panel title format with the vip title for the given type.
     */
    private fun getTitleText(vipType: String): String {
        return String.format(ResourceUtils.getString(R.string.str_film_cybebex_panel_head_title), getVipTitle(vipType))
    }
}
