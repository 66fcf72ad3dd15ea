/*
 * Registers "/operator/presenter" as a provider route to PresenterService in the "operator" group;
 * key and stored path match, and the entry carries no parameter-type table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.shortvideohome.connectorimpl.PresenterService;

import java.util.Map;

public class ARouter$$Group$$operator implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/operator/presenter", RouteMeta.build(RouteType.PROVIDER, PresenterService.class, "/operator/presenter", "operator", null, -1, Integer.MIN_VALUE));
    }
}
