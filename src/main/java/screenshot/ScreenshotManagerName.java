/*
 * Returns a fixed class-name string, typed as Object rather than String.
 */
package screenshot;

public class ScreenshotManagerName {
    public static Object getScreenshotManagerName() {
        return "com.color.screenshot.ColorScreenshotManager";
    }
}
