package item

import adapteritem.ItemContext
import adapteritem.TimeSeekBarController
import androidx.fragment.app.Fragment
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.yoli.commoninterface.shortvideo.utils.caAdViewRender

/**
 * The item context of a feed page: the fragment's [ItemContext], with the page's time bar and the
 * renderer of its transition ads.
 */
open class FeedItemContext(fragment: Fragment) : ItemContext(fragment) {

    /** The page's time bar, which the items show and hide (the context's time seek bar listener). */
    var timeBarController: TimeSeekBarController?
        get() = timeSeekBarListener
        set(value) {
            timeSeekBarListener = value
        }

    /** The renderer the transition-ad items draw their ads with. */
    fun setTransAdRender(render: CaAdViewRender) {
        caAdViewRender = render
    }
}
