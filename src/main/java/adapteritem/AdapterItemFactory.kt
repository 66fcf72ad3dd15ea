/*
 * Lazily creates and caches one AdapterItem for each Int key passed to getAdapterItem. Each new
 * item comes from instanceItemView and is bound to mAdapter before it is cached.
 */
package adapteritem

import android.os.Looper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import app.feed4.FeedItem
import java.util.concurrent.ConcurrentHashMap

abstract class AdapterItemFactory<T : FeedItem, H : AbsMultiItemTypeAdapter.ViewHolder> {

    private val _adapterItemMap = ConcurrentHashMap<Int, AdapterItem<T, H>>()
    val adapterItemMap: Map<Int, AdapterItem<T, H>>
        get() = _adapterItemMap

    var mAdapter: AbsMultiItemTypeAdapter<T, H>

    constructor(mAdapter: AbsMultiItemTypeAdapter<T, H>) {
        this.mAdapter = mAdapter
    }

    fun getAdapterItem(position: Int): AdapterItem<T, H> {
        // Any call off the main thread throws IllegalArgumentException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalArgumentException("must call this function on main thread.")
        }
        // The read and the later put are separate steps, not one atomic map operation.
        var adapterItem = _adapterItemMap[position]
        if (adapterItem == null) {
            @Suppress("UNCHECKED_CAST")
            adapterItem = instanceItemView(position) as AdapterItem<T, H>
            adapterItem.bindItemViewAdapter(mAdapter)
            // Later calls with the same key return this instance. Reassigning mAdapter does not
            // rebind items already cached.
            _adapterItemMap[position] = adapterItem
        }
        return adapterItem
    }

    /**
     * 实例化传入的position item对象
     */
    abstract fun instanceItemView(position: Int): AdapterItem<out T, out H>
}
