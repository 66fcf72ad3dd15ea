/*
 * Themed factory for immersive detail-page ad views that wraps an ImmersiveDetailAdViewFactoryImpl
 * built from optional ImmersiveDetailAdViewConfigs. The configs hold on/off switches for a focus
 * card, an enhance card and the enhance card's effect, plus their appear delays in seconds and an
 * expand-click-area flag. Every field is final and copied from a Builder whose fields carry the
 * defaults. Create a Builder, call its setters, then call build() to get a snapshot.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.ImmersiveDetailAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * 沉浸式详情页广告 View Factory.
 */
public class ImmersiveDetailAdViewFactory extends ThemedAdViewFactory {

    public ImmersiveDetailAdViewFactory() {
        // Passes null configs rather than a default-built configs object.
        this(null);
    }

    public ImmersiveDetailAdViewFactory(ImmersiveDetailAdViewConfigs configs) {
        super(new ImmersiveDetailAdViewFactoryImpl(configs));
    }

    public static class ImmersiveDetailAdViewConfigs {
        public final boolean focusCardEnable;
        public final boolean enhanceCardEnable;
        public final boolean enhanceCardEffectEnable;
        public final int focusCardAppearDelaySecond;
        public final int enhanceCardAppearDelaySecond;
        public final int enhanceCardEffectAppearDelaySecond;
        public final boolean expandClickArea;

        /**
         * Public, so a configs object can also be made directly from a Builder without build();
         * values are copied at construction.
         */
        public ImmersiveDetailAdViewConfigs(Builder builder) {
            this.focusCardEnable = builder.focusCardEnable;
            this.enhanceCardEnable = builder.enhanceCardEnable;
            this.enhanceCardEffectEnable = builder.enhanceCardEffectEnable;
            this.focusCardAppearDelaySecond = builder.focusCardAppearDelaySecond;
            this.enhanceCardAppearDelaySecond = builder.enhanceCardAppearDelaySecond;
            this.enhanceCardEffectAppearDelaySecond = builder.enhanceCardEffectAppearDelaySecond;
            this.expandClickArea = builder.expandClickArea;
        }

        @Override
        public String toString() {
            return "ImmersiveDetailAdViewConfigs{" +
                    ", focusCardEnable=" + focusCardEnable +
                    ", enhanceCardEnable=" + enhanceCardEnable +
                    ", enhanceCardEffectEnable=" + enhanceCardEffectEnable +
                    ", focusCardAppearDelaySecond=" + focusCardAppearDelaySecond +
                    ", enhanceCardAppearDelaySecond=" + enhanceCardAppearDelaySecond +
                    ", enhanceCardEffectAppearDelaySecond=" + enhanceCardEffectAppearDelaySecond +
                    ", expandClickArea=" + expandClickArea +
                    '}';
        }


        public static class Builder {
            /**
             * The Builder's fields are public and mutable, so callers can set them directly as
             * well as through the chained setters.
             */
            public boolean focusCardEnable = true;
            public boolean enhanceCardEnable = true;
            public boolean enhanceCardEffectEnable = true;
            /**
             * Defaults: the focus card appears after 3 seconds, and the enhance card and its
             * effect after 2 seconds each. All three features are on and the click area is not
             * expanded.
             */
            public int focusCardAppearDelaySecond = 3;
            public int enhanceCardAppearDelaySecond = 2;
            public int enhanceCardEffectAppearDelaySecond = 2;
            public boolean expandClickArea = false;

            /**
             * Each call returns a new snapshot; changing the Builder afterwards does not affect
             * configs already built.
             */
            public ImmersiveDetailAdViewConfigs build() {
                return new ImmersiveDetailAdViewConfigs(this);
            }

            public Builder setFocusCardEnable(boolean focusCardEnable) {
                this.focusCardEnable = focusCardEnable;
                return this;
            }

            public Builder setEnhanceCardEnable(boolean enhanceCardEnable) {
                this.enhanceCardEnable = enhanceCardEnable;
                return this;
            }

            public Builder setEnhanceCardEffectEnable(boolean enhanceCardEffectEnable) {
                this.enhanceCardEffectEnable = enhanceCardEffectEnable;
                return this;
            }

            /**
             * Stored as given with no range check, so zero or negative delays pass through.
             */
            public Builder setFocusCardAppearDelaySecond(int focusCardAppearDelaySecond) {
                this.focusCardAppearDelaySecond = focusCardAppearDelaySecond;
                return this;
            }

            public Builder setEnhanceCardAppearDelaySecond(int enhanceCardAppearDelaySecond) {
                this.enhanceCardAppearDelaySecond = enhanceCardAppearDelaySecond;
                return this;
            }

            public Builder setEnhanceCardEffectAppearDelaySecond(int enhanceCardEffectAppearDelaySecond) {
                this.enhanceCardEffectAppearDelaySecond = enhanceCardEffectAppearDelaySecond;
                return this;
            }

            public Builder setExpandClickArea(boolean expandClickArea) {
                this.expandClickArea = expandClickArea;
                return this;
            }
        }

    }
}
