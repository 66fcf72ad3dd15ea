/*
 * Shows a bottom-sheet panel where the user watches ads to unlock an episode. newInstance packs
 * the launch data into the fragment arguments. The lazy container then reuses or creates a shared
 * WatchAdTaskSession, and the view model is built from that session and the deserialized task
 * entity. initView starts collecting panel state and one-off events while the panel is started,
 * and the view model drives the UI back through bindTaskView, bindAdView and setViewState. show
 * wraps the fragment in a non-draggable bottom sheet, and its dismiss listener clears the shared
 * session and reports statistics.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.AppContextHolder
import app.task.unlock.WatchAdTaskSession
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.campaign.CampaignEntrance
import com.heytap.common.json.JsonUnified
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FragmentWatchAdUnlockEpisodePanelBinding
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.stat.WatchAdUnlockEpisodeStatUtils
import com.heytap.taskForBenefits.workflow.watchAdPanel.ui.HorizontalLoadingStatusView
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.AdLoadingType
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.WatchAdToUnlockEpisodePanelUiState
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.toTaskResult
import com.heytap.taskForBenefits.workflow.watchAdPanel.utils.WatchAdUnlockEpisodeSDKHelper
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.STPageStatusView
import com.ixtavio.feed.api.params.AdInteractionListener
import kotlinx.coroutines.launch

/**
 * 看广告解锁分集弹层
 */
class WatchAdToUnlockEpisodePanel : COUIPanelFragment() {


    /**
     * Each argument key is prefixed with TAG so it is namespaced within this fragment's argument
     * bundle.
     */
    companion object {
        private const val TAG = "WatchAdToUnlockEpisodePanel"
        private const val ACTIVITY_ID_KEY = "$TAG.ACTIVITY_ID_KEY"
        private const val SID_KEY = "$TAG.SID_KEY"
        private const val VID_KEY = "$TAG.VID_KEY"
        private const val TASK_CENTER_TASK_ITEM_ENTITY_KEY = "$TAG.TASK_CENTER_TASK_ITEM_ENTITY_KEY"

        // 激活方式
        private const val ACTIVATION_MODE_KEY = "$TAG.ACTIVATION_MODE_KEY"

        const val AD_VIEW_RADIUS = 8

        /**
         * The task entity is stored as a JSON string and parsed back in the viewModel factory with
         * a non-null assertion, so a panel built any other way than through this method fails on
         * first viewModel access. The activation mode is stored as its value string and restored
         * with fromValue.
         */
        fun newInstance(
            activityId: String,
            sid: String,
            vid: String,
            taskCenterTaskItemEntity: TaskCenterTaskItemEntity,
            activationMode: StatisticsValue.CybeBex.ActivationMode,
        ): WatchAdToUnlockEpisodePanel {
            val watchAdUnlockEpisodePanel = WatchAdToUnlockEpisodePanel()
            val bundle = Bundle()
            bundle.putString(ACTIVITY_ID_KEY, activityId)
            bundle.putString(SID_KEY, sid)
            bundle.putString(VID_KEY, vid)
            bundle.putString(TASK_CENTER_TASK_ITEM_ENTITY_KEY, JsonUnified.toJson(taskCenterTaskItemEntity))
            bundle.putString(ACTIVATION_MODE_KEY, activationMode.value)
            watchAdUnlockEpisodePanel.arguments = bundle
            return watchAdUnlockEpisodePanel
        }


        // 单广告时弹层根布局削减的高度（dp）
        const val SINGLE_AD_PANEL_ROOT_CUT_HEIGHT = 38
        // 单广告时箭头容器的上边距（dp）
        const val SINGLE_AD_PROGRESS_BAR_CONTAINER_MARGIN_TOP = 17
    }

    /**
     * 点击底部按钮后置为 false
     */
    internal var isClickAdView = true

    /**
     * Checked and reset in onResume. When it is true there, a toast is shown and the hosting sheet
     * is dismissed. It is cleared first so this happens only once per unlock.
     */
    internal var isSuccessUnlockEpisode = false

