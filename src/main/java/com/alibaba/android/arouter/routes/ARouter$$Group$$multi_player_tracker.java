/*
 * Registers one provider route, "/multi_player_tracker/create", backed by
 * MultiPlayerTrackerProvider; callers that ask for that path receive the provider as a service
 * object rather than a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.multiplayer.tracker.MultiPlayerTrackerProvider;

public class ARouter$$Group$$multi_player_tracker implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/multi_player_tracker/create", RouteMeta.build(RouteType.PROVIDER, MultiPlayerTrackerProvider.class, "/multi_player_tracker/create", "multi_player_tracker", null, -1, Integer.MIN_VALUE));
    }
}
