/*
 * Flattens a page response into one list of display items. Each non-null element first receives
 * the page's pageValue. The shared item factory then turns it into zero or more items, which are
 * appended in element order. The factory is given the whole page before the loop and cleared
 * afterwards, so it holds the page only during a parse.
 */
package com.heytap.longvideo.home.viewmodel;

import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialDataBean;
import com.heytap.longvideo.home.webservice.bean.SpecialTotalBean;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;

import parser.ItemParser;

import special.SpecialPageItemFactory;

public class SpecialParseManager implements ItemParser<FilmSpecialItemEntity, SpecialTotalBean> {
    public static final String LOG_TAG = "SpecialParseManager";

    private final SpecialPageItemFactory itemBuilder;

    public SpecialParseManager() {
        itemBuilder = new SpecialPageItemFactory();
    }

    /**
     * 描述：解析成包含多个ItemEntity的列表
     *
     * @param totalBean 页面数据
     * @return 此页面数据的ItemEntity列表
     */
    @Override
    public List<FilmSpecialItemEntity> parseItem(SpecialTotalBean totalBean, int listIndex) {
        List<FilmSpecialItemEntity> itemList = new ArrayList<>();
        // A null page, a null element list or an empty one logs a warning and returns an empty
        // list rather than null.
        if (totalBean == null || totalBean.getElements() == null || totalBean.getElements().isEmpty()) {
            YoliLog.warn(LOG_TAG, "无模板数据展示");
            return itemList;
        }
        itemBuilder.setTotalBean(totalBean);
        List<SpecialDataBean> elements = totalBean.getElements();
        for (int i = 0; i < elements.size(); i++) {
            SpecialDataBean element = elements.get(i);
            if (null != element) {
                // The value is copied onto each element before building, so the items built from
                // it carry the page's value.
                element.setPageValue(totalBean.getPageValue());
                List<FilmSpecialItemEntity> items = itemBuilder.createItems(element, i, totalBean);
                if (items != null && !items.isEmpty()) {
                    itemList.addAll(items);
                }
            }
        }
        // Cleared so the factory does not keep the page after parsing returns.
        itemBuilder.setTotalBean(null);
        return itemList;
    }

}
