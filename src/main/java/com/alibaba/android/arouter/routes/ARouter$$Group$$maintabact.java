/*
 * Registers one provider route, "/maintabact/common", to MainTabActImpl in the "maintabact" group,
 * with null parameter types, priority -1 and Integer.MIN_VALUE as the extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.maintabact.connectorimpl.MainTabActImpl;

import java.util.Map;

public class ARouter$$Group$$maintabact implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/maintabact/common", RouteMeta.build(RouteType.PROVIDER, MainTabActImpl.class, "/maintabact/common", "maintabact", null, -1, Integer.MIN_VALUE));
    }
}
