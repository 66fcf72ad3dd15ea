/*
 * Receives DlnaManager's error codes or the prepared DlnaInfo.
 */
package com.cyvenor.thirdsdk.dlna.callback;

import com.cyvenor.ssp.play.dlnasdk.DlnaInfo;

public interface DlnaListener {
    void onDlnaError(String errcode);

    void onDlnaPrepare(DlnaInfo dlnaInfo);
}
