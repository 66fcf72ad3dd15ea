/*
 * Reacts to LoginStateHolder events by flushing the event context on a pooled thread, unless the
 * context is released or background sending is turned off.
 */
package app.analytics4;

public final class FlushTrigger implements LoginStateHolder.EventListener {

    @Override
    public void onEvent(final EventContext context) {
        ThreadPools.INSTANCE.execute(new Runnable() {

            @Override
            public void run() {
                SendState state = null;
                // A released context yields no send state, so nothing is flushed.
                if (context.isReleased()) {
                    state = null;
                } else {
                    state = context.engine.sendState;
                }

                // Flush unless sending in the background is disabled.
                if (state != null && !(state.disableBackgroundSend
                        || state.preferences.getBoolean("enter_background_not_send", false))) {
                    context.flush();
                }
            }
        });
    }
}
