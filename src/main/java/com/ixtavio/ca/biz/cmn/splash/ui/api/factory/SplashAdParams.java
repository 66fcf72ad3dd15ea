/*
 * Holds read-only display settings for a splash ad: a bottom and a top logo value, whether a click
 * on the ad closes the splash, and a click listener. Callers set these on the nested Builder, and
 * its build method checks both logo values before the private constructor copies every builder
 * field into the final fields. Once built, the object does not change.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.api.factory;

import com.ixtavio.ca.biz.cmn.splash.ui.api.params.AdLinkListener;

public class SplashAdParams {
    //上下logo
    public final int splashBottomLogo;
    public final int splashTopLogo;
    //广告点击后是否关闭开屏
    public final boolean adClickAfterAdClose;
    //广告点击监听
    public final AdLinkListener adLinkListener;

    /**
     * Private, so the only way to create an instance is Builder.build, which runs the logo checks
     * first.
     */
    private SplashAdParams(Builder builder) {
        splashBottomLogo = builder.splashBottomLogo;
        splashTopLogo = builder.splashTopLogo;
        adClickAfterAdClose = builder.adClickAfterAdClose;
        adLinkListener = builder.adLinkListener;
    }

    @Override
    public String toString() {
        return "SplashAdOptions{" +
                " splashBottomLogo=" + splashBottomLogo +
                ", splashTopLogo=" + splashTopLogo +
                ", adClickAfterAdClose=" + adClickAfterAdClose +
                ", adLinkListener=" + adLinkListener +
                '}';
    }

    public static class Builder {
        private int splashBottomLogo;
        private int splashTopLogo;
        /**
         * Defaults to true, so a click on the ad closes the splash unless the caller sets false.
         */
        private boolean adClickAfterAdClose = true;
        private AdLinkListener adLinkListener;

        public Builder setSplashBottomLogo(int splashBottomLogo) {
            this.splashBottomLogo = splashBottomLogo;
            return this;
        }

        public Builder setSplashTopLogo(int splashTopLogo) {
            this.splashTopLogo = splashTopLogo;
            return this;
        }

        public Builder setAdClickAfterAdClose(boolean adClickAfterAdClose) {
            this.adClickAfterAdClose = adClickAfterAdClose;
            return this;
        }

        public Builder setAdLinkListener(AdLinkListener adLinkListener) {
            this.adLinkListener = adLinkListener;
            return this;
        }

        /**
         * Rejects any logo value that is zero or negative. A logo that was never set keeps its
         * default of 0, so it fails here. The listener is not checked and may be null.
         */
        public SplashAdParams build() throws Exception {
            if(splashBottomLogo <= 0){
                throw new Exception("splashBottomLogo is invalid!please set it." );
            }
            if(splashTopLogo <= 0){
                throw new Exception("splashTopLogo is invalid!please set it." );
            }
            return new SplashAdParams(this);
        }
    }
}
