package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.youth_mode.ui.AldaTecActivity;
import com.heytap.yoli.youth_mode.ui.AldaTecInterceptTipActivity;
import com.heytap.yoli.youth_mode.ui.SetPwdActivity;

import java.util.Map;

/**
 * The ACTIVITY routes under group "aldaTec", as the youth mode pages' @Route annotations name them.
 * The key and stored path are identical.
 */
public class ARouter$$Group$$aldaTec implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aldaTec/info", RouteMeta.build(RouteType.ACTIVITY, AldaTecActivity.class, "/aldaTec/info", "aldaTec", null, -1, Integer.MIN_VALUE));
    atlas.put("/aldaTec/intercept_tip", RouteMeta.build(RouteType.ACTIVITY, AldaTecInterceptTipActivity.class, "/aldaTec/intercept_tip", "aldaTec", null, -1, Integer.MIN_VALUE));
    atlas.put("/aldaTec/set_password", RouteMeta.build(RouteType.ACTIVITY, SetPwdActivity.class, "/aldaTec/set_password", "aldaTec", null, -1, Integer.MIN_VALUE));
  }
}
