/*
 * Shows a full-screen VIP task page by hosting a CybeBexFragment, and can be opened through the
 * ARouter route "/CybeBex/fullScreen". The VIP type, activation mode and URI data come from intent
 * extras and are passed to the fragment when the activity is first created. The fragment calls
 * back through OnLoadSuccessListener, and the activity then restyles its background, navigation
 * bar and toolbar. The back press and the toolbar up button both report a task click with the
 * activation mode to the fragment before finishing. A vipType of "mongo_video_vip" selects a
 * different title and background, and every other value uses the default look.
 */
package com.heytap.longvideo.cybebex

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.framework.utils.ActivityTrackHelper
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexActivityBinding
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils

@Route(path = "/CybeBex/fullScreen")
class CybeBexActivity : FilmActivity(), CybeBexFragment.OnLoadSuccessListener {

    @Autowired
    lateinit var vipType: String

    lateinit var activationMode: String

    var uriData: String? = null

    private val binding by lazy {
        FilmCybebexActivityBinding.inflate(layoutInflater)
    }

    private lateinit var fragment: CybeBexFragment

    override fun getCommonIntentParams() {
        super.getCommonIntentParams()
        // A missing extra falls back to a default value, so both lateinit fields are assigned
        // whenever this runs. initView and initFragment read them, so they must be set before
        // those methods are called.
        vipType = intent.getStringExtra(CybeBexKeys.KEY_VIP_TYPE) ?: "video_vip"
        activationMode =
            intent.getStringExtra(CybeBexKeys.KEY_ACTIVATION_MODE)
                ?: StatisticsValue.CybeBex.ActivationMode.DP_CLICK.value
        // This extra is optional. A null value is turned into an empty string when it is handed to
        // CybeBexFragment.newInstance.
        uriData = intent.extras?.getString("uri_data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initFragment(savedInstanceState)
        // The callback reads the lateinit fragment field, so this registration has to come after
        // initFragment. Because it is tied to this activity's lifecycle, it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            fragment.reportTaskClick(activationMode)
            finish()
        }
        ImmersiveUtils.setNavigationBarColorValue(window, getColor(R.color.color_white))
    }

    /**
     * Example: "mongo_video_vip" gives vip_mongo_task_title followed by vip_btn_task_notify. Any
     * other value, "video_vip" included, gives vip_task_title followed by the same suffix.
     */
    private fun buildTitle(vipType: String): String {
        return (if (vipType == "mongo_video_vip") getString(R.string.vip_mongo_task_title) else getString(
            R.string.vip_task_title
        )) + getString(R.string.vip_btn_task_notify)
    }

    private fun initView() {
        StatusBarUtils.setupToolbarTitle(
            this,
            binding.frameLayoutContainer,
            buildTitle(vipType),
            0
        )
        ActivityTrackHelper.trackActivity(this)
    }

    /**
     * The fragment calls this after its content loads. The branch on vipType picks both the
     * background drawable and the navigation bar color. The toolbar title color and the black up
     * icon are then set the same way for both branches, whatever the night mode is.
     */
    override fun onLoadSuccess() {
        if (vipType == "mongo_video_vip") {
            binding.coordinatorContainer.background = ContextCompat.getDrawable(
                this,
                com.heytap.longvideo.yolicampaign.R.drawable.bg_task_mongo_vip_dialog
            )
            ImmersiveUtils.setNavigationBarColorValue(window, Color.parseColor("#FFFFECD6"))
        } else {
            binding.coordinatorContainer.background = ContextCompat.getDrawable(
                this,
                com.heytap.longvideo.yolicampaign.R.drawable.bg_task_video_vip_dialog
            )
            ImmersiveUtils.setNavigationBarColorValue(window, Color.parseColor("#FFFFE3D6"))
        }
        ActivityTrackHelper.setLightStatusBar(window.decorView, false)
        StatusBarUtils.setToolbarTitleColor(
            binding.frameLayoutContainer,
            ContextCompat.getColor(this, R.color.btn_orange)
        )
        StatusBarUtils.setToolbarNavigationIcon(
            binding.frameLayoutContainer,
            R.drawable.ic_navigation_up_black
        )
    }

    /**
     * Only the up icon changes here and the background stays as it was. UI_MODE_NIGHT_NO selects
     * the black icon, while night mode and an undefined night mode both select the night icon.
     */
    override fun onLoadError() {
        val configuration = resources.configuration
        val nightModeFlag = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val luckyPlanNavigationUpIcon =
            if (nightModeFlag == Configuration.UI_MODE_NIGHT_NO) {
                R.drawable.ic_navigation_up_black
            } else {
                R.drawable.ic_navigation_up_black_night
            }
        StatusBarUtils.setToolbarNavigationIcon(binding.frameLayoutContainer, luckyPlanNavigationUpIcon)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the fragment under the tag used at
            // commit, so it is looked up by that tag. The cast throws if no fragment with that tag
            // exists.
            fragment =
                supportFragmentManager.findFragmentByTag("CybeBexFragment") as CybeBexFragment
        } else {
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved. In that case the transaction may be lost on a later restore.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container_fragment,
                    CybeBexFragment.newInstance(vipType, activationMode, uriData ?: "")
                        .also {
                            // The field is assigned before the transaction is committed, so the
                            // back callback registered in onCreate can reach the fragment right
                            // away.
                            this.fragment = it
                        }.apply {
                            setOnLoadSuccessListener(this@CybeBexActivity)
                        },
                    "CybeBexFragment"
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * The toolbar up arrow is handled exactly like the back press: it reports the task click and
     * then finishes. All other menu items are passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            fragment.reportTaskClick(activationMode)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * getPageId and trackPageID return the same identifier.
     */
    override fun getPageId(): String {
        return "vipTask"
    }

    override fun trackPageID(): String {
        return "vipTask"
    }

    companion object CybeBexActivityCompanion {
        const val TAG = "CybeBexActivity"
    }
}
