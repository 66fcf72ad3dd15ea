package input.keys;

import android.view.KeyEvent;

public interface KeyDownListener {

    /**
     *
     * 按键按下事件
     *
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
