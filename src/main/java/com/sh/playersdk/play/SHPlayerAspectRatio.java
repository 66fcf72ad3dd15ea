/*
 * Values for the sarType argument of ISHPlayer.setAspectRatio, which covers 0 to 2.
 */
package com.sh.playersdk.play;

public interface SHPlayerAspectRatio {
    /**
     * 拉伸
     */
    public final static int FILL = 0;
    /**
     * 等比保持不变
     */
    public final static int KEEP = 1;
    /**
     * 等比缩放，保持音视频不裁切
     */
    public final static int KEEP_WITHOUT_CUTOUT = 2;
}
