/*
 * Registers the four ACTIVITY routes of the group keyed under "/yoliUserProfile/". Every key keeps
 * the capital U and P, but every stored path and the group name are lower case
 * ("yoliuserprofile"). The map must therefore be read with the key's exact spelling. No entry
 * declares parameter types, and all use the library's default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.userprofile.UserProfileHomeActivity;
import com.heytap.yoli.plugin.detailfeed.userprofile.ui.OpenSoftNoticeActivity;
import com.heytap.yoli.plugin.detailfeed.userprofile.ui.ReportActivity;
import com.heytap.yoli.plugin.detailfeed.userprofile.ui.UserPrivacyActivity;

import java.util.Map;

public class ARouter$$Group$$yoliUserProfile implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are keyed by path, so a new route with one of these keys would replace the existing
    // one through Map.put rather than add a second.
    atlas.put("/yoliUserProfile/open_source_statement", RouteMeta.build(RouteType.ACTIVITY, OpenSoftNoticeActivity.class, "/yoliuserprofile/open_source_statement", "yoliuserprofile", null, -1, Integer.MIN_VALUE));
    atlas.put("/yoliUserProfile/publisher_home", RouteMeta.build(RouteType.ACTIVITY, UserProfileHomeActivity.class, "/yoliuserprofile/publisher_home", "yoliuserprofile", null, -1, Integer.MIN_VALUE));
    atlas.put("/yoliUserProfile/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/yoliuserprofile/report", "yoliuserprofile", null, -1, Integer.MIN_VALUE));
    atlas.put("/yoliUserProfile/user_privacy", RouteMeta.build(RouteType.ACTIVITY, UserPrivacyActivity.class, "/yoliuserprofile/user_privacy", "yoliuserprofile", null, -1, Integer.MIN_VALUE));
  }
}
