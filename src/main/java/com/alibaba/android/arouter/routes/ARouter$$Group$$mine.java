/*
 * Registers the only route of the "mine" group, a provider keyed "/mine/entrance/MineTabEntrance";
 * the path stored in RouteMeta is the lowercase form of that key, and lookup goes through the
 * mixed-case key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.mine.entrance.MineTabEntrance;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/mine/entrance/MineTabEntrance", RouteMeta.build(RouteType.PROVIDER, MineTabEntrance.class, "/mine/entrance/minetabentrance", "mine", null, -1, Integer.MIN_VALUE));
    }
}
