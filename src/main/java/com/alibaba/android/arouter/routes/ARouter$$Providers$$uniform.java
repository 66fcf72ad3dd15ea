package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.uniformlogin.UniformLoginServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "uniform" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$uniform implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService", RouteMeta.build(RouteType.PROVIDER, UniformLoginServiceImpl.class, "/uniform/login", "uniform", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.browser.iflow_list.v2b.processor.ILoginProcessor", RouteMeta.build(RouteType.PROVIDER, UniformLoginServiceImpl.class, "/uniform/login", "uniform", null, -1, Integer.MIN_VALUE));
  }
}
