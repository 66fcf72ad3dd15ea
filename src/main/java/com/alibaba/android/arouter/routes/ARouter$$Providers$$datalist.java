package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.datalist.DataListServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "datalist" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$datalist implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.datalist.provide.connector.IDataListService", RouteMeta.build(RouteType.PROVIDER, DataListServiceImpl.class, "/datalist/jump_to_detail_feed", "datalist", null, -1, -2147483648));
  }
}
