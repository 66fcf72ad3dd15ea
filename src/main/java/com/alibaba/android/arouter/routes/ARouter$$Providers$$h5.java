package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.shortvideohome.connectorimpl.H5FragmentService;

import java.util.Map;

/**
 * Indexes the providers of the route group "h5" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$h5 implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.maintab.provide.connector.IH5FragmentService", RouteMeta.build(RouteType.PROVIDER, H5FragmentService.class, "/h5/h5_fragment", "h5", null, -1, -2147483648));
  }
}
