/*
 * Registers "/minors/filter" as an activity route to MinorsFilterActivity in group "minors", a
 * group name separate from "minor" and "minors_mode" even though the prefixes overlap.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.MinorsFilterActivity;

import java.util.Map;

public class ARouter$$Group$$minors implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/minors/filter", RouteMeta.build(RouteType.ACTIVITY, MinorsFilterActivity.class, "/minors/filter", "minors", null, -1, Integer.MIN_VALUE));
    }
}
