package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.plugin.searchvideo.findfilm.service.FindFilmEntrance;

import java.util.Map;

/**
 * Indexes the providers of the route group "YoliSearch" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$YoliSearch implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.plugin.searchvideo.findfilm.service.FindFilmEntrance", RouteMeta.build(RouteType.PROVIDER, FindFilmEntrance.class, "/YoliSearch/entrance/FindFilmEntrance", "yolisearch", null, -1, Integer.MIN_VALUE));
  }
}
