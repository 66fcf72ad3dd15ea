// Stands in for com.alipay.android.phone.mrpc.core.h_2, the Alipay mobile RPC SDK's client on a
// context (obfuscated name; not in the first commit, served by no registry). The SDK's RPC transport
// is not here, so it has no service proxy to give: a answers null, as for a service it cannot reach.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

public class h_2 implements w_2 {
    public h_2(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa_2 config) {
        return null;
    }
}
