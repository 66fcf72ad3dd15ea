/*
 * Provides the CN, IN and SG hosts for one more server set. Every getter hands its own fixed
 * encoded string to UCCommonXor8Provider on each call and returns the decoded result, with no
 * fields or caching involved.
 */
package app.credit.impl;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;

public class CreditHostProviderEpsilon implements ICreditHostProvider {


    @Override
    public String getCnHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%kf%|m{|89&\u007fifqgd&kge'");
    }

    @Override
    public String getInHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%af%|m{|89&\u007fifqgd&kge'");
    }

    @Override
    public String getSgHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%{o%|m{|89&\u007fifqgd&kge'");
    }
}
