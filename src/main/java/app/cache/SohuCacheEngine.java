package app.cache;

/**
 * The sohu player's cache engine, which lives in the partner's native library (loaded with the
 * sofa player's libraries, see SofaMediaPlayer.globalInitialize). Its calls are the library's JNI
 * entry points; that library is not in the tree, so a call throws UnsatisfiedLinkError, which
 * SohuPlayerInitializer catches.
 */
public class SohuCacheEngine {

    /** Starts the engine; runs once the sofa libraries are loaded. */
    public static native void initEngine();

    public static native String getEngineVersion();

    public static native void setDebugLog(boolean enabled);

    /** Pre-load progress of the video being opened: code 1 whole pre-load done, else first segment. */
    public interface PlayerEvent {
        void onEvent(int code, String info);
    }
}
