package melvomex;

/**
 * Keys for web extension arguments, all prefixed with $melvomex_.
 */
public class MelvoMexKeys {

    /**
     * Request to fragment's url.
     */
    public static final String FRAGMENT_URI_KEY = "$melvomex_fragment_uri";

    /**
     * enable dark mode support.
     */
    public static final String ENABLE_DARK_MODE_KEY = "$melvomex_enable_dark_model";
}
