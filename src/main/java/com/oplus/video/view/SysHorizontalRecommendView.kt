/*
 * Shows a horizontally scrolling recommendation strip on top of BaseSysRecommendView, filling the
 * base-class fields from the inflated binding during init. The view starts fully transparent. On
 * its first layout pass with unchanged bounds, it places the recommendation layout at the spread
 * or folded x, stores both positions for the base class and calls showWithFade. bindData copies
 * the caller's list, appends a viewType 2 item and hands the result to the adapter; every
 * column-count change from ResponsiveUIConfig sends that same owned list again. The adapter's more
 * item and the list's pull gesture both go through onMoreClicked, which opens the long-video
 * deeplink.
 */
package com.oplus.video.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.px
import com.heytap.mid_kit.common.view.SupportMoreNearRecyclerView
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.utils.WindowKind
import com.oplus.sysvideoplayer.databinding.SysRecommendHorizontalViewBinding
import com.oplus.video.SysRecommendAdapter
import app.log4.YoliLog
import ui.image.ImageLoader2

class SysHorizontalRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseSysRecommendView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created by observeColumnsCount during init, so it is non-null afterwards;
     * onConfigurationChanged relies on that when it flushes it.
     */
    private var uiConfig: ResponsiveUIConfig? = null

    private var layoutDone = false
    /**
     * Starts as null, so the first value the observer receives always counts as a change and
     * triggers a refresh.
     */
    private var columnsCount: Int? = null

    /**
     * Owned copy that bindData rebuilds; column-count changes resend it to the adapter, so it
     * keeps the appended extra item across refreshes.
     */
    private var dataList: MutableList<SysAdapterItemInfo> = mutableListOf()
    private var binding: SysRecommendHorizontalViewBinding? = null

    override fun getRecommendListAdapter(): SysRecommendAdapter? {
        return binding?.sysRecommendListRv?.adapter as? SysRecommendAdapter
    }

    /**
     * Runs from init before the binding is inflated, so a callback delivered during registration
     * finds no adapter and the binding?. calls in resetListScroll do nothing. Casting context to
     * FragmentActivity throws if the view is not hosted in one.
     */
    private fun observeColumnsCount() {
        if (uiConfig == null) {
            uiConfig = ResponsiveUIConfig.newInstance(context)
        }
        uiConfig?.uiColumnsCount?.observe(context as FragmentActivity) { columns ->
            if (columnsCount != columns) {
                columnsCount = columns
                onWindowUIChanged(getWindowUIChangeType())
                resetListScroll()
                getRecommendListAdapter()?.setData(dataList)
            }
        }
    }

    /**
     * Needs laid-out children, since it reads the sticker's x and the widths of the guide and hot
     * zone; onLayout calls it once. Example: sticker x 900, guide width 60 and 6f.px of 18 give
     * movePos 822, while a hot zone 40 wide gives spreadPos -40.
     */
    private fun updateSpreadLayout() {
        binding?.apply {
            val movePos =
                sysCoverStickerIv.x - sysGuideAnim.width - 6f.px.toFloat()
            val spreadPos = -sysHotZone.width.toFloat()
            // Only SPREAD selects spreadPos; any other mSpreadMode value places the layout at the
            // folded position.
            sysRecommendLayout.x = when (mSpreadMode) {
                SpreadState.SPREAD -> {
                    spreadState = SpreadState.SPREAD
                    spreadPos
                }
                else -> {
                    spreadState = SpreadState.FOLD
                    movePos
                }
            }
            initialPositionX = movePos
            finalPositionX = spreadPos
        }
    }

    /**
     * Shared by the adapter's more item and the pull listener set in init; the panel folds only
     * when mMovable is true.
     */
    private fun onMoreClicked() {
        JumpHelper.openDeeplink(
            "yoli://yoli.com/yoli/main/longvideo",
            context
        )
        if (mMovable) {
            animateFold()
        }
        resetListScroll()
    }

    /**
     * The scroll back to the first item is posted 300 ms later and reads binding when it runs
     * rather than when it is posted.
     */
    private fun resetListScroll() {
        binding?.sysRecommendListRv?.stopScroll()
        binding?.sysRecommendListRv?.simulateOverScroll(0, 0)
        binding?.sysRecommendListRv?.postDelayed({
            binding?.sysRecommendListRv?.scrollToPosition(0)
        }, 300)
    }

    override fun animateFold() {
        super.animateFold()
        resetListScroll()
    }

    override fun onWindowUIChanged(type: WindowKind) {
        super.onWindowUIChanged(type)
        YoliLog.debug(TAG, "onWindowTypeChange: $type")
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        uiConfig?.flush(context)
    }

    init {
        observeColumnsCount()
        // Must come before the binding?.also block, which hands the inflated children to the
        // base-class fields.
        binding = SysRecommendHorizontalViewBinding.inflate(LayoutInflater.from(context), this, true)
        onWindowUIChanged(getWindowUIChangeType())
        binding?.also {
            mRootView = it.root
            mCoverSticker = it.sysCoverStickerIv
            mGuideAnim = it.sysGuideAnim
            mHotZone = it.sysHotZone
            mRecommendLayout = it.sysRecommendLayout
            mRecommendListLayout = it.sysRecommendListLayout
            val activity = context as FragmentActivity
            it.sysRecommendListRv.apply {
                layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = SysRecommendAdapter(
                    activity,
                    SysRecommendAdapter.RecommendType.HORIZONTAL,
                    useLargeItemCards
                )
                (adapter as SysRecommendAdapter).setOnItemMoreClickListener(object :
                    SysRecommendAdapter.OnItemMoreClickListener {
                    override fun onMoreClick() {
                        onMoreClicked()
                    }
                })
                setOnPullListener(object : SupportMoreNearRecyclerView.OnPullListener {
                    override fun onTriggered(direction: Int) {
                        onMoreClicked()
                    }
                })
            }
        }
        // Kept invisible until onLayout calls showWithFade.
        alpha = 0f
    }

    /**
     * An empty list loads no cover image and leaves only the extra item in the adapter.
     */
    fun bindData(title: String, dataList: List<SysAdapterItemInfo>) {
        binding?.sysRecommendListTitle?.text = title
        dataList.firstOrNull()?.recommendInfo?.also {
            ImageLoader2.loadUrl(binding?.sysCoverStickerIv, it.imgUrl)
        }
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // extra item of view type 2 appended after the recommendations
        this.dataList.add(SysAdapterItemInfo().apply {
            viewType = 2
        })
        getRecommendListAdapter()?.setData(this.dataList)
    }

    /**
     * Casts without a null check, so it throws if binding or the adapter is null.
     */
    fun getRecommendData(): List<SysAdapterItemInfo> = binding?.sysRecommendListRv?.adapter.let {
        return@let (it as SysRecommendAdapter).getData()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Skips passes where the bounds changed, so setup waits for a pass with stable bounds;
        // layoutDone then keeps it from running again.
        if (!changed && !layoutDone) {
            layoutDone = true
            updateSpreadLayout()
            showWithFade()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Folding on GONE happens only after the first setup and only while mMovable is true.
        if (layoutDone && mMovable && visibility == GONE) {
            animateFold()
        }
    }

    companion object {
        private const val TAG = "DynamicPageTool"
    }
}
