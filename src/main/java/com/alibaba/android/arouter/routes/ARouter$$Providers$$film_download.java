package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.longvideo.framework.download.FilmVideoDownloadImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "film_download" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$film_download implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.download.IVideoDownloadService", RouteMeta.build(RouteType.PROVIDER, FilmVideoDownloadImpl.class, "/film_download/service", "film_download", null, -1, -2147483648));
  }
}
