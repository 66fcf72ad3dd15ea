// Stand-in for the payment open SDK's PreOrderParameters (com.oplus.pay.opensdk.model), which no
// registry serves: a pay order that the server has already made, named by its pre-pay token.
package com.oplus.pay.opensdk.model;

public class PreOrderParameters extends PayParameters {
    public String prePayToken;

    public PreOrderParameters() {
    }
}
