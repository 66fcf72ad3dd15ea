package com.cyvenor.ssp.module;

/**
 * A module of the SSP SDK (the SSP core, the downloader) that the others query through
 * {@link ModuleManager}.
 */
public interface ModuleInterface {

    /**
     * Answers the module's value for key, for the item that value names (a task id, ...); null when
     * the module has none.
     */
    Object getModuleData(String key, String value);

    /**
     * Tells the module of an event of the given type; a module with no use for notices ignores it.
     */
    default void noticeModule(int type, String... values) {
    }
}
