package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.plugin.detailfeed.detaillist.connectorImpl.DetailListServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "detail_list" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$detail_list implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.shortvideo.provide.connector.IDetailListService", RouteMeta.build(RouteType.PROVIDER, DetailListServiceImpl.class, "/detail_list/service", "detail_list", null, -1, -2147483648));
  }
}
