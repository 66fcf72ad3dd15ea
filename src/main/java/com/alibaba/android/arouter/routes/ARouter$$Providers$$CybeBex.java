package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.interests.CybeBexInterestsServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "CybeBex" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$CybeBex implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.cybebex.provide.connector.ICybeBexInterestsService", RouteMeta.build(RouteType.PROVIDER, CybeBexInterestsServiceImpl.class, "/CybeBex/interests", "cybebex", null, -1, Integer.MIN_VALUE));
  }
}
