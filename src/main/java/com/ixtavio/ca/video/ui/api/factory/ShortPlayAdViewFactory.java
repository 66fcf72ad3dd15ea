/*
 * Provides the short-play ad factory, which passes a ShortPlayAdViewConfigs, or null, to a new
 * ShortPlayAdViewFactoryImpl handed to the ThemedAdViewFactory base. ShortPlayAdViewConfigs
 * extends ImmersiveDetailAdViewConfigs with a style and a next-video hint text. Its Builder
 * extends the parent builder and overrides every inherited setter shown to return the subclass
 * Builder. That keeps a chain mixing parent and short-play setters typed correctly until build,
 * which returns a ShortPlayAdViewConfigs.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.ShortPlayAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

public class ShortPlayAdViewFactory extends ThemedAdViewFactory {

    public ShortPlayAdViewFactory() {
        // Delegates with null, so the impl receives no configs object at all rather than one with
        // default values.
        this(null);
    }

    public ShortPlayAdViewFactory(ShortPlayAdViewConfigs configs) {
        super(new ShortPlayAdViewFactoryImpl(configs));
    }

    public static class ShortPlayAdViewConfigs extends ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs {
        public static final int STYLE_OUTER = 0;
        public static final int STYLE_INNER = 1;

        /**
         * 广告样式（STYLE_OUTER 或 STYLE_INNER）
         */
        public final int style;
        /**
         * 下一个视频提示文本
         */
        public final String nextTextHint;

        /**
         * Lists this class's fields before the parent's description, which is the reverse of the
         * other configs in this package.
         */
        @Override
        public String toString() {
            return "ShortPlayAdViewConfigs=" +
                    "style=" + style +
                    ", nextTextHint='" + nextTextHint + "," +
                    super.toString();
        }

        /**
         * Private, so Builder.build is the only way in; super(builder) fills the inherited fields
         * from the same builder before style and hint are copied.
         */
        private ShortPlayAdViewConfigs(Builder builder) {
            super(builder);
            style = builder.style;
            nextTextHint = builder.nextTextHint;
        }

        public static class Builder extends ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs.Builder {
            /**
             * Defaults to STYLE_OUTER; setStyle stores any int without checking it against the two
             * constants.
             */
            private int style = 0;
            /**
             * Stays null unless setNextTextHint is called.
             */
            private String nextTextHint = null;

            public Builder setStyle(int style) {
                this.style = style;
                return this;
            }

            public Builder setNextTextHint(final String nextTextHint) {
                this.nextTextHint = nextTextHint;
                return this;
            }

            /**
             * Each inherited setter is overridden only to narrow the return type to this Builder,
             * so a chain such as setEnhanceCardEnable(true).setStyle(STYLE_INNER) still compiles;
             * it writes the inherited field directly instead of calling super.
             */
            @Override
            public Builder setEnhanceCardEnable(boolean enhanceCardEnable) {
                this.enhanceCardEnable = enhanceCardEnable;
                return this;
            }

            @Override
            public Builder setEnhanceCardAppearDelaySecond(int enhanceCardAppearDelaySecond) {
                this.enhanceCardAppearDelaySecond = enhanceCardAppearDelaySecond;
                return this;
            }

            @Override
            public Builder setEnhanceCardEffectEnable(boolean enhanceCardEffectEnable) {
                this.enhanceCardEffectEnable = enhanceCardEffectEnable;
                return this;
            }

            @Override
            public Builder setEnhanceCardEffectAppearDelaySecond(int enhanceCardEffectAppearDelaySecond) {
                this.enhanceCardEffectAppearDelaySecond = enhanceCardEffectAppearDelaySecond;
                return this;
            }

            @Override
            public Builder setExpandClickArea(boolean expandClickArea) {
                this.expandClickArea = expandClickArea;
                return this;
            }

            @Override
            public Builder setFocusCardEnable(boolean focusCardEnable) {
                this.focusCardEnable = focusCardEnable;
                return this;
            }

            @Override
            public Builder setFocusCardAppearDelaySecond(int focusCardAppearDelaySecond) {
                this.focusCardAppearDelaySecond = focusCardAppearDelaySecond;
                return this;
            }

            @Override
            public ShortPlayAdViewConfigs build() {
                return new ShortPlayAdViewConfigs(this);
            }
        }
    }
}
