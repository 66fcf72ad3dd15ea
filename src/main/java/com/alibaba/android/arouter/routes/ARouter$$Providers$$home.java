package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import longvideo.home.widget.FilmHomeService;
import longvideo.home.widget.SpecialPageService;

import java.util.Map;

/**
 * Indexes the providers of the route group "home" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$home implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.home.IHomeService", RouteMeta.build(RouteType.PROVIDER, FilmHomeService.class, "/home/service/film_home", "home", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.longvideo.protocols.home.ISpecialPageService", RouteMeta.build(RouteType.PROVIDER, SpecialPageService.class, "/home/service/special_page", "home", null, -1, Integer.MIN_VALUE));
  }
}
