// Stands in for com.alipay.android.phone.mrpc.core.aa_2, the Alipay mobile RPC SDK's call config
// (obfuscated name; not in the first commit, served by no registry): a sets the gateway host.
package com.alipay.android.phone.mrpc.core;

public class aa_2 {
    private String host;

    public void a(String host) {
        this.host = host;
    }
}
