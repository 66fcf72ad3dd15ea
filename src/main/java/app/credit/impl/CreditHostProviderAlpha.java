/*
 * Supplies the CN, IN and SG hosts for one credit server set. Each getter decodes a fixed encoded
 * string through UCCommonXor8Provider on every call, so nothing is cached here and the result
 * depends only on that decoder.
 */
package app.credit.impl;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;

public class CreditHostProviderAlpha implements ICreditHostProvider {


    @Override
    public String getCnHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''akzmla|{%kdamf|%kf&`mq|ixegja&kge'");
    }

    @Override
    public String getInHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''akzmla|{%kdamf|%af&`mq|ixegjadm&kge'");
    }

    @Override
    public String getSgHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''akzmla|{%kdamf|%{o&`mq|ixegjadm&kge'");
    }
}
