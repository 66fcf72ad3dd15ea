/*
 * Hosts the play fragment and sets the window's orientation from display rotation, sensor angles,
 * fold state and the responsive column count. screenType holds the orientation last derived: from
 * display rotation at creation and on each configuration change, then from the inherited land and
 * port callbacks. An OrientationEventListener, enabled only between onResume and onPause, routes
 * sensor angles to the inherited port and land handlers. It does so unless the player is locked
 * fullscreen, auto-rotate is on or playback has ended. The requested orientation becomes USER with
 * auto-rotate, SENSOR when unfolded, and otherwise screenType.
 */
package com.oplus.video.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.Surface
import app.common3.BuildFlags
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.heytap.player.PlayerInit
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.utils.ActivityOrientationUtils
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isInMultiWindow
import com.oplus.localvideo.utils.isFourColumnLayout
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.CalneTroPlayActivityBinding
import com.oplus.video.ControllerViewModel
import com.oplus.video.base.component.SysAbsPreCheckActivity
import app.log4.YoliLog
import player.policy.AppInitializer

@SwipeBack(false)
class CalneTroPlayActivity : SysAbsPreCheckActivity() {

    private var fragment: CalneTroPlayFragment? = null
    private var responsiveConfig: ResponsiveUIConfig? = null
    private var orientationListener: OrientationEventListener? = null
    /**
     * Resolves ControllerViewModel on first get; its fullscreen value acts as the rotation lock in
     * both applyOrientation and the listener.
     */
    private val viewModelProvider = LazyProvider { HeytapViewModelProviders.of(this).get(ControllerViewModel::class.java) }

    /** Screen orientation matching the current display rotation or the last orientation change. */
    private var screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * Creates the responsive config once and picks the wide or narrow orientation policy each time
     * the column count changes; onConfigurationChanged flushes the config so that the count is
     * read again.
     */
    private fun observeColumnsCount() {
        if (null == responsiveConfig) {
            responsiveConfig = ResponsiveUIConfig.newInstance(this)
        }
        responsiveConfig?.uiColumnsCount?.observe(this, { columns ->
            if (isFourColumnLayout(columns)) {
                ActivityOrientationUtils.applyForWideScreen(this)
            } else {
                ActivityOrientationUtils.applyForNarrowScreen(this)
            }
        })
    }

    private fun initScreenType() {
        val rotation = windowManager.defaultDisplay.rotation
        // Rotation 0 maps to portrait and 270 to reverse landscape; 90 and 180 both map to
        // landscape.
        screenType = when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "initGravity: currentRotation= $rotation, mScreenType= $screenType")
        }
    }

    private fun applyOrientation(isSensor: Boolean, isPortrait: Boolean) {
        // While fullscreen is true, this returns early and leaves screenType unchanged; isSensor
        // only chooses between the two landscape values.
        if (viewModelProvider.get().fullscreen.value == true) return
        screenType = when {
            isPortrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isSensor -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        requestedOrientation = when {
            isAccelerometerRotationEnabled -> ActivityInfo.SCREEN_ORIENTATION_USER
            isUnfoldState -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else -> screenType
        }
    }

    private fun inflateContentView() {
        val binding = CalneTroPlayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPreCheckDestroy() {
        // Removes the fragment synchronously before the base teardown, but not once the fragment
        // manager is destroyed, where the transaction could not run.
        fragment?.takeUnless { supportFragmentManager.isDestroyed }?.let { activeFragment ->
            supportFragmentManager.beginTransaction().remove(activeFragment).commitNow()
        }
        super.onPreCheckDestroy()
    }

    override fun initPage() {
        // As the local videos page does: a video opened from another app may start the process,
        // before the app's own start tasks have set up the player its controller reads.
        PlayerInit.init(application)
        inflateContentView()
        AppInitializer.init(application)
        observeColumnsCount()
        // Adds a fragment only when the container is empty, so a restored fragment is not
        // duplicated; in that case the fragment field stays null.
        if (null == supportFragmentManager.findFragmentById(R.id.fragment_container)) {
            fragment = CalneTroPlayFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment!!)
                    .commit()
        }
    }

    public override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        responsiveConfig?.flush(this)
        initScreenType()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        initScreenType()
        initOrientationListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back is consumed with true whenever the fragment field is set, leaving
            // checkFinishActivity to decide what happens; otherwise the base handler runs.
            KeyEvent.KEYCODE_BACK -> fragment?.apply { checkFinishActivity() } != null || super.onKeyDown(keyCode, event)
            else -> super.onKeyDown(keyCode, event)
        }
    }

    public override fun onOrientationLand(isSensor: Boolean) {
        super.onOrientationLand(isSensor)
        applyOrientation(isSensor, false)
    }

    public override fun onOrientationPort(isSensor: Boolean) {
        super.onOrientationPort(isSensor)
        applyOrientation(isSensor, true)
    }

    override fun onPause() {
        super.onPause()
        // Sensor events arrive only while the activity is resumed, so a paused activity does not
        // rotate from them.
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    public override fun isNeedCheckOrientation(): Boolean = false
    /**
     * False only when the activity is both in multi-window and unfolded.
     */
    public override fun isRotatable(): Boolean = !isInMultiWindow(this) || !isUnfoldState
    public override fun enableRecreateWhenUiModeChange(): Boolean = false

    private fun initOrientationListener() {
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(angle: Int) {
                val isLocked = viewModelProvider.get().fullscreen.value == true
                val autoRotate = isAccelerometerRotationEnabled
                val isTabFullscreen = viewModelProvider.get().isPlayEnded()
                if (isLocked || autoRotate || isTabFullscreen) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "onOrientationChanged: not allow rotate! isLocked= $isLocked, isAutoRotateOn= $autoRotate, isPlayStateComplete= $isTabFullscreen, mScreenType= $screenType")
                    }
                    return
                }
                // Portrait angles are acted on only when unfolded. Landscape angles are acted on
                // when unfolded or when screenType is already a landscape value, so a folded
                // device in portrait is not turned to landscape here.
                val unfolded = isUnfoldState
                if (unfolded && isPortAngle(angle)) {
                    doProcessPort(angle)
                }
                if ((unfolded || isLandscapeScreenType) && isLandAngle(angle)) {
                    doProcessLand(angle)
                }
            }
        }
    }

    /**
     * False on devices that do not fold and while the responsive config is unset.
     */
    private val isUnfoldState: Boolean
        get() = isFoldDevice() && responsiveConfig?.uiStatus?.value == UIConfig.Status.UNFOLD

    private val isLandscapeScreenType: Boolean
        get() = screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                screenType == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE

    companion object {
        const val TAG = "CalneTroPlayActivity"
        const val LEVEL_KEY = "level"
    }
}
