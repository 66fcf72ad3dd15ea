package com.ixtavio.mobad.video.player.template.floatlayer;

import android.content.Context;

import com.ixtavio.mobad.loader.MaterialLoader;
import com.ixtavio.mobad.template.AdTemplate;

/**
 * The template of the float layer of UI style 4. No ad SDK renders in this build and its
 * loader finds no material, so it has nothing to show (no ad).
 */
public class FloatLayerStyle4Template extends AdTemplate {

    public FloatLayerStyle4Template(Context context, int materialMode, AdTemplate.Listener listener, MaterialLoader loader) {
        super(materialMode);
        setListener(listener);
    }
}
