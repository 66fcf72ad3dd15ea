/*
 * Themed factory for local recommend page ad views that wraps a
 * LocalRecommendPageAdViewFactoryImpl built from optional configs. The configs carry only a screen
 * direction int, copied from a Builder. The no-argument constructor passes null configs instead of
 * a default-built object.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.LocalRecommendPageAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

public class LocalRecommendPageAdViewFactory extends ThemedAdViewFactory {
    public LocalRecommendPageAdViewFactory() {
        this(null);
    }
    public LocalRecommendPageAdViewFactory(LocalRecommendPageAdViewConfigs configs) {
        super(new LocalRecommendPageAdViewFactoryImpl(configs));
    }
    public static class LocalRecommendPageAdViewConfigs {
        public final int screenDirection;

        public LocalRecommendPageAdViewConfigs(Builder builder) {
            this.screenDirection = builder.screenDirection;
        }

        @Override
        public String toString() {
            return "LocalRecommendPageAdViewConfigs{" +
                    "ScreenDirection=" + screenDirection +
                    '}';
        }

        public static class Builder {

            /**
             * Default 1. The field is public, and setScreenDirection stores any int without
             * validation.
             */
            public int screenDirection = 1;

            public LocalRecommendPageAdViewConfigs build() {
                return new LocalRecommendPageAdViewConfigs(this);
            }

            public Builder setScreenDirection(int screenDirection) {
                this.screenDirection = screenDirection;
                return this;
            }
        }
    }
}
