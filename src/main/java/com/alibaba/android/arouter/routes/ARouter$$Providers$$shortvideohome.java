package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.shortvideohome.connectorimpl.ShortVideoHomeEntrance;

import java.util.Map;

/**
 * Indexes the providers of the route group "shortvideohome" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$shortvideohome implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.shortvideohome.connectorimpl.ShortVideoHomeEntrance", RouteMeta.build(RouteType.PROVIDER, ShortVideoHomeEntrance.class, "/shortvideohome/entrance/ShortVideoHomeEntrance", "shortvideohome", null, -1, Integer.MIN_VALUE));
  }
}
