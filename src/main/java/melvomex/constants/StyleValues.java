/*
 * Two style name constants, "default" and "browser", held as interface fields.
 */
package melvomex.constants;

public interface StyleValues {
    public static final String DEFAULT_STYLE = "default";
    public static final String BROWSER_STYLE = "browser";
}
