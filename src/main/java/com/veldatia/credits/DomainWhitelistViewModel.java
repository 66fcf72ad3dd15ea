/*
 * Fetches a domain whitelist through a network-bound protocol and applies it in two places. It
 * stores the domains in shared preferences and gives each one a score of 100 in every category to
 * DomainChecker. A static flag limits success to once per process, and the fetch is skipped when
 * CreditHelper.isUcPackage is true.
 */
package com.veldatia.credits;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.heytap.webpro.tbl.score.DomainScoreEntity;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;
import com.platform.usercenter.credits.data.response.GetWhitelistResponse;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import domain.DomainChecker;

import java.util.ArrayList;
import java.util.List;

import app.credit.impl.CreditRepository;
import app.credit.impl.WhitelistProtocol;
import app.credit.impl.CreditHelper;

public class DomainWhitelistViewModel extends ViewModel {

    public CreditRepository repository;
    /**
     * Static, so it is shared by every instance. It is set only after a successful update, so a
     * failed or unparsable response lets the next call try again.
     */
    public static boolean whitelistLoaded = false;

    public void loadWhitelist() {
        // Calls made before the first success completes each start their own request.
        if (whitelistLoaded) {
            return;
        }

        Context context = BaseApp.mContext;
        if (context == null) {
            return;
        }
        boolean isUcApp = CreditHelper.isUcPackage(context);
        if (isUcApp) {
            return;
        }

        // The repository is created lazily and then reused on later calls from the same instance.
        if (repository == null) {
            repository = new CreditRepository();
        }
        // observeForever ties the observer to no lifecycle, so the result is applied even when no
        // screen is active.
        new BaseNetworkBound<>(new WhitelistProtocol(repository, new GetWhitelistRequest())).asLiveData().observeForever((response) -> {
            if (Resource.isSuccessed(response.status)) {
                Object data = response.data;
                if (data != null) {
                    // The payload is assumed to be the raw JSON string and is parsed here.
                    String jsonString = (String) data;
                    GetWhitelistResponse whitelistResponse = JsonUtil.stringToClass(jsonString, GetWhitelistResponse.class);
                    if (null == whitelistResponse) {
                        return;
                    }
                    // 设置白名单列表
                    SPreferenceCommonHelper.setStringSet(BaseApp.mContext, "CONFIG_JS_DOMAIN_WHITELIST",
                            whitelistResponse.domains);
                    // build json to load into the domain checker
                    List<DomainScoreEntity> mList = new ArrayList<>();
                    // Each domain gets 100 in every score field, and the whole list is handed to
                    // DomainChecker as one Gson-serialised JSON array.
                    for (String domain : whitelistResponse.domains) {
                        DomainScoreEntity entity = new DomainScoreEntity();
                        entity.url = domain;
                        entity.score = 100;
                        entity.basicInfo = 100;
                        entity.location = 100;
                        entity.account = 100;
                        entity.data = 100;
                        entity.finance = 100;
                        mList.add(entity);
                    }
                    DomainChecker.getInstance().updateDomainScores(new Gson().toJson(mList));
                    whitelistLoaded = true;
                    UCLogUtil.i("UcCreditSdk", "getWhiteListInner SetWhite true");
                }
            }
        });

    }
}
