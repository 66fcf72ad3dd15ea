package com.heytap.usercenter.accountsdk.http;

import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

import retrofit2.Call;

/**
 * The account server's service as UCDataRepository and AccountNameProtocol call it: the signed-in
 * account's basic user info for a token. {@link UCProviderRepository} provides it.
 */
public interface UCServiceApi {

    Call<CoreResponse<BasicUserInfo>> reqSignInAccount(AccountBasicParam param);
}
