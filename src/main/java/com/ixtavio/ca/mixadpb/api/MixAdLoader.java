/*
 * Wraps a loader implementation behind the public IMixAdLoader interface. The nested Builder
 * captures the application context, build() checks it and constructs this class, and the
 * constructor creates a MixAdLoaderImpl from that context. Each request, conversion and parse
 * method passes its arguments unchanged to that one implementation and returns its result.
 * Results, callbacks and thrown exceptions therefore all come from MixAdLoaderImpl.
 */
package com.ixtavio.ca.mixadpb.api;

import android.content.Context;

import com.ixtavio.ca.mixadpb.api.listener.IMixAdLoaderListener;
import com.ixtavio.ca.mixadpb.loader.IMixAdLoader;
import com.ixtavio.ca.mixadpb.loader.MixAdLoaderImpl;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.MixRequest;

import java.util.Objects;

public class MixAdLoader implements IMixAdLoader {

    public static final String TAG = "MixAdLoader";

    /**
     * Created once in the constructor; every interface method forwards to this same instance for
     * the life of the wrapper.
     */
    private IMixAdLoader mIMixAdLoader;

    public MixAdLoader(Builder builder) {
        this.mIMixAdLoader = new MixAdLoaderImpl(builder.mContext);
    }

    @Override
    public MixAdResponse reqMixAd(MixAdRequest adRequest) {
        return mIMixAdLoader.reqMixAd(adRequest);
    }

    @Override
    public void reqMixAd(MixAdRequest adRequest, IMixAdLoaderListener loaderListener) {
        mIMixAdLoader.reqMixAd(adRequest, loaderListener);
    }

    @Override
    public MixAdResponse reqMixAd(MixAdRequest adRequest, IHttpRequest httpRequest) {
        return mIMixAdLoader.reqMixAd(adRequest, httpRequest);
    }

    @Override
    public void reqMixAd(MixAdRequest adRequest, IMixAdLoaderListener loaderListener, IHttpRequest httpRequest) {
        mIMixAdLoader.reqMixAd(adRequest, loaderListener, httpRequest);
    }

    @Override
    public byte[] convertAdEntityToBytes(Ad adEntity) {
        return mIMixAdLoader.convertAdEntityToBytes(adEntity);
    }

    @Override
    public byte[] getMixSortSdkTransparent(MixSortSdkTransparentRequest request) throws Exception {
        return mIMixAdLoader.getMixSortSdkTransparent(request);
    }

    @Override
    public Ad parseAdEntity(byte[] bytes) throws Exception {
        return mIMixAdLoader.parseAdEntity(bytes);
    }

    @Override
    public MixRequest parseMixRequestEntity(byte[] bytes) {
        return mIMixAdLoader.parseMixRequestEntity(bytes);
    }

    public static class Builder {

        public final Context mContext;

        /**
         * Keeps the application context rather than the one passed in. A null context throws
         * NullPointerException here, before build() is ever reached.
         */
        public Builder(Context context) {
            this.mContext = context.getApplicationContext();
        }

        public MixAdLoader build() throws Exception {
            // Guards the case where getApplicationContext() itself returned null; the message
            // becomes the exception text.
            Objects.requireNonNull(mContext, "context is null.");
            return new MixAdLoader(this);
        }
    }
}
