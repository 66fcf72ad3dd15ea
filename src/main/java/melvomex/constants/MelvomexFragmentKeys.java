/*
 * Shared string keys: a style-title key and three dollar-prefixed keys for fragment, URI and
 * extra-bundle entries.
 */
package melvomex.constants;

public interface MelvomexFragmentKeys {
    String DEFAULT_STYLE_TITLE_KEY = "DefaultStyle.title";

    String FRAGMENT_KEY = "$melvomex_fragment";

    String URI_KEY = "$melvomex_uri";

    String EXT_BUNDLE_KEY = "$melvomex_ext_bundle";
}
