/*
 * A Result whose public fields are filled by nFetchResult from a native player handle. Until
 * fetchValues is called, both fields keep their default of 0.
 */
package com.heytap.heymedia.danmaku.inner;

import androidx.annotation.Keep;

import com.heytap.heymedia.danmaku.Result;

@Keep
class NativeResult extends Result {

    static {
        nativeInit();
    }

    private native static void nativeInit();

    private native void nFetchResult(long nPlayer);

    /**
     * Public so native code can write them; the getters only read them back.
     */
    public int errorCode = 0;
    public long renderedDanmakuCount = 0;

    public NativeResult(){

    }

    public void fetchValues(long nPlayer) {
        nFetchResult(nPlayer);
    }

    @Override
    public int getErrorCode(){
        return errorCode;
    }

    @Override
    public long getRenderedDanmakuCount(){
        return renderedDanmakuCount;
    }
}