    /**
     * 容器参数持有对象
     */
    val container: WatchAdTaskSession
            by lazy(LazyThreadSafetyMode.NONE) {
                // Missing arguments become empty strings. If CampaignEntrance already holds a
                // session, that session is returned and these arguments are not used at all.
                getWatchAdUnlockEpisodeContainer(
                    arguments?.getString(ACTIVITY_ID_KEY) ?: "",
                    arguments?.getString(VID_KEY) ?: "",
                    arguments?.getString(SID_KEY) ?: "",
                    StatisticsValue.CybeBex.ActivationMode.fromValue(arguments?.getString(ACTIVATION_MODE_KEY)?:"")
                )
            }

    /**
     * The ids come from the container rather than from the arguments. A reused session can
     * therefore supply ids that differ from the ones this fragment was created with.
     */
    internal val viewModel: WatchAdToUnlockEpisodePanelViewModel by viewModels {
        WatchAdToUnlockEpisodePanelViewModel.getFactory(
            container,
            container.activityId,
            container.sid,
            container.vid,
            JsonUnified.fromJson(
                arguments?.getString(TASK_CENTER_TASK_ITEM_ENTITY_KEY),
                TaskCenterTaskItemEntity::class.java
            )!!,
            watchAdUnlockEpisodeSDKHelper
        )
    }

    /**
     * 广告 SDK 帮助类
     */
    private val watchAdUnlockEpisodeSDKHelper by lazy {
        // Creating the helper also creates adInteractionListener, because the helper is given that
        // listener. The helper is released in onDestroy.
        WatchAdUnlockEpisodeSDKHelper(adInteractionListener)
    }

    /**
     * 广告交互事件监听
     */
    private val adInteractionListener: AdInteractionListener by lazy {
        AdInteractionListenerImpl(this)
    }

    /**
     * Inflated once without a parent, and onCreateView returns this same root each time.
     */
    internal val binding: FragmentWatchAdUnlockEpisodePanelBinding by lazy {
        FragmentWatchAdUnlockEpisodePanelBinding.inflate(LayoutInflater.from(context))
    }

