/*
 * Builds video ad views by giving a new VideoAdViewFactory to the ThemedAdViewFactory superclass,
 * and defines VideoAldaNorViewConfigs, an AdConfigs subclass that adds a controller ad time and a
 * callback receiving a UniqueAd. Configs are made through the nested Builder, which extends
 * BaseBuilder with itself as the self type so that chained setters return this Builder.
 */
package com.ixtavio.ca.video.ui.api.factory;

import androidx.annotation.NonNull;

import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.VideoAdViewFactory;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;

public class VideoAldaNorViewFactory extends ThemedAdViewFactory {

    public VideoAldaNorViewFactory() {
        super(new VideoAdViewFactory());
    }

    public static abstract class IControllerAdTimeCallback {
        public abstract void controllerAdTimeEnd(UniqueAd uniqueAd);
    }

    public static class VideoAldaNorViewConfigs extends AdConfigs {
        public final long controllerAdTime;
        public final IControllerAdTimeCallback controllerAdTimeCallback;

        /**
         * super(builder) runs first, so the AdConfigs part is filled from the same builder before
         * the two added fields are copied.
         */
        private VideoAldaNorViewConfigs(Builder builder) {
            super(builder);
            controllerAdTime = builder.controllerAdTime;
            controllerAdTimeCallback = builder.controllerAdTimeCallback;
        }

        public static class Builder extends BaseBuilder<Builder, VideoAldaNorViewConfigs> {
            private IControllerAdTimeCallback controllerAdTimeCallback;
            /**
             * Stays 0L, and the callback null, unless their setters are called.
             */
            private long controllerAdTime = 0L;

            @Override
            public @NonNull
            VideoAldaNorViewConfigs buildConfig() {
                return new VideoAldaNorViewConfigs(this);
            }

            public Builder setControllerAdTime(long controllerAdTime) {
                this.controllerAdTime = controllerAdTime;
                return this;
            }

            public Builder setControllerAdTimeCallback(IControllerAdTimeCallback controllerAdTimeCallback) {
                this.controllerAdTimeCallback = controllerAdTimeCallback;
                return this;
            }
        }
    }
}
