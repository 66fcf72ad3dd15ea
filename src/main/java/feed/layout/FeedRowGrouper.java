/*
 * Rewrites a feed list so that runs of style 11, 12 or 13 items sharing a content template become
 * grid rows, while other items pass through as they are. groupFeeds scans the list and collects
 * each run in tmpList. buildSquaredRows flattens the run's inner lists into cells and cuts them
 * into rows of UnifiedSquaredEntity. One lazily created instance is shared, and no state is kept
 * between calls.
 */
package feed.layout;

import androidx.annotation.NonNull;

import app.feed.entity.FeedEntityUtilKt;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 将栅格样式的数据按行分组。
 */
public class FeedRowGrouper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FeedRowGrouper instance;

    public static FeedRowGrouper getInstance() {
        if (instance == null) {
            synchronized (FeedRowGrouper.class) {
                if (instance == null) {
                    instance = new FeedRowGrouper();
                }
            }
        }
        return instance;
    }

    private FeedRowGrouper() {}

    /**
     * Two items match only when both cast to UnifiedLongVideoCommonEntity and their template codes
     * are equal; an item that does not cast matches nothing, not even itself.
     */
    private boolean isSameTemplate(DrareVanContentEntity last, DrareVanContentEntity now) {
        UnifiedLongVideoCommonEntity commonLast = FeedEntityUtilKt.castTo(last, UnifiedLongVideoCommonEntity.class);
        UnifiedLongVideoCommonEntity commonNow = FeedEntityUtilKt.castTo(now, UnifiedLongVideoCommonEntity.class);

        return commonLast != null && commonNow != null && commonLast.getContentTemplateCode().equals(commonNow.getContentTemplateCode());
    }

    private final boolean isGroupableStyle(int styleType) {
        return (styleType == 11
                || styleType == 12
                || styleType == 13);
    }

    /**
     * style 11,12,13 数据转行数据。
     *
     * @param splitType   styleType 11,12,13  数据是否拆分
     * @param columnCount 列数
     */
    public List<DrareVanContentEntity> groupFeeds(@NonNull List<DrareVanContentEntity> feeds, boolean splitType, int columnCount) {

        //新数组
        List<DrareVanContentEntity> output = new ArrayList<>();
        ArrayList<DrareVanContentEntity> tmpList = new ArrayList<>();
        int size = feeds.size();
        int position = 0;
        // Example: styles [11 T, 11 T, 5] with template T give one grid built from the first two
        // items, then the style-5 item on its own.
        while (position < size) {
            tmpList.clear();
            int i = position;
            DrareVanContentEntity examplary = feeds.get(i);

            if (!isGroupableStyle(feeds.get(i).getStyleType())) {
                output.add(examplary);
                position++;
                continue;
            }
            // A groupable item in the last position has nothing to group with, so it is kept as a
            // single item.
            if (i == size - 1) {
                output.add(examplary);
                position++;
                continue;
            }

            int groupStyle = -1;
            // The run is measured against its first item, examplary, and also stops at the first
            // non-groupable item or at the end of the list.
            for (i = position; i < size && isGroupableStyle(feeds.get(i).getStyleType()); i++) {
                if (isGroupableStyle(feeds.get(i).getStyleType()) && isSameTemplate(examplary, feeds.get(i))) {
                    if (groupStyle == -1) {
                        groupStyle = feeds.get(i).getStyleType();
                    }
                    tmpList.add(feeds.get(i));
                } else {
                    // An empty tmpList here means examplary itself failed the template check, so
                    // it is emitted alone and the scan moves past it.
                    if (tmpList.isEmpty()) {
                        output.add(feeds.get(i));
                    }
                    i++;
                    break;
                }
            }

            if (!tmpList.isEmpty()) {
                if (tmpList.size() == 1) {
                    UnifiedLongVideoCommonEntity commonEntity = FeedEntityUtilKt.castTo(tmpList.get(0), UnifiedLongVideoCommonEntity.class);
                    if (commonEntity == null) {
                        continue;
                    }
                    //如果是'3*N'且数量大于3个，或数量大于2个，直接拆分成栅格。
                    if (splitType) {
                        // Any contents list longer than two splits, so four contents split
                        // whatever the dataType is, while two or fewer keep the single item whole.
                        if (commonEntity.getPageElementEntity().contents != null
                                && (("3*N".equals(commonEntity.getPageElementEntity().dataType) && commonEntity.getPageElementEntity().contents.size() > 3)
                                || (commonEntity.getPageElementEntity().contents.size() > 2))) {
                            //构造栅格
                            output.addAll(buildSquaredRows(tmpList, splitType, columnCount));
                        } else {
                            output.add(tmpList.get(0));
                        }
                    } else {
                        output.add(tmpList.get(0));
                    }
                } else {
                    //构造栅格
                    output.addAll(buildSquaredRows(tmpList, splitType, columnCount));
                }
                tmpList.clear();
            }
            position = position + (i - position);
        }
        return output;
    }

    /**
     * 一组数据转行数据
     *
     * @param splitType   styleType 11,12,13  数据是否拆分
     * @param columnCount 列数
     */
    private List<UnifiedSquaredEntity> buildSquaredRows(ArrayList<DrareVanContentEntity> outfeeds, boolean splitType, int columnCount) {
        // Cells are the inner-list entries of each item that casts to UnifiedSquaredEntity; items
        // that do not cast or have no inner list add nothing.
        List<UnifiedSquaredEntity> feeds = new ArrayList<>();

        for (int i = 0; i < outfeeds.size(); i++) {
            UnifiedSquaredEntity localeSquaredEntity = FeedEntityUtilKt.castTo(outfeeds.get(i), UnifiedSquaredEntity.class);
            if (localeSquaredEntity == null) {
                continue;
            }
            if (localeSquaredEntity.getInnerList() != null) {
                feeds.addAll(localeSquaredEntity.getInnerList());
            }
        }

        if (feeds.isEmpty()) {
            return Collections.emptyList();
        }

        // All rows share the first cell's page element, its code and its item type.
        PageElementEntity entity = feeds.get(0).getPageElementEntity();
        UnifiedCommonHelper helper = UnifiedCommonHelper.INSTANCE;

        //栅格的列数目
        int columns = helper.calcColumnCount(splitType, columnCount, entity.entityIdentity);

        //组的横数量（个数）
        int itemtyoe = feeds.get(0).getItemType();
        // itemSpanSize is the number of cells per row, computed by UnifiedCommonHelper from the
        // item type and the column count.
        int itemSpanSize = helper.getGridSpan(itemtyoe, columns);

        // Integer division keeps only full rows: 7 cells with 3 per row give 2 rows, holding
        // indexes 0 to 5.
        int rowNum = feeds.size() / itemSpanSize;

        //总记录多少行
        List<UnifiedSquaredEntity> rows = new ArrayList<>();

        //循环：每一行的处理
        for (int i = 0; i < rowNum; i++) {
            //构造一个UnifiedSquaredEntity
            UnifiedSquaredEntity squaredEntity = new UnifiedSquaredEntity(entity, entity.code, itemtyoe);
            List<UnifiedSquaredEntity> row = new ArrayList<>(); //具体单元格元素
            for (int x = 0; x < itemSpanSize; x++) {
                //排除空的item
                int index = i * itemSpanSize + x;
                UnifiedSquaredEntity o = feeds.get(index);
                // Cells without content are left out but still use up an index; each kept cell
                // takes its flat index as position and has its inner list cleared.
                if (o.getContent() != null) {
                    o.getReportContext().setPosition(index);
                    o.getContent().contentPosition = index;
                    o.setInnerList(null);
                    row.add(o);
                }
            }
            squaredEntity.getReportContext().setPosition(i);
            squaredEntity.setInnerList(row);
            rows.add(squaredEntity); // 栅格行
        }
        if (!rows.isEmpty()) {
            // Only the last row is flagged as last in the module.
            rows.get(rows.size() - 1).setLastInModule(true);
        }
        return rows;
    }
}
