package com.ixtavio.mobad.template.bottomcard;

import android.content.Context;

import com.ixtavio.mobad.loader.MaterialLoader;
import com.ixtavio.mobad.template.AdTemplate;

/**
 * Builds the full video template of material mode 6. No ad SDK renders in this build and its
 * loader finds no material, so the template has nothing to show (no ad).
 */
public final class DccLog {

    private DccLog() {
    }

    public static AdTemplate create(Context context, MaterialLoader loader, int materialMode) {
        return new AdTemplate(materialMode);
    }
}
