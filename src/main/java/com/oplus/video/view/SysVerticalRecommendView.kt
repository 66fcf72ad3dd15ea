/*
 * Shows a vertically scrolling recommendation list on top of BaseSysRecommendView, filling the
 * base-class fields from the inflated binding during init. The view starts transparent. On its
 * first layout pass, it places the recommendation layout at x 0 when spread or at the folded x,
 * stores both positions and calls showWithFade. A separate more view opens the long-video deeplink
 * and folds the panel, and bindData hands the caller's list to the adapter unchanged.
 */
package com.oplus.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.sysvideoplayer.databinding.SysRecommendVerticalViewBinding
import com.oplus.video.SysRecommendAdapter
import com.heytap.unified.comment.base.common.utils.DimenUtils
import ui.image.ImageLoader2

class SysVerticalRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseSysRecommendView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by the first onLayout call; it gates both the one-time setup and folding on GONE.
     */
    private var layoutDone = false

    override fun getRecommendListAdapter(): SysRecommendAdapter? {
        return binding?.sysRecommendListRv?.adapter as? SysRecommendAdapter
    }

    private var binding: SysRecommendVerticalViewBinding? = null

    /**
     * Reads child positions and widths, so it only runs from onLayout. Example: sticker x 500,
     * guide width 48 and 6 dp converting to 18 px give movePos 434; the spread position is fixed
     * at 0.
     */
    private fun updateSpreadLayout() {
        binding?.apply {
            val movePos = sysCoverStickerIv.x - sysGuideAnim.width -
                    DimenUtils.dp2px(context, 6f)
            sysRecommendLayout.x = when (mSpreadMode) {
                SpreadState.SPREAD -> {
                    spreadState = SpreadState.SPREAD
                    0f
                }
                else -> {
                    spreadState = SpreadState.FOLD
                    movePos
                }
            }
            initialPositionX = movePos
            finalPositionX = 0f
        }
    }

    override fun animateFold() {
        super.animateFold()
        // Jumps straight back to the first item, with no delay, after the base fold.
        binding?.sysRecommendListRv?.scrollToPosition(0)
    }

    init {
        binding = SysRecommendVerticalViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.also {
            mRootView = it.root
            mCoverSticker = it.sysCoverStickerIv
            mGuideAnim = it.sysGuideAnim
            mHotZone = it.sysHotZone
            mRecommendLayout = it.sysRecommendLayout
            mRecommendListLayout = it.sysRecommendListLayout
            // Folds after opening the deeplink without checking mMovable.
            it.sysRecommendListMore.setOnClickListener {
                JumpHelper.openDeeplink(
                    "yoli://yoli.com/yoli/main/longvideo",
                    context
                )
                animateFold()
            }
            val activity = context as FragmentActivity
            it.sysRecommendListRv.apply {
                layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = SysRecommendAdapter(activity, SysRecommendAdapter.RecommendType.VERTICAL)
            }
        }
        alpha = 0f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on the very first layout pass whether or not the bounds changed.
        if (!layoutDone) {
            layoutDone = true
            updateSpreadLayout()
            showWithFade()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Folds whenever the view goes GONE after setup, with no mMovable check.
        if (layoutDone && visibility == GONE) {
            animateFold()
        }
    }

    /**
     * Passes the list to the adapter without copying it or appending an item; the cast throws if
     * binding is null. An empty list skips the cover image.
     */
    fun bindData(title: String, dataList: List<SysAdapterItemInfo>) {
        binding?.sysRecommendListTitle?.text = title
        dataList.firstOrNull()?.recommendInfo?.also {
            ImageLoader2.loadUrl(binding?.sysCoverStickerIv, it.imgUrl)
        }
        (binding?.sysRecommendListRv?.adapter as SysRecommendAdapter).setData(dataList)
    }

    /**
     * Casts without a null check, so it throws if binding or the adapter is null.
     */
    fun getRecommendData(): List<SysAdapterItemInfo> = binding?.sysRecommendListRv?.adapter.let {
        return@let (it as SysRecommendAdapter).getData()
    }
}
