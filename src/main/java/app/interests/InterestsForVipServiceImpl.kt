/*
 * Routed campaign service that maps each InterestsForVipService call onto a PrivaRiaHelper call.
 * Before passing generic ad info on, it casts it to the image ad type. Because init does nothing,
 * the other methods need no call order.
 */
package app.interests

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.longvideo.interests.PrivaRiaHelper
import com.heytap.yoli.commoninterface.campaign.InterestsForVipService

@Route(path = "/campaign/service/InterestsForVipService")
class InterestsForVipServiceImpl : InterestsForVipService {

    override fun init(context: Context?) {

    }

    override fun showAdDialog(activity: FragmentActivity, info: YoliHeytapAdInfo?) {
        // The non-null cast throws if info is null or is not a YoliPrivaRiaImageAdInfo.
        PrivaRiaHelper.updateFloatView(activity, info as YoliPrivaRiaImageAdInfo)
    }

    override fun showInterestsDialog(activity: FragmentActivity) {
        // The panel opens with both of its optional arguments left null.
        PrivaRiaHelper.showPanel(activity, null, null)
    }

    override fun refreshAd(info: YoliHeytapAdInfo?) {
        // This uses the same non-null cast as showAdDialog, and the refresh pauses the task tied
        // to this ad.
        PrivaRiaHelper.pauseTaskByAd(info as YoliPrivaRiaImageAdInfo)
    }

    override fun reportAdExposure(yoliHeytapAdInfo: YoliHeytapAdInfo) {
        // The nullable cast lets a null through without throwing; filterTask then is not called.
        (yoliHeytapAdInfo as YoliPrivaRiaImageAdInfo?)?.let { PrivaRiaHelper.filterTask(it) }
    }

    override fun startTaskFloatView(activity: FragmentActivity, type: Int, gray: Int, key: String?) {
        // The type, gray and key values pass through unchanged.
        PrivaRiaHelper.showFloatView(activity, type, gray, key)
    }
}
