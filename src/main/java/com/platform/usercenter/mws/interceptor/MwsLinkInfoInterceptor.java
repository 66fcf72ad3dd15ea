package com.platform.usercenter.mws.interceptor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.proxy.entity.LinkDataAccount;

import org.json.JSONObject;

import jsapi.BaseJsApiHandler;

/**
 * 跳转界面拦截处理器
 */
public class MwsLinkInfoInterceptor extends BaseJsApiHandler {

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 args, @NonNull c_2 callback) throws Throwable {

        JSONObject value = args.a().optJSONObject("linkInfo");
        launchActivity(bridge.getActivity(), value);
        onSuccess(callback);
        return true;
    }

    public void launchActivity(Context context, JSONObject value) {
        if (context == null) {
            throw new IllegalArgumentException();
        }
        if (value == null) {
            throw new IllegalArgumentException();
        }
        if (TextUtils.isEmpty(value.toString())) {
            throw new IllegalArgumentException();
        }
        Gson gson = new Gson();
        LinkDataAccount linkData = gson.fromJson(value.toString(), LinkDataAccount.class);
        LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(context, linkData);
        if (linkInfo != null) {
            linkInfo.callType = "";
            linkInfo.open(context);
        }
    }

    public MwsLinkInfoInterceptor() {
        super("vip", "launchActivity");
    }
}
