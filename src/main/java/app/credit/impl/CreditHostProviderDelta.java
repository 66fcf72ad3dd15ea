/*
 * Implements ICreditHostProvider with one host per region (CN, IN and SG). Each getter decodes its
 * own fixed string with UCCommonXor8Provider on every call, holding no fields, so repeated calls
 * do the same work.
 */
package app.credit.impl;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;

public class CreditHostProviderDelta implements ICreditHostProvider {


    @Override
    public String getCnHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%kf&`mq|ixegja&kge'");
    }

    @Override
    public String getInHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%af&`mq|ixegjadm&kge'");
    }

    @Override
    public String getSgHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%{o&`mq|ixegjadm&kge'");
    }
}
