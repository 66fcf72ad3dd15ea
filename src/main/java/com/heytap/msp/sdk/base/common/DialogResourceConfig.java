package com.heytap.msp.sdk.base.common;

/** The texts of the dialog that asks to install or upgrade the MSP app: title, message, confirm, cancel. */
public class DialogResourceConfig {
    public final String title;
    public final String message;
    public final String confirm;
    public final String cancel;

    public DialogResourceConfig(String title, String message, String confirm, String cancel) {
        this.title = title;
        this.message = message;
        this.confirm = confirm;
        this.cancel = cancel;
    }
}
