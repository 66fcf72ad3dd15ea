package com.ixtavio.ca.mixadpb.loader;

import com.ixtavio.ca.mixadpb.api.IHttpRequest;
import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixAdResponse;
import com.ixtavio.ca.mixadpb.api.MixSortSdkTransparentRequest;
import com.ixtavio.ca.mixadpb.api.listener.IMixAdLoaderListener;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.MixRequest;

/**
 * Loads mixed ads, synchronously or with a listener, with the default or a given HTTP request,
 * and converts the protobuf entities to and from bytes.
 */
public interface IMixAdLoader {
    MixAdResponse reqMixAd(MixAdRequest adRequest);

    void reqMixAd(MixAdRequest adRequest, IMixAdLoaderListener loaderListener);

    MixAdResponse reqMixAd(MixAdRequest adRequest, IHttpRequest httpRequest);

    void reqMixAd(MixAdRequest adRequest, IMixAdLoaderListener loaderListener, IHttpRequest httpRequest);

    byte[] convertAdEntityToBytes(Ad adEntity);

    byte[] getMixSortSdkTransparent(MixSortSdkTransparentRequest request) throws Exception;

    Ad parseAdEntity(byte[] bytes) throws Exception;

    MixRequest parseMixRequestEntity(byte[] bytes);
}
