package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.shortvideohome.connectorimpl.ShortVideoHomeService;

import java.util.Map;

/**
 * Indexes the providers of the route group "short_video_home" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$short_video_home implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.maintab.provide.connector.IShortVideoHomeService", RouteMeta.build(RouteType.PROVIDER, ShortVideoHomeService.class, "/short_video_home/channel_page_fragment", "short_video_home", null, -1, Integer.MIN_VALUE));
  }
}
