package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.cookie.CookieServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "cookie" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$cookie implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService", RouteMeta.build(RouteType.PROVIDER, CookieServiceImpl.class, "/cookie/abt", "cookie", null, -1, -2147483648));
  }
}
