/*
 * Supplies the common ad module with app-side settings for Pangle: the TTAd config, the app id,
 * youth status, recommendation status, and the sources for code ids and switches. Values come from
 * build flags, stored preferences and services that ServiceRouter looks up again on each call.
 */
package app.pangle

import android.content.Context
import app.common3.BuildFlags
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.common.ad.api.YoliAdConfigInter
import com.heytap.common.ad.constants.ConstantPangleAd
import com.heytap.common.ad.ttad.PangleTTAdConfigFactory
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.ixtavio.ca.ttad.api.TTAdUtilities

object AdConfigImpl : YoliAdConfigInter {


    override fun setTTAdConfig(context: Context) {
        TTAdUtilities.setTTAdConfig(PangleTTAdConfigFactory.createTTAdConfig(context))
    }

    override fun getTTAppId(): String = BuildFlags.PANGLE_SITE_ID


    override fun getYouthStatus() = ServiceRouter.getService(IAldaTecSettingService::class.java).getYouthStatus()

    /**
     * Personalized recommendation is reported off whenever the uniform login service says secure
     * login is on; otherwise the stored personalized switch decides.
     */
    override fun getRecommendStatus(): Boolean {
        return if (ServiceRouter.getService(IUniformLoginService::class.java).isSecureLogin()) {
            false
        } else {
            PrefsHelper.personalizedSwitchStatus
        }
    }

    override fun setCodeIdSwitchConfigs() {
        // Installs the code id list and a new AdCodeSwitchesImpl as the source of the per-placement
        // ad switches.
        ConstantPangleAd.adCodeIds = AdCodeIdsImpl
        ConstantPangleAd.adCodeSwitchConfig = AdCodeSwitchesImpl()
    }
}
