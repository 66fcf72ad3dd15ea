package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.tellaTo.repository.TellaToRepository;
import com.heytap.yoli.tellaTo.utils.TellaToServiceImpl;

import java.util.Map;

/**
 * This group is distinct from "tellaTo": here the group name keeps its underscore. It holds
 * only PROVIDER routes, the manager service and the repository.
 */
public class ARouter$$Group$$short_drama implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/short_drama/service/manager", RouteMeta.build(RouteType.PROVIDER, TellaToServiceImpl.class, "/short_drama/service/manager", "short_drama", null, -1, Integer.MIN_VALUE));
    atlas.put("/short_drama/service/repo", RouteMeta.build(RouteType.PROVIDER, TellaToRepository.class, "/short_drama/service/repo", "short_drama", null, -1, Integer.MIN_VALUE));
  }
}
