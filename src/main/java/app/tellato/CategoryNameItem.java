package app.tellato;

import app.feed4.FeedItem;
import com.heytap.yoli.tellaTo.adapter.TheaterCategoryPanelAdapter;

/**
 * The title row of a first-level category in the theater category panel.
 * Java, so that Kotlin reaches its getters both as calls and as properties, as the code does.
 */
public class CategoryNameItem implements FeedItem {
    private final String categoryName;

    public CategoryNameItem(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public String getItemID() {
        return categoryName;
    }

    @Override
    public int getViewType() {
        return TheaterCategoryPanelAdapter.TYPE_TITLE;
    }
}
