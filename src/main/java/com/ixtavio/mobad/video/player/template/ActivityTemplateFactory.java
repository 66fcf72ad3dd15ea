/*
 * Builds the ad template shown for an activity. createTemplate makes a template environment from
 * the activity and picks PreloadStrategy.createForSpecialType when the material's landing page
 * type is in a fixed set, or PreloadStrategy.create otherwise, then attaches the caller's
 * listener. Both paths share one loader that forwards every material load to the
 * MaterialCacheManager singleton, and the factory itself is a lazily created singleton.
 */
package com.ixtavio.mobad.video.player.template;

import android.app.Activity;

import com.ixtavio.mobad.cache.MaterialCacheManager;
import com.ixtavio.mobad.loader.MaterialLoader;
import com.ixtavio.mobad.loader.env.TemplateEnvironment;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.support.env.EnvironmentFactory;
import com.ixtavio.mobad.template.AdTemplate;
import com.ixtavio.mobad.template.dialog.PreloadStrategy;

public class ActivityTemplateFactory {
    private static volatile ActivityTemplateFactory instance;

    /**
     * Both load overloads pass their arguments unchanged to MaterialCacheManager, so templates
     * built here fetch materials through the shared cache.
     */
    private final MaterialLoader sender=new MaterialLoader() {

        @Override
        public void load(String slotID, String requestId, int index, int total, Callback listener) {
            MaterialCacheManager.getInstance().load(slotID, requestId, index, total, listener);
        }

        @Override
        public void load(String slotID, String requestId, Callback listener) {
            MaterialCacheManager.getInstance().load(slotID, requestId, listener);

        }

    };


    private ActivityTemplateFactory() {

    }

    /**
     * Double-checked creation: instance is volatile, so a thread that sees it non-null sees a
     * fully built object. The lock taken is the FloatLayerTemplateFactory class object, shared
     * with that factory's getInstance.
     */
    public static ActivityTemplateFactory getInstance() {
        if (instance == null) {
            synchronized (FloatLayerTemplateFactory.class) {
                if (instance == null) {
                    instance = new ActivityTemplateFactory();
                }
            }
        }
        return instance;
    }

    public AdTemplate createTemplate(Activity activity, MaterialData mate, AdTemplate.Listener tmplListener) {
        AdTemplate template;
        TemplateEnvironment da= EnvironmentFactory.create(activity, null);
        if (isSpecialType(activity, mate)) {
            template = PreloadStrategy.createForSpecialType(activity, da, instance.sender, -10007);
        } else {
            template = PreloadStrategy.create(activity, da, instance.sender, -10008);
        }
        template.setListener(tmplListener);
        return template;
    }

    private boolean isSpecialType(Activity ctx, MaterialData mate) {
        // A null material is never special, so it gets the regular preload template.
        if (mate == null) return false;
        int type = mate.getLandingPageType();
        // Landing page types 7, 12, 14 and 2007 select the special-type template; any other value,
        // such as 3, falls to default and returns false.
        switch (type) {
            case 7:
            case 12:
            case 14:
            case 2007:
                return true;
            default:
                return false;
        }
    }
}
