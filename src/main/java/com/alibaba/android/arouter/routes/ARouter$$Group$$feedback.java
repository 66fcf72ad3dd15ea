/*
 * Maps "/feedback/common" to the FeedbackServiceImpl provider, the only route of the "feedback"
 * group, so the feedback service can be fetched through the router by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.feedback.FeedbackServiceImpl;

public class ARouter$$Group$$feedback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/feedback/common", RouteMeta.build(RouteType.PROVIDER, FeedbackServiceImpl.class, "/feedback/common", "feedback", null, -1, -2147483648));
  }
}
