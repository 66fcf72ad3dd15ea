/*
 * Registers "/playback_immersed/service" as a provider route to PlaybackImmersedServiceImpl; its
 * group "playback_immersed" is separate from the "/immersedHorizontal/" activity routes, even
 * though the implementation class sits in that package tree.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.connectorimpl.PlaybackImmersedServiceImpl;

import java.util.Map;

public class ARouter$$Group$$playback_immersed implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/playback_immersed/service", RouteMeta.build(RouteType.PROVIDER, PlaybackImmersedServiceImpl.class, "/playback_immersed/service", "playback_immersed", null, -1, Integer.MIN_VALUE));
    }
}
