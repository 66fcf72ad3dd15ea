/*
 * Registers "/longvideo/payhistory" as an activity route to PayHistoryActivity in group
 * "longvideo"; the key and stored path are the same string, with priority -1 and Integer.MIN_VALUE
 * as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.payhistory.ui.activity.PayHistoryActivity;

import java.util.Map;

public class ARouter$$Group$$longvideo implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/longvideo/payhistory", RouteMeta.build(RouteType.ACTIVITY, PayHistoryActivity.class, "/longvideo/payhistory", "longvideo", null, -1, Integer.MIN_VALUE));
    }
}
