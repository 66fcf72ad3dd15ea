package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.mid_kit.common.taskcenter.awards.AwardProcessorImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "IAwardProcessor" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$IAwardProcessor implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.browser.iflow_list.v2b.processor.IAwardProcessor", RouteMeta.build(RouteType.PROVIDER, AwardProcessorImpl.class, "/IAwardProcessor/award", "iawardprocessor", null, -1, Integer.MIN_VALUE));
  }
}
