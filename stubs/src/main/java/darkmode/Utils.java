// Stand-in for the dark-mode helper of an outside UI SDK (darkmode.Utils): holds the dark-mode flag that deeplinks pass on to the pages they open.
package darkmode;

public final class Utils {

    /** The dark-mode flag passed on to opened pages; 0 until the host sets another value. */
    public static int darkModeFlag = 0;

    private Utils() {
    }
}
