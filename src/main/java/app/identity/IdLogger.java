package app.identity;

import android.util.Log;

public class IdLogger {
     public static void logException(String input, Exception exception) {
        Log.e("IDHelper", input + ":" + (exception.getMessage() != null ? exception.getMessage() : exception.getLocalizedMessage()));
    }

    public static void logError(String message) {
        Log.e("IDHelper", message);
    }

    public static boolean debug = false;
    public static void logDebug(String message) {
    }
}
