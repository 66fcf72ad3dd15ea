/*
 * Provides the personal-page top ad factory, which hands a PersonalTopAdViewFactoryImpl built from
 * a PersonalTopAdViewConfig to the ThemedAdViewFactory base. The three constructors differ only in
 * how that config is made: a zero delay, a given delay, or a config built by the caller. The
 * config holds a button show delay and an expose-area value, which defaults to 0.5. A static
 * helper forwards close-ad reports to VideoAdDataHelper without needing a factory instance.
 */
package com.ixtavio.ca.video.ui.api.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtavio.ca.video.ui.api.VideoAdDataHelper;
import com.ixtavio.ca.video.ui.factoryimpl.PersonalTopAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;
import com.ixtavio.feed.api.ad.UniqueAd;

public class PersonalTopAdViewFactory extends ThemedAdViewFactory {

    private static final String TAG = "PersonalTopAdViewFactory";

    /**
     * Sets the delay to 0 explicitly; the expose area keeps the Builder default of 0.5.
     */
    public PersonalTopAdViewFactory() {
        super(new PersonalTopAdViewFactoryImpl(new PersonalTopAdViewConfig.Builder().setButtonShowDelayTime(0).builder()));
    }

    /**
     * Only the delay is taken from the caller, so buttonShowExposeArea is always 0.5 through this
     * constructor.
     */
    public PersonalTopAdViewFactory(long buttonShowDelayTime) {
        super(new PersonalTopAdViewFactoryImpl(new PersonalTopAdViewConfig.Builder().setButtonShowDelayTime(buttonShowDelayTime).builder()));
    }

    /**
     * The config is passed straight to the impl with no null check here.
     */
    public PersonalTopAdViewFactory(PersonalTopAdViewConfig config) {
        super(new PersonalTopAdViewFactoryImpl(config));
    }

    public static class PersonalTopAdViewConfig {
        public final long buttonShowDelayTime;
        public final float buttonShowExposeArea;

        /**
         * Private, so configs come only from Builder.builder().
         */
        private PersonalTopAdViewConfig(PersonalTopAdViewConfig.Builder builder) {
            this.buttonShowDelayTime = builder.buttonShowDelayTime;
            this.buttonShowExposeArea = builder.buttonShowExposeArea;
        }

        public static final class Builder {
            /**
             * Left at 0 unless setButtonShowDelayTime is called.
             */
            private long buttonShowDelayTime;
            private float buttonShowExposeArea = 0.5f;

            /**
             * This is the build step despite its name; each call returns a new config from the
             * current builder values.
             */
            public PersonalTopAdViewConfig builder() {
                return new PersonalTopAdViewConfig(this);
            }

            public PersonalTopAdViewConfig.Builder setButtonShowDelayTime(final long buttonShowDelayTime) {
                this.buttonShowDelayTime = buttonShowDelayTime;
                return this;
            }

            public PersonalTopAdViewConfig.Builder setButtonShowExposeArea(final float buttonShowExposeArea) {
                this.buttonShowExposeArea = buttonShowExposeArea;
                return this;
            }
        }
    }

    /**
     * 上报关闭广告事件
     */
    public static void reportCloseAd(@NonNull Context context, @NonNull UniqueAd uniqueAd) {
        // Passes both arguments unchanged to VideoAdDataHelper.reportCloseAd.
        VideoAdDataHelper.reportCloseAd(context, uniqueAd);
    }

}
