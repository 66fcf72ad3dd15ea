/*
 * Six request lifecycle callbacks, each taking an AdRequestState; the type parameter T appears in
 * no signature. EventDispatcher and RequestReporter implement it.
 */
package com.teltenix.report;

import com.teltenix.net.bean.AdRequestState;

/**
 * 事件回调
 *
 */

public interface RequestEventListener<T extends AdRequestState> {


    void onRequestFinished(AdRequestState state);

    void onRequestSucceeded(AdRequestState state);

    void onRequestPrepared(AdRequestState state);

    void onRequestRetried(AdRequestState state);

    void onRequestCanceled(AdRequestState state);

    void onRequestTimeout(AdRequestState state);

}
