/*
 * Registers "/offline_video/service/download_business" as a provider route to DownloadBusinessImpl
 * in group "offline_video", with identical key and stored path, null parameter types and priority
 * -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.download6.DownloadBusinessImpl;

public class ARouter$$Group$$offline_video implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/offline_video/service/download_business", RouteMeta.build(RouteType.PROVIDER, DownloadBusinessImpl.class, "/offline_video/service/download_business", "offline_video", null, -1, Integer.MIN_VALUE));
    }
}
