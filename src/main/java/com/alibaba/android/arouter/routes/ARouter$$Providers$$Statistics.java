package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.statistics2.PublicStatisticsParams;

import java.util.Map;

/**
 * Indexes the providers of the route group "Statistics" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$Statistics implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.state.connector.IStatisticsParamsService", RouteMeta.build(RouteType.PROVIDER, PublicStatisticsParams.class, "/Statistics/PublicParams", "statistics", null, -1, Integer.MIN_VALUE));
  }
}
