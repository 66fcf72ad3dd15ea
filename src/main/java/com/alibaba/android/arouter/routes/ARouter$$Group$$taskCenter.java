/*
 * Registers one ACTIVITY route. The path and the group are both stored in lower case
 * ("taskcenter"), but the map key keeps "/taskCenter/TaskCenterActivity". Lookups must therefore
 * use the key, not the meta's path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.taskForBenefits.workflow.taskCenter.ui.TaskCenterActivity;

import java.util.Map;

public class ARouter$$Group$$taskCenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/taskCenter/TaskCenterActivity", RouteMeta.build(RouteType.ACTIVITY, TaskCenterActivity.class, "/taskcenter/taskcenteractivity", "taskcenter", null, -1, Integer.MIN_VALUE));
  }
}
