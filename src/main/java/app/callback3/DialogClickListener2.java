package app.callback3;

/**
 * 弹窗按钮点击回调接口
 * 作用：用于监听弹窗中左按钮和右按钮的点击事件
 */
public interface DialogClickListener2 {
    /**
     * 左按钮点击事件
     */
    void leftBtnClicked();
    
    /**
     * 右按钮点击事件
     */
    void rightBtnClicked();
}
