/*
 * Immutable pairing of a Context with an int mode, both fixed at construction; no meaning is given
 * to the mode here.
 */
package componentinfo;

import android.content.Context;

public class ContextMode {
    private final Context context;
    private final int mode;

    public ContextMode(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public Context getContext() {
        return context;
    }
}
