package app.task3;

/**
 * System property keys and features read by the board and screen utilities. Vendor-only keys are
 * not held in this tree and stay empty.
 */
public final class SystemPropKeys {

    private SystemPropKeys() {
    }

    public static final String BOARD_PRIMARY_KEY = "ro.product.board";
    public static final String BOARD_FALLBACK_KEY = "ro.board.platform";
    public static final String FEATURE_HETEROMORPHISM_SCREEN = "";
    public static final String KEY_HIDE_NAVIGATION_BAR = "";
}
