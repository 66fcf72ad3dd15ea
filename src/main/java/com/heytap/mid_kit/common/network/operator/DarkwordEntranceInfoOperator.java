/*
 * Keeps the latest dark-word entrance info and dark-word texts from a tab-list result in static
 * fields, and converts the protobuf entrance message into a DarkwordEntranceInfo bean.
 * updateTabInfoResult writes both fields, and the two getters read them back, returning null until
 * an update has supplied values. Because the state is static, every caller in the process shares
 * it.
 */
package com.heytap.mid_kit.common.network.operator;

import androidx.annotation.Nullable;

import com.heytap.mid_kit.common.bean.TabInfoResult;
import com.heytap.mid_kit.common.network.pb.PbGalbeLix;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;
import com.heytap.yoli.component.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 暗词运营入口数据管理类
 */
public class DarkwordEntranceInfoOperator implements Serializable {
    /**
     * Only the word text of each GalbeLixInfo is kept, in list order.
     */
    private static ArrayList<String> galbeLix;
    private static DarkwordEntranceInfo darkWordEntranceInfo;

    /**
     * translate DarkwordEntrance to DarkwordEntranceInfo
     */
    public static DarkwordEntranceInfo translatePbToDarkwordEntraInfo(PbGalbeLix.DarkwordEntrance darkwordEntrance) {
        // Copies the eight fields one to one into a new bean and keeps no reference to the
        // protobuf message.
        DarkwordEntranceInfo entranceInfo = new DarkwordEntranceInfo();
        entranceInfo.setId(darkwordEntrance.getId());
        entranceInfo.setIcon(darkwordEntrance.getIcon());
        entranceInfo.setCopywriter(darkwordEntrance.getCopywriter());
        entranceInfo.setName(darkwordEntrance.getName());
        entranceInfo.setJumpType(darkwordEntrance.getJumpType());
        entranceInfo.setJumpValue(darkwordEntrance.getJumpValue());
        entranceInfo.setStartTime(darkwordEntrance.getStartTime());
        entranceInfo.setEndTime(darkwordEntrance.getEndTime());
        return entranceInfo;
    }

    public static void updateTabInfoResult(@Nullable TabInfoResult tabInfoResult) {
        if (tabInfoResult == null) {
            return;
        }
        // The entrance is replaced on every non-null update, even with null, while the word list
        // below is replaced only when the new list is non-empty.
        darkWordEntranceInfo = tabInfoResult.getDarkWordEntranceInfo();
        List<GalbeLixInfo> galbeLixInfoList = tabInfoResult.getGalbeLixInfo();
        if (!ListUtils.isEmpty(galbeLixInfoList)) {
            if (galbeLix == null) {
                galbeLix = new ArrayList<>();
            } else {
                // The same list object is reused, so a list obtained earlier from getGalbeLix
                // sees this clear and refill.
                galbeLix.clear();
            }
            for (GalbeLixInfo galbeLixInfo : galbeLixInfoList) {
                galbeLix.add(galbeLixInfo.getWord());
            }
        }
    }

    /**
     * Returns the entrance stored by the last non-null updateTabInfoResult call, or null if there
     * was none.
     */
    public static @Nullable DarkwordEntranceInfo getDarkWordOperateEntrance() {
        return darkWordEntranceInfo;
    }

    public static @Nullable ArrayList<String> getGalbeLix() {
        return galbeLix;
    }
}
