/*
 * Base for credit protocols that need a token. It supplies the secondary token by loading it
 * through CreditSdkUtil with the application context, and subclasses implement createCall with
 * that token.
 */
package app.credit.impl;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;

public abstract class TokenProtocol<ResultType> extends BaseProtocolTokenHandle<ResultType> {

    @Override
    public LiveData<String> getSecondaryToken() {
        return CreditSdkUtil.loadSecondaryToken(BaseApp.mContext);
    }
}
