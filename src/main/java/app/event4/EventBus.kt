/*
 * Singleton that routes EventData from posters to EventHandlers through channels taken from
 * UnifiedLiveDataBus, each picked by a private key and an event class. The unkeyed methods all use
 * the empty key, so post reaches only observe2 and observeForever2 handlers, while postKeyed
 * reaches only keyed observers registered with the same key. The observe variants deliver
 * according to the handler's LifecycleOwner; the forever variants ignore lifecycle. Every observer
 * class forwards each value unchanged to handler.onEvent, passing the class it was registered
 * with.
 */
package app.event4

import androidx.lifecycle.Observer
import com.heytap.unifiedstatistic.UnifiedLiveDataBus

/**
 * 对事件总线对外提供方法
 *
 */
internal object EventBus {

    /** The bus itself, for the callers that reach it as `EventBus.instance`. */
    val instance: EventBus get() = this

    /**
     * Channel names come from eventType.toString(), such as "class " plus the full class name, so
     * distinct event classes get distinct channels under the same key.
     */
    private fun <T : BaseEvent> getBus(privateBusKey: String, eventType: Class<T>): UnifiedLiveDataBus.BusMutableLiveData<EventData> {
        return UnifiedLiveDataBus.c().g(privateBusKey, eventType.toString(), EventData::class.java)
    }

    /**
     * 普通监听，跟随生命周期
     */
    fun <T : BaseEvent> observe2(eventType: Class<T>, handler: EventHandler) {
        // The empty key is the shared bus that post writes to, so this handler never sees
        // postKeyed events.
        getBus("", eventType).observe(handler.getLifecycleOwner(), EventObserver(handler, eventType))
    }

    /**
     * 普通监听，跟随生命周期
     */
    fun <T : BaseEvent> observeKeyed(privateBusKey: String, eventType: Class<T>, handler: EventHandler) {
        getBus(privateBusKey, eventType).observe(handler.getLifecycleOwner(), KeyedObserver(handler, eventType))
    }

    /**
     * 监听observeForever事件
     */
    fun <T : BaseEvent> observeForever2(eventType: Class<T>, handler: EventHandler) {
        // No lifecycle owner is involved, and the observer is not returned to the caller, so the
        // handler receives events whatever its lifecycle state.
        getBus("", eventType).observeForever(ForeverObserver(handler, eventType))
    }

    /**
     * 监听observeForever事件
     */
    fun <T : BaseEvent> observeForeverKeyed(privateBusKey: String, eventType: Class<T>, handler: EventHandler) {
        getBus(privateBusKey, eventType).observeForever(ForeverKeyedObserver(handler, eventType))
    }

    fun clear(privateBusKey: String) {
        UnifiedLiveDataBus.c().b(privateBusKey)
    }

    /**
     * 发送事件
     *
     */
    fun <T : BaseEvent> post(eventType: Class<T>, eventData: EventData) {
        // Uses the empty key, so only observers registered through observe2 or observeForever2 for
        // the same class receive this.
        getBus("", eventType).postValue(eventData)
    }

    /**
     * 发送事件
     *
     */
    fun <T : BaseEvent> postKeyed(privateBusKey: String, eventType: Class<T>, eventData: EventData) {
        getBus(privateBusKey, eventType).postValue(eventData)
    }

    /**
     * 事件观察者
     */
    class EventObserver<T : BaseEvent>(private val handler: EventHandler, private val eventType: Class<T>) : Observer<EventData> {

        /**
         * The eventType passed on is the one given at registration, not one read from the data, so
         * a handler tells channels apart by it.
         */
        override fun onChanged(data: EventData) {
            handler.onEvent(eventType, data)
        }
    }

    /**
     * 事件观察者
     */
    class KeyedObserver<T : BaseEvent>(private val handler: EventHandler, private val eventType: Class<T>) : Observer<EventData> {

        override fun onChanged(data: EventData) {
            handler.onEvent(eventType, data)
        }
    }

    /**
     * Forever事件观察者
     */
    class ForeverObserver<T : BaseEvent>(private val handler: EventHandler, private val eventType: Class<T>) : Observer<EventData> {

        override fun onChanged(data: EventData) {
            handler.onEvent(eventType, data)
        }
    }

    /**
     * Forever事件观察者
     */
    class ForeverKeyedObserver<T : BaseEvent>(private val handler: EventHandler, private val eventType: Class<T>) : Observer<EventData> {

        override fun onChanged(data: EventData) {
            handler.onEvent(eventType, data)
        }
    }
}
