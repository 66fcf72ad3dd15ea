/*
 * Exposes the local-video module under an ARouter route by returning its detail, channel-page,
 * play and service-explain classes, and forwards share, delete, refresh and back-press calls to a
 * LocalVideoChannelPageFragment. Every fragment-taking method casts its argument unchecked, so any
 * other Fragment type throws ClassCastException. init does nothing.
 */
package app.localvideo3

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.localvideo.provide.connector.ILocalvideoService
import com.oplus.localvideo.ui.LocalVideoChannelPageFragment
import com.oplus.localvideo.ui.LocalVideosListActivity
import com.oplus.video.ui.OnlineVideoServiceExplainActivity
import com.oplus.video.ui.CalneTroPlayActivity

@Route(path = "/Locals/videos")
class LocalVideoService : ILocalvideoService {
    override fun init(context: Context) {
    }

    override fun getDetailActivityClass(): Class<*> {
        return LocalVideosListActivity::class.java
    }

    override fun getFragmentClass(): Class<*> {
        return LocalVideoChannelPageFragment::class.java
    }

    override fun getPlayActivityClass(): Class<*> {
        return CalneTroPlayActivity::class.java
    }

    override fun getServiceExplainActivityClass(): Class<*> {
        return OnlineVideoServiceExplainActivity::class.java
    }

    /**
     * Only a CalneTroPlayActivity counts, and only when its intent lacks the IS_FROM_LIST extra or
     * holds false; one started with that extra set to true gives false.
     */
    override fun isSupportedActivity(activity: Activity): Boolean {
        return activity is CalneTroPlayActivity &&
                !activity.intent.getBooleanExtra("com.oplus.video.IS_FROM_LIST", false)
    }

    override fun shareSelected(fragment: Fragment) {
        (fragment as LocalVideoChannelPageFragment).shareSelected()
    }

    override fun delete(fragment: Fragment) {
        (fragment as LocalVideoChannelPageFragment).delete()
    }

    override fun showFragment(fragment: Fragment) {
        fragment as LocalVideoChannelPageFragment
        // Refresh only while the fragment is attached and has a context, so a detached page is
        // left alone.
        if (fragment.isAdded && fragment.context != null) {
            fragment.refreshCurrentPage()
        }
    }

    override fun canShowFragment(fragment: Fragment): Boolean {
        fragment as LocalVideoChannelPageFragment
        // Returns the fragment's own back-press result unchanged.
        return fragment.handleBackPress()
    }
}
