package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.tellaTo.repository.TellaToRepository;
import com.heytap.yoli.tellaTo.utils.TellaToServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "short_drama" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$short_drama implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.ellatia.manager.ITellaToManager", RouteMeta.build(RouteType.PROVIDER, TellaToServiceImpl.class, "/short_drama/service/manager", "short_drama", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.tellaTo.repository.ITellaToRepository", RouteMeta.build(RouteType.PROVIDER, TellaToRepository.class, "/short_drama/service/repo", "short_drama", null, -1, Integer.MIN_VALUE));
  }
}
