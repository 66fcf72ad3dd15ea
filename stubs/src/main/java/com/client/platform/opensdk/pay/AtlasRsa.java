// Stand-in for the payment open SDK's AtlasRsa (com.client.platform.opensdk.pay), which no registry
// serves: builds the content of a pay order that is signed, and signs it (SHA256withRSA with a
// PKCS#8 key given in Base64). A key that cannot be read gives an empty signature.
package com.client.platform.opensdk.pay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public final class AtlasRsa {

    private AtlasRsa() {
    }

    public static String getSignContent(String token, String packageName, String partnerId,
                                        String partnerOrder, String productName, String productDesc,
                                        double amount, int count) {
        return "token=" + nonNull(token)
                + "&packageName=" + nonNull(packageName)
                + "&partnerId=" + nonNull(partnerId)
                + "&partnerOrder=" + nonNull(partnerOrder)
                + "&productName=" + nonNull(productName)
                + "&productDesc=" + nonNull(productDesc)
                + "&amount=" + amount
                + "&count=" + count;
    }

    public static String sign(String content, String key) {
        if (content == null || key == null || key.isEmpty()) {
            return "";
        }
        try {
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
