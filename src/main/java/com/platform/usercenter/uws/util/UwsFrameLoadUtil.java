package com.platform.usercenter.uws.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.plateform.usercenter.api.provider.IPublicServiceProvider;
import com.platform.usercenter.api.iprovider.IUIProvider;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.view.UwsMelvoMexFragment;

import java.util.HashMap;
import java.util.Map;

import app.util4.UrlParser;
import melvomex.MelvoMexKeys;

/**
 * The custom loading frame of an account (uws) page: the page's frame type comes from the public
 * service's "frameLoad" cloud config (page address, host and path, to frame type), and the vip UI
 * provider gives that type's frame. Without the config, the provider or a match: no custom frame.
 */
public class UwsFrameLoadUtil {

    private static final String TAG = "UwsFrameLoadUtil";

    private UwsFrameLoadUtil() {
    }

    private static Map<String, String> getConfigMap() {
        try {
            IPublicServiceProvider provider = (IPublicServiceProvider) ARouter.getInstance()
                    .build("/PublicService/provider").navigation();
            String config = provider == null ? null : provider.getCloudConfig("frameLoad");
            if (config == null || config.isEmpty()) {
                return new HashMap<>();
            }
            Map<String, String> map = new Gson().fromJson(config, new TypeToken<HashMap<String, String>>() {
            }.getType());
            return map == null ? new HashMap<>() : map;
        } catch (Throwable e) {
            UCLogUtil.d(TAG, e.getMessage());
            return new HashMap<>();
        }
    }

    public static Fragment getFrameLoadFragment(UwsMelvoMexFragment fragment) {
        try {
            IUIProvider uiProvider = (IUIProvider) ARouter.getInstance().build("/vip/uiProvider").navigation();
            String frameType = getFrameType(fragment);
            if (uiProvider != null && frameType != null && uiProvider.containFrameType(frameType)) {
                return uiProvider.getFrameFragment(frameType);
            }
        } catch (Throwable e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
        return null;
    }

    private static String getFrameType(UwsMelvoMexFragment fragment) {
        if (fragment.getArguments() == null) {
            return null;
        }
        String url = fragment.getArguments().getString(UwsMelvoMexFragment.EXTRA_URL);
        if (url == null || url.isEmpty()) {
            Uri uri = fragment.getArguments().getParcelable(MelvoMexKeys.FRAGMENT_URI_KEY);
            if (uri != null) {
                url = uri.toString();
            }
        }
        if (url == null || url.isEmpty()) {
            return null;
        }
        UrlParser page = UrlParser.parse(url);
        for (Map.Entry<String, String> entry : getConfigMap().entrySet()) {
            UrlParser origin = UrlParser.parse(entry.getKey());
            if (page.getHost().equals(origin.getHost()) && page.getPath().equals(origin.getPath())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
