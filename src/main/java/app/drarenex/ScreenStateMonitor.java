package app.drarenex;

/** Holds the listener that ScreenStateReceiver tells of screen off and user present. */
public class ScreenStateMonitor {
    private final ScreenStateListener listener;

    public ScreenStateMonitor(ScreenStateListener listener) {
        this.listener = listener;
    }

    public static ScreenStateListener getListener(ScreenStateMonitor monitor) {
        return monitor.listener;
    }
}
