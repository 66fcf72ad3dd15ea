/*
 * Keeps one shared instance that builds layouts on a background thread pool and either hands each
 * result to a listener on the main thread or caches it in a per-layout queue for later pickup.
 * Each public loading call fills a pooled InflateRequest and gives it to Dispatcher, which runs an
 * InflateRunnable on the executor. The runnable makes the view from a view creator, a binding
 * creator or BasicInflater. It then either offers the view to mPreLayoutPool through
 * PreInflateListener on the worker thread, or posts it to mHandler. getLayout and getViewBinding
 * read those queues, waiting up to TIME_MAX_WAIT for results still being built.
 */
package com.heytap.yoli.utils.perf

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pools
import androidx.core.view.LayoutInflaterCompat
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so instances come only from getInstance; the context passed on the
 * first call is kept by BasicInflater for the life of the instance.
 */
class AsyncLayoutInflateExt private constructor(context: Context) {
    /**
     * Maps a layout id to a bounded queue of prepared views; worker threads write to it and
     * callers read from it, hence the concurrent map. A new preload for the same id replaces the
     * queue and drops any views left in the old one.
     */
    private val mPreLayoutPool = ConcurrentHashMap<Int, ArrayBlockingQueue<View?>>()

    companion object {
        private const val TAG = "AsyncLayoutInflateExt"
        @Volatile
        private var instance: AsyncLayoutInflateExt? = null
        private const val TAG_VIEW_BINDING = 1000

        // 预加载时最多等待时间
        private const val TIME_MAX_WAIT = 300L

        // Double-checked locking on the volatile field; later calls get the existing instance and
        // ignore their context argument.
        fun getInstance(context: Context): AsyncLayoutInflateExt {
            if (null == instance) {
                synchronized(AsyncLayoutInflateExt::class.java) {
                    if (null == instance) {
                        instance = AsyncLayoutInflateExt(context)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 请求池
     */
    private val mRequestPool = Pools.SynchronizedPool<InflateRequest>(10)

    /**
     * Reuses one of up to 10 released requests when available, otherwise allocates a new one.
     */
    private fun obtainRequest(): InflateRequest {
        return mRequestPool.acquire() ?: InflateRequest()
    }

    /**
     * Every field is cleared so a reused request cannot carry an old callback, view or creator;
     * the pool simply drops the request when it already holds 10.
     */
    private fun releaseRequest(request: InflateRequest) {
        request.callback = null
        request.inflater = null
        request.parent = null
        request.resid = 0
        request.view = null
        request.bindingCreater = null
        request.viewCreater = null
        mRequestPool.release(request)
    }

    /**
     * 异步LayoutInflater，处理输出线程
     */
    private val mInflater: LayoutInflater = BasicInflater(context)

    /**
     * 异步加载结果派发器
     */
    private val mDispatcher: Dispatcher = Dispatcher()

    /**
     * UI线程的Handler，将输出的结果派发到UI线程
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        val request = msg.obj as InflateRequest
        // Runs on the main thread; view is null here when inflation threw, and the request goes
        // back to the pool right after the callback returns.
        request.callback?.onInflateFinished(
            request.view, request.resid,
            request.parent
        )
        releaseRequest(request)
        return@Callback true
    })

    /**
     * 获取预加载的view
     *
     * @param resid 布局layout的id
     */
    fun getLayout(@LayoutRes resid: Int): View? {
        // Blocks the caller for up to TIME_MAX_WAIT if the preload is still running, and returns
        // null when no queue is registered or the wait times out.
        var inflatedView: View? = null
        // 从缓存中取预加载的view
        val layouts = mPreLayoutPool[resid]
        if (null != layouts) {
            inflatedView = layouts.poll(TIME_MAX_WAIT, TimeUnit.MILLISECONDS)
        }
        Log.d(TAG, "getLayout.inflatedView:$inflatedView")
        // 取出view后，则直接从缓存中删除
        mPreLayoutPool.remove(resid)
        return inflatedView
    }

    /**
     * 获取预加载的viewBinding
     *
     * @param resid 布局layout的id
     */
    fun <E> getViewBinding(@LayoutRes resid: Int): E? {
        // The binding is not a view itself: InflateRunnable stores it as a tag on a placeholder
        // View, and this reads that tag back.
        var inflatedView: View? = null
        var viewBinding: Any? = null
        // 从缓存中取预加载的view
        val layouts = mPreLayoutPool[resid]
        if (null != layouts) {
            inflatedView = layouts.poll(TIME_MAX_WAIT, TimeUnit.MILLISECONDS)
            // viewBinding 存放在该 tag id 下
            viewBinding = inflatedView?.getTag(2131365668)
        }
        Log.d(TAG, "getLayout.viewBinding:$viewBinding")
        // 队列取空后从缓存中删除
        mPreLayoutPool[resid]?.also {
            // With count = 3, three calls each take one binding and the third removes the entry;
            // an entry whose queue is empty at that moment is removed as well.
            if (it.size == 0) {
                mPreLayoutPool.remove(resid)
            }
        }
        // The cast is unchecked, so a wrong E is not detected here but where the caller uses the
        // value.
        return viewBinding as E?
    }

    /**
     * Asynchronously inflates the XML file that defines a View at a later time.
     * Once inflation is completed, the OnInflateFinishedListener is invoked and can
     * access the newly created View.
     *
     * @param resid    The resource identifier of the layout to inflate, for example R.layout.main_screen.
     * @param root     A optional view group that will be the parent. Can be null.
     * @param callback The callback to invoke upon completion of the inflation.
     */
    @UiThread
    fun inflate(
        @LayoutRes resid: Int, root: ViewGroup?,
        callback: OnInflateFinishedListener?
    ) {
        // A caller listener is not a PreInflateListener, so the result is posted to the main
        // thread instead of cached.
        Log.d(TAG, "inflate.resid:$resid")
        val request = obtainRequest()
        request.inflater = this
        request.resid = resid
        request.parent = root
        request.callback = callback
        mDispatcher.enqueue(request)
    }

    /**
     * 预加载view
     *
     * @param resid    The resource identifier of the layout to inflate, for example R.layout.main_screen.
     *
     */
    fun preInflate(@LayoutRes resid: Int) {
        Log.d(TAG, "preInflate.resid:$resid")
        val request = obtainRequest()
        request.inflater = this
        request.resid = resid
        request.callback = PreInflateListener()
        // Capacity 1 holds the single result; the queue is registered before enqueueing so the
        // worker's offer finds it.
        mPreLayoutPool[resid] = ArrayBlockingQueue(1)
        mDispatcher.enqueue(request)
    }

    /**
     * 预加载DataBinding的view
     *
     * @param resid    The resource identifier of the layout to inflate, for example R.layout.main_screen.
     * @param creater 创建viewBinding的回调
     */
    fun preInflateBinding(
        resid: Int,
        count: Int = 1,
        creater: (inflater: LayoutInflater?) -> Any?
    ) {
        Log.d(TAG, "preInflateBinding.identity:$resid")
        // Capacity equals count so every result fits; count below 1 makes ArrayBlockingQueue throw
        // IllegalArgumentException here.
        mPreLayoutPool[resid] = ArrayBlockingQueue(count)
        // Each iteration enqueues its own request, so the bindings may be built in parallel and
        // arrive in any order.
        for (i in 1..count) {
            val request = obtainRequest()
            request.inflater = this
            request.resid = resid
            request.callback = PreInflateListener()
            request.bindingCreater = creater
            mDispatcher.enqueue(request)
        }
    }

    /**
     * 通过回调预加载view
     *
     * @param resid    The resource identifier of the layout to inflate
     * @param creater 创建view的回调
     */
    fun preInflateByInvoke(
        resid: Int,
        creater: () -> View
    ) {
        Log.d(TAG, "preInflateByCreater.identity:$resid")
        val request = obtainRequest()
        request.inflater = this
        request.resid = resid
        request.callback = PreInflateListener()
        // The creator runs on a pool thread, not the main thread.
        request.viewCreater = creater
        mPreLayoutPool[resid] = ArrayBlockingQueue(1)
        mDispatcher.enqueue(request)
    }

    /**
     * Holder inflate request details.
     */
    class InflateRequest {
        /**
         * Points back to the owning instance, giving the runnable access to mInflater and
         * mHandler.
         */
        var inflater: AsyncLayoutInflateExt? = null
        var resid: Int = 0
        var view: View? = null
        var parent: ViewGroup? = null
        var callback: OnInflateFinishedListener? = null
        /**
         * Used only when viewCreater is absent or returns null; its result is stored as a tag
         * rather than returned as the view.
         */
        var bindingCreater: ((inflater: LayoutInflater?) -> Any?)? = null
        var viewCreater: (() -> View?)? = null
    }

    /**
     * Callback interface invoked when inflation of an asynchronous view is completed.
     */
    interface OnInflateFinishedListener {
        /**
         * Invoked when an asynchronous view is inflated and the [.onInflateFinished]
         * method is about to be invoked on the UI thread.
         *
         * @param view   The newly inflated view. This will be null if an error occurred
         * during inflation.
         * @param resid  The resource identifier used to inflate the view.
         * @param parent The parent the view will be attached to.
         */
        fun onInflateFinished(view: View?, @LayoutRes resid: Int, parent: ViewGroup?) {}
        /**
         * Empty by default; PreInflateListener overrides it and receives the request so it can
         * release it after caching the view.
         */
        fun onPreInflateFinished(
            view: View?,
            @LayoutRes resid: Int,
            parent: ViewGroup?,
            request: InflateRequest
        ) {}
    }

    /**
     * Processing inflate results.
     */
    class Dispatcher {

        /**
         * Because sPoolWorkQueue is unbounded, the executor does not grow beyond CORE_POOL_SIZE
         * threads; extra requests wait in the queue.
         */
        fun enqueue(request: InflateRequest) {
            THREAD_POOL_EXECUTOR.execute(InflateRunnable(request))
        }

        companion object {

            private const val KEEP_ALIVE_SECONDS = 30

            private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
            /**
             * With 8 CPUs this gives max(2, min(7, 4)) = 4 threads; with 2 CPUs min(1, 4) = 1 is
             * raised to 2.
             */
            private val CORE_POOL_SIZE = max(2, min(CPU_COUNT - 1, 4))
            /**
             * With 8 CPUs this is 8 * 2 + 1 = 17.
             */
            private val MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1

            private val sThreadFactory = object : ThreadFactory {

                // Thread names are numbered from 1, for example AsyncLayoutInflateExt#1.
                private val mCount = AtomicInteger(1)

                override fun newThread(r: Runnable): Thread {
                    return Thread(r, "AsyncLayoutInflateExt#" + mCount.getAndIncrement())
                }
            }

            private val sPoolWorkQueue: BlockingQueue<Runnable> = LinkedBlockingQueue()

            var THREAD_POOL_EXECUTOR: ThreadPoolExecutor

            init {
                Log.d(
                    TAG, "static initializer: " +
                            " CPU_COUNT = " + CPU_COUNT +
                            " CORE_POOL_SIZE = " + CORE_POOL_SIZE +
                            " MAXIMUM_POOL_SIZE = " + MAXIMUM_POOL_SIZE
                )
                THREAD_POOL_EXECUTOR = ThreadPoolExecutor(
                    CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS.toLong(),
                    TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory
                )
                // Idle core threads also exit after KEEP_ALIVE_SECONDS, so the pool shrinks to
                // zero when unused.
                THREAD_POOL_EXECUTOR.allowCoreThreadTimeOut(true)
            }

        }

    }

    /**
     * 异步加载子线程处理类
     */
    class InflateRunnable(private val request: InflateRequest) : Runnable {

        /**
         * Set once at the start of run and not reset afterwards.
         */
        private var isRunning = false

        override fun run() {
            isRunning = true
            try {
                // Order of attempts: the view creator first, then the binding creator, then plain
                // inflation from resid.
                var viewCreater = request.viewCreater
                var view = viewCreater?.invoke()
                if (view == null) {
                    view = request.bindingCreater?.let {
                        // Gives the pool thread a Looper once, so creator code that needs one on
                        // the current thread does not throw; the thread keeps it for later tasks.
                        if (Looper.myLooper() == null) {
                            Looper.prepare()
                        }
                        val binding = it.invoke(request.inflater?.mInflater)
                        // The placeholder View carries the binding under the tag id that
                        // getViewBinding reads.
                        View(request.inflater?.mInflater?.context).apply {
                            setTag(2131365668, binding)
                        }
                    } ?: request.inflater?.mInflater?.inflate(
                        request.resid, request.parent, false
                    )
                }
                // Inflation passes attachToRoot = false, so parent only supplies layout params and
                // the view is never attached here.
                request.view = view
            } catch (ex: RuntimeException) {
                // 加载失败时 view 保持为空
            }
            // 如果是预加载，则不发送到UI线程处理
            if (request.callback is PreInflateListener) {
                // Preload results are cached on the worker thread; when view is null the listener
                // is not called, the request is not released, and readers wait out the full
                // timeout.
                request.view?.let { (request.callback as? PreInflateListener)?.onPreInflateFinished(it, request.resid, request.parent, request) }
            } else {
                // Sends the request to the main thread, where the handler calls the listener and
                // releases the request.
                Message.obtain(request.inflater!!.mHandler, 0, request).sendToTarget()
            }
        }

        fun isRunning(): Boolean {
            return isRunning
        }

    }

    /**
     * 专用于自己预加载的listener
     */
    inner class PreInflateListener : OnInflateFinishedListener {
        override fun onInflateFinished(view: View?, @LayoutRes resid: Int, parent: ViewGroup?) {}

        override fun onPreInflateFinished(
            view: View?,
            @LayoutRes resid: Int,
            parent: ViewGroup?,
            request: InflateRequest
        ) {
            // 预加载的layout进行缓存
            val isSuccess = mPreLayoutPool[resid]?.offer(view)
            // offerRes is null when no queue is registered, for example after getLayout removed
            // it, and false when the queue is full; in both cases the view is discarded.
            Log.d(TAG, "Thread:${Thread.currentThread().name} onInflateFinished.resid:$resid offerRes:$isSuccess")
            releaseRequest(request)
        }
    }

    /**
     * A LayoutInflater tied to the stored context, used from pool threads.
     */
    class BasicInflater(context: Context?) : LayoutInflater(context) {

        companion object {
            private val sClassPrefixList = arrayOf(
                "android.widget.",
                "android.webkit.",
                "android.app."
            )
        }

        init {
            // When the context is an AppCompatActivity, its delegate becomes Factory2, so tags are
            // created through the activity's delegate as its own inflater would create them.
            if (context is AppCompatActivity) {
                val appCompatDelegate = context.delegate
                if (appCompatDelegate is Factory2) {
                    // 得到AppCompatActivity的Delegate后
                    // 将AppCompatDelegate.Factory设置给Factory2
                    LayoutInflaterCompat.setFactory2(this, appCompatDelegate)
                }
            }
        }

        /**
         * The factory is set in init only for an AppCompatActivity context, so a clone for another
         * kind of context has no factory.
         */
        override fun cloneInContext(newContext: Context): LayoutInflater {
            return BasicInflater(newContext)
        }

        /**
         * For a tag such as TextView, tries android.widget.TextView, then android.webkit. and
         * android.app.; a ClassNotFoundException moves to the next prefix, and the base class
         * makes the last attempt.
         */
        override fun onCreateView(name: String, attrs: AttributeSet): View {
            for (prefix in sClassPrefixList) {
                try {
                    val view = createView(name, prefix, attrs)
                    if (view != null) {
                        return view
                    }
                } catch (e: ClassNotFoundException) {
                    // In this case we want to let the base class take a crack
                }

            }

            return super.onCreateView(name, attrs)
        }

    }

    /**
     * 取消所有预加载
     */
    fun cancel() {
        // Removes only pending main-thread messages: callbacks of finished inflate calls then
        // never fire, and their requests are not released. Running tasks and mPreLayoutPool are
        // untouched.
        mHandler.removeCallbacksAndMessages(null)
    }

    fun hasNoAvailableLayout(@LayoutRes layout: Int): Boolean {
        // True when no queue is registered or the queue is empty, so a preload still in progress
        // counts as unavailable.
        return mPreLayoutPool[layout]?.isEmpty() ?: true
    }
}
