/*
 * Builds a SearchEntranceInfo for the left or right search entrance of a tab-list response and
 * keeps the file store from ServiceLocator's newFileStore in step with it. The direction string
 * picks which item is read and is also the key under which the entry is stored. Each call deletes
 * the entry for that direction before any insert. A null response clears the whole store.
 */
package com.heytap.mid_kit.common.network.operator;

import android.text.TextUtils;

import com.heytap.mid_kit.common.network.pb.PbTabList;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo;

import services.ServiceLocator;

/**
 * Description:搜索入口对象构造类
 */
public class SearchEntranceInfoOperator {

    public static SearchEntranceInfo transformPbToSearchEntranceInfo(PbTabList.BaseTabList baseTabList, String searchDirection) {
        SearchEntranceInfo searchEntranceInfo = new SearchEntranceInfo();
        // A null tab list wipes every stored entrance, not just this direction, and returns null.
        if (baseTabList == null) {
            ServiceLocator.getInstance().newFileStore().clear();
            return null;
        }
        PbTabList.SearchEntranceItem entranceItem = null;
        if (TextUtils.equals("left_search_entrance", searchDirection)) {
            entranceItem = baseTabList.getLeftSearchItem();
            searchEntranceInfo.setDirection("left_search_entrance");
        } else if (TextUtils.equals("right_search_entrance", searchDirection)) {
            entranceItem = baseTabList.getEntity();
            searchEntranceInfo.setDirection("right_search_entrance");
        }

        if (entranceItem != null) {
            // An activity id of 0 together with an empty icon is treated as no entrance: the
            // stored entry for the direction is removed and null is returned.
            if (entranceItem.getActivityId() == 0 && TextUtils.isEmpty(entranceItem.getIcon())) {
                ServiceLocator.getInstance().newFileStore().deleteByKey(searchEntranceInfo.getDirection());
                return null;
            }

            searchEntranceInfo.setActivityId(entranceItem.getActivityId());
            searchEntranceInfo.setIconUrl(entranceItem.getIcon());
            searchEntranceInfo.setName(entranceItem.getName());
            searchEntranceInfo.setJumpType(entranceItem.getJumpType());
            searchEntranceInfo.setJumpValue(entranceItem.getJumpValue());
            searchEntranceInfo.setBubbleFrequency(entranceItem.getBubbleFrequency());
            searchEntranceInfo.setBubbleCopywriting(entranceItem.getBubbleCopywriting());
            searchEntranceInfo.setStartTime(entranceItem.getStartTime());
            searchEntranceInfo.setEndTime(entranceItem.getEndTime());
            searchEntranceInfo.setJumpTypeStr(entranceItem.getJumpTypeStr());

            // The last show time is carried over from a stored entry with the same activity id, so
            // re-parsing the same activity keeps its display history.
            SearchEntranceInfo oldEntranceInfo = ServiceLocator.getInstance().newFileStore().getById(searchEntranceInfo.getActivityId());
            if (oldEntranceInfo != null) {
                searchEntranceInfo.setLastShowTime(oldEntranceInfo.getLastShowTime());
            }

            ServiceLocator.getInstance().newFileStore().deleteByKey(searchEntranceInfo.getDirection());
            ServiceLocator.getInstance().newFileStore().insert(searchEntranceInfo);
        } else {
            ServiceLocator.getInstance().newFileStore().deleteByKey(searchEntranceInfo.getDirection());
        }

        // If neither direction matched, the returned object carries no item fields.
        return searchEntranceInfo;
    }
}
