package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import frameworkservice.ConvertProvider;

import java.util.Map;

/**
 * Indexes the providers of the route group "convert" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$convert implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.convert.IConvertService", RouteMeta.build(RouteType.PROVIDER, ConvertProvider.class, "/convert/service/convert", "convert", null, -1, -2147483648));
  }
}
