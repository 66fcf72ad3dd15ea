// Stand-in for the app-update (SAU) SDK's dialog client (com.valberen.sau.common.client.f_2),
// which no registry serves: built through f_2.b_2; it never has an update to check or show.
package com.valberen.sau.common.client;

import android.content.Context;

public class f_2 {
    /** The dialog theme the last builder was given (0 before any): the SDK's dialogs use it. */
    private static int theme;

    f_2() {
    }

    /** The dialog theme, as the SDK's own dialogs read it. */
    public static int B() {
        return theme;
    }

    /** Whether an update check can run: never without an update service. */
    public boolean I() {
        return false;
    }

    /** Runs the update check and shows the SDK's dialog when there is an update. */
    public void W() {
    }

    /** Builder of the dialog client: the dialog theme, then the text colour. */
    public static class b_2 {
        public b_2(Context context, int themeResId) {
            theme = themeResId;
        }

        public b_2 t(int colorResId) {
            return this;
        }

        public f_2 m() {
            return new f_2();
        }
    }
}
