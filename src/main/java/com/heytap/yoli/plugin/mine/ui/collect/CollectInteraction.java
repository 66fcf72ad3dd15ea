package com.heytap.yoli.plugin.mine.ui.collect;

/**
 * The collect screen's interaction with one of its tabs; each tab's kind (see
 * CollectShortInteraction) adds the calls its screen makes.
 */
public interface CollectInteraction {
}
