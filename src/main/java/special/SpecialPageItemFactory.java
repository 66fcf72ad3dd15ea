package special;

import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialDataBean;
import com.heytap.longvideo.home.webservice.bean.SpecialTotalBean;

import app.log4.YoliLog;

import com.heytap.yoli.component.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Special Page Item Factory
 *
 * Factory for creating list items for special pages.
 * Converts SpecialDataBean modules into FilmSpecialItemEntity list,
 * handling title/content separation, module type mapping, and content filtering.
 *
 */
public class SpecialPageItemFactory {
    private final String tag = "SpecialPageItemFactory";

    /**
     * buildContentItems and buildTitleItem read this field, not the totalBean argument passed to
     * createItems.
     */
    private SpecialTotalBean totalBean;

    /**
     * Create list items from special page module data
     * @param bean Module data
     * @param modulePosition Module position
     * @param totalBean Special page total bean
     * @return List of item entities, or null if module should be filtered
     */
    public List<FilmSpecialItemEntity> createItems(SpecialDataBean bean, int modulePosition, SpecialTotalBean totalBean) {
        List<FilmSpecialItemEntity> itemEntities = new ArrayList<>();

        // Apply module-level defaults
        applyModuleDefaults(bean, modulePosition, totalBean);

        // Create title row if needed
        if (!isTitleHidden(bean)) {
            FilmSpecialItemEntity titleEntity = buildTitleItem(bean);
            if (titleEntity != null) {
                itemEntities.add(titleEntity);
            }
        }

        // Create content rows if not filtered
        if (!isFiltered(bean)) {
            // Returns null rather than an empty list when the module is filtered, or when the
            // builder gives null.
            List<FilmSpecialItemEntity> contentItemEntities = buildContentItems(this, bean);
            if (contentItemEntities == null) {
                return null;
            }
            itemEntities.addAll(contentItemEntities);
        } else {
            return null;
        }

        return itemEntities;
    }

    /**
     * Build content item entities from module data
     * Copies the module as its content part and maps module type to item type.
     * @return List of content entities
     */
    public List<FilmSpecialItemEntity> buildContentItems(SpecialPageItemFactory factory, SpecialDataBean bean) {
        List<FilmSpecialItemEntity> specialItemEntityList = new ArrayList<>();

        // Create content part module
        SpecialDataBean contentBean = new SpecialDataBean(bean);
        // Report data and the source page are set only when a total bean has been stored through
        // setTotalBean.
        if (totalBean != null) {
            contentBean.sourcePageInfoEntity = totalBean.sourcePageInfoEntity;
            HashMap reportData = new HashMap<>();
            reportData.put("pageValue", bean.getPageValue());
            contentBean.reportData = reportData;
        }
        // The copy is marked as the content part, while buildTitleItem marks the original bean
        // itself.
        contentBean.setTitlePart(false);

        // Map module type to item type
        int itemType = mapModeToItemType(contentBean.getModeType());
        contentBean.setItemType(itemType);
        contentBean.setPageValue(bean.getPageValue());

        // Propagate module-level attributes to each content item
        if (contentBean.getContents() != null) {
            for (SpecialContentEntity contentEntity : contentBean.getContents()) {
                if (contentEntity.reportData == null) {
                    contentEntity.reportData = new HashMap<>();
                }
                contentEntity.reportData.put("pageValue", bean.getPageValue());
                contentEntity.setPageValue(bean.getPageValue());
                // Mode 7 maps to item type 104 here, but isFiltered already drops mode 7, so the
                // 105/106 split is not reached through createItems.
                contentEntity.setItemType(mapContentItemType(itemType, contentBean.getContents().size()));
            }
        }

        specialItemEntityList = FilmSpecialItemEntity.buildContentEntityList(contentBean);

        return specialItemEntityList;
    }

    /**
     * Build title item entity
     */
    public FilmSpecialItemEntity buildTitleItem(SpecialDataBean bean) {
        bean.setTitlePart(true);
        bean.setItemType(101);
        if (totalBean != null) {
            bean.sourcePageInfoEntity = totalBean.sourcePageInfoEntity;
        }
        return FilmSpecialItemEntity.buildTitleEntity(bean);
    }

    /**
     * Check if module should be filtered out
     * @return true if module should be filtered
     */
    public boolean isFiltered(SpecialDataBean bean) {
        YoliLog.info(tag, "filterContent: " + bean.getModeType());
        // Modes 0 and 7 and empty content are dropped; the log line runs on every call.
        return bean.getContents() == null || bean.getContents().isEmpty() || bean.getModeType() == 0 || bean.getModeType() == 7;
    }

    /**
     * Apply default settings to module
     * @param bean Module data
     * @param modulePosition Module position
     */
    public void applyModuleDefaults(SpecialDataBean bean, int modulePosition, SpecialTotalBean totalBean) {
        if (bean == null) {
            return;
        }
        // Limit mode 3 and mode 4 modules to at most 20 items
        if ((bean.getModeType() == 3 || bean.getModeType() == 4)
                && !ListUtils.isEmpty(bean.getContents()) && bean.getContents().size() > 20) {
            bean.setContents(bean.getContents().subList(0, 20));
        }

        // Inherit the background color of the page
        bean.setBackgroudColor(totalBean.getBackgroudColor());
        bean.setModulePosition(modulePosition);
    }

    private int mapModeToItemType(int mode) {
        int itemType = 0;
        // Unknown modes map to 0.
        switch (mode) {
            case 1:
                itemType = 102;
                break;
            case 2:
                itemType = 103;
                break;
            case 3:
                itemType = 107;
                break;
            case 4:
                itemType = 109;
                break;
            case 5:
                itemType = 111;
                break;
            case 6:
                itemType = 113;
                break;
            case 7:
                itemType = 104;
                break;
            case 8:
                itemType = 115;
                break;
        }
        return itemType;
    }

    /**
     * Item types with no content type, such as 102, 103 and 115, give 0.
     */
    private int mapContentItemType(int moduleType, int contentCount) {
        int contentItemType = 0;
        switch (moduleType) {
            case 104:
                // Five items or fewer give 105, and six or more give 106.
                contentItemType = contentCount <= 5 ? 105 : 106;
                break;
            case 107:
                contentItemType = 108;
                break;
            case 109:
                contentItemType = 110;
                break;
            case 111:
                contentItemType = 112;
                break;
            case 113:
                contentItemType = 114;
                break;
        }
        return contentItemType;
    }

    /**
     * Check if module title should be hidden
     * @return true if title should be hidden
     */
    public boolean isTitleHidden(SpecialDataBean bean) {
        // Shown only when showTitle is 1 and the mode is not 1.
        return bean.getShowTitle() != 1
                || bean.getModeType() == 1;
    }

    public SpecialTotalBean getTotalBean() {
        return totalBean;
    }

    public void setTotalBean(SpecialTotalBean totalBean) {
        this.totalBean = totalBean;
    }
}
