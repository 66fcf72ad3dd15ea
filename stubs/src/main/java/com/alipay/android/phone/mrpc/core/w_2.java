// Stands in for com.alipay.android.phone.mrpc.core.w_2, the Alipay mobile RPC SDK's client (obfuscated
// name; not in the first commit, served by no registry): a gives the proxy of an RPC service interface.
package com.alipay.android.phone.mrpc.core;

public interface w_2 {
    <T> T a(Class<T> service, aa_2 config);
}
