package com.heytap.yoli.component.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SingleLiveData, 一个可以单次触发消息到订阅者的LiveData。使用参考：
 * ```kotlin
 * // viewModels
 * class SomeViewModel {
 *     private val _someEvent = SingleLiveData<Int>()
 *     val someEvent: LiveData<Int>
 *         get() = _someEvent
 *
 *     fun triggerSomeEvent() : _someEvent.setValue(1)
 * }
 *
 * // activity
 * class SomeActivity : AppCompatActivity() {
 *     override fun onCreate(savedInstanceState: Bundle?) {
 *         super.onCreate(savedInstanceState)
 *         setContentView(R.layout.activity)
 *
 *         viewModel.someEvent.observe(this) {
 *             showToast("event")
 *         }
 *     }
 * }
 * ```
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    /**
     * One flag is shared by every observer, so each value reaches at most one observer, whichever
     * is dispatched first.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun setValue(value: T?) {
        // The flag must be set before super.setValue, because dispatch happens inside that call
        // and the wrapper reads the flag there.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event with a null payload.
     */
    @MainThread
    fun call() {
        value = null
    }

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        // Values delivered again, as on resubscription or rotation, find the flag already cleared
        // and are dropped.
        super.observe(owner, Observer {
            if (pending.compareAndSet(true, false)) observer.onChanged(it)
        })
    }
}
