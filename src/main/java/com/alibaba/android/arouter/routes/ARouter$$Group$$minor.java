/*
 * Registers one provider route in group "minor", keyed "/minor/service/MinorsModeEntrance" and
 * backed by MinorsModeEntrance; the stored path is the lowercase form of the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.minors_mode.service.MinorsModeEntrance;

import java.util.Map;

public class ARouter$$Group$$minor implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/minor/service/MinorsModeEntrance", RouteMeta.build(RouteType.PROVIDER, MinorsModeEntrance.class, "/minor/service/minorsmodeentrance", "minor", null, -1, Integer.MIN_VALUE));
    }
}
