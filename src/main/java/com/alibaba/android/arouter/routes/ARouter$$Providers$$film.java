package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import film.history.TormeFenRepo;

import java.util.Map;

/**
 * Indexes the providers of the route group "film" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$film implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.history.ITormeFenService", RouteMeta.build(RouteType.PROVIDER, TormeFenRepo.class, "/film/history/repo", "film", null, -1, -2147483648));
  }
}
