/*
 * Registers the only route of the "live" group: "/live/detail" maps to LiveDetailActivity as an
 * activity route, with identical key and stored path, priority -1 and Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.livedetail.activity.LiveDetailActivity;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/live/detail", RouteMeta.build(RouteType.ACTIVITY, LiveDetailActivity.class, "/live/detail", "live", null, -1, Integer.MIN_VALUE));
    }
}
