/*
 * Two dollar-prefixed string keys, one for a fragment URI and one for dark mode.
 */
package melvomex.constants;

public interface MelvomexUriKeys {
    String FRAGMENT_URI_KEY = "$melvomex_fragment_uri";
    String DARK_MODE_KEY = "$melvomex_enable_dark_model";
}
