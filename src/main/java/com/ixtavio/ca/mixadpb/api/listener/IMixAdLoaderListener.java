package com.ixtavio.ca.mixadpb.api.listener;

import com.ixtavio.ca.mixadpb.api.MixAdResponse;

/**
 * Told the result of an asynchronous mixed ad request, on the main thread.
 */
public interface IMixAdLoaderListener {
    /** Used in place of a null listener: drops the response. */
    IMixAdLoaderListener NONE = new IMixAdLoaderListener() {
        @Override
        public void onMixAdLoad(MixAdResponse response) {
        }
    };

    void onMixAdLoad(MixAdResponse response);
}
