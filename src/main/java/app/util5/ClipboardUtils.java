/*
 * Places the given text on the system clipboard as a plain-text clip with no label.
 */
package app.util5;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copy text to clipboard
 */
public class ClipboardUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager cmp = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmp.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
