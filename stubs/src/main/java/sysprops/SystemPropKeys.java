// Stand-in for the system property keys class the board and screen utilities read (not in this
// tree, served by no registry). Vendor-only keys are not held here and stay empty.
package sysprops;

public final class SystemPropKeys {

    private SystemPropKeys() {
    }

    public static final String BOARD_PRIMARY_KEY = "ro.product.board";
    public static final String BOARD_FALLBACK_KEY = "ro.board.platform";
    public static final String FEATURE_HETEROMORPHISM_SCREEN = "";
    public static final String KEY_HIDE_NAVIGATION_BAR = "";
}
