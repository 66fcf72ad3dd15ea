/*
 * Represents one row of the special page list, built either from a whole module or from a single
 * content entry, and carries module metadata, colors, position and report data.
 * buildContentEntityList is the entry point for a module. Item types 111 and 113 are split by
 * parseShowItemList into one row per content, each with its own source-page record and its index
 * as position. Every other type becomes a single row holding the module's full content list.
 * getCommonData turns a row's first content into report fields, and getModuleType maps modeType to
 * a label.
 */
package com.heytap.longvideo.home.viewmodel.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.route.PageNavigationUtils;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.home.report.RvShowTimeScrollListener;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialDataBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import special.AdLoadCallback;
import special.AdActionCallback;

import app.ad2.DataItem;

import operation.VideoSourceType;

/**
 * The color strings and their int fallbacks come from ColorBean; the row-based parseShowItemList
 * pushes them onto each content.
 */
public class FilmSpecialItemEntity extends com.heytap.longvideo.home.viewmodel.bean.ColorBean implements AdLoadCallback, AdActionCallback, DataItem {
    private List<SpecialContentEntity> contents;
    private String code;

    /**
     * buildContentEntityList and buildTitleEntity assign the module's own map here. getCommonData
     * writes into whatever map this holds, so those writes also appear in the module's map.
     */
    public HashMap reportData = new HashMap<>();
    private int itemType;
    private int modeType;
    private String pageValue;
    /**
     * Zero-based index of the content within its module for rows built by parseShowItemList;
     * getCommonData reports it as one-based.
     */
    public int position;
    private int modulePosition;
    private String pageId;
    private int showTitle;
    public SourcePageInfoEntity sourcePageInfoEntity;
    private String title;
    private boolean titlePart;

    public RvShowTimeScrollListener showTimeScrollListener;

    public FilmSpecialItemEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 描述：构建只包含一个影片的ItemEntity
     *
     * @param content 影片数据
     * @return ItemEntity
     */
    public static FilmSpecialItemEntity buildContentEntity(SpecialContentEntity content) {
        // The row type comes from the content, not the module. The row wraps a one-element list,
        // so getCommonData reports this very content. Its pageValue goes into both reportData and
        // the pageValue field.
        FilmSpecialItemEntity item = new FilmSpecialItemEntity(content.getItemType());
        List<SpecialContentEntity> contentEntities = new ArrayList<>();
        contentEntities.add(content);
        item.setContents(contentEntities);
        item.position = content.position;
        item.sourcePageInfoEntity = content.getSourcePageInfoEntity();
        if (item.reportData == null) {
            item.reportData = new HashMap();
        }
        item.reportData.put("pageValue", content.getPageValue());
        item.setPageValue(content.getPageValue());
        return item;
    }

    /**
     * 描述：，填充数据
     * 包含多个影片的ItemEntity
     *
     * @param specialDataBean 每个模板下的影片数据集合
     * @return ItemEntity数组
     */
    public static List<FilmSpecialItemEntity> buildContentEntityList(SpecialDataBean specialDataBean) {
        List<FilmSpecialItemEntity> itemEntities = new ArrayList<>();
        // Types 111 and 113 take the per-content path, where an empty content list yields no rows.
        // Every other type gives exactly one row, even when its content list is empty.
        if (111 == specialDataBean.getItemType() || 113 == specialDataBean.getItemType()) {
            return parseShowItemList(specialDataBean);
        }
        FilmSpecialItemEntity item = new FilmSpecialItemEntity(specialDataBean.getItemType());
        item.setCode(specialDataBean.getCode());
        item.setContents(specialDataBean.getContents());
        item.setPageValue(specialDataBean.getPageValue());
        // Assigns the module's map itself, so later writes through either object are visible to
        // both.
        item.reportData = specialDataBean.reportData;
        item.setModeType(specialDataBean.getModeType());
        item.setModulePosition(specialDataBean.getModulePosition());
        item.setPageId(specialDataBean.getPageId());
        item.setShowTitle(specialDataBean.getShowTitle());
        item.sourcePageInfoEntity = specialDataBean.sourcePageInfoEntity;
        item.setTitle(specialDataBean.getTitle());
        item.setTitlePart(specialDataBean.getTitlePart());
        itemEntities.add(item);
        return itemEntities;
    }

