package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import player.backpatch.YoliBackAldaNorPlayer;

import java.util.Map;

/**
 * Indexes the providers of the route group "ad" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$ad implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("player.backpatch.YoliBackAldaNorPlayer", RouteMeta.build(RouteType.PROVIDER, YoliBackAldaNorPlayer.class, "/ad/player/YoliBackAldaNorPlayerImpl", "ad", null, -1, Integer.MIN_VALUE));
  }
}
