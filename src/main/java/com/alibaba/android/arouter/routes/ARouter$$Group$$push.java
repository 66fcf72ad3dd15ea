/*
 * Registers "/push/multi_type_combined_detail" as an activity route to
 * MultiTypeCombinedDetailFeedActivity in group "push", with identical key and stored path, null
 * parameter types, priority -1 and Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.push.ui.MultiTypeCombinedDetailFeedActivity;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/push/multi_type_combined_detail", RouteMeta.build(RouteType.ACTIVITY, MultiTypeCombinedDetailFeedActivity.class, "/push/multi_type_combined_detail", "push", null, -1, Integer.MIN_VALUE));
    }
}
