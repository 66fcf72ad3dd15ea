/*
 * Delivers messages from a Looper to a listener held only through a weak reference, so the handler
 * does not keep the listener reachable.
 */
package app.common2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ListenerHandler extends Handler {
	private final WeakReference<MessageListener> listenerRef;

	public ListenerHandler(Looper looper, MessageListener listener) {
		super(looper);
		listenerRef = new WeakReference<>(listener);
	}


	@Override
	public void handleMessage(Message msg) {
		// Messages are dropped silently when the listener has already been collected or the
		// message is null.
		MessageListener listener = listenerRef.get();
		if (listener != null && msg != null) {
			listener.onMessage(msg);
		}
	}

	public interface MessageListener {

		void onMessage(Message msg);
	}
}
