/*
 * Converts a list of protobuf popup messages into ClientPushInfo beans by copying each field one
 * to one, including the nested list of pages each popup applies to. The single static method keeps
 * no state, and output order matches input order, with one bean per popup.
 */
package com.heytap.mid_kit.common.network.operator;

import com.heytap.mid_kit.common.network.pb.PbPopups;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ClientPushInfoOperator
 * <p>
 * 将 pb 弹窗数据转换为 ClientPushInfo
 */
public class ClientPushInfoOperator implements Serializable {

    /**
     * 解析 pb 弹窗列表为 ClientPushInfo 列表
     */
    public static List<ClientPushInfo> parseClientPushInfoList(List<PbPopups.Popups> popupsList) {
        // A new list is always returned: an empty input gives an empty list, while a null input
        // throws as soon as the loop starts.
        List<ClientPushInfo> pushInfos = new ArrayList<>();
        for (PbPopups.Popups popups : popupsList) {
            ClientPushInfo clientPushInfo = new ClientPushInfo();
            clientPushInfo.setAutoDismissTime(popups.getAutoDismissTime());
            clientPushInfo.setButtonText(popups.getButtonText());
            clientPushInfo.setContent(popups.getContent());
            clientPushInfo.setDelay(popups.getDelay());
            clientPushInfo.setEffectTime(popups.getEffectTime());
            clientPushInfo.setExpireTime(popups.getExpireTime());
            clientPushInfo.setIcon(popups.getIcon());
            // The popup's id is stored as the push id; every other field keeps its name.
            clientPushInfo.setPushId(popups.getId());
            clientPushInfo.setImage(popups.getImage());
            clientPushInfo.setJumpType(popups.getJumpType());
            clientPushInfo.setJumpValue(popups.getJumpValue());
            clientPushInfo.setPosition(popups.getPosition());
            clientPushInfo.setStyle(popups.getStyle());
            clientPushInfo.setTitle(popups.getTitle());
            clientPushInfo.setType(popups.getType());
            clientPushInfo.setIconAutoDismissTime(popups.getIconAutoDismissTime());
            clientPushInfo.setShowImage(popups.getShowImage());
            clientPushInfo.setShowTimes(popups.getShowTimes());
            clientPushInfo.setBgColor(popups.getBgColor());
            clientPushInfo.setTextColor(popups.getTextColor());

            // Pages are rebuilt as ClientPushInfo.Page objects so the pages list holds no protobuf
            // types; a popup with no pages gets an empty list, not null.
            List<ClientPushInfo.Page> pageList = new ArrayList<>();
            List<PbPopups.Page> pagesList = popups.getPagesList();
            for (PbPopups.Page page : pagesList) {
                ClientPushInfo.Page item = new ClientPushInfo.Page();
                item.setPageId(page.getPageId());
                item.setPageSubtype(page.getPageSubtype());
                item.setPageType(page.getPageType());

                pageList.add(item);
            }
            clientPushInfo.setPages(pageList);

            // Each bean is added only after its pages are set, so every entry in the returned list
            // is complete.
            pushInfos.add(clientPushInfo);
        }

        return pushInfos;
    }
}
