/*
 * Supplies the CN, IN and SG hosts for another credit server set. Every getter runs its own fixed
 * encoded string through UCCommonXor8Provider each time it is called and returns the decoded text,
 * keeping no state between calls.
 */
package app.credit.impl;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;

public class CreditHostProviderBeta implements ICreditHostProvider {


    @Override
    public String getCnHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''akzmla|{%kdamf|%kf%|m{|89&\u007fifqgd&kge'");
    }

    @Override
    public String getInHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''akzmla|{%kdamf|%af%|m{|89&\u007fifqgd&kge'");
    }

    @Override
    public String getSgHost() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''akzmla|{%kdamf|%{o%|m{|89&\u007fifqgd&kge'");
    }
}
