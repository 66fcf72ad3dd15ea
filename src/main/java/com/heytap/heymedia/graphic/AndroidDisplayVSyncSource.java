/*
 * Shares one Choreographer frame callback among any number of handles so that callers can read the
 * latest vsync timestamp. Each handle takes a distinct id from an atomic counter. Posting or
 * pausing a handle only queues a message to one HandlerThread. There the singleton
 * InnerVSyncSource creates the Choreographer, keeps handles in a sparse array keyed by id, and
 * writes each frame time into a volatile field. Because the constructor queues the init message
 * before anyone can reach the instance, every add or remove is handled after the Choreographer
 * lookup.
 */
package com.heytap.heymedia.graphic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

import androidx.annotation.Keep;
import androidx.collection.SparseArrayCompat;

import com.heytap.browser.common.log.Log;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("unused")
@Keep
public class AndroidDisplayVSyncSource {

    private static final boolean DEBUG = false;
    private static final String TAG = "HeyMedia-AndroidVSync";
    private final InnerVSyncSource innerSource;
    private final int id;
    /**
     * One counter for all instances, so each handle gets its own key in the observers array: the
     * first gets 0, the next 1, and so on.
     */
    private static final AtomicInteger sId = new AtomicInteger(0);

    public AndroidDisplayVSyncSource() {
        innerSource = InnerVSyncSource.getInstance();
        Log.i(TAG, "init vsync");
        id = sId.getAndIncrement();
    }

    /**
     * Queues the same removal as pauseFrameCallback; removing an id that is not registered is
     * ignored, so calling both, or either one twice, has no further effect.
     */
    public void release() {
        Log.i(TAG, "release frame callback");
        innerSource.removeObserver(this);
    }

    public static void init() {
        nativeInit();
    }

    private static native void nativeInit();

    /**
     * Gives the frameTimeNanos of the latest frame callback, or -1 before any frame has arrived
     * and again after the last handle has been removed.
     */
    public long getVSyncTime() {
        return innerSource.vsyncTimeNs;
    }

    public void pauseFrameCallback() {
        innerSource.removeObserver(this);
    }

    /**
     * Queues an add; an id that is already registered is ignored, so repeated calls do not post a
     * second frame callback.
     */
    public void postFrameCallback() {
        innerSource.addObserver(this);
    }

    public static final class InnerVSyncSource implements Choreographer.FrameCallback {

        private static final int MSG_INIT = 0;
        private static final int MSG_ADD_OBSERVER = 1;
        private static final int MSG_REMOVE_OBSERVER = 2;
        private static final String TAG = AndroidDisplayVSyncSource.TAG;

        public static final long POST_VSYNC_PERIOD = 500;
        // FIXME, 非线程安全类， 需要同步操作
        private final SparseArrayCompat<AndroidDisplayVSyncSource> observers
                = new SparseArrayCompat<>();
        /**
         * Written on the work thread and read by getVSyncTime from other threads, which is why it
         * is volatile.
         */
        private volatile long vsyncTimeNs = -1L;
        // FIXME, 使用同一线程来初始化 Choreographer 与 添加/移除 observer
        public static final String WORK_THREAD_NAME = "hm-VSyncJv";
        private final HandlerThread workThread;

        private Choreographer choreographer;

        private final Handler handler;

        /**
         * Created when the class initialises, so the work thread is started and MSG_INIT is queued
         * before getInstance can return it.
         */
        private static final InnerVSyncSource INSTANCE = new InnerVSyncSource();

        private InnerVSyncSource() {
            workThread = new HandlerThread(WORK_THREAD_NAME);
            workThread.start();
            // Choreographer.getInstance binds to the calling thread's Looper, so init must run on
            // this thread. Adding, removing and doFrame then all run on the same thread, and the
            // array needs no lock.
            handler = new Handler(workThread.getLooper(), this::onHandleMessage);
            handler.sendEmptyMessage(MSG_INIT);
        }

        private void addObserverInternal(AndroidDisplayVSyncSource observer) {
            // If init failed, requests are dropped and vsyncTimeNs stays at -1.
            if (choreographer == null) {
                return;
            }
            if (observers.containsKey(observer.id)) {
                return;
            }
            observers.put(observer.id, observer);
            Log.i(TAG, "Add ob id=" + observer.id);
            // Only the change from zero handles to one posts the callback; after that doFrame
            // re-posts itself each frame, so later adds join the chain that is already running.
            if (observers.size() == 1) {
                choreographer.postFrameCallback(this);
            }
        }

        private void init() {
            try {
                choreographer = Choreographer.getInstance();
            } catch (RuntimeException e) {
                Log.w(TAG, "Choreographer created failed" + e.toString());
            }
        }

        /**
         * Returning false for an unknown message lets Handler fall through to its own
         * handleMessage.
         */
        private boolean onHandleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT:
                    init();
                    return true;
                case MSG_ADD_OBSERVER:
                    addObserverInternal((AndroidDisplayVSyncSource) msg.obj);
                    return true;
                case MSG_REMOVE_OBSERVER:
                    removeObserverInternal((AndroidDisplayVSyncSource) msg.obj);
                    return true;
            }
            return false;
        }

        private void removeObserverInternal(AndroidDisplayVSyncSource observer) {
            if (choreographer == null) {
                return;
            }
            if (!observers.containsKey(observer.id)) {
                return;
            }
            observers.remove(observer.id);
            Log.i(TAG, "Remove ob id=" + observer.id);
            // Removing the last handle stops the callback chain and resets the timestamp, so
            // readers see -1 while nobody listens.
            if (observers.size() == 0) {
                choreographer.removeFrameCallback(this);
                vsyncTimeNs = -1L;
            }
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            vsyncTimeNs = frameTimeNanos;
            if (observers.size() > 0) {
                choreographer.postFrameCallback(this);
            }
        }

        public static InnerVSyncSource getInstance() {
            return INSTANCE;
        }

        /**
         * Callable from any thread; the handle travels in msg.obj to the work thread.
         */
        public void addObserver(AndroidDisplayVSyncSource observer) {
            Message.obtain(handler, MSG_ADD_OBSERVER, observer).sendToTarget();
        }

        public void removeObserver(AndroidDisplayVSyncSource observer) {
            Message.obtain(handler, MSG_REMOVE_OBSERVER, observer).sendToTarget();
        }
    }
}
