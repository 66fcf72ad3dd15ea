/*
 * Carries a play URL, resolution and VIP flag for DLNA callbacks.
 */
package com.cyvenor.ssp.play.dlnasdk;

public class DlnaInfo {
    public String playUrl = "";
    public int resolution;
    public boolean isVip = false;
}
