/*
 * Handler base that holds its target only through a WeakReference. Once the target has been
 * collected, messages are logged and dropped. Otherwise onMessage receives each message with the
 * target, and then Handler's default handling runs.
 */
package support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 静态内部类的弱引用
 *
 * */
public abstract class WeakHandler<T> extends Handler {

    private static final String TAG = "StaticHandler";
    public WeakReference<T> ref;

    public WeakHandler(T t) {
        ref = new WeakReference<T>(t);
    }

    public WeakHandler(T t, Looper looper) {
        super(looper);
        ref = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = ref.get();
        if (null == t) {
            Log2.log(TAG, "ref.get is null.");
            return;
        }
        onMessage(msg, t);
        super.handleMessage(msg);
    }

    /**
     * 实现弱引用的消息触发事件
     * */
    public abstract void onMessage(Message msg, T t);
}
