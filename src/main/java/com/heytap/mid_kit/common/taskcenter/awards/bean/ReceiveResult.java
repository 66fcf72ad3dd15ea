/*
 * Serializable result of a receive attempt: a success flag, the credits received and a return
 * code. The constructor sets all three, and they stay public and writable afterwards.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean;

import java.io.Serializable;

public class ReceiveResult implements Serializable {
    public boolean result;
    public int receiveCredits;
    public int retCode;

    public ReceiveResult(boolean result, int receiveCredits, int retCode) {
        this.result = result;
        this.receiveCredits = receiveCredits;
        this.retCode = retCode;
    }
}
