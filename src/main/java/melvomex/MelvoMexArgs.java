package melvomex;

/**
 * Argument keys for a web fragment; all but the title key share the $melvomex_ prefix.
 */
public class MelvoMexArgs {

    /**
     * Define which style title should display.
     */
    public static final String DEFAULT_STYLE_TITLE_KEY = "DefaultStyle.title";

    /**
     * Key of the web fragment.
     */
    public static final String FRAGMENT_KEY = "$melvomex_fragment";

    /**
     * Web Url for WebFragment.
     */
    public static final String URI_KEY = "$melvomex_uri";

    /**
     * Bundle of some extra arguments.
     */
    public static final String EXT_BUNDLE_KEY = "$melvomex_ext_bundle";
}
