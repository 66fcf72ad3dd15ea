package com.heytap.heymedia.danmaku;

import androidx.annotation.Keep;

/**
 * An error code of 0 means rendering ended normally, and any other value is a render error.
 */
@Keep
public abstract class Result {

    /**
     * 错误码
     * 0 为正常结束
     * 其他值为渲染错误
     * @return 错误码
     */
    public abstract int getErrorCode();

    /**
     * 返回已渲染的弹幕数量
     * @return
     */
    public abstract long getRenderedDanmakuCount();

}
