/*
 * Serves the credit data requests. Two Retrofit APIs, the credit API and the green API, are built
 * once when the repository is constructed and kept in holders. Each request method wraps a
 * protocol in BaseNetworkBound and returns its LiveData. Token protocols write the supplied token
 * into the request and then generate the sign. Each protocol's createCall builds an
 * ApiResultSource subclass whose resultLiveData starts the network call when first observed.
 */
package app.credit.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;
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
import com.platform.usercenter.credits.respository.ICreditRepository;
import com.platform.usercenter.credits.respository.api.CreditApi;
import com.platform.usercenter.credits.respository.api.MyGreenApi;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.mcnetwork.NetworkModule;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

public class CreditRepository implements ICreditRepository {

    /**
     * These initializers run during construction, so the environment and host region are read once
     * here; later changes to either do not alter the base URLs.
     */
    public CreditApiHolder creditApiHolder = new CreditApiHolder(createCreditApi());
    public GreenApiHolder greenApiHolder = new GreenApiHolder(createGreenApi());

    public final CreditApi createCreditApi() {
        // Environment 0 uses Alpha, 1 uses Beta, 2 and 3 share Gamma, and any other value falls
        // back to Alpha.
        ICreditHostProvider alphaProvider;
        switch (CreditConstant.getCreditEnv()) {
            case 0:
                alphaProvider = new CreditHostProviderAlpha();
                break;
            case 1:
                alphaProvider = new CreditHostProviderBeta();
                break;
            case 2:
            case 3:
                alphaProvider = new CreditHostProviderGamma();
                break;
            default:
                alphaProvider = new CreditHostProviderAlpha();
                break;
        }
        String region = UcCreditDispatcherManager.getInstance().getHostRegion();
        // An empty host region defaults to SG in the export runtime and to CN otherwise.
        if (TextUtils.isEmpty(region)) {
            if (UCRuntimeEnvironment.sIsExp) {
                region = "SG";
            } else {
                region = "CN";
            }
        }
        String baseUrl;
        // An unrecognised region goes to the SG host. For example, environment 1 with an empty
        // region outside export resolves to Beta's CN host, while a region of EU resolves to the
        // SG host.
        switch (region) {
            case "IN":
                baseUrl = alphaProvider.getInHost();
                break;
            case "CN":
                baseUrl = alphaProvider.getCnHost();
                break;
            case "SG":
            default:
                baseUrl = alphaProvider.getSgHost();
        }
        // Debug mode follows whether a credit environment was explicitly set.
        NetworkModule networkModule = buildNetwork(baseUrl, CreditInitHelper.isCreditEnvSet());
        return networkModule.provideNormalRetrofit().create(CreditApi.class);
    }

    /**
     * Every API gets the credit log interceptor at the front of the chain and the credit business
     * header manager.
     */
    public final NetworkModule buildNetwork(String baseUrl, boolean isDebug) {
        return new NetworkModule.Builder(baseUrl).setIsDebug(isDebug)
                .setFirstInterceptors(new CreditLogInterceptor())
                .setBizHeaderManager(new CreditBizHeader())
                .build();
    }

    public final MyGreenApi createGreenApi() {
        // The green API maps environments differently: 1 uses Epsilon, 2 and 3 use Zeta, and every
        // other value, including 0, uses Delta.
        ICreditHostProvider deltaProvider;
        switch (CreditConstant.getCreditEnv()) {
            case 1:
                deltaProvider = new CreditHostProviderEpsilon();
                break;
            case 2:
            case 3:
                deltaProvider = new CreditHostProviderZeta();
                break;
            default:
                deltaProvider = new CreditHostProviderDelta();
                break;
        }
        String region = UcCreditDispatcherManager.getInstance().getHostRegion();
        if (TextUtils.isEmpty(region)) {
            if (UCRuntimeEnvironment.sIsExp) {
                region = "SG";
            } else {
                region = "CN";
            }
        }
        String baseUrl;
        switch (region) {
            case "IN":
                baseUrl = deltaProvider.getInHost();
                break;
            case "CN":
                baseUrl = deltaProvider.getCnHost();
                break;
            case "SG":
            default:
                baseUrl = deltaProvider.getSgHost();
        }
        NetworkModule networkModule = buildNetwork(baseUrl, CreditInitHelper.isCreditEnvSet());
        return networkModule.provideNormalRetrofit().create(MyGreenApi.class);
    }

    @Override
    public LiveData<Resource<CreditSignInBean>> getSignInfo(GetSignInfoRequest request) {
        return new BaseNetworkBound<CreditSignInBean>(new SignInfoProtocol(this, request)).asLiveData();
    }

    @Override
    public LiveData<Resource<String>> getSignRule(GetSignRuleRequest request) {
        return new BaseNetworkBound<String>(new BaseProtocolNoTokenHandle<String>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<String>> createCall() {
                // The sign rule request needs no token, so only the sign is generated before the
                // call.
                request.generateSign();
                return new SignRuleSource(creditApiHolder, request).resultLiveData;
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<UserSignData>> userSign(UserSignRequest request) {
        return new BaseNetworkBound<UserSignData>(new TokenProtocol<UserSignData>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<UserSignData>> createCall(String token) {
                // The token from the base handler is stored on the request before the sign is
                // generated.
                request.token = token;
                request.generateSign();
                return new UserSignTask(creditApiHolder, request).resultLiveData;
            }
        }).asLiveData();
    }

    @Override
    public LiveData<String> getSecondaryToken() {
        // Loads the secondary token through CreditSdkUtil using the application-wide context.
        return CreditSdkUtil.loadSecondaryToken(BaseApp.mContext);
    }

    @Override
    public LiveData<Resource<String>> getServerConfig(GetServerConfigRequest request) {
        // The server config protocol also persists the returned config and the time it was
        // fetched.
        return new BaseNetworkBound<String>(new ServerConfigProtocol(this, request)).asLiveData();
    }

    @Override
    public LiveData<Resource<GetDailySignInfoData>> getDailySignInfoData(GetDailySignInfoRequest request) {
        return new BaseNetworkBound<GetDailySignInfoData>(new TokenProtocol<GetDailySignInfoData>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<GetDailySignInfoData>> createCall(String token) {
                request.token = token;
                request.generateSign();
                return new DailySignInfoTask(creditApiHolder, request).resultLiveData;
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<String>> getWhiteList(GetWhitelistRequest request) {
        // The whitelist goes to the green API, and no sign is generated for it.
        return new BaseNetworkBound<String>(new WhitelistProtocol(this, request)).asLiveData();
    }

    @Override
    public LiveData<Resource<GetFlipDialogData>> getFlipDialogData(GetFlipDialogRequest request) {
        return new BaseNetworkBound<GetFlipDialogData>(new TokenProtocol<GetFlipDialogData>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<GetFlipDialogData>> createCall(String token) {
                request.token = token;
                request.generateSign();
                return new FlipDialogSource(creditApiHolder, request).resultLiveData;
            }
        }).asLiveData();
    }
}
