package app.splitscreen;

/**
 * Fully qualified class name of the ColorOS split-screen manager.
 */
public class SplitScreenManagerName {
	/**
	 * Returns the name as a String typed Object, so callers must cast it before use.
	 */
	public static Object getSplitScreenManagerClass(){
		return "com.color.splitscreen.ColorSplitScreenManager";
	}
}
