// Stand-in for the payment open SDK's PaySdkEnum (com.oplus.pay.opensdk.eum), which no registry
// serves: the outcomes of the checks made before the pay app is started, each with a code and a
// message.
package com.oplus.pay.opensdk.eum;

public enum PaySdkEnum {
    CheckSuccess(0, "success"),
    CheckInstall(1, "pay app not installed"),
    CheckParams(2, "params invalid");

    private final int code;
    private final String msg;

    PaySdkEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
