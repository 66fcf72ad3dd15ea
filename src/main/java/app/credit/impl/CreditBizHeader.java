/*
 * Supplies the OS header for credit network requests. It uses the default header when no external
 * info dispatcher is registered, and otherwise a lazily created CreditOsHeader.
 */
package app.credit.impl;

import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.mcnetwork.header.IOsHeader;
import com.platform.usercenter.mcnetwork.header.UCDefaultBizHeader;

public class CreditBizHeader extends UCDefaultBizHeader {

    public IOsHeader osHeader;

    @Override
    public IOsHeader getOsHeader() {
        // The dispatcher is checked on every call, so the choice follows whether one is registered
        // at that moment.
        if (UcCreditDispatcherManager.getInstance().getExternalInfoDispatcher() == null) {
            return super.getOsHeader();
        }
        // The custom header is created once and then reused for later calls.
        if (osHeader == null) {
            osHeader = new CreditOsHeader();
        }
        return osHeader;
    }
}
