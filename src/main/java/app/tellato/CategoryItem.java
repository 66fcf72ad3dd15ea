package app.tellato;

import app.feed4.FeedItem;
import com.heytap.video.pb.pojo.common.TellaToCategory;
import com.heytap.yoli.tellaTo.adapter.TheaterCategoryPanelAdapter;

/**
 * A selectable category row of the theater category panel; its selection lives on the category.
 * Java, so that Kotlin reaches its getters both as calls and as properties, as the code does.
 */
public class CategoryItem implements FeedItem {
    private final TellaToCategory category;

    public CategoryItem(TellaToCategory category) {
        this.category = category;
    }

    public TellaToCategory getCategory() {
        return category;
    }

    public String getOppoCategoryName() {
        return category.getOppoCategory();
    }

    @Override
    public String getItemID() {
        return String.valueOf(category.getId());
    }

    @Override
    public int getViewType() {
        return TheaterCategoryPanelAdapter.TYPE_CATEGORY;
    }
}
