package com.heytap.yoli.spwaitkiller;

import android.content.Context;

/**
 * A false result means the QueuedWork internals could not be opened up for access.
 */
public interface HiddenApiExemptionPolicy {
    /**
     * 处理隐藏API限制问题
     * @return true 成功处理了隐藏API问题，false 未处理隐藏API问题
     */
    boolean exemptHiddenApi(Context context);
}
