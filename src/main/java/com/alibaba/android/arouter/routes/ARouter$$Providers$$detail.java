package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.longvideo.detail.FilmDetailServiceImpl;
import film.cast.FilmCastServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "detail" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$detail implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.cast.ICastService", RouteMeta.build(RouteType.PROVIDER, FilmCastServiceImpl.class, "/detail/service/film_cast", "detail", null, -1, -2147483648));
    providers.put("com.heytap.longvideo.protocols.detail.IDetailService", RouteMeta.build(RouteType.PROVIDER, FilmDetailServiceImpl.class, "/detail/service/film_detail", "detail", null, -1, -2147483648));
  }
}
