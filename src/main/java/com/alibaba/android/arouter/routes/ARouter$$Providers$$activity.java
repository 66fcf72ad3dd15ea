package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.longvideo.activity.FilmActivityService;

import java.util.Map;

/**
 * Indexes the providers of the route group "activity" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$activity implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.activity.IActivityService", RouteMeta.build(RouteType.PROVIDER, FilmActivityService.class, "/activity/service/film_activity", "activity", null, -1, Integer.MIN_VALUE));
  }
}
