/*
 * Hosts a single PlaybackDetailInfoFragment as a child and mirrors that child's loading state onto
 * its own layout. onCreateView inflates the binding and then runs initView, which hands the child
 * the bottom callback and a page-status callback before adding the child to
 * R.id.playback_detail_info_container. The bottom callback must therefore be set through
 * setIPlayBackDetailBottomFragmentCallBack before the view is created. getFirstRelativeVideo reads
 * straight through to the child, so it depends on the child's current data.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.heytap.mid_kit.common.detail.IPlayBackDetailBottomFragmentCallBack
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.view.PageStatus
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding

class PlaybackDetailRecommendFragment : BaseFragment() {
    /**
     * Created lazily and kept for the fragment's whole life, so each view recreation configures
     * the same child instance and the isAdded check below sees that instance.
     */
    private val mPlaybackDetailInfoFragment: PlaybackDetailInfoFragment by lazy {
        PlaybackDetailInfoFragment()
    }
    private var mBinding: YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding? = null
    private var mFragmentCallback: IPlayBackDetailBottomFragmentCallBack? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned before initView runs, so the status callback built there finds
        // the current views through mBinding.
        mBinding = YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding.inflate(layoutInflater)
        initView()
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
    }

    private fun initView() {
        mPlaybackDetailInfoFragment.setFromRecFragment()
        // This passes whatever mFragmentCallback holds at this moment; a callback set after
        // onCreateView does not reach the child unless the view is created again.
        mPlaybackDetailInfoFragment.setIPlayBackDetailBottomFragmentCallBack(mFragmentCallback)
        mPlaybackDetailInfoFragment.setIPlayBackDetailInfoFragmentCallBack(object : IPlayBackDetailInfoFragmentCallBack {
            override fun setPageStatus(pageStatus: PageStatus) {
                // SUCCESS shows the container and clears the status view; LOADING and NODATA hide
                // the container with GONE and show their own status; any other state leaves both
                // views as they are.
                when (pageStatus) {
                    PageStatus.SUCCESS -> {
                        mBinding?.recommendContainer?.let {
                            // Visibility is written only when it differs, so repeated SUCCESS
                            // reports cause no extra writes.
                            if (it.visibility != View.VISIBLE) {
                                it.visibility = View.VISIBLE
                            }
                        }
                        mBinding?.recommendPageStatus?.loadSuccess()
                    }

                    PageStatus.LOADING -> {
                        mBinding?.recommendContainer?.let {
                            if (it.visibility != View.GONE) {
                                it.visibility = View.GONE
                            }
                        }
                        mBinding?.recommendPageStatus?.loadingMsg()
                    }

                    PageStatus.NODATA -> {
                        mBinding?.recommendContainer?.let {
                            if (it.visibility != View.GONE) {
                                it.visibility = View.GONE
                            }
                        }
                        mBinding?.recommendPageStatus?.noData()
                    }

                    else -> {}
                }
            }

            override fun enableTabLayoutLine(enable: Boolean) {
            }
        })
        // The child is added once through childFragmentManager; with no callback set, nothing is
        // added at all.
        if (mFragmentCallback != null && !mPlaybackDetailInfoFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.playback_detail_info_container, mPlaybackDetailInfoFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Returns null or a Pair exactly as the child returns it; if the child has no data yet, the
     * caller gets the child's result unchanged.
     */
    fun getFirstRelativeVideo(): Pair<DrareVanContentEntity, Int>? {
        return mPlaybackDetailInfoFragment.getFirstRelativeVideo()
    }

    /**
     * Only stores the reference; it reaches the child only if it is called before onCreateView.
     */
    fun setIPlayBackDetailBottomFragmentCallBack(fragmentCallBack: IPlayBackDetailBottomFragmentCallBack) {
        mFragmentCallback = fragmentCallBack
    }
}
