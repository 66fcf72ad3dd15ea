/*
 * Supplies the screen properties and the name of a screen.
 */
package app.visualization;

public interface ScreenInfoProvider {
    ScreenProperties getScreenProperties();
    String getScreenName();
}
