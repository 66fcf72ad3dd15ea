/*
 * Registers a single ACTIVITY route, "/tools/common/xlog/upload", in the "tools" group. Navigating
 * to it opens a screen, with no typed parameters declared and the library's default priority and
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.log.ui.UploadXlogActivity;

import java.util.Map;

public class ARouter$$Group$$tools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tools/common/xlog/upload", RouteMeta.build(RouteType.ACTIVITY, UploadXlogActivity.class, "/tools/common/xlog/upload", "tools", null, -1, Integer.MIN_VALUE));
  }
}
