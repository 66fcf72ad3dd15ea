package app.webpro;

import androidx.annotation.NonNull;

import com.heytap.tbl.webkit.ConsoleMessage;

import app.log3.Logs;
import web.bridge.ConsoleMessageCallback;

/**
 * The TBL web pages' shared handlers. {@link #getApiHandler()} receives the pages' console
 * output; nothing in the app installs a handler of its own, so the pages' console lines go to the
 * log (tag "ConsoleMessager").
 */
public final class WebProInitializer {

    private static final String TAG = "ConsoleMessager";

    private static final ConsoleMessageCallback LOG_HANDLER = new ConsoleMessageCallback() {
        @Override
        public void onConsoleMessage(@NonNull ConsoleMessage message) {
            Logs.debug(TAG, message.messageLevel() + " " + message.sourceId() + ":"
                    + message.lineNumber() + " " + message.message());
        }
    };

    private WebProInitializer() {
    }

    /** Whether the web pages run in debug mode: the app's debug build. */
    public static boolean isDebugMode() {
        return com.heytap.yoli.BuildConfig.DEBUG;
    }

    @NonNull
    public static ConsoleMessageCallback getApiHandler() {
        return LOG_HANDLER;
    }
}
