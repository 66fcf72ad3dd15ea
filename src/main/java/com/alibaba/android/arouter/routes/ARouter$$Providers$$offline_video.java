package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.download6.DownloadBusinessImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "offline_video" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$offline_video implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.download.IDownloadBusinessService", RouteMeta.build(RouteType.PROVIDER, DownloadBusinessImpl.class, "/offline_video/service/download_business", "offline_video", null, -1, Integer.MIN_VALUE));
  }
}
