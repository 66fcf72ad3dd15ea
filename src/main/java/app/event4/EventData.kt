/*
 * Event payload holding an optional Bundle and a lazily created extras map, reused through a
 * synchronized pool of at most 100 instances. Callers take an instance from obtain, fill bundle or
 * extras, and call recycle when done. recycle empties both containers and puts the object back in
 * the pool, so the same object can later be handed to another caller; it must not be read after
 * recycling.
 */
package app.event4

import android.os.Bundle

/**
 * 事件数据，通过对象池复用
 *
 */
class EventData private constructor() {

    //Bundle参数
    var bundle: Bundle? = null
    //额外的参数
    var extras: HashMap<String, Any>? = null
        private set

    private var recycled = false

    /**
     * Returns null for a missing key; because K is erased, a value of the wrong type is not caught
     * here but where the caller uses it.
     */
    operator fun <K> get(key: String): K? {
        @Suppress("UNCHECKED_CAST")
        return extras?.get(key) as? K
    }

    fun put(key: String, input: Any) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(key, input)
    }


    /**
     * The Bundle and map objects are kept and only emptied, so a reused instance still has them,
     * just with no entries.
     */
    fun recycle() {
        recycled = true
        bundle?.clear()
        extras?.clear()
        addToPool(this)
    }

    val isEmpty: Boolean
        get() {
            if (bundle != null && bundle!!.size() != 0) {
                return false
            }
            // A null or empty extras map with an empty or null bundle counts as empty.
            if (extras != null && extras!!.size != 0) {
                return false
            }
            return true
        }

    companion object {
        private const val POOL_SIZE = 100
        private val pool = mutableListOf<EventData>()

        @JvmStatic
        @Synchronized
        fun obtain(): EventData {
            // Takes the oldest pooled instance from the front of the list; an empty pool yields a
            // fresh instance.
            return if (pool.size > 0)
                pool.removeAt(0)
            else
                EventData()
        }

        @Synchronized
        private fun addToPool(data: EventData) {
            pool.add(data)
            // When the pool goes over its limit, the oldest entry is dropped: the 101st add
            // removes the first, leaving 100.
            if (pool.size > POOL_SIZE) {
                pool.removeAt(0)
            }
        }
    }
}
