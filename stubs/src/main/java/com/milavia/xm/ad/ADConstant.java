/*
 * Stand-in for the partner video SDK's ad module (com.milavia.xm.ad), an outside ad SDK that is not
 * part of this tree. Every ad load answers "no ad"; no ad is shown and no impression, click or
 * revenue is reported.
 */
package com.milavia.xm.ad;

/** The ad module's switch and its ad slot ids. */
public class ADConstant {
    /** Ads are requested (and each request answers "no ad"). */
    public static boolean IS_NEED_AD = true;

    public static final String PLAY_PRE_MEDIA_AD_ID = "play_pre_media";
    public static final String PLAY_PAUSE_AD_ID = "play_pause";
    public static final String PLAY_COMPLETE_AD_ID = "play_complete";
    public static final String PLAY_TRY_END_AD_ID = "play_try_end";
    public static final String PLAY_MID_10_AD_ID = "play_mid_10";
    public static final String PLAY_MID_20_AD_ID = "play_mid_20";
    public static final String PLAY_MID_30_AD_ID = "play_mid_30";
}
