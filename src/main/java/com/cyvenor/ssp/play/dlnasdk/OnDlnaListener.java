/*
 * Receives either a prepared DlnaInfo or an error message string.
 */
package com.cyvenor.ssp.play.dlnasdk;

public interface OnDlnaListener {
    void onDlnaPrepared(DlnaInfo dlnaInfo);
    void onDlnaError(String message);
}
