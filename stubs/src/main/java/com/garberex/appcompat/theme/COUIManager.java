// Stand-in for the maker's UI widget library (com.garberex.appcompat): sets up the UI library for an application.
package com.garberex.appcompat.theme;

import android.app.Application;

public final class COUIManager {
    private static int themeResId;

    private COUIManager() {
    }

    public static void init(Application application, int themeResId) {
        COUIManager.themeResId = themeResId;
    }

    public static void init(Application application) {
    }

    public static int getThemeResId() { return themeResId; }
}