    /**
     * 构建模板的ItemEntity
     */
    public static FilmSpecialItemEntity buildTitleEntity(SpecialDataBean specialDataBean) {
        // Fills the same fields as the single row of buildContentEntityList, but always returns
        // one row and never splits types 111 or 113.
        FilmSpecialItemEntity specialLongVideoEntity = new FilmSpecialItemEntity(specialDataBean.getItemType());
        specialLongVideoEntity.code = specialDataBean.getCode();
        specialLongVideoEntity.contents = specialDataBean.getContents();
        specialLongVideoEntity.reportData = specialDataBean.reportData;
        specialLongVideoEntity.modeType = specialDataBean.getModeType();
        specialLongVideoEntity.modulePosition = specialDataBean.getModulePosition();
        specialLongVideoEntity.pageId = specialDataBean.getPageId();
        specialLongVideoEntity.showTitle = specialDataBean.getShowTitle();
        specialLongVideoEntity.sourcePageInfoEntity = specialDataBean.sourcePageInfoEntity;
        specialLongVideoEntity.title = specialDataBean.getTitle();
        specialLongVideoEntity.titlePart = specialDataBean.getTitlePart();
        specialLongVideoEntity.setPageValue(specialDataBean.getPageValue());
        return specialLongVideoEntity;
    }

    /**
     * 描述：，填充数据
     * 每个影片一个ItemEntity
     *
     * @param specialDataBean 每个模板下的影片数据集合
     * @return ItemEntity数组
     */
    public static List<FilmSpecialItemEntity> parseShowItemList(SpecialDataBean specialDataBean) {
        List<FilmSpecialItemEntity> list = new ArrayList<>();
        //根据颜色机制，解析详情数据中的颜色集合，并赋值
        List<SpecialContentEntity> detailContentEntities = specialDataBean.getContents();
        if (ListUtils.isEmpty(detailContentEntities)) {
            return list;
        }
        // Example: a module at modulePosition 3 with three contents yields three rows. Their
        // records carry modulePos "3" and positions "0", "1" and "2", and their position fields 0,
        // 1 and 2 are reported as "1", "2" and "3".
        for (int i = 0; i < detailContentEntities.size(); i++) {
            SpecialContentEntity contentEntity = detailContentEntities.get(i);
            // The module's resolved color ints are pushed onto each content, so an unparseable
            // module color reaches the content as the ColorBean fallback.
            contentEntity.setPrimaryTextColorInt(specialDataBean.getPrimaryTextColorInt());
            contentEntity.setSecondaryTextColorInt(specialDataBean.getSecondaryTextColorInt());
            SourcePageInfoEntity newEntity = SourcePageInfoEntity.copy(specialDataBean.sourcePageInfoEntity);
            newEntity.setModulePos(String.valueOf(specialDataBean.getModulePosition()));
            newEntity.setModuleType(specialDataBean.getModuleType());
            newEntity.setModuleID(specialDataBean.getCode());
            // Stored as the decimal string of the zero-based index, e.g. "2" for the third
            // content.
            newEntity.setPosition(String.valueOf(i + ""));
            newEntity.setModuleTitle(specialDataBean.getTitle());
            contentEntity.setSourcePageInfoEntity(newEntity);
            contentEntity.position = i;
            list.add(FilmSpecialItemEntity.buildContentEntity(contentEntity));
        }
        return list;
    }


    @Override
    public Map<String, String> getCommonData() {
        // Title rows report nothing; the method returns null instead of a map.
        if (titlePart) {
            return null;
        }
        // When reportData exists, fields are written into it in place and that same map is
        // returned.
        Map<String, String> map = reportData == null ? new HashMap<>() : reportData;
        // Only the first content is reported. A null first entry returns the map without adding
        // any fields.
        SpecialContentEntity contentEntity = contents.get(0);
        if (contentEntity == null) {
            return map;
        }

        // The link value with its caret suffix stripped serves as videoID, linkValue and sid
        // alike.
        String filmId = PageNavigationUtils.stripCaretSuffix(contentEntity.getLinkValue());

        map.put("videoID", filmId);
        map.put("classID", contentEntity.getContentType());

        map.put("name", contentEntity.getTitle());
        if (contentEntity.getSourcePageInfoEntity() != null) {
            map.put("moduleTitle", contentEntity.getSourcePageInfoEntity().getModuleTitle());
            map.put("modulePos", contentEntity.getSourcePageInfoEntity().getModulePos());
            map.put("moduleID", contentEntity.getSourcePageInfoEntity().getModuleID());
        }
        map.put("source", contentEntity.getSource());
        map.put("payType", String.valueOf(contentEntity.payStatus));
        map.put("supply", contentEntity.supply);
        // watchType 2 gives "1". Otherwise featureType 1 gives "0" and any other value gives "1";
        // e.g. watchType 0 with featureType 1 gives "0".
        String videoType = (contentEntity.watchType == 2) ? "1" : contentEntity.getFeatureType() == 1 ? "0" : "1";
        map.put("videoType", videoType);

        String linkType = VideoSourceType.getSourceName(contentEntity.getLinkType());
        map.put("linkType", linkType);
        map.put("linkValue", filmId);
        map.put("DPlink", contentEntity.getDeepLink());
        map.put("moduleType", contentEntity.getModuleType());
        // position is zero-based, so the first content is reported as "1".
        map.put("position", "" + (position + 1));

        map.put("classID", contentEntity.getContentType());
        map.put("contentProvider", contentEntity.getSource());
        map.put("sid", filmId);
        map.put("sidName", contentEntity.getTitle());
        map.put("deepUrl", contentEntity.getDeepLink());
        // featureType 1 gives "10"; any other value gives "12".
        map.put("clipFrom", contentEntity.getFeatureType() == 1 ? "10" : "12");
        map.put("category", "longVideo");

        // A non-empty watchEid wins; otherwise the content's eid is used.
        String docID = TextUtils.isEmpty(contentEntity.watchEid) ? contentEntity.getEid() : contentEntity.watchEid;
        map.put("docID", docID);
        return map;
    }

