package com.ixtavio.mobad.template.bottomcard;

import android.content.Context;

import com.ixtavio.mobad.loader.MaterialLoader;
import com.ixtavio.mobad.template.AdTemplate;

/**
 * Builds the app full video templates: the web one (material mode 7) and the native one (8). No ad
 * SDK renders in this build and its loader finds no material, so each has nothing to show (no ad).
 */
public final class AppContainer {

    private AppContainer() {
    }

    public static AdTemplate create(Context context, MaterialLoader loader, int materialMode) {
        return new AdTemplate(materialMode);
    }

    public static AdTemplate createNative(Context context, MaterialLoader loader, int materialMode) {
        return new AdTemplate(materialMode);
    }
}
