/*
 * Registers the two activity routes of the "awards" group; loadInto fills ARouter's shared route
 * map so each path resolves to its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.award.AwardHtmlActivity;
import com.heytap.longvideo.award.debug.DebugTaskCenterActivity;

import java.util.Map;

public class ARouter$$Group$$awards implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing null, -1 and -2147483648 (Integer.MIN_VALUE) are the parameter-type map,
    // priority and extra value passed to RouteMeta.build, and every route in these groups passes
    // the same three values.
    atlas.put("/awards/task_cente_debug", RouteMeta.build(RouteType.ACTIVITY, DebugTaskCenterActivity.class, "/awards/task_cente_debug", "awards", null, -1, -2147483648));
    atlas.put("/awards/task_center", RouteMeta.build(RouteType.ACTIVITY, AwardHtmlActivity.class, "/awards/task_center", "awards", null, -1, -2147483648));
  }
}