    override fun onResume() {
        super.onResume()
        // Reached when the fragment resumes after a successful unlock, for example on returning
        // from an ad. The toast and the dismissal of the parent sheet happen here, not at the
        // moment the unlock succeeds.
        if (isSuccessUnlockEpisode) {
            isSuccessUnlockEpisode = false

            ToastUtils.showToast(
                context,
                getString(R.string.campaign_to_unlock_episode_toast), false
            )
            (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        watchAdUnlockEpisodeSDKHelper.destroy()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        viewBundle: Bundle?,
    ): View {
        return binding.root
    }

    /**
     * bindView must run before the page status view is styled, since it registers the retry
     * listener and starts state collection. bindEvent separately collects one-shot events.
     */
    override fun initView(view: View?) {
        bindView()
        bindEvent()
        initPageStatusView()
    }

    private fun bindView() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The receiver here is the fragment itself, so collection follows the fragment's
            // STARTED state. It is cancelled when the fragment stops and restarted when it starts
            // again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectPanelState(this@WatchAdToUnlockEpisodePanel)
            }
        }
        binding.toolClose.setOnClickListener {
            (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
        }
        binding.pageStatusView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, retryTriggerFlag: Boolean) {
                // A retry with the trigger flag reloads through the view model. Without the flag,
                // the panel is switched back to the network-error state.
                if (retryTriggerFlag) {
                    viewModel.retry()
                } else {
                    viewModel.setAdLoadingType(AdLoadingType.NETWORK_ERROR)
                }
            }

        }, true)
        binding.bottomView.apply {
            isSoundEffectsEnabled = false
            setOnClickListener {
                // Without a network connection the click only shows a toast and switches to the
                // network-error state. It never reaches the button action.
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ToastEx.makeText(
                        AppContextHolder.getInstance().getAppContext(),
                        getString(R.string.campaign_request_pop_content_net_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.setAdLoadingType(AdLoadingType.NETWORK_ERROR)
                    return@setOnClickListener
                }

                // Clicks are ignored until the ad list has loaded. When it has, the action stored
                // in the current bottom-button state runs against this fragment, and isClickAdView
                // records that the click came from the button rather than the ad view.
                if (viewModel.uiState.value.watchAdLoadingUiState.adLoadingType == AdLoadingType.SUCCESS) {
                    isClickAdView = false
                    // 请求广告列表成功后才允许点击
                    viewModel.uiState.value.watchAdToUnlockEpisodeDetail.bottomViewState.buttonAction.invoke(this@WatchAdToUnlockEpisodePanel)
                }
            }
        }
    }

    private fun bindEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view lifecycle is at least STARTED. Events
            // emitted while the panel is stopped wait until collection resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectEvents(this@WatchAdToUnlockEpisodePanel)
            }
        }
    }

    /**
     * Shows or hides the subtitle, progress bar, ad container, bottom button and arrow together.
     * The close button and the page status view are left untouched.
     */
    internal fun setViewState(binding: FragmentWatchAdUnlockEpisodePanelBinding, visible: Boolean) {
        if (visible) {
            binding.apply {
                toolSubTitle.visibility = View.VISIBLE
                unlockEposideProgressBar.visibility = View.VISIBLE
                adViewContainer.visibility = View.VISIBLE
                bottomView.visibility = View.VISIBLE
                arrowUpContainer.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                toolSubTitle.visibility = View.GONE
                unlockEposideProgressBar.visibility = View.GONE
                adViewContainer.visibility = View.GONE
                bottomView.visibility = View.GONE
                arrowUpContainer.visibility = View.GONE
            }
        }

    }

    internal fun bindAdView(uiState: WatchAdToUnlockEpisodePanelUiState) {
        // Does nothing once the fragment is detached and has no context. Ad data is bound before
        // the view is created, because the helper builds the view from that data.
        context?.let {
            watchAdUnlockEpisodeSDKHelper.bindAdData(uiState.watchAdToUnlockEpisodeDetail.watchAdBean)
            val adViewContent = watchAdUnlockEpisodeSDKHelper.createAdView(it)
            binding.adView.addView(adViewContent)
            // The ad view is clipped to the shape supplied by AdViewOutlineProvider.
            binding.adView.outlineProvider = AdViewOutlineProvider()
            binding.adView.clipToOutline = true
        }
    }

    internal fun bindTaskView(uiState: WatchAdToUnlockEpisodePanelUiState) {
        if (isSingleAd(uiState.watchAdToUnlockEpisodeDetail.taskSize)) {
            val layoutParams = binding.root.layoutParams
            // With exactly one ad, the root is made 38dp shorter and the arrow container gets a
            // 17dp top margin and a 4dp end margin. The height is reduced relative to its current
            // value, so every call with a single ad shrinks it again.
            layoutParams.height -= SINGLE_AD_PANEL_ROOT_CUT_HEIGHT.getDp()
            binding.root.layoutParams = layoutParams
            binding.arrowUpContainer.layoutParams = (binding.arrowUpContainer.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, SINGLE_AD_PROGRESS_BAR_CONTAINER_MARGIN_TOP.getDp(), 4.getDp(), 0)
            }
        }
        // The bottom text resource is formatted with progress and total as strings, for example
        // "1" and "3".
        binding.bottomView.text = getString(uiState.watchAdToUnlockEpisodeDetail.bottomViewState.text, uiState.watchAdToUnlockEpisodeDetail.watchAdDataProgress.toString(),uiState.watchAdToUnlockEpisodeDetail.taskSize.toString())
        binding.toolSubTitle.text = context?.getString(R.string.campaign_watch_ad_to_unlock_episode_top_bar_subtitle, viewModel.taskCenterTaskItemEntity.episode)
        // A node progress bar only makes sense with at least two tasks. With one task it is
        // hidden.
        if (uiState.watchAdToUnlockEpisodeDetail.taskSize > 1) {
            binding.unlockEposideProgressBar.visibility = View.VISIBLE
            binding.unlockEposideProgressBar.setNodeCount(uiState.watchAdToUnlockEpisodeDetail.taskSize)
            binding.unlockEposideProgressBar.setCurrentProgress(uiState.watchAdToUnlockEpisodeDetail.watchAdDataProgress)
        } else {
            binding.unlockEposideProgressBar.visibility = View.GONE
        }

        if (uiState.watchAdToUnlockEpisodeDetail.taskSize > 1) {
            binding.arrowUp.layoutParams = (binding.arrowUp.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The free width is split into taskSize minus 1 equal steps using integer
                // division, and progress is clamped to the last step. For example, a 300px
                // container, a 20px arrow and 3 tasks give 140px per step, so progress 1 gives 140
                // and progress 5 gives 280.
                marginStart =
                    (binding.arrowUpContainer.width - binding.arrowUp.width) / (uiState.watchAdToUnlockEpisodeDetail.taskSize - 1) *
                            (kotlin.math.min(
                                uiState.watchAdToUnlockEpisodeDetail.watchAdDataProgress,
                                uiState.watchAdToUnlockEpisodeDetail.taskSize - 1
                            ))
            }
        } else {
            // A single task has no steps to point at, so the arrow is hidden.
            binding.arrowUp.visibility = View.GONE
        }

    }

    private fun initPageStatusView() {
        binding.pageStatusView.apply {
            // Horizontal loading indicator sized 14 by 14, converted from dp to px.
            applyLoadingStyle(
                HorizontalLoadingStatusView.LoadingStyle.HORIZONTAL_LOADING_STYLE,
                14F.getPx(),
                14F.getPx()
            )
            setSubMsgText(ResourceUtils.getString4(R.string.campaign_loading_advertisement))
            setSubMsgColor(R.color.campaign_c90000000)
            setMsgTextColor(R.color.campaign_coui_guide_text_color)
            // The retry view starts hidden.
            setRetryViewVisibility(false)
            setupSubtitleClick()
        }

    }

    /**
     * Once the task is complete, the click claims the benefit. Otherwise it advances the watch-ad
     * progress.
     */
    internal fun onClickBottomView() {
        if (viewModel.isTaskCompleted()) {
            viewModel.claimBenefits(true)
        } else {
            viewModel.updateTaskProgress()
        }
    }

    fun onJumpToAdDetailPage() {
        // Simulates a click on the ad's click view so that the ad handles the jump itself. If the
        // helper returns no view, nothing happens.
        watchAdUnlockEpisodeSDKHelper.getAdClickView()?.performClick()
    }

    private fun getWatchAdUnlockEpisodeContainer(
        activityId: String,
        vid: String,
        sid: String,
        activationMode: StatisticsValue.CybeBex.ActivationMode,
    ): WatchAdTaskSession {
        // The session lives in CampaignEntrance's filmState, so every panel shown before a
        // dismissal shares it. It is created and stored only when none exists, and the dismiss
        // listener set in show clears it.
        var watchAdUnlockEpisodeContainer = CampaignEntrance.instance.campaignContainer.filmState
        if (watchAdUnlockEpisodeContainer == null) {
            watchAdUnlockEpisodeContainer = WatchAdTaskSession(
                CampaignEntrance.instance.campaignContainer.getSharedContainer(),
                activityId,
                vid,
                sid,
                activationMode
            )
            CampaignEntrance.instance.campaignContainer.filmState = watchAdUnlockEpisodeContainer
        }
        return watchAdUnlockEpisodeContainer
    }

    private fun isSingleAd(adCount: Int): Boolean {
        return adCount == 1
    }

    fun show(
        fragmentManager: FragmentManager,
        tag: String,
        onPanelDismiss: () -> Unit,
    ): COUIBottomSheetDialogFragment {

        // Dragging is disabled so the sheet can only be closed through dismissal. This fragment
        // becomes the sheet's main panel before the sheet is shown.
        val notWifiPopupPanel = COUIBottomSheetDialogFragment()
        // 禁止拖动弹层
        notWifiPopupPanel.setDraggable(false)
        notWifiPopupPanel.setMainPanelFragment(this)
        notWifiPopupPanel.show(fragmentManager, tag)

        notWifiPopupPanel.setOnDismissListener {
            // Clearing filmState makes the next panel create a fresh session. The caller's
            // callback runs before the dismissal is reported with the current task result, the ad
            // title (null if no ad was loaded), and the task's deep link and statistics map.
            CampaignEntrance.instance.campaignContainer.filmState = null
            onPanelDismiss.invoke()
            WatchAdUnlockEpisodeStatUtils.reportTaskPanelDismiss(
                container.activityId,
                container.activationMode,
                viewModel.uiState.value.watchAdToUnlockEpisodeDetail.toTaskResult(),
                watchAdUnlockEpisodeSDKHelper.getCurrentAd()?.title,
                viewModel.taskCenterTaskItemEntity.deepLink,
                viewModel.taskCenterTaskItemEntity.statisticsMap
            )
        }

        return notWifiPopupPanel
    }


}
