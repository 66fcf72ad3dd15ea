package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.statreport.StatisticServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "statistic" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$statistic implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.statistic.IStatisticService", RouteMeta.build(RouteType.PROVIDER, StatisticServiceImpl.class, "/statistic/service/base_event", "statistic", null, -1, Integer.MIN_VALUE));
  }
}
