package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalActivityFragmentMainBinding
import bradaren.LaunchTracker

/**
 * 沉浸式横屏播放页: hosts [PlaybackImmersedFragment], which reads its launch data from this
 * activity's intent, and hands device rotation to it through the main orientation events.
 */
@Route(path = "/immersedHorizontal/home")
class PlaybackImmersedActivity : RotatableActivity() {

    private var fragment: PlaybackImmersedFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchTracker.markViewStart(this)
        super.onCreate(savedInstanceState)
        // The page is landscape; the reverse flag keeps the side the previous page was held on.
        requestedOrientation = if (intent.getBooleanExtra(EXTRA_REVERSE, false)) {
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val binding = YoliVideodetailfeedImmersedhorizontalActivityFragmentMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSwipeBackEnable(false)
        // Reuses the fragment restored after recreation, so only one instance sits in the container.
        fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as PlaybackImmersedFragment?
            ?: PlaybackImmersedFragment()
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment!!, FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // The items hand the current video back to the caller before the default back runs.
        fragment?.finish()
        super.onBackPressed()
    }

    override fun onOrientationLand(reverse: Boolean) {
        if (mIsFront) {
            LiveDataBus.get().with("on_orientation_land_main").postValue(reverse)
        }
    }

    override fun onOrientationPort(reverse: Boolean) {
        if (mIsFront) {
            LiveDataBus.get().with("on_orientation_port_main").postValue(reverse)
        }
    }

    override fun trackPageID(): String = "6006"

    companion object {
        private const val FRAGMENT_TAG = "PlaybackImmersedFragment"
        private const val EXTRA_REVERSE = "reverse"

        /** Result request code that the calling pages read the returned video under. */
        const val REQUEST_CODE = 1000

        /**
         * Starts the page for a result with the extras [PlaybackImmersedFragment] reads; the source
         * page becomes the "s" page of this one ("6006", as for a scheme launch).
         */
        @JvmStatic
        fun jumpToPlaybackImmersedActivity(from: Activity, info: ToPlaybackInfoWithUnifiedVideoArticleEntity) {
            val intent = Intent(from, PlaybackImmersedActivity::class.java)
            intent.putExtra("video_info", info.mVideoInfo as java.io.Serializable)
            intent.putExtra("playbackImmersedPullMode", info.mVideoListPullMode)
            intent.putExtra("playModeWhenBack", info.mPlayModeWhenBack)
            intent.putExtra("coverVideoInfoWhenBack", info.mCoverVideoInfoWhenBack)
            intent.putExtra("coverVideoInfoPosition", info.mCoverVideoInfoPosition)
            intent.putExtra("carryVideoListDataComeAndBack", info.mCarryVideoListDataComeAndBack)
            info.mProfileData?.let { intent.putExtra("playbackImmersedprofileBundle", it) }
            info.mPlayInfo?.let {
                intent.putExtra("PlayStage", it.retryCount)
                intent.putExtra("PlayPosition", it.position)
            }
            info.mComeFromType?.let { intent.putExtra("from", it.num) }
            intent.putExtra("playbackImmersedExposeEndCategory", info.mCategory)
            intent.putExtra("playbackImmersedExposeEndFromgid", info.mFromGid)
            intent.putExtra(EXTRA_REVERSE, info.mReverse)
            intent.putExtra(
                "source_pageinfo", SourcePageInfo(
                    "6006", "6006", info.mSpageID, info.mSpageDetail, 0, "-1", -1, 0,
                    info.mRootGid, info.mConsumLevel, info.mResType, info.mResID
                )
            )
            from.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
