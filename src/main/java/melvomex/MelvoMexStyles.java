package melvomex;

/**
 * Names of the display styles, compared as plain strings.
 */
public class MelvoMexStyles {

    /**
     * default style.
     */
    public static final String STYLE_DEFAULT = "default";

    /**
     * Browser compatible styles.
     */
    public static final String STYLE_BROWSER = "browser";
}
