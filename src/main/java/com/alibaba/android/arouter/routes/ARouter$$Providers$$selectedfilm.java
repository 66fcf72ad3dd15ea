package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import advocacy.AdvocacyEntrance;
import com.heytap.yoli.facade.SelectedFilmServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "selectedfilm" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$selectedfilm implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("advocacy.AdvocacyEntrance", RouteMeta.build(RouteType.PROVIDER, AdvocacyEntrance.class, "/selectedfilm/entrance/advocacyEntrance", "selectedfilm", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.selected.film.provide.ISelectedFilmService", RouteMeta.build(RouteType.PROVIDER, SelectedFilmServiceImpl.class, "/selectedfilm/service", "selectedfilm", null, -1, Integer.MIN_VALUE));
  }
}
