package com.platform.usercenter.mws.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.plateform.usercenter.api.provider.IPublicServiceProvider;
import com.platform.usercenter.api.iprovider.IUIProvider;
import com.platform.usercenter.mws.view.MwsMelvoMexFragment;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;

import app.util4.UrlParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MwsFrameLoadUtil {

    private static final String TAG = "UwsFrameLoadUtil";

    private static final Map<String, String> defaultMap = new HashMap<String, String>();

    static {
        defaultMap.put(XORUtils.encrypt("", 8), "credit_home");
        defaultMap.put(XORUtils.encrypt("", 8), "vip_home");
        defaultMap.put(XORUtils.encrypt("", 8), "service_home");
        defaultMap.put(XORUtils.encrypt("", 8), "service_home");
    }

    private static Map<String, String> getConfigMap() {
        try {
            IPublicServiceProvider provider = (IPublicServiceProvider) ARouter.getInstance()
                    .build("/PublicService/provider").navigation();
            String hybirdStr = provider.getCloudConfig("frameLoad");
            if (StringUtil.isEmpty(hybirdStr)) {
                return defaultMap;
            }
            Gson gson = new Gson();
            return gson.fromJson(hybirdStr, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Throwable e) {
            UCLogUtil.d(TAG, e.getMessage());
            return defaultMap;
        }
    }

    public static Fragment getFrameLoadFragment(MwsMelvoMexFragment fragment) {
        Fragment result = null;
        try {
            IUIProvider uiProvider = (IUIProvider) ARouter.getInstance().build("/vip/uiProvider").navigation();
            String frameType = getFrameType(fragment);
            if (uiProvider.containFrameType(frameType)) {
                result = uiProvider.getFrameFragment(frameType);
            }
        } catch (Throwable e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
        return result;
    }


    private static String getFrameType(MwsMelvoMexFragment fragment) {
        String url = fragment.getArguments().getString("url");
        if (StringUtil.isEmpty(url)) {
            Uri uri = fragment.getArguments().getParcelable("$melvomex_fragment_uri");
            if (null != uri) {
                url = uri.toString();
            }
        }
        if (StringUtil.isEmpty(url)) {
            return null;
        }

        UrlParser urlParser = UrlParser.parse(url);
        Map<String, String> map = getConfigMap();
        Set<String> set = map.keySet();
        for (String origin : set) {
            if (urlParser.getHost().equals(UrlParser.parse(origin).getHost()) &&
                    urlParser.getPath().equals(UrlParser.parse(origin).getPath())) {
                return map.get(origin);
            }
        }
        return null;
    }
}
