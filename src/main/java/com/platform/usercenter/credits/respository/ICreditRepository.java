package com.platform.usercenter.credits.respository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.credits.data.request.GetDailySignInfoRequest;
import com.platform.usercenter.credits.data.request.GetFlipDialogRequest;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;
import com.platform.usercenter.credits.data.request.GetSignInfoRequest;
import com.platform.usercenter.credits.data.request.GetSignRuleRequest;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;
import com.platform.usercenter.credits.data.request.UserSignRequest;
import com.platform.usercenter.credits.data.response.CreditSignInBean;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.data.response.GetFlipDialogData;
import com.platform.usercenter.credits.data.response.UserSignData;

/**
 * The credits data the sign-in pages observe: each call starts one request and answers through
 * a LiveData of Resource (loading, then success or error).
 */
public interface ICreditRepository {

    LiveData<Resource<CreditSignInBean>> getSignInfo(GetSignInfoRequest request);

    LiveData<Resource<String>> getSignRule(GetSignRuleRequest request);

    LiveData<Resource<UserSignData>> userSign(UserSignRequest request);

    LiveData<String> getSecondaryToken();

    LiveData<Resource<String>> getServerConfig(GetServerConfigRequest request);

    LiveData<Resource<GetDailySignInfoData>> getDailySignInfoData(GetDailySignInfoRequest request);

    LiveData<Resource<String>> getWhiteList(GetWhitelistRequest request);

    LiveData<Resource<GetFlipDialogData>> getFlipDialogData(GetFlipDialogRequest request);
}
