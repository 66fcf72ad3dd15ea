package com.pribemex;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.platform.sdk.center.sdk.mvvm.model.data.AcAccount;
import com.platform.sdk.center.sdk.mvvm.model.data.AcInfo;
import com.platform.sdk.center.sdk.mvvm.model.net.callback.AcAccountResultCallback;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/** Turns the account centre's answers into the account that the card shows. */
class AccountResultHelper {

    private AccountResultHelper() {
    }

    /**
     * An account-info answer for the given account: the card's account is signed in when the
     * account holds a token, with the VIP state of a successful answer; the callback gets it.
     */
    static void handleResponse(Context context, AccountEntity entity, CoreResponse<AcInfo> response,
                               AcAccountResultCallback callback) {
        if (callback == null) {
            return;
        }
        AcAccount account = new AcAccount();
        account.isLogin = entity != null && !TextUtils.isEmpty(entity.authToken);
        if (account.isLogin && response != null && response.success && response.data != null) {
            account.vipInfo = response.data.vipInfo;
        }
        callback.onAccountResult(account);
    }
}
