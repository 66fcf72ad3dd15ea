package pluginapi;

import android.view.KeyEvent;

/**
 * Key events of the detail page; the first plugin that consumes the key stops the dispatch.
 */
public interface PluginKeyListener extends PluginApi {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
