/*
 * Builds click-report parameters by combining the device id from ProxyInfoProvider and the
 * caller's map, on top of the common fields captured by the Context constructor.
 */
package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.KeysContants;
import com.cyvenor.data.aphone.core.proxy.ProxyInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class ClickBean extends BaseBeanNew {
    public HashMap<String,String> param;
    public String runsid;
    public ClickBean(Context context,HashMap<String,String> param) {
        super(context);
        this.param = param;
        this.runsid = ProxyInfoProvider.getInstance().getDeviceId();
    }

    /**
     * 点击统计参数
     *
     * @return
     */

    public Map<String, String> getClickParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.Click.RUNSID.getValue(), runsid);
        // Runs after the RUNSID put, so a param entry with the same key replaces it.
        params.putAll(param);
        // Overrides the copied abroad entry: a missing key becomes the text "null" and is kept.
        params.put(KeysContants.CommonParams.ABROAD.getValue(),getStr(String.valueOf(param.get(KeysContants.CommonParams.ABROAD.getValue()))));
        return params;
    }

}
