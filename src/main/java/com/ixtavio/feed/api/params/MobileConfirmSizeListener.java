/*
 * Abstract policy giving the file size that decides mobile-data confirmation prompts, with two
 * deprecated members.
 */
package com.ixtavio.feed.api.params;

/**
 * 流量弹框确认策略，根据文件大小确定弹框内容
 */
public abstract class MobileConfirmSizeListener {

    public abstract long getMobileConfirmSize();

    @Deprecated
    public abstract long[] getSizeOptionals();

    @Deprecated
    public abstract void setMobileConfirmSize(long playMobileConfirmSize);
}
