package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.router2.PathReplacer;

import java.util.Map;

/**
 * Indexes the providers of the route group "global" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$global implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplacer.class, "/global/changePath", "global", null, -1, -2147483648));
  }
}
