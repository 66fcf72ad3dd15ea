package feedback.util;

/**
 * The feedback screen's keyboard state, as FeedbackInsetsListener keeps it across inset passes:
 * the bottom inset with no keyboard and whether the keyboard shows.
 */
public class DeviceConnectListener {

    public static int baseBottomInset;

    public static boolean keyboardShown;

    public static void setKeyboardShown(boolean shown) {
        keyboardShown = shown;
    }
}
