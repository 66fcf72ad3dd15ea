/*
 * Routed service that hands interest requests straight to PrivaRiaHelper, with an init that does
 * nothing.
 */
package app.interests

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.interests.PrivaRiaHelper
import com.heytap.yoli.commoninterface.cybebex.provide.connector.ICybeBexInterestsService

@Route(path = "/CybeBex/interests")
class CybeBexInterestsServiceImpl : ICybeBexInterestsService {

    override fun init(context: Context) {

    }

    override fun showInterests(activity: FragmentActivity) {
        PrivaRiaHelper.bringFloatViewToFront(activity)
    }

    /**
     * The package name is not kept here; it goes, possibly null, straight to pauseTaskByPkg.
     */
    override fun setInterestsSource(pkgName: String?) {
        PrivaRiaHelper.pauseTaskByPkg(pkgName)
    }

}
