package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.view.ViewGroup;

import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;

/**
 * The box of a floating (suspension) ad: the size and opacity its config gives; the config also
 * carries the height of the ad's icon.
 */
public class SuspensionContainer extends BaseBlockView {

    public static class ContainerConfig {
        public final int width;
        public final int height;
        public final int iconHeight;
        public final float alpha;

        public ContainerConfig(int width, int height, int iconHeight, float alpha) {
            this.width = width;
            this.height = height;
            this.iconHeight = iconHeight;
            this.alpha = alpha;
        }
    }

    private final ContainerConfig config;

    public SuspensionContainer(Context context, ContainerConfig config) {
        super(context);
        this.config = config;
        setLayoutParams(new ViewGroup.LayoutParams(config.width, config.height));
        setAlpha(config.alpha);
    }
}
