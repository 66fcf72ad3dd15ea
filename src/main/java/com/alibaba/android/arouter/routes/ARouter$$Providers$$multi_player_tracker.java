package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.multiplayer.tracker.MultiPlayerTrackerProvider;

import java.util.Map;

/**
 * Indexes the providers of the route group "multi_player_tracker" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$multi_player_tracker implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("app.multiplayer.tracker.MultiPlayerTrackerProvider", RouteMeta.build(RouteType.PROVIDER, MultiPlayerTrackerProvider.class, "/multi_player_tracker/create", "multi_player_tracker", null, -1, Integer.MIN_VALUE));
  }
}
