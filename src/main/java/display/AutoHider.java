/*
 * Hides a set of views after a fixed delay by posting one message to a Handler; a new request
 * cancels the pending one and replaces the target set.
 */
package display;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Set;

public class AutoHider {
    /**
     * Made on the first scheduleHide; Handler() binds to the calling thread's Looper, so that
     * first call must come from a Looper thread.
     */
    public HideHandler handler = null;

    public class HideHandler extends Handler {

        /**
         * Soft: if the set is cleared under memory pressure, the pending message hides nothing.
         */
        public SoftReference<Set<View>> hiddenViews = null;

        public void postHide(Set<View> views, long delay) {
            hiddenViews = new SoftReference<Set<View>>(views);
            //去掉之前发送的 展示视图隐藏任务
            removeMessages(0);
            //发送展示视图隐藏任务
            sendEmptyMessageDelayed(0, delay);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (hiddenViews != null && hiddenViews.get() != null) {
                for (View v : hiddenViews.get()) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    public void scheduleHide(Set<View> viewSet) {
        if (handler == null) {
            handler = new HideHandler();
        }
        handler.postHide(viewSet, 4000L);
    }

    public void hideAfterDelay(View view) {
        scheduleHide(Collections.singleton(view));
    }
}
