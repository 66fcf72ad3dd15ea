/*
 * Registers one provider route, "/local/service/widget", backed by LocalWidgetServiceImpl; because
 * it is a PROVIDER entry, callers get it as a service object rather than starting it as an
 * activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import longvideo.home.widget.LocalWidgetServiceImpl;

import java.util.Map;

public class ARouter$$Group$$local implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/local/service/widget", RouteMeta.build(RouteType.PROVIDER, LocalWidgetServiceImpl.class, "/local/service/widget", "local", null, -1, Integer.MIN_VALUE));
    }
}
