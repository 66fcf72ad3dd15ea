/*
 * Registers the single provider route of the "pip" group, "/pip/service/pip_main", pointing at
 * PipManagerServiceImpl with priority -1 and Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.pip.PipManagerServiceImpl;

import java.util.Map;

public class ARouter$$Group$$pip implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/pip/service/pip_main", RouteMeta.build(RouteType.PROVIDER, PipManagerServiceImpl.class, "/pip/service/pip_main", "pip", null, -1, Integer.MIN_VALUE));
    }
}
