/*
 * Provides the widget service routed at /local/service/widget. It builds the film list adapter,
 * hooks a RecyclePlayerManager into the list's scrolling and wraps that manager with the lifecycle
 * owner in a proxy. attachWidget observes the listdata.EVENT_CATCH_VIDEO bus channel. An event is
 * handled only if its identityCode equals the fragment's hashCode and its entity casts to
 * UnifiedLongVideoCommonEntity. It is then passed to TelveNexHelper.toggleTelveNex together with
 * the addShortcut flag and accessors for the anchor view, lifecycle owner and context.
 */
package longvideo.home.widget

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.event.TelveNexEvent
import app.feed.entity.castTo
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.home.ui.recycleview.RecyclePlayerManager
import com.heytap.longvideo.home.utils.TelveNexHelper
import com.heytap.longvideo.home.utils.RecyclePlayerManagerProxy
import com.heytap.longvideo.protocols.home.ILocalWidgetService
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import adapteritem.ItemContext
import scrolling.ScrollableListController

@Route(path = "/local/service/widget")
class LocalWidgetServiceImpl : ILocalWidgetService {

    private fun onEventTelveNex(
        fragment: Fragment,
        context: ItemContext,
        event: TelveNexEvent?
    ) {
        // The event is assumed non-null here. A null result from the cast is turned away by the
        // check below.
        val entity = event!!.entity.castTo(
            UnifiedLongVideoCommonEntity::class.java
        )
        // only react to events raised by this fragment
        if (event.identityCode == fragment.hashCode() && entity != null) {
            TelveNexHelper.toggleTelveNex(entity,
                event.addShortcut,
                object : TelveNexHelper.ParamsProvider {
                    override fun getAnchorView(): View? {
                        // The activity's root content view serves as the anchor.
                        return context.activity.findViewById(android.R.id.content)
                    }

                    override fun getLifecycleOwner(): LifecycleOwner {
                        return context.lifecycleOwner
                    }

                    override fun getContext(): Context {
                        return context.context
                    }
                })
        }
    }

    override fun attachWidget(itemContext: ItemContext) {
        val fragment: Fragment = itemContext.fragment
        // The observer is bound to itemContext.lifecycleOwner, so delivery follows that owner's
        // lifecycle and ends when the owner is destroyed.
        LiveDataBus.get()
            .with("listdata.EVENT_CATCH_VIDEO", TelveNexEvent::class.java)
            .observe(itemContext.lifecycleOwner,
                { event -> onEventTelveNex(fragment, itemContext, event) })
    }

    override fun init(context: Context?) {

    }


    override fun createAdapter(itemContext: ItemContext): AbsMultiItemTypeAdapter<DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
        return FilmListAdapter(itemContext)
    }

    override fun createPresenter(
        itemContext: ItemContext,
        recyclerView: RecyclerView
    ): ScrollableListController {
        val recyclePlayInfoProxy = RecyclePlayerManager(recyclerView, false)
        // The same manager instance listens to scrolling and goes into the returned proxy, so both
        // share one state.
        recyclerView.addOnScrollListener(recyclePlayInfoProxy)
        return RecyclePlayerManagerProxy(
            recyclePlayInfoProxy,
            itemContext.lifecycleOwner
        )
    }
}
