package app.subscribe;

/**
 * Contract for a list that supports an edit mode with multi-selection and select-all.
 */
public interface SelectableListView {
    // 刷新
    void refresh();

    // 编辑状态
    void onEditMode(boolean editMode);

    // 全选/取消全选
    void selectAll(boolean selectAll);

    // 获取选中的数量
    int getSelectedCount();

    // 获取选中文本字符串
    String getSelectionText();

    // 判断是否是全选状态
    boolean isSelectAll();

    // 判断是否组件是否是编辑状态
    boolean isEditMode();

    // 判断组件是否有数据需要选则
    boolean isHaveSelectData();

    // 组件标题名
    String getTitle();

}
