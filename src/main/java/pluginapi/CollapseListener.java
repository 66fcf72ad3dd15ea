package pluginapi;

/**
 * Queries around the collapsing play area; a plugin answers true when it accepts the value.
 */
public interface CollapseListener extends PluginApi {

    default boolean addCollapseListener(int value) {
        return false;
    }

    default boolean localData() {
        return false;
    }
    default boolean onSlide(int dragOffset) {
        return false;
    }
    default boolean onCollapseEnd() {
        return false;
    }
    default boolean onCollapsingToolbarLayoutStateChange(int state) {
        return false;
    }
    default boolean onClickToolBarPlayBtn() {
        return false;
    }
}