    /**
     * Makes the same per-content split as the module overload, but reads from an existing row. It
     * also writes the row's pageValue into each content's reportData and pageValue before
     * buildContentEntity wraps the content.
     */
    public static List<FilmSpecialItemEntity> parseShowItemList(FilmSpecialItemEntity specialDataBean) {
        List<FilmSpecialItemEntity> list = new ArrayList<>();
        //根据颜色机制，解析详情数据中的颜色集合，并赋值
        List<SpecialContentEntity> detailContentEntities = specialDataBean.getContents();
        if (ListUtils.isEmpty(detailContentEntities)) {
            return list;
        }
        for (int i = 0; i < detailContentEntities.size(); i++) {
            SpecialContentEntity contentEntity = detailContentEntities.get(i);
            contentEntity.setPrimaryTextColorInt(specialDataBean.getPrimaryTextColorInt());
            contentEntity.setSecondaryTextColorInt(specialDataBean.getSecondaryTextColorInt());
            // A content without a report map gets a new one so that pageValue can be stored in it.
            if (contentEntity.reportData == null) {
                contentEntity.reportData = new HashMap<>();
            }
            contentEntity.reportData.put("pageValue", specialDataBean.pageValue);
            contentEntity.setPageValue(specialDataBean.getPageValue());
            SourcePageInfoEntity newEntity = SourcePageInfoEntity.copy(specialDataBean.sourcePageInfoEntity);
            newEntity.setModulePos(String.valueOf(specialDataBean.getModulePosition()));
            newEntity.setModuleType(specialDataBean.getModuleType());
            newEntity.setModuleID(specialDataBean.getCode());
            newEntity.setPosition(String.valueOf(i + ""));
            newEntity.setModuleTitle(specialDataBean.getTitle());
            contentEntity.setSourcePageInfoEntity(newEntity);
            if (contentEntity.reportData == null) {
                contentEntity.reportData = new HashMap();
            }
            contentEntity.reportData.put("pageValue", specialDataBean.getPageValue());
            contentEntity.setPageValue(specialDataBean.getPageValue());
            contentEntity.position = i;
            list.add(FilmSpecialItemEntity.buildContentEntity(contentEntity));
        }
        return list;
    }

    /**
     * Mode types 1, 2 and 8 count as single-content modules.
     */
    private boolean isSingleContentModule() {
        return modeType == 1
                || modeType == 2
                || modeType == 8;
    }

    public String getCode() {
        return code;
    }

    public List<SpecialContentEntity> getContents() {
        return contents;
    }

    @Override
    @NonNull
    public String getItemID() {
        // The module code serves as the item id.
        return code;
    }

    public int getItemType() {
        return itemType;
    }

    public int getModeType() {
        return modeType;
    }

    @Override
    public String getModuleId() {
        // The module id is read from the source-page record rather than from the code field.
        return sourcePageInfoEntity.getModuleID();
    }

    public int getModulePosition() {
        return modulePosition;
    }

    @Override
    public String getModuleType() {
        String typeStr = "";
        // Mode types outside 1 to 8 give an empty string.
        switch (modeType) {
            case 1:
                typeStr = "head_picture";
                break;
            case 2:
                typeStr = "preview_window";
                break;
            case 3:
                typeStr = "side_slip_horizontal";
                break;
            case 4:
                typeStr = "side_slip_vertical";
                break;
            case 5:
                typeStr = "wide-list";
                break;
            case 6:
                typeStr = "high-list";
                break;
            case 7:
                typeStr = "icon-list";
                break;
            case 8:
                typeStr = "single-banner";
                break;
        }
        return typeStr;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageValue() {
        return pageValue;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public RvShowTimeScrollListener getScrollListener() {
        return showTimeScrollListener;
    }

    public int getShowTitle() {
        return showTitle;
    }

    @Override
    public SourcePageInfoEntity getSourcePageInfo() {
        return sourcePageInfoEntity;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        // The view type is the item type given at construction, which for per-content rows comes
        // from the content.
        return getItemType();
    }

    public boolean isTitlePart() {
        return titlePart;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContents(List<SpecialContentEntity> contents) {
        this.contents = contents;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlePart(boolean titlePart) {
        this.titlePart = titlePart;
    }
}
