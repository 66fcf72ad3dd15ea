/*
 * Stand-in for the partner video SDK's ad module (com.milavia.xm.ad), an outside ad SDK that is not
 * part of this tree. Every ad load answers "no ad"; no ad is shown and no impression, click or
 * revenue is reported.
 */
package com.milavia.xm.ad.fsadview;

/** A reward video ad (never loaded here). */
public class FSRewardVideoView {
    public void showAD() {
    }
}
