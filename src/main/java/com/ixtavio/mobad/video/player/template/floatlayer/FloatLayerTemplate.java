package com.ixtavio.mobad.video.player.template.floatlayer;

import android.content.Context;

import com.ixtavio.mobad.loader.MaterialLoader;
import com.ixtavio.mobad.template.AdTemplate;

/**
 * The template of the default float layer over a video ad. No ad SDK renders in this build and its
 * loader finds no material, so it has nothing to show (no ad).
 */
public class FloatLayerTemplate extends AdTemplate {

    public FloatLayerTemplate(Context context, int materialMode, AdTemplate.Listener listener, MaterialLoader loader) {
        super(materialMode);
        setListener(listener);
    }
}
