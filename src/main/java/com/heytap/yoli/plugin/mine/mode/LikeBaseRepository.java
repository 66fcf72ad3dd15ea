/*
 * Contract for supplying likes as a Listing of paged data and status.
 */
package com.heytap.yoli.plugin.mine.mode;

import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.LikeMode;
import com.heytap.yoli.plugin.mine.mode.datasource.Listing;

public interface LikeBaseRepository {
    Listing<LikeMode> getLikes();
}
